package com.telnovia.wallet.dapp.util.bean;

/** Typed data to sign: raw is the typed-data JSON, data the bytes the page sent beside it. */
public class SignTypeDataMessage extends BaseDappMessage {
    public final String raw;
    public final byte[] data;

    public SignTypeDataMessage(long sessionId, String raw, byte[] data) {
        super(sessionId);
        this.raw = raw;
        this.data = data;
    }
}
