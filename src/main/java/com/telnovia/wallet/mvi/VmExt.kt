/*
 * Runs a suspending request on Dispatchers.IO and hands its outcome back in one of several styles:
 * a cold Flow of RequestState, a MutableStateFlow or MutableSharedFlow fed from viewModelScope, or
 * success and error callbacks with an optional MutableLiveData. A thrown Throwable becomes an
 * ApiException carrying the text from handleResponseError. In requestWeb3Rs it becomes a
 * Web3Exception instead. The BaseViewModel variants also drive the view model's shared
 * showAppLoading, hideAppLoading and hintMsg values. Wherever showAppLoading is raised,
 * hideAppLoading is set on both the success and the final failure path. The callback variants can
 * retry a throwing request a set number of times, 300 ms apart.
 */
package com.telnovia.wallet.mvi

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.common.network.ApiResponse
import com.android.common.network.BaseResResponse
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.Web3Exception
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.telnovia.wallet.mvi.base.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

/**
 * 处理服务器返回的结果
 * @param block suspend () -> ApiResponse<T> 请求返回的数据
 * @return Flow<RequestState<T>> RequestState<T>结果
 */
fun <T> requestWithFlow(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true
): Flow<RequestState<T>> = flow<RequestState<T>> {
    // doResult turns the ApiResponse into a RequestState. The flow emits that single value unless
    // block or doResult throws, and flowOn below moves only this block onto Dispatchers.IO.
    emit(doResult(block))
}.flowOn(Dispatchers.IO).onStart {
    // onStart sits after flowOn, so the loading state is emitted in the collector's context before
    // the IO work starts. With a null loadingMessage the collector sees only the result or the
    // error.
    if (loadingMessage != null) {
        emit(RequestState.onAppLoading(loadingMessage))
    }
}.catch { t ->
    val e = ApiException(handleResponseError(t), t)
    // catch is the last operator, so a failure in block, doResult or onStart ends here and reaches
    // the collector as an error state instead of an exception. The handler runs in the collector's
    // context.
    emit(RequestState.onAppError(e))
}

/**
 * 处理服务器返回的结果
 * @param block suspend () -> ApiResponse<T> 请求返回的数据
 * @return Flow<RequestState<T>> RequestState<T>结果
 */
fun <T> BaseViewModel.requestWithFlow(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true
): Flow<RequestState<T>> = flow<RequestState<T>> {
    emit(doResult(block))
}.flowOn(Dispatchers.IO).onStart {
    if (loadingMessage != null) {
        emit(RequestState.onAppLoading(loadingMessage))
    }
}.catch { t ->
    val e = ApiException(handleResponseError(t), t)
    // Unlike the top-level requestWithFlow, this overload also puts the message into hintMsg when
    // showErrorToast is set. The assignment happens in the collector's context, not on IO.
    if (showErrorToast) {
        hintMsg.value = e.message
    }
    emit(RequestState.onAppError(e))
}

/**
 * 处理服务器返回的结果
 * @param block suspend () -> ApiResponse<T> 请求返回的数据
 * @param viewStatus 配合状态属性回显状态
 */
fun <T> BaseViewModel.requestWithStatusFlow(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String? = null, showErrorToast: Boolean = true, viewStatus: MutableStateFlow<RequestState<T>>
) {
    // Nothing is returned to the caller; the outcome arrives only through viewStatus, and the work
    // is cancelled along with viewModelScope.
    viewModelScope.launch {
        flow<RequestState<T>> {
            emit(doResult(block))
        }.flowOn(Dispatchers.IO).onStart {
            if (loadingMessage != null) {
                // Loading is signalled through showAppLoading instead of being emitted, so the
                // collector below receives only the doResult value.
                showAppLoading.value = loadingMessage
            }
        }.catch { t ->
            val e = ApiException(handleResponseError(t), t)
            // The error path here and the success path in collect both hide the indicator, each
            // only when one was shown.
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            if (showErrorToast) {
                hintMsg.value = e.message
            }
            // A StateFlow keeps only its latest value and skips one equal to the current one, so
            // viewStatus ends holding either the result or the error.
            viewStatus.value = RequestState.onAppError(e)
        }.collect {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            viewStatus.value = it
        }
    }
}

/**
 * 处理服务器返回的结果
 * @param block suspend () -> ApiResponse<T> 请求返回的数据
 * @param sharedFlow 配合状态属性回显状态
 */
fun <T> BaseViewModel.requestWithShareFlow(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String? = null, showErrorToast: Boolean = true, sharedFlow: MutableSharedFlow<RequestState<T>>
) {
    viewModelScope.launch {
        flow<RequestState<T>> {
            emit(doResult(block))
        }.flowOn(Dispatchers.IO).onStart {
            if (loadingMessage != null) {
                showAppLoading.value = loadingMessage
            }
        }.catch { t ->
            val e = ApiException(handleResponseError(t), t)
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            if (showErrorToast) {
                hintMsg.value = e.message
            }
            sharedFlow.emit(RequestState.onAppError(e))
        }.collect {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            // emit suspends while the shared flow's buffer holds values its subscribers have not
            // yet taken. Unlike the StateFlow assignment in requestWithStatusFlow, equal results
            // are each delivered.
            sharedFlow.emit(it)
        }
    }
}

