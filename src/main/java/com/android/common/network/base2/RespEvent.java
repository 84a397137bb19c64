package com.android.common.network.base2;

/**
 * Receives the outcome of a request run by ModelHelper.
 */
public interface RespEvent<T> {

    void isOk(T t);

    void isError(ApiException e);
}
