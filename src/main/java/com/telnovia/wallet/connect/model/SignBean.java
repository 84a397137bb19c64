package com.telnovia.wallet.connect.model;

import com.telnovia.walletconnect.core.Session;

/**
 * An eth_sign request of a WalletConnect v1 session: the account asked to sign and the message.
 * sessionId is the request's JSON-RPC id, which the answer must carry.
 */
public class SignBean {
    private final String address;
    private final String message;
    private final long sessionId;

    public SignBean(String address, String message, long sessionId) {
        this.address = address;
        this.message = message;
        this.sessionId = sessionId;
    }

    public static SignBean parse(Session.MethodCall.SignMessage call) {
        return new SignBean(call.getAddress(), call.getMessage(), call.getId());
    }

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public long getSessionId() {
        return sessionId;
    }
}
