package com.telnovia.wallet.dapp.util.bean;

/**
 * Bytes to sign: with addPrefix (personal_sign) they are signed under the Ethereum signed-message
 * prefix, without it (eth_sign) as they are.
 */
public class SignTextMessage extends BaseDappMessage {
    public final boolean addPrefix;
    public final byte[] data;

    public SignTextMessage(long sessionId, boolean addPrefix, byte[] data) {
        super(sessionId);
        this.addPrefix = addPrefix;
        this.data = data;
    }
}
