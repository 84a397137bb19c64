package com.telnovia.dao.entity;

/**
 * Row of the WC2_SESSION table, kept in the schema for WalletConnect v2 sessions.
 */
public class WC2Session {
    private Long id;

    public WC2Session() {
    }

    public WC2Session(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
