package com.telnovia.wallet.dapp.util.bean;

/**
 * A request of the page's provider on its way from WebAppInterface to the screen's handler.
 * sessionId is the provider's request id, which the answer goes back under.
 */
public class BaseDappMessage {
    public final long sessionId;

    public BaseDappMessage(long sessionId) {
        this.sessionId = sessionId;
    }
}
