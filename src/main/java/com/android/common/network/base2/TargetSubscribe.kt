package com.android.common.network.base2

import com.android.common.createApiException
import io.reactivex.rxjava3.subscribers.DisposableSubscriber

/**
 * Hands each item to the event and turns any error into an ApiException for it.
 */
class TargetSubscribe<T : Any>(private val event: RespEvent<T>) : DisposableSubscriber<T>() {

    override fun onNext(t: T) {
        event.isOk(t)
    }

    override fun onError(t: Throwable) {
        event.isError(createApiException(t))
    }

    override fun onComplete() {
    }
}
