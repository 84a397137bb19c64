package com.telnovia.walletconnect.core.callback;

import com.telnovia.walletconnect.core.Session;

/**
 * Receives the session's status changes and the dapp's calls, one method per call type.
 */
public interface WalletConnectCallBack {
    void onConnectStatus(Session.Status status);

    void onSessionRequest(Session.MethodCall.SessionRequest request);

    void onSessionUpdate(Session.MethodCall.SessionUpdate request);

    void onSendTransaction(Session.MethodCall.SendTransaction tr);

    void onSignMessage(Session.MethodCall.SignMessage message);

    void onCustom(Session.MethodCall.Custom custom);

    void onResponse(Session.MethodCall.Response response);
}
