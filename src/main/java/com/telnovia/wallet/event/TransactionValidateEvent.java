/*
 * Groups a check hash, an address and a transaction status into one public, mutable event object.
 * Getters cover address and status, while checkHash is read only through its field.
 */
package com.telnovia.wallet.event;

import com.telnovia.wallet.service.TransactionStatus;

public class TransactionValidateEvent {
    public String checkHash ;
    public String address;
    public TransactionStatus status;

    public TransactionValidateEvent(String checkHash, String address, TransactionStatus status) {
        this.checkHash = checkHash;
        this.address = address;
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public TransactionStatus getStatus() {
        return status;
    }
}
