/*
 * Provides the screen for adding a custom EVM-style network or editing or deleting an existing
 * one; an intent extra under netItemKey switches it into edit mode. The RPC URL is checked through
 * the presenter whenever the keyboard hides, a field loses focus or the background is tapped. The
 * callback stores the returned chain ID and updates the URL-valid flag. That flag, together with a
 * non-empty name, enables the add/save button. Saving writes a NetTypeBean through
 * NetTypeBeanDaoUtil and posts EventBus events so other screens refresh. Name, URL and chain ID
 * sit in companion fields, so they are shared at class level rather than held per activity
 * instance.
 */
package com.telnovia.wallet.ui.activity.add_eth_net

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showNoticeToast
import com.android.common.softinput.hasSoftInput
import com.android.common.softinput.setWindowSoftInput
import com.android.common.utils.LogUtils
import com.android.common.utils.RegexUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.NetConst
import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import com.telnovia.wallet.databinding.ActivityAddEthNetBinding
import com.telnovia.wallet.ui.activity.add_nft.AddNftActivity
import com.telnovia.wallet.ui.activity.net_manage.CustomImportEvent
import com.telnovia.wallet.ui.fragment.coin_list.event.CustomTokenSymbolChangeEvent
import org.greenrobot.eventbus.EventBus

