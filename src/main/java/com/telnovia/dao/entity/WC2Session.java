package com.telnovia.dao.entity;

/**
 * Row of the WC2_SESSION table: a settled WalletConnect v2 session (its topic) with the wallet
 * address and chain id it was connected with.
 */
public class WC2Session {
    private Long id;
    private String topic;
    private String address;
    private int chainId;

    public WC2Session() {
    }

    public WC2Session(Long id, String topic, String address, int chainId) {
        this.id = id;
        this.topic = topic;
        this.address = address;
        this.chainId = chainId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChainId() {
        return chainId;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }
}
