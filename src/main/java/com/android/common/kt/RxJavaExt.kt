/*
 * Runs upstream work on the IO scheduler and delivers emissions on the Android main thread.
 */
package com.android.common.kt

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.changeIOThread(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()) //调度线程
}
