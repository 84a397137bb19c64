/*
 * Holds a single URL string, exposed both as a public field and through a getter.
 */
package com.telnovia.wallet.event;

public class WcDappLinkEvent {
    public String url;

    public WcDappLinkEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
