/*
 * Event carrying a needLoadHistory flag; the no-argument constructor leaves it true.
 */
package com.telnovia.wallet.ui.activity.dappsearch;

public class UpdateDappListEvent {
    private boolean needLoadHistory = true;

    public boolean isNeedLoadHistory() {
        return needLoadHistory;
    }

    public UpdateDappListEvent(boolean needLoadHistory){
        this.needLoadHistory = needLoadHistory;
    }
    public UpdateDappListEvent(){

    }
}
