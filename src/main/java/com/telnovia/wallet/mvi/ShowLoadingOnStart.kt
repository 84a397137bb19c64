/*
 * Posts the configured loading message to showAppLoading so the page shows its loading dialog; a
 * null message does nothing.
 */
package com.telnovia.wallet.mvi

import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求开始的提醒语句
 */
internal class ShowLoadingOnStart(
    private val loadingMessage: String?,
    private val model: BaseViewModel
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        loadingMessage?.let {
            model.showAppLoading.value = loadingMessage
        }
    }
}
