package com.telnovia.wallet.dapp.util.bean;

import com.telnovia.wallet.bean.GasEstimateBean;
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo;
import com.telnovia.walletconnect.core.entity.Web3Transaction;

/** A transaction to send, with its fee estimate and the token its recipient is (or the chain's). */
public class DappTransMessage extends BaseDappMessage {
    public final Web3Transaction transaction;
    public final GasEstimateBean gas;
    public final TokenInfo token;

    public DappTransMessage(long sessionId, Web3Transaction transaction, GasEstimateBean gas,
                            TokenInfo token) {
        super(sessionId);
        this.transaction = transaction;
        this.gas = gas;
        this.token = token;
    }
}
