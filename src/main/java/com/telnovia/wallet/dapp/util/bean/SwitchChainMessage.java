package com.telnovia.wallet.dapp.util.bean;

/** A request to switch the wallet to the chain with this id. */
public class SwitchChainMessage extends BaseDappMessage {
    public final long chainId;

    public SwitchChainMessage(long sessionId, long chainId) {
        super(sessionId);
        this.chainId = chainId;
    }
}
