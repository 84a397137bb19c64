/*
 * Holds the settings as plain fields behind fluent setters, each returning the same instance so
 * calls chain, e.g. new WallConnectInfoConfig().setClientId(id).setName(name). Nothing is checked
 * or defaulted here: a field that is never set reads back as null, and setting one again replaces
 * the earlier value.
 */
package com.telnovia.walletconnect.core;

import com.telnovia.walletconnect.core.callback.LogCallBack;
import com.telnovia.walletconnect.core.callback.WalletConnectCallBack;

/**
 * What WalletConnectManager.init needs: this wallet's id and description as sent to dapps, where
 * the core's log lines go and who receives the session's events.
 */
public class WallConnectInfoConfig {
    private String clientId;
    private String name;
    private String url;
    private String icon;
    private String description;
    private LogCallBack logCallBack;
    private WalletConnectCallBack walletConnectCallBack;

    public String getClientId() {
        return clientId;
    }

    public WallConnectInfoConfig setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getName() {
        return name;
    }

    public WallConnectInfoConfig setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WallConnectInfoConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public WallConnectInfoConfig setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public WallConnectInfoConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    public LogCallBack getLogCallBack() {
        return logCallBack;
    }

    public WallConnectInfoConfig setLogCallBack(LogCallBack logCallBack) {
        this.logCallBack = logCallBack;
        return this;
    }

    public WalletConnectCallBack getWalletConnectCallBack() {
        return walletConnectCallBack;
    }

    /**
     * Returns the same instance, so this can end a chain of setters. The field holds one receiver,
     * so a second call replaces the first receiver instead of adding another.
     */
    public WallConnectInfoConfig setWalletConnectCallBack(WalletConnectCallBack walletConnectCallBack) {
        this.walletConnectCallBack = walletConnectCallBack;
        return this;
    }
}
