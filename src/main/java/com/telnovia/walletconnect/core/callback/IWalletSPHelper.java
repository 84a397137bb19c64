package com.telnovia.walletconnect.core.callback;

import com.telnovia.walletconnect.core.Session;

/**
 * The app's storage for what reconnecting needs: the approved dapp's meta and the last `wc:` URI.
 */
public interface IWalletSPHelper {
    void savePeerMeta(Session.PeerMeta peerMeta);

    Session.PeerMeta getPeerMeta();

    void removePeerMeta();

    String getLatestWCProtocol();

    void saveLatestWCProtocol(String url);
}
