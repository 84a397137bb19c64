package com.telnovia.wallet.dapp.util.bean;

/** A request that carries nothing but its id (the account request). */
public class SimpleDappMessage extends BaseDappMessage {
    public SimpleDappMessage(long sessionId) {
        super(sessionId);
    }
}
