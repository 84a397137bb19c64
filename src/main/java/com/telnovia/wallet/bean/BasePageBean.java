package com.telnovia.wallet.bean;

/**
 * Paging data shared by the backend's paged list responses.
 */
public class BasePageBean {

    /** Number of pages the whole list has; pages are numbered from 1. */
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
