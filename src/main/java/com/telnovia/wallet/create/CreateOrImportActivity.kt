/*
 * Entry screen offering four paths: create or import a wallet, and create or import a box. A tap
 * stores the path in clickType (1 to 4) and shows a ServeProtocolDialog. Only the dialog's done
 * button starts the next screen: ChooseChainActivity with from_type 1 or 2, or CreateBoxActivity
 * with mode 1 or 2. isClick blocks a second dialog until the current one is dismissed. The title
 * bar and heading depend on GlobalConf.isLogin, and the screen finishes on
 * CreateWalletSuccessEvent.
 */
package com.telnovia.wallet.create

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityCreatOrImportBinding
import com.telnovia.wallet.ui.activity.chain.ChooseChainActivity
import com.telnovia.wallet.ui.activity.createBox.CreateBoxActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创建或导入账号页面
 */
class CreateOrImportActivity: BaseSubjectActivity() {
    private val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCreatOrImportBinding.bind(findRootView(activity))
    }
    /**
     * True while a protocol dialog is showing; the dialog's dismiss listener resets it.
     */
    private var isClick:Boolean = false
    /**
     * Path chosen by the last tap: 1 create wallet, 2 import wallet, 3 create box, 4 import box.
     */
    private var clickType:Int = 1

    override fun initView() {
        val isLogin = GlobalConf.isLogin
        // When logged in, a close icon finishes the screen; otherwise no left button is shown,
        // leaving no title-bar exit.
        if(isLogin){
            mBinding.titleBarView.titleBarView
                .setLeftVisible(true)
                .setLeftTextDrawable(R.drawable.svg_iv_close)
                .setOnLeftTextClickListener {
                    if(!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                    finish()
                }
                .setTitleMainText("")
                .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
            mBinding.tvCreateTips.text = getString(R.string.create_new_wallet)
        }else{
            mBinding.titleBarView.titleBarView
                .setLeftVisible(false)
                .setTitleMainText("")
                .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
            mBinding.tvCreateTips.text = getString(R.string.first_use_wallet)
        }
        val listen = View.OnClickListener {
            if(!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            // Matches the tapped view by identity against the four bound views, since all of them
            // share this one listener.
            when (it) {
                mBinding.viewCreate -> {
                    clickType = 1
                    showProtocolDialog()
                }
                mBinding.viewImport -> {
                    clickType = 2
                    showProtocolDialog()
                }
                mBinding.viewCreateBox -> {
                    // Creating a box is gated on stored wallets; with none, the user gets a toast
                    // and no dialog or clickType change.
                    val canCreate = canCreateClick()
                    if( canCreate ){
                        clickType = 3
                        showProtocolDialog()
                    }else{
                        showToast(getString(R.string.pls_add_wallet_first))
                    }
                }
                mBinding.viewImportBox -> {
                    clickType = 4
                    showProtocolDialog()
                }
            }
        }
        val views = listOf<View>(
            mBinding.viewCreate,
            mBinding.viewImport,
            mBinding.viewCreateBox,
            mBinding.viewImportBox)
        // Every option view gets the same listener, so the double-click check and the dispatch
        // live in one place.
        for(view in views){
            view.setOnClickListener(listen)
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Returns true only for a non-null, non-empty list; a null or empty result both give false.
     */
    private fun canCreateClick(): Boolean{
        val allWalletInfo = WalletDaoUtil.getAllWalletInfoWithOutMultiSign()
        return if (allWalletInfo != null) {
            allWalletInfo.isNotEmpty()
        }else {
            false
        }
    }

    private fun showProtocolDialog(){
        // Drops repeat requests while a dialog is open, so only one protocol dialog exists at a
        // time.
        if(isClick) return
        isClick = true
        val serveProtocolDialog = ServeProtocolDialog(this,object : ServeProtocolDialog.OnProtocolClickListener {
            override fun OnClickDone(dialog: Dialog) {
                // clickType is read when done is pressed, not when the dialog opened; for example,
                // 3 launches CreateBoxActivity with mode 1.
                when (clickType) {
                    1 -> {
                        val intent = Intent(this@CreateOrImportActivity, ChooseChainActivity::class.java)
                        fillIntentArguments(intent, arrayOf("from_type" to 1))
                        this@CreateOrImportActivity.startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(this@CreateOrImportActivity, ChooseChainActivity::class.java)
                        fillIntentArguments(intent, arrayOf("from_type" to 2))
                        this@CreateOrImportActivity.startActivity(intent)
                    }
                    3 -> {
                        CreateBoxActivity.showCreateBoxActivity(this@CreateOrImportActivity, 1)
                    }
                    4 -> {
                        CreateBoxActivity.showCreateBoxActivity(this@CreateOrImportActivity, 2)
                    }
                }
                // Dismissing after the launch fires the dismiss listener, which clears isClick.
                dialog.dismiss()
            }
            override fun OnClickClose(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        // Whether closed, confirmed or cancelled, every dismissal re-enables the option taps.
        serveProtocolDialog.setOnDismissListener { isClick = false }
        serveProtocolDialog.show()
    }

    /**
     * Closes this entry screen once a wallet has been created further along the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        finish()
    }

    override fun getContentView() = R.layout.activity_creat_or_import
}
