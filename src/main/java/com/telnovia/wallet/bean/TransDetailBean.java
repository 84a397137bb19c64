/*
 * Carries one transfer record between screens through Parcel, with almost every field held as
 * text. The Parcel constructor and writeToParcel must list the fields in the same order with
 * matching types. copy overwrites an existing bean field by field, so code holding that object
 * sees the new values.
 */
package com.telnovia.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One transfer of a wallet as the transfer lists show it, whichever chain or source it came from
 * (backend records, local pending transfers, Bitcoin and Tron history). Passed to the detail screen
 * as a Parcelable.
 */
public class TransDetailBean implements Parcelable {
    private String from;
    private String to;
    /** Amount in the token's smallest unit. */
    private String value;
    /**
     * Gas figures stay strings; nothing here parses or checks them, so callers convert them before
     * doing arithmetic.
     */
    private String gas;
    private String gasPrice;
    private String gasUsed;
    private String hash;
    private String tokenName;
    /** "1" once the transfer is on chain. */
    private String status;
    private String blockHash;
    private String blockNumber;
    /** "true" for a contract call. */
    private String isContract;
    private String nonce;
    /** Milliseconds since the epoch; 0 while unconfirmed. */
    private long create_time;
    /**
     * net_id is the last value in the parcel layout, after create_time.
     */
    private int net_id;

    public TransDetailBean() {
    }

    /**
     * Reads exactly what writeToParcel wrote: thirteen strings from from to nonce, then
     * create_time as a long, then net_id as an int. Reordering or adding a field on one side only
     * shifts every later read, so both methods must change together.
     */
    protected TransDetailBean(Parcel in) {
        from = in.readString();
        to = in.readString();
        value = in.readString();
        gas = in.readString();
        gasPrice = in.readString();
        gasUsed = in.readString();
        hash = in.readString();
        tokenName = in.readString();
        status = in.readString();
        blockHash = in.readString();
        blockNumber = in.readString();
        isContract = in.readString();
        nonce = in.readString();
        // readLong and readInt must match the writer's writeLong and writeInt; reading the wrong
        // width misaligns net_id.
        create_time = in.readLong();
        net_id = in.readInt();
    }

    /**
     * flags is ignored. A null string field survives the round trip, since Parcel writes a null
     * marker and readString gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(value);
        dest.writeString(gas);
        dest.writeString(gasPrice);
        dest.writeString(gasUsed);
        dest.writeString(hash);
        dest.writeString(tokenName);
        dest.writeString(status);
        dest.writeString(blockHash);
        dest.writeString(blockNumber);
        dest.writeString(isContract);
        dest.writeString(nonce);
        dest.writeLong(create_time);
        dest.writeInt(net_id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the bean on the receiving side;
     * it delegates to the Parcel constructor.
     */
    public static final Creator<TransDetailBean> CREATOR = new Creator<TransDetailBean>() {
        @Override
        public TransDetailBean createFromParcel(Parcel in) {
            return new TransDetailBean(in);
        }

        @Override
        public TransDetailBean[] newArray(int size) {
            // The new array's slots are all null.
            return new TransDetailBean[size];
        }
    };

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasUsed() {
        return gasUsed;
    }

    public void setGasUsed(String gasUsed) {
        this.gasUsed = gasUsed;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getIsContract() {
        return isContract;
    }

    public void setIsContract(String isContract) {
        this.isContract = isContract;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getNet_id() {
        return net_id;
    }

    public void setNet_id(int net_id) {
        this.net_id = net_id;
    }

    /** Takes every field of other into this bean, so a list keeps the same object. */
    public void copy(TransDetailBean other) {
        // Every field is assigned, the two primitives included. A field added to the class must be
        // added here too, or this bean keeps its stale value. A null other throws
        // NullPointerException at the first read.
        from = other.from;
        to = other.to;
        value = other.value;
        gas = other.gas;
        gasPrice = other.gasPrice;
        gasUsed = other.gasUsed;
        hash = other.hash;
        tokenName = other.tokenName;
        status = other.status;
        blockHash = other.blockHash;
        blockNumber = other.blockNumber;
        isContract = other.isContract;
        nonce = other.nonce;
        create_time = other.create_time;
        net_id = other.net_id;
    }
}
