/*
 * Defines the consumers that WalletConnectHelper subscribes for each connection event; all of them
 * run on the main thread, with onError catching per-event failures and onStateError receiving
 * connection errors.
 */
package com.telnovia.wallet.connect;

import com.telnovia.wallet.connect.model.CustomBean;
import com.telnovia.wallet.connect.model.SignBean;
import com.telnovia.walletconnect.core.Session;

import io.reactivex.rxjava3.functions.Consumer;

public interface WalletConnectListener {
    // 状态
    Consumer<Integer> onSessionStatusChanged();

    // 状态错误
    Consumer<? super Throwable> onStateError();

    // 错误
    Consumer<? super Throwable> onError();

    Consumer<Session.MethodCall.SessionRequest> onSessionRequest();

    Consumer<Session.MethodCall.SendTransaction> onSendTransaction();

    Consumer<SignBean> onSignMessage();

    Consumer<CustomBean> onCustom();

}
