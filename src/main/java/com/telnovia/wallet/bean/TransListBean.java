package com.telnovia.wallet.bean;

import java.util.List;

/**
 * One page of a wallet's transfer records from the backend.
 */
public class TransListBean extends BasePageBean {

    private List<TransDetailBean> data;

    public List<TransDetailBean> getData() {
        return data;
    }

    public void setData(List<TransDetailBean> data) {
        this.data = data;
    }
}
