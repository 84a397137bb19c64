/*
 * Carries a single boolean flag, which the constructor sets and receivers read as a public field.
 */
package com.telnovia.wallet.event;

public class NftReceiveEvent {

    public boolean received = false;

    public NftReceiveEvent(boolean received) {
        this.received = received;
    }
}
