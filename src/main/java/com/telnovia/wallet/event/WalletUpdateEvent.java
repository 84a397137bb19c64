/*
 * Wraps one integer type code that receivers read through getType or isDeleteAll.
 */
package com.telnovia.wallet.event;

public class WalletUpdateEvent {

    public int type = 0;

    public WalletUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    // type 2 means every wallet was deleted
    public boolean isDeleteAll(){
        return type == 2;
    }
}