/**
 * 处理本地返回的接口
 */
fun <T> BaseViewModel.requestWithLocalFlow(
    block: suspend () -> T,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true
): Flow<RequestState<T>> = flow<RequestState<T>> {
    // doLocalResult wraps the plain value from block instead of an ApiResponse; otherwise this
    // matches BaseViewModel.requestWithFlow.
    emit(doLocalResult(block))
}.flowOn(Dispatchers.IO).onStart {
    if (loadingMessage != null) {
        emit(RequestState.onAppLoading(loadingMessage))
    }
}.catch { t ->
    val e = ApiException(handleResponseError(t), t)
    if (showErrorToast) {
        hintMsg.value = e.message
    }
    emit(RequestState.onAppError(e))
}

/**
 * 处理本地返回的接口
 */
fun <T> BaseViewModel.requestLocalWithStatusFlow(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true,
    viewStatus: MutableStateFlow<RequestState<T>>
) {
    viewModelScope.launch {
        flow<RequestState<T>> {
            // block here returns an ApiResponse and goes through doResult, as in
            // requestWithStatusFlow. Only requestWithLocalFlow and requestLocalWithShareFlow use
            // doLocalResult.
            emit(doResult(block))
        }.flowOn(Dispatchers.IO).onStart {
            if (loadingMessage != null) {
                showAppLoading.value = loadingMessage
            }
        }.catch { t ->
            val e = ApiException(handleResponseError(t), t)
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            if (showErrorToast) {
                hintMsg.value = e.message
            }
            viewStatus.value = RequestState.onAppError(e)
        }.collect {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            viewStatus.value = it
        }
    }
}

/**
 * 处理本地返回的接口
 */
fun <T> BaseViewModel.requestLocalWithShareFlow(
    block: suspend () -> T,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true,
    sharedFlow: MutableSharedFlow<RequestState<T>>
) {
    viewModelScope.launch {
        flow<RequestState<T>> {
            // This is the plain-value counterpart of requestWithShareFlow, with doLocalResult
            // wrapping block's T.
            emit(doLocalResult(block))
        }.flowOn(Dispatchers.IO).onStart {
            if (loadingMessage != null) {
                showAppLoading.value = loadingMessage
            }
        }.catch { t ->
            val e = ApiException(handleResponseError(t), t)
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            if (showErrorToast) {
                hintMsg.value = e.message
            }
            sharedFlow.emit(RequestState.onAppError(e))
        }.collect {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            sharedFlow.emit(it)
        }
    }

}

/**
 * 服务器返回的结果成功才回调成功
 * @param block suspend () -> BaseResResponse<T> 请求返回的数据
 * @param success 成功回调
 * @param error 失败回调
 */
fun <T> BaseViewModel.requestRs(
    block: suspend () -> BaseResResponse<T>,
    success: ((T?) -> Unit)? = null,
    result: MutableLiveData<T>? = null,
    error: ((ApiException) -> Unit)? = null,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true,
    repeatTime: Int = 0, //失败重试次数
) {

    // Loading is raised synchronously on the calling thread, before the coroutine starts. Each
    // retry raises it again without hiding it in between.
    if (loadingMessage != null) {
        showAppLoading.value = loadingMessage
    }
    viewModelScope.launch {
        // runCatching captures a Throwable thrown by block, so a failed request reaches onFailure
        // instead of ending the coroutine with an exception.
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.onSuccess {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            // The try also covers the callbacks. An exception thrown by success, error or the
            // result assignment is passed to error again as a parse failure, with no hint and
            // after loading was already hidden.
            try {
                when {
                    // Only thrown exceptions reach onFailure and its retry. A response that
                    // arrives but fails isSuccess goes straight to error and is never retried.
                    it.isSuccess() -> {
                        success?.invoke(it.responseData)
                        // success receives responseData even when it is null, but result is
                        // updated only for non-null data, so its observers keep their previous
                        // value.
                        it.responseData?.let { data ->
                            result?.value = data
                        }
                    }
                    else -> {
                        // The server's message and code become the ApiException, and error is
                        // called before the hint is set.
                        val e = ApiException(it.responseMsg, it.responseCode)
                        error?.invoke(e)
                        if (showErrorToast) {
                            hintMsg.value = e.message
                        }
                    }
                }
            } catch (e: Exception) {
                error?.invoke(ApiException("解析异常", e))
            }
        }.onFailure {
            val e = ApiException(handleResponseError(it), it)
            // repeatTime counts the retries left. With 2, a block that keeps throwing runs with 2,
            // then 1, then 0, which is three calls in all before the failure is reported.
            if (repeatTime <= 0) {
                if (loadingMessage != null) {
                    hideAppLoading.value = true
                }
                if (showErrorToast) {
                    hintMsg.value = e.message
                }
                error?.invoke(e)
            } else {
                delay(300L)
                // The retry is a fresh call that launches its own coroutine and shows loading
                // again, after which the current coroutine ends.
                requestRs(block, success, result, error, loadingMessage, showErrorToast, repeatTime - 1)
            }
        }
    }
}


