/*
 * Bundles a session id, a source code, an approve flag and an optional payload and gas estimate
 * into one event object. The two static factories fix the approve flag. The approve path carries a
 * gas estimate, while the reject path leaves gas null.
 */
package com.telnovia.wallet.event;

import com.telnovia.wallet.bean.GasEstimateBean;
import com.telnovia.wallet.bean.UrlSource;

public class DappAuthEvent {
    public long sessionId = 0;
    /**
     * Defaults to the DAPP source code, but both constructors overwrite it with their argument.
     */
    public int from = UrlSource.DAPP.getSource();

    public boolean approve = true;

    public String data;

    public GasEstimateBean gas;

    public DappAuthEvent(long sessionId, int from, boolean approve) {
        this.sessionId = sessionId;
        this.from = from;
        this.approve = approve;
    }
    public DappAuthEvent(long sessionId, int from, boolean approve,String data,GasEstimateBean gas) {
        this.sessionId = sessionId;
        this.from = from;
        this.approve = approve;
        this.data = data;
        this.gas = gas;
    }

    public boolean isApprove() {
        return approve;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }

    public int getFrom() {
        return from;
    }

    public static DappAuthEvent createApproveEvent(String data,long sessionId,int from,GasEstimateBean gas){
        return new DappAuthEvent(sessionId, from, true, data, gas);
    }
    /**
     * Uses the three-argument constructor, so gas stays null and data is assigned afterwards.
     */
    public static DappAuthEvent createRejectEvent(String data,long sessionId,int from){
        DappAuthEvent event = new DappAuthEvent(sessionId, from, false);
        event.data = data;
        return event;
    }
}
