package com.telnovia.wallet.bean;

/**
 * Where a signing or transfer request came from, and so where its answer goes back to: the dapp
 * browser's page, or a WalletConnect v1 or v2 session.
 */
public enum UrlSource {
    DAPP(0),
    WALLET_CONNECT_V1(1),
    WALLET_CONNECT_V2(2);

    private final int source;

    UrlSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public static boolean isDapp(int source) {
        return source == DAPP.source;
    }
}
