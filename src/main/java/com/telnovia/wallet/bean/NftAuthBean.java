/*
 * Exposes, through getters only, a wallet address and its list of AuthNftDetailBean records,
 * alongside BasePageBean's fields.
 */
package com.telnovia.wallet.bean;

import com.telnovia.dao.entity.AuthNftDetailBean;

import java.util.List;

public class NftAuthBean extends BasePageBean {

    private String walletAddress;
    private List<AuthNftDetailBean> data;

    public String getWalletAddress() {
        return walletAddress;
    }

    public List<AuthNftDetailBean> getData() {
        return data;
    }
}
