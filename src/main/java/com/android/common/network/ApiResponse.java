/*
 * The three fields hold the envelope as parsed. The BaseResResponse overrides map success to code,
 * payload to data and message to info, so the request helpers never read this envelope's own
 * names.
 */
package com.android.common.network;

/**
 * The reply envelope of the mvi services: {"code": 200, "info": "...", "data": ...}. Code 200 is
 * success.
 */
public class ApiResponse<T> extends BaseResResponse<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        // A reply without a code leaves it at 0, which counts as failure.
        return code == 200;
    }

    @Override
    public T getResponseData() {
        return data;
    }

    @Override
    public String getResponseMsg() {
        return info;
    }

    @Override
    public int getResponseCode() {
        return code;
    }
}
