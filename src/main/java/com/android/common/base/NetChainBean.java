/*
 * Maps chain IDs to explorer API base URLs and display names; getUrl scans the constants in order
 * and returns the URL of the first whose code matches.
 */
package com.android.common.base;

/**
 * 网络分类
 */
public enum NetChainBean {

    Mainnet(1, "https://api.etherscan.io", "Mainnet"),
    Ropsten(3, "https://api-ropsten.etherscan.io", "Ropsten"),
    Goerli(4, "https://api-goerli.etherscan.io", "Goerli"),
    Kovan(42, "https://api-kovan.etherscan.io", "Kovan"),
    BNB_Mainnet(56, "https://api.bscscan.com", "Binance Smart Chain Mainnet"),
    BNB_Test_Mainnet(97, "https://api-testnet.bscscan.com", "Binance Smart Chain Testnet");


    public long code;
    public String url;
    public String name;

    NetChainBean(long code, String url, String name) {
        this.code = code;
        this.url = url;
        this.name = name;
    }

    static public String getUrl(Long code) {
        for (NetChainBean chainBean : NetChainBean.values()) {
            // The Long argument is unboxed here, so a null code throws NullPointerException.
            if (code == chainBean.code)
                return chainBean.url;
        }

        // Unmatched codes, such as 5, return an empty string, not null.
        return "";
    }

}
