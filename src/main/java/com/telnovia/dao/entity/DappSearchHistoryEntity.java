/*
 * Carries one visited dapp: a nullable Long id, the url, title and icon, the des and desCN texts,
 * an int grant flag and the visit time as a string. It has a no-argument constructor, a full
 * constructor whose parameters follow the field order, and plain getters and setters with no
 * logic.
 */
package com.telnovia.dao.entity;

/**
 * A dapp url the user opened, one row per url.
 */
public class DappSearchHistoryEntity {
    private Long id;
    private String url;
    private String title;
    private String icon;
    private String des;
    private String desCN;
    /** 1 once the user granted the dapp access to the wallet, else 0. */
    private int grant;
    /** Last visit, milliseconds since the epoch as a string. */
    private String time;

    public DappSearchHistoryEntity() {
    }

    /**
     * Parameter order matches the field order; des, desCN and time are all strings, so a swapped
     * argument compiles and goes unnoticed.
     */
    public DappSearchHistoryEntity(Long id, String url, String title, String icon, String des, String desCN, int grant, String time) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.des = des;
        this.desCN = desCN;
        this.grant = grant;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDesCN() {
        return desCN;
    }

    public void setDesCN(String desCN) {
        this.desCN = desCN;
    }

    /**
     * An instance made with the no-argument constructor reads 0 here until setGrant is called.
     */
    public int getGrant() {
        return grant;
    }

    public void setGrant(int grant) {
        this.grant = grant;
    }

    /**
     * The time is text, so sorting it as text only matches time order while every value has the
     * same number of digits: "999" sorts after "1000". Parse it to a long before comparing.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
