/*
 * Constant app metadata (name, description, icon address, site address) that identifies this
 * wallet to the peers it connects with.
 */
package com.telnovia.walletconnect.core;

public interface WalletConnConfig {
    public static final String APP_NAME = "SampleWallet";
    public static final String APP_DESCRIPTION = "this is SampleWallet`s description";
    public static final String APP_ICON_URL = "https://assets.example/1024.png";
    public static final String APP_URL = "https://app.example/";


}
