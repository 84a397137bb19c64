/*
 * Wraps one public, mutable URL string that the constructor sets.
 */
package com.telnovia.wallet.event;

public class DappApproveEvent {
    public String url;

    public DappApproveEvent(String url) {
        this.url = url;
    }
}
