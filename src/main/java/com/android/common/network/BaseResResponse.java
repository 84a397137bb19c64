package com.android.common.network;

/**
 * A server reply as the mvi request helpers read it: whether it succeeded, its payload, its
 * message and its code.
 */
public abstract class BaseResResponse<T> {

    public abstract boolean isSuccess();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    public abstract int getResponseCode();
}
