/*
 * Holds one outgoing transfer: its hash, sender and receiver, amount and fee, gas, gas price and
 * nonce, network and token, creation time, optional backend transaction id and receipt status.
 * Chain quantities are kept as decimal strings, so values beyond the range of long pass through
 * unchanged. The full constructor's parameters follow the field order. id and transaction_id are
 * boxed and may be null, while create_time and status are primitives that start at 0 with the
 * no-argument constructor.
 */
package com.telnovia.dao.entity;

/**
 * A transfer sent from this wallet, kept in TRANS_HEX_ENTITY until the chain confirms it. Also the
 * body the backend returns when a transfer record is added. Amounts, gas and nonce are decimal
 * strings.
 */
public class TransHexEntity {
    /**
     * Boxed, so an instance not yet stored can carry null.
     */
    private Long id;
    private String hash;
    private String feeAmount;
    private String from;
    private String to;
    /** In the token's smallest unit. */
    private String transAmount;
    private String net_id;
    private String gas;
    private String gasPrice;
    /**
     * A decimal string like the other chain quantities; parse it before doing arithmetic or
     * comparing values.
     */
    private String nonce;
    /** Token contract address; empty for the chain's own coin. */
    private String contactAddress;
    private String netUrl;
    private String token_name;
    /** Milliseconds since the epoch. */
    private long create_time;
    /** Id of a multi-sign transaction on the backend. */
    private Long transaction_id;
    /** Receipt state as EthService reports it: 8 pending, 3 succeeded, 10 failed. */
    private int status;

    /**
     * With this constructor status starts at 0, which is none of 8, 3 or 10, and create_time
     * starts at 0.
     */
    public TransHexEntity() {
    }

    /**
     * Parameter order follows the field order; most parameters are strings, so a swapped argument
     * such as from and to still compiles.
     */
    public TransHexEntity(Long id, String hash, String feeAmount, String from, String to, String transAmount, String net_id, String gas, String gasPrice, String nonce, String contactAddress, String netUrl, String token_name, long create_time, Long transaction_id, int status) {
        this.id = id;
        this.hash = hash;
        this.feeAmount = feeAmount;
        this.from = from;
        this.to = to;
        this.transAmount = transAmount;
        this.net_id = net_id;
        this.gas = gas;
        this.gasPrice = gasPrice;
        this.nonce = nonce;
        this.contactAddress = contactAddress;
        this.netUrl = netUrl;
        this.token_name = token_name;
        this.create_time = create_time;
        this.transaction_id = transaction_id;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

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

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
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

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getToken_name() {
        return token_name;
    }

    public void setToken_name(String token_name) {
        this.token_name = token_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public Long getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(Long transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Returns the raw code; the meaning of each number comes from EthService, not from anything in
     * this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
