package com.android.common.network.base2;

/**
 * Delivers a presenter request's outcome to the view: call with the data, callEmpty when the
 * reply carried none, fail on an error.
 */
public interface ViewEvent<T> {

    void call(T t);

    default void callEmpty() {
    }

    default void fail(ApiException apiException) {
    }
}
