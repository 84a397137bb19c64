/*
 * Collects every request subscription in one CompositeDisposable so unBind can cancel them
 * together; request unwraps a RespBase through pack, request2 passes values through unchanged, and
 * both deliver to the RespEvent through TargetSubscribe.
 */
package com.android.common.network.base2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ModelHelper {
    var compositeDisposable: CompositeDisposable

    fun unBind() {
        // clear disposes the held subscriptions but leaves the container usable for later
        // requests.
        compositeDisposable.clear()
    }


    fun <T : Any> request(
        respResult: Flowable<RespBase<T>>,
        event: RespEvent<T>
    ) {
        this.compositeDisposable.add(pack(respResult).subscribeWith(TargetSubscribe(event)))
    }

    fun <T : Any> request2(
        respResult: Flowable<T>,
        event: RespEvent<T>
    ) {
        this.compositeDisposable.add(
            respResult.compose(RXUtil.rxSchedulerHelper())
                .subscribeWith(TargetSubscribe(event))
        )
    }

    fun <T : Any> pack(respResult: Flowable<RespBase<T>>): Flowable<T> {
        // Schedulers are applied before the RespBase result is unwrapped to T.
        return respResult
            .compose(RXUtil.rxSchedulerHelper())
            .compose(RXUtil.handleRespBaseResult())
    }

    init {
        compositeDisposable = CompositeDisposable()
    }


}
