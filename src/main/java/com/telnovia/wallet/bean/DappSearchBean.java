/*
 * Holds one page of DappItem results in data, next to BasePageBean's inherited fields.
 */
package com.telnovia.wallet.bean;

import java.util.List;

public class DappSearchBean extends BasePageBean {
    private List<DappItem> data;

    public List<DappItem> getData() {
        return data;
    }

    public void setData(List<DappItem> data) {
        this.data = data;
    }
}
