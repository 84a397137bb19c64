/*
 * Screen that drives TestViewModel through typed actions and renders its results in a single text
 * view. Each button dispatches a TestAction, and the view model reports progress back as
 * RequestState values on three observed sources. Loading shows a loading message. Success writes
 * either a name or a list count into tvContent. Error writes the error's message, or its toString
 * when the message is null. The address-book button builds a JSON request body before dispatching,
 * and another button navigates to a screen by route path instead of loading data.
 */
package com.telnovia.multisig_wallet.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.android.common.utils.LogUtils
import com.telnovia.multisig_wallet.R
import com.telnovia.multisig_wallet.databinding.ActivityTestBinding
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.base.BaseVmActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TestActivity :
    BaseVmActivity<TestViewModel, ActivityTestBinding>(R.layout.activity_test) {

    override fun loadData() {

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Gives the layout's data-binding expressions access to the view model.
        mDataBinding.vm = mViewModel
        mDataBinding.apply {
            btnClick.setOnClickListener {
                // Buttons only dispatch actions; how each action is loaded is decided inside
                // TestViewModel.
                mViewModel.dispatchAction(TestAction.LoadData)
            }
            btnFlowClick.setOnClickListener {
                mViewModel.dispatchAction(TestAction.LoadFlowData)
            }
            btnFlowClick2.setOnClickListener {
                mViewModel.dispatchAction(TestAction.LoadStatusFlowData)
            }
            btnFlowClick3.setOnClickListener {
                // 获取地址簿信息
                val map = mutableMapOf("owner_address" to "0x7EA470A705C67257cbe9bE45e08824706c2a490A")
                // The one-entry map serialises to a JSON object with a single owner_address field,
                // which becomes the request body.
                val jsonString: String = JSONObject(map).toString()
                // toMediaTypeOrNull yields null rather than throwing when the type string cannot
                // be parsed.
                val request: RequestBody =
                    jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                // The ready-made body travels to the view model inside the action.
                mViewModel.dispatchAction(TestAction.LoadAddressFlowData(request))
            }
            btnFlowClick4.setOnClickListener {
                // The target screen must be registered under exactly this route path to be
                // reached.
                ARouter.getInstance().build("/multisig_wallet/OtherActivityActivity").navigation()
            }
        }
    }

    override fun createObserver() {
        // This source and sharedInfoLiveData both write tvContent, so whichever emits last decides
        // the text shown.
        mViewModel.sharedInfoStatusFlowData.observe(this) {
            when (it) {
                is RequestState.Loading -> {
                    showLoading(it.loadingMessage)
                }

                is RequestState.Success -> {
                    mDataBinding.tvContent.text = it.data.name
                }

                is RequestState.Error -> {
                    // A Throwable with no message prints as its class name through toString.
                    mDataBinding.tvContent.text = it.error.message ?: it.error.toString()
                }
            }
        }
        mViewModel.sharedInfoLiveData.observe(this) {
            when (it) {
                is RequestState.Loading -> {
                    showLoading(it.loadingMessage)
                }

                is RequestState.Success -> {
                    mDataBinding.tvContent.text = it.data.name
                }

                is RequestState.Error -> {
                    mDataBinding.tvContent.text = it.error.message ?: it.error.toString()
                }
            }
        }
        mViewModel.addressInfoData.observe(this) {
            when (it) {
                is RequestState.Loading -> {

                }

                is RequestState.Success -> {
                    it.data.forEachIndexed { index, addressBookItemInfoV2 ->
                        LogUtils.d("addressBookItemInfoV2--->$addressBookItemInfoV2")
                    }
                    // Every entry is logged, but only the count is displayed; three entries, for
                    // example, set the text to "3".
                    mDataBinding.tvContent.text = it.data.size.toString()
                }

                is RequestState.Error -> {

                }
            }
        }
    }

    /**
     * Object actions are parameterless requests, while data-class actions carry the input the
     * request needs.
     */
    sealed class TestAction {
        object LoadData : TestAction()
        object LoadFlowData : TestAction()
        object LoadStatusFlowData : TestAction()
        object LoadSharedFlowData : TestAction()

        data class GetUserInfo(val name: String) : TestAction()

        /**
         * Holds a prebuilt request body, such as the JSON one the address-book button creates.
         */
        data class LoadAddressFlowData(val re: RequestBody) : TestAction()
    }
}
