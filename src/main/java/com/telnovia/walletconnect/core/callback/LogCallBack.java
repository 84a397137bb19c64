package com.telnovia.walletconnect.core.callback;

/**
 * Where the WalletConnect core writes its log lines (see WCLogUtil).
 */
public interface LogCallBack {
    void d(String tag, String msg);

    void e(String tag, String msg);
}