/**
 * 服务器返回的结果成功才回调成功
 * @param block suspend () -> BaseResResponse<T> 请求返回的数据
 * @param success 成功回调
 * @param error 失败回调
 */
fun <T> BaseViewModel.requestWeb3Rs2(
    block: suspend () -> BaseResResponse<T>,
    success: ((T?) -> Unit)? = null,
    result: MutableLiveData<T>? = null,
    error: ((ApiException) -> Unit)? = null,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true,
    repeatTime: Int = 0,
) {
    if (loadingMessage != null) {
        showAppLoading.value = loadingMessage
    }
    viewModelScope.launch {
        // asFlow turns the suspend block into a flow that calls it once per collection, which is
        // what lets retryWhen call it again. map { it } passes each value through unchanged.
        block.asFlow()
            .map { it }
            // A thrown exception calls block again, up to repeatTime more times, 300 ms apart.
            .retryWhen { _, attempt -> (attempt < repeatTime).also { if (it) delay(300L) } }
            .catch {
                // catch sits before flowOn, so this handler and error run on Dispatchers.IO, and
                // the loading and hint values are posted.
                val e = ApiException(handleResponseError(it), it)
                if (loadingMessage != null) {
                    hideAppLoading.postValue(true)
                }
                if (showErrorToast) {
                    hintMsg.postValue(e.message)
                }
                error?.invoke(e)
            }.flowOn(Dispatchers.IO)
            .collect {
                // collect runs in viewModelScope's context, so values are set directly here, while
                // the catch above posts them. Because catch is upstream, an exception thrown here
                // by success, error or the result assignment is not handled by it and leaves the
                // launched coroutine.
                if (loadingMessage != null) {
                    hideAppLoading.value = true
                }
                // As in requestRs, a response that fails isSuccess is reported through error and
                // is not retried.
                if (it.isSuccess()) {
                    success?.invoke(it.responseData)
                    it.responseData?.let { data -> result?.value = data }
                } else {
                    val e = ApiException(it.responseMsg, it.responseCode)
                    error?.invoke(e)
                    if (showErrorToast) {
                        hintMsg.value = e.message
                    }
                }
            }
    }
}

/**
 * 请求成功回调结果，失败时按次数重试
 * @param block suspend () -> T 请求返回的数据
 * @param success 成功回调
 * @param error 失败回调
 */
fun <T> BaseViewModel.requestWeb3Rs(
    block: suspend () -> T,
    success: ((T?) -> Unit)? = null,
    result: MutableLiveData<T>? = null,
    errorHint: String? = null,
    error: ((Web3Exception) -> Unit)? = null,
    loadingMessage: String? = null,
    showErrorToast: Boolean = true,
    repeatTime: Int = 0, //失败重试次数
) {
    if (loadingMessage != null) {
        showAppLoading.value = loadingMessage
    }
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.onSuccess {
            if (loadingMessage != null) {
                hideAppLoading.value = true
            }
            // There is no success check here. Whatever block returns, including null, is passed to
            // success unchanged, and result is set only when the value is non-null.
            success?.invoke(it)
            it?.let { data ->
                result?.value = data
            }
        }.onFailure {
            // The failure's own message, or an empty string when it has none, is combined with the
            // caller's errorHint. handleResponseError is not used, and the hint shows errorMsg
            // rather than message.
            val e = Web3Exception(it.message ?: "", errorHint, true)
            if (repeatTime <= 0) {
                if (loadingMessage != null) {
                    hideAppLoading.value = true
                }
                if (showErrorToast) {
                    hintMsg.value = e.errorMsg
                }
                error?.invoke(e)
            } else {
                delay(300L)
                // Retries follow the same countdown as requestRs, and errorHint is passed along to
                // each one.
                requestWeb3Rs(block, success, result, errorHint, error, loadingMessage, showErrorToast, repeatTime - 1)
            }
        }
    }
}

/**
 * 处理异常
 */
fun handleResponseError(t: Throwable): String {
    var message: String
    // The branches are checked in order, and the first matching type wins. Only ApiException and
    // Web3Exception keep their own text; any unlisted Throwable gets the generic connection
    // message.
    when (t) {
        is ApiException -> message = t.message
        is Web3Exception -> message = t.message
        is UnknownHostException -> message = StringUtils.getString(R.string.net_error)
        is SocketTimeoutException -> message = StringUtils.getString(R.string.request_time)
        is HttpException -> {
            // HTTP errors are turned into text by convertStatusCode.
            message = convertStatusCode(t)
        }
        is JsonParseException, is ParseException, is JSONException, is JsonIOException -> message = StringUtils.getString(R.string.connect_common_error)
        else -> message = StringUtils.getString(R.string.connect_common_error)
    }

    return message
}

/**
 * Returns the same generic connection message whatever the HTTP status.
 */
fun convertStatusCode(httpException: HttpException): String {
    return StringUtils.getString(R.string.connect_common_error)
}
