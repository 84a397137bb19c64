package com.telnovia.wallet.connect.model;

import com.google.gson.Gson;
import com.telnovia.walletconnect.core.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * A WalletConnect v1 request with a method the session does not handle itself (personal_sign,
 * eth_signTypedData, eth_signTransaction, wallet_switchEthereumChain ...). Each parameter is kept
 * as text: strings as they are, anything else as its JSON.
 */
public class CustomBean {
    private final String method;
    private final List<String> param;
    private final long sessionId;

    public CustomBean(String method, List<String> param, long sessionId) {
        this.method = method;
        this.param = param;
        this.sessionId = sessionId;
    }

    public static CustomBean parse(Session.MethodCall.Custom call) {
        List<String> param = new ArrayList<>();
        if (call.getParams() != null) {
            Gson gson = new Gson();
            for (Object p : call.getParams()) {
                param.add(p instanceof String ? (String) p : gson.toJson(p));
            }
        }
        return new CustomBean(call.getMethod(), param, call.getId());
    }

    public String getMethod() {
        return method;
    }

    public List<String> getParam() {
        return param;
    }

    public long getSessionId() {
        return sessionId;
    }
}
