/*
 * Each emitted value hides the loading dialog when a loading message was set, then becomes the new
 * viewStatus.
 */
package com.telnovia.wallet.mvi

import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateCollector(
    private val loadingMessage: String?,
    private val viewStatus: MutableStateFlow<RequestState<*>>,
    private val model: BaseViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value or a non-RequestState value throws here, before the loading dialog is
        // hidden.
        value as RequestState<*>
        //1.隐藏loading弹窗
        loadingMessage?.let {
            model.hideAppLoading.value = true
        }
        //2.释放出对应的请求状态
        setState(viewStatus, ReplaceState(value))
    }
}
