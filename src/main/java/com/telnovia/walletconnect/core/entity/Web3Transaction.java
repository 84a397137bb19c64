/*
 * Carries a transaction across Android Parcels. writeToParcel and the Parcel constructor handle
 * the same eleven fields in the same order, because a Parcel has no field names and a field moved
 * on one side shifts every later read. Addresses and big integers travel as strings through text,
 * address and number, which map null to null in both directions, so unset fields come back unset.
 */
package com.telnovia.walletconnect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.base.model.Address;

import java.math.BigInteger;

/**
 * A transaction a dapp asks the wallet to send or sign. leafPosition carries the id of the request,
 * which the answer must name.
 */
public class Web3Transaction implements Parcelable {
    public Address recipient;
    public Address contract;
    public BigInteger value;
    public BigInteger gasPrice;
    public BigInteger gasLimit;
    public long nonce;
    public String payload;
    public long leafPosition;
    public String description;
    /**
     * These start at zero rather than null, so a transaction built with either constructor has
     * them set. The Parcel constructor overwrites them with whatever was written, null included.
     */
    public BigInteger maxFeePerGas = BigInteger.ZERO;
    public BigInteger maxPriorityFeePerGas = BigInteger.ZERO;

    public Web3Transaction() {
    }

    /**
     * Leaves description null and both fee caps at zero.
     */
    public Web3Transaction(Address recipient, Address contract, BigInteger value, BigInteger gasPrice,
                           BigInteger gasLimit, long nonce, String payload, long leafPosition) {
        this.recipient = recipient;
        this.contract = contract;
        this.value = value;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.payload = payload;
        this.leafPosition = leafPosition;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each string that was written as null comes
     * back as a null field.
     */
    protected Web3Transaction(Parcel in) {
        recipient = address(in.readString());
        contract = address(in.readString());
        value = number(in.readString());
        gasPrice = number(in.readString());
        gasLimit = number(in.readString());
        nonce = in.readLong();
        payload = in.readString();
        leafPosition = in.readLong();
        description = in.readString();
        maxFeePerGas = number(in.readString());
        maxPriorityFeePerGas = number(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text(recipient));
        dest.writeString(text(contract));
        dest.writeString(text(value));
        dest.writeString(text(gasPrice));
        dest.writeString(text(gasLimit));
        dest.writeLong(nonce);
        dest.writeString(payload);
        dest.writeLong(leafPosition);
        dest.writeString(description);
        dest.writeString(text(maxFeePerGas));
        dest.writeString(text(maxPriorityFeePerGas));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Web3Transaction> CREATOR = new Creator<Web3Transaction>() {
        @Override
        public Web3Transaction createFromParcel(Parcel in) {
            return new Web3Transaction(in);
        }

        @Override
        public Web3Transaction[] newArray(int size) {
            return new Web3Transaction[size];
        }
    };

    /**
     * Null stays null instead of becoming the text "null". new BigInteger("null") would throw on
     * the way back.
     */
    private static String text(Object o) {
        return o == null ? null : o.toString();
    }

    private static Address address(String s) {
        return s == null ? null : new Address(s);
    }

    /**
     * BigInteger(String) reads base ten, which matches toString. For example, 21000 is written as
     * "21000" and read back as 21000.
     */
    private static BigInteger number(String s) {
        return s == null ? null : new BigInteger(s);
    }
}
