/*
 * Turns a failed request's throwable into feedback for the page: it wraps the throwable in an
 * ApiException, posts the message as a hint when showErrorToast is set, and then pushes an
 * app-error state into viewStatus.
 */
package com.telnovia.wallet.mvi

import com.android.common.network.base2.ApiException
import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class RequestErrorHandler(
    private val showErrorToast: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String?,
    private val viewStatus: MutableStateFlow<RequestState<*>>
) {

    suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        //handle error reason
        val error = ApiException(handleResponseError(e), e)

        //1.根据配置显示错误提示语
        if (showErrorToast) {
            model.hintMsg.value = error.message
        }

        //2.隐藏loading弹窗
        loadingMessage?.let {
            // This checks loadingMessage so the hide is paired with ShowLoadingOnStart, which
            // shows the dialog only when a loading message is set.
            model.hideAppLoading.value = true
        }

        //3.根据不同的code http + error错误类型,以及异常， 封装实体
        setState(viewStatus, AppErrorState(error))
    }
}
