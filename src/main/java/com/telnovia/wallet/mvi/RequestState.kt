package com.telnovia.wallet.mvi

import com.android.common.network.base2.ApiException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of one request: loading, its data, or its error.
 */
sealed class RequestState<out T> {

    data class Success<out T>(val data: T) : RequestState<T>()

    data class Error(val error: ApiException) : RequestState<Nothing>()

    data class Loading(val loadingMessage: String?) : RequestState<Nothing>()

    companion object {
        fun <T> onAppSuccess(data: T): RequestState<T> = Success(data)

        fun onAppError(error: ApiException): RequestState<Nothing> = Error(error)

        fun onAppLoading(loadingMessage: String?): RequestState<Nothing> = Loading(loadingMessage)
    }
}

/**
 * Replaces the flow's state with the reducer's result on the current state.
 */
fun <T> setState(flow: MutableStateFlow<T>, reducer: (T) -> T) {
    flow.value = reducer(flow.value)
}

@JvmName("setStateOf")
fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) = setState(this, reducer)