class AddEthNetActivity : BaseMVPActivity<Any, AddEthNetPresenter>() {
    val mBinding: ActivityAddEthNetBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAddEthNetBinding.bind(activity.findRootView())
    }

    /**
     * Holds the network being edited, read from the intent; it stays null in add mode, which is
     * how addNet tells adding from editing.
     */
    var currentNetTypeBean: NetTypeBean? = null
        private set

    /**
     * True when the edited network is the current default chain, so saveNetTypeBean also updates
     * the saved home chain.
     */
    var isCurrentUseNet = false
    lateinit var defaultNetTypeBean: NetTypeBean

    /**
     * Set only from the presenter's URL check result or when edit data is loaded; any edit to the
     * URL text that differs from rpcUrl clears it.
     */
    private var isUrlEfficient: Boolean = false// 是否为有效的url
    private var isNameTextEmpty: Boolean = true

    /**
     * netName, rpcUrl and chainId hold the values that saveNetTypeBean writes; rpcUrl is the last
     * URL sent for checking, not necessarily the current field text.
     */
    companion object {
        val netItemKey = "netItemKey"
        var netName: String = ""

        var rpcUrl: String = ""
        var chainId: String = ""


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowSoftInput(
            mBinding.etTokenSymbol,
            mBinding.etBlockChainBrowser,
            mBinding.llLayout
        )

        // When the keyboard closes, the URL is validated; an empty URL is also passed to checkUrl,
        // while a malformed non-empty one only shows an error toast.
        setWindowSoftInput(
            mBinding.etBlockChainBrowser,
            mBinding.llLayout,
            mBinding.etRpcUrl
        ) {
            if (!hasSoftInput()) {
                val urlText = getUrlText()
                if (RegexUtils.isURL(urlText) || urlText.isEmpty()) {
                    rpcUrl = urlText
                    checkUrl()
                } else {
                    showToast(
                        getString(R.string.rpc_url_error),
                        true
                    )
                }
            }
        }

        // Must be assigned before the edit branch below, which compares against its net_id.
        defaultNetTypeBean = GlobalSpUtil.getDefaultChain()

        val isEditState = intent.hasExtra(netItemKey)

        if (isEditState) {
            mBinding.btnAddNet.text = getString(R.string.save)
            currentNetTypeBean = intent.getParcelableExtra(netItemKey)

            currentNetTypeBean?.let {

                TitleBuilder.getTitleBarView(this).setTitleMainText(getString(R.string.edit_net_work))
                    .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
                    .setOnLeftTextClickListener { view ->
                        if (!ViewDoubleClickCheck.onClick(view)) return@setOnLeftTextClickListener
                        finish()
                    }?.setRightTextDrawable(R.drawable.ic_delete)
                    ?.setOnRightTextClickListener { view ->
                        if (!ViewDoubleClickCheck.onClick(view)) return@setOnRightTextClickListener
                        // Deletion is refused for the network whose RPC URL matches the default
                        // net URL and for the network currently selected in AddNftActivity.
                        if (it.rpc_url.equals(GlobalSpUtil.getDefaultNetUrl()) or (it.net_id == AddNftActivity.currentNftSelectNetId)) {
                            showToast(getString(R.string.delete_net_error), true)
                        } else {
                            showDeleteConfirmPop(it)
                        }
                    }
                isCurrentUseNet = it.net_id == defaultNetTypeBean.net_id
                // Editing the custom network that AddNftActivity has selected flags that screen to
                // refresh its data.
                if ((it.net_id == AddNftActivity.currentNftSelectNetId) and it.isCustomType) {
                    AddNftActivity.needUpdate = true
                }
            }
            setNetUiData()
        } else
            TitleBuilder.getTitleBarView(this).setTitleMainText(getString(R.string.add_net))
                .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
                .setOnLeftTextClickListener { view ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnLeftTextClickListener
                    finish()
                }

        mBinding.etNetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The trimmed text also feeds netName directly, so the saved name always matches
                // the field without waiting for focus loss.
                isNameTextEmpty = s?.trim().toString().isEmpty()
                netName = s?.trim().toString()
                initCheck()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        mBinding.etRpcUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save stays disabled until the edited URL has been checked.
                if (s?.trim().toString() != rpcUrl) {
                    isUrlEfficient = false
                    initCheck()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Tapping the RPC field while it lacks focus makes it focusable again so it can take
        // input.
        mBinding.etRpcUrl.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            if (!mBinding.etRpcUrl.hasFocus())
                mBinding.etRpcUrl.isFocusable = true
        }

        // Leaving the name field silently checks a non-empty valid URL, while leaving the RPC
        // field with an invalid URL shows an error toast.
        val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (view == mBinding.etNetName) {
                    val urlText = getUrlText()
                    if (urlText.isNotEmpty() && RegexUtils.isURL(urlText)) {
                        rpcUrl = urlText
                        checkUrl()
                    }
                } else if (view == mBinding.etRpcUrl) {
                    val urlText = getUrlText()
                    if (RegexUtils.isURL(urlText)) {
                        rpcUrl = urlText
                        checkUrl()
                    } else {
                        showToast(
                            getString(R.string.rpc_url_error),
                            true
                        )
                    }
                }
            }

        }

        arrayOf(
            mBinding.etRpcUrl,
            mBinding.etNetName,
        ).forEach {
            it.onFocusChangeListener = focusChangeListener
        }

        arrayOf(
            mBinding.btnAddNet,
        ).forEach {
            it.setOnClickListener { view ->
                if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                addNet()
            }
        }

        // Tapping the background while the RPC field has focus runs the same validation as losing
        // focus.
        mBinding.llLayout.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            if (mBinding.etRpcUrl.hasFocus()) {
                val urlText = getUrlText()
                if (RegexUtils.isURL(urlText)) {
                    rpcUrl = urlText
                    checkUrl()
                } else {
                    showToast(
                        getString(R.string.rpc_url_error),
                        true
                    )
                }
                if (mBinding.etRpcUrl.isFocusable)
                    return@setOnClickListener
            }
        }
    }

    // 显示等待动画
    fun showLoadingView(isShow: Boolean) {
        // The chain ID text is cleared in both states; the hint is blanked while loading and set
        // back to the auto-fetch hint when loading ends.
        if (isShow) {
            mBinding.etChainId.hint = ""
            mBinding.etChainId.setText("")
        } else {
            mBinding.etChainId.hint = getString(R.string.auto_get)
            mBinding.etChainId.setText("")
        }

        mBinding.loadingView.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    fun getUrlText(): String {
        return mBinding.etRpcUrl.editableText.toString().trim()
    }

    // 删除确认弹框
    fun showDeleteConfirmPop(netTypeBean: NetTypeBean) {
        // On confirmation the record is removed, listeners are told with a null add flag and bean,
        // and the screen closes.
        DeleteNetConfirmDialogUtil.showDeleteConfirm(this, null, null, null, null, {
            NetTypeBeanDaoUtil.deleteNetTypeBean(netTypeBean)
            notificationChange(null, null)
            finish()
        })
    }


    /**
     * Filling the fields fires the text watchers, so the flags are forced afterwards: a stored
     * network counts as having a name and a verified URL.
     */
    fun setNetUiData() {
        currentNetTypeBean?.let {
            mBinding.etNetName.setText(it.net_name)
            mBinding.etRpcUrl.setText(it.rpc_url)
            mBinding.etChainId.setText(it.net_id)
            chainId = it.net_id
            rpcUrl = it.rpc_url
            netName = it.net_name
            mBinding.etTokenSymbol.setText(it.token_name)
            mBinding.etBlockChainBrowser.setText(it.blockchain_browser)
            isNameTextEmpty = false
            isUrlEfficient = true
            initCheck()
        }
    }

    fun initCheck() {
        // For example, a name "Test" with an unchecked URL leaves the button disabled; it turns on
        // only after a successful check.
        mBinding.btnAddNet.isEnabled = !isNameTextEmpty and isUrlEfficient
    }

    /**
     * The loading view is shown only for a non-empty URL, but the presenter is always called.
     */
    fun checkUrl() {
        if (!TextUtils.isEmpty(rpcUrl)) {
            showLoadingView(true)
        }
        // On failure the second callback argument is used as the toast text and chainId is
        // cleared, so a later addNet stops at the missing-chain-ID check.
        mPresenter.checkUrlIsSuccess(rpcUrl) { isSuccess: Boolean, cId: String ->
            isUrlEfficient = isSuccess
            LogUtils.i("TAG", "isSuccess---$isSuccess---chainId-->$cId")
            if (isSuccess) {
                showLoadingView(false)
                chainId = cId
                mBinding.etChainId.setText(cId)
            } else {
                showLoadingView(false)
                chainId = ""
                showToast(cId, true)
            }
            initCheck()
        }
    }

    /**
     * The outer check is given an empty chainId as its failing condition, paired with the
     * not_get_netid message. The lookup below returns the stored networks sharing this chain ID.
     */
    fun addNet() {
        checkWithError(
            TextUtils.isEmpty(chainId),
            getString(R.string.not_get_netid), {
                val netTypeBeanByNetId = GlobalSpUtil.getNetTypeBeanByNetId(chainId.toInt())
                val customNetTypeBeanList = GlobalSpUtil.getCustomNetTypeBeanList()
                LogUtils.i("TAG", "localCustomData--->" + customNetTypeBeanList?.size)
                val maxCount = NetConst.maxCount
                val maxCountError = String.format(getString(R.string.max_net_count_error), maxCount)
                // A null current network means add mode, which is also capped by the
                // custom-network count: with maxCount entries already stored, the size >= maxCount
                // condition blocks the add.
                if (currentNetTypeBean == null) {
                    checkWithError(
                        customNetTypeBeanList != null && customNetTypeBeanList.size >= maxCount,
                        maxCountError, {
                            updateNetTypeBean(true, netTypeBeanByNetId)
                        }) {
                        showToast(it, true)

                    }
                } else {
                    updateNetTypeBean(false, netTypeBeanByNetId)
                }
            }) {
            showToast(it, true)
        }
    }

    /**
     * localData is the list of stored networks with the chosen chain ID; in add mode any match is
     * treated as a duplicate and the rpc_url_exist message applies.
     */
    fun updateNetTypeBean(isAdd: Boolean, localData: List<NetTypeBean>?) {
        if (isAdd) {
            checkWithError(
                !(localData == null || localData.isEmpty()),
                getString(R.string.rpc_url_exist), {
                    saveNetTypeBean(isAdd)
                    showNoticeToast(getString(R.string.add_success)) {
                        finish()
                    }
                })
        } else {
            checkWithError(TextUtils.isEmpty(chainId),
                getString(R.string.not_get_netid), {
                    // Keeping the same chain ID while editing skips the duplicate check, since the
                    // only match would be the network itself.
                    if (currentNetTypeBean!!.net_id == chainId) {
                        updateSaveNet(isAdd)
                    } else {
                        // A changed chain ID is compared case-insensitively against the stored
                        // ones before the edit may proceed.
                        checkWithError(!(localData?.filter { it.net_id.equals(chainId, true) }
                            .isNullOrEmpty()), getString(R.string.rpc_url_exist), {
                            updateSaveNet(isAdd)
                        })
                    }
                }) {
                showToast(it, true)
            }
        }
    }

    /**
     * The old record is deleted first and a fresh one saved, so an edit that changes the chain ID
     * does not leave the previous entry behind.
     */
    fun updateSaveNet(isAdd: Boolean) {
        currentNetTypeBean?.let {
            NetTypeBeanDaoUtil.deleteNetTypeBean(it)
        }
        saveNetTypeBean(isAdd)
        showNoticeToast(getString(R.string.save_success)) {
            finish()
        }
    }


    /**
     * Builds a new bean from the companion values and the optional fields; a blank token symbol
     * falls back to CurrencyCoinInfoEntity.ETH_TOKEN.
     */
    fun saveNetTypeBean(isAdd: Boolean) {
        val tokenName = mBinding.etTokenSymbol.text.toString().trim()
        val token =
            if (TextUtils.isEmpty(tokenName)) CurrencyCoinInfoEntity.ETH_TOKEN else tokenName
        val blockChainBrowser = mBinding.etBlockChainBrowser.text.toString().trim()

        val netTypeBean = NetTypeBean()
        // Every network saved here gets net_type Int.MAX_VALUE and token_decimals "18", whatever
        // the RPC endpoint reports.
        netTypeBean.net_type = Int.MAX_VALUE
        netTypeBean.net_name = netName
        netTypeBean.rpc_url = rpcUrl
        netTypeBean.net_id = chainId
        netTypeBean.token_decimals = "18"
        netTypeBean.token_name = token
        netTypeBean.blockchain_browser = blockChainBrowser

        // If the edited network is the current home chain, the stored home chain is replaced too,
        // so it keeps the new values.
        if (isCurrentUseNet) {
            GlobalSpUtil.saveHomeNetChain(netTypeBean)
        }
        NetTypeBeanDaoUtil.saveNetTypeBean(netTypeBean)
        // Listeners refresh token symbols first, and then receive the added or edited network.
        EventBus.getDefault().post(CustomTokenSymbolChangeEvent())

        notificationChange(isAdd, netTypeBean)

    }

    /**
     * A null isAdd with a null bean signals a deletion; otherwise it tells adding from editing.
     */
    fun notificationChange(isAdd: Boolean?, netTypeBean: NetTypeBean?) {
        EventBus.getDefault().post(CustomImportEvent(isAdd, netTypeBean))
    }


    override fun createPresenter(): AddEthNetPresenter = AddEthNetPresenter()


    override fun getContentView(): Int = R.layout.activity_add_eth_net
}
