/*
 * Test screen logic that turns each TestAction into a request and publishes the result through a
 * different reactive channel. The five loading actions use the same simulated call, except the
 * address action, which calls the address-book service. Results go out through a LiveData set in a
 * callback, a state flow, or shared flows, each exposed to the UI as LiveData. GetUserInfo only
 * logs and starts no request.
 */
package com.telnovia.multisig_wallet.ui.activity

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.android.common.network.ApiResponse
import com.telnovia.multisig_wallet.net.MultiSigServiceApi
import com.telnovia.multisig_wallet.ui.activity.TestActivity.TestAction
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.requestWithFlow
import com.telnovia.wallet.mvi.requestWithShareFlow
import com.telnovia.wallet.mvi.requestWithStatusFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class TestViewModel(application: Application) : BaseViewModel(application) {

    val data = MutableLiveData<String>()

    /**
     * Starts in the loading state with an empty message, so an observer of
     * sharedInfoStatusFlowData receives a value at once.
     */
    private val sharedInfoStatusFlow:MutableStateFlow<RequestState<Info>> = MutableStateFlow(RequestState.onAppLoading(""))
    val  sharedInfoStatusFlowData = sharedInfoStatusFlow.asLiveData()

    /**
     * Created with no replay buffer, and asLiveData collects only while the LiveData has an active
     * observer, so a value emitted with no observer attached is not delivered.
     */
    private val sharedInfoFlow:MutableSharedFlow<RequestState<Info>> = MutableSharedFlow()
    val  sharedInfoLiveData = sharedInfoFlow.asLiveData()

    val infoData = MutableLiveData<Info?>()

    private val addressInfoFlow:MutableSharedFlow<RequestState<List<AddressBookItemInfoV2>>> = MutableSharedFlow()
    val addressInfoData: LiveData<RequestState<List<AddressBookItemInfoV2>>> = addressInfoFlow.asLiveData()

    /**
     * Every branch except GetUserInfo starts an asynchronous request and returns before its result
     * arrives.
     */
    fun dispatchAction(activity: TestAction) {
        when (activity) {
            is TestAction.LoadData -> {
                startLiveDataRequest()
            }
            is TestAction.LoadFlowData -> {
                startFlowRequest()
            }
            is TestAction.GetUserInfo -> {
                Log.i("TAG"," activity.name--->${activity.name}")
            }
            is TestAction.LoadStatusFlowData -> {
                startStatusRequest()
            }
            is TestAction.LoadSharedFlowData -> {
                startSharedRequest()
            }
            is TestAction.LoadAddressFlowData -> {
                getAddress(activity)
            }
        }
    }

    fun startLiveDataRequest() {
        // The success callback stores the unwrapped Info in infoData rather than emitting into a
        // flow.
        this.requestRs({ getTestData() }, {
            this.infoData.value = it
        }, loadingMessage = "加载中...")
    }


    fun startFlowRequest() {
        this.requestWithFlow({ getTestData() }, "加载中...")
    }

    fun startStatusRequest() {
        this.requestWithStatusFlow({ getTestData() }, "加载中...", false, sharedInfoStatusFlow)
    }

    fun startSharedRequest() {
        this.requestWithShareFlow({ getTestData() }, "加载中...", sharedFlow = sharedInfoFlow)
    }

    fun getAddress(info: TestAction.LoadAddressFlowData) {
        this.requestWithShareFlow({
            // The request key is taken from the action's re field and passed unchanged.
            MultiSigServiceApi.service.getAddressBookList(info.re)
        }, "加载中...", sharedFlow = addressInfoFlow)
    }

    // Simulated request: waits two seconds, then returns fixed test data.
    suspend fun getTestData():ApiResponse<Info>{
        // Suspends the coroutine for two seconds without blocking its thread.
        delay(2000)
        return ApiResponse<Info>().apply {
            this.code = 200
            this.data = Info("tester",33)
            this.info = "请求错误"
        }
    }

}
