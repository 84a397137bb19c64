package com.android.common.network.base2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RXUtil {

    /**
     * Work runs on the io scheduler, results arrive on the main thread.
     */
    @JvmStatic
    fun <T : Any> rxSchedulerHelper(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Code 200 passes the data on; a reply without data passes "" on, which BasePresenter reports
     * as empty. Any other code becomes an ApiException with the reply's message and code.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> handleRespBaseResult(): FlowableTransformer<RespBase<T>, T> = FlowableTransformer {
        it.flatMap { resp ->
            if (resp.code == 200) {
                Flowable.just(resp.data ?: "" as T)
            } else {
                Flowable.error(ApiException(resp.msg, resp.code))
            }
        }
    }
}
