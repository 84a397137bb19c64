/*
 * Decides where the app goes at launch, after first applying the saved app language. If a deep
 * link arrives while a wallet is set up and the home screen is already open, the link is handed
 * off and this activity closes. Otherwise startUse runs 100 ms later and reads the stored address
 * and coin type from Hawk. A wallet found for that address becomes the current wallet and opens
 * the home screen, directly or through a password popup when a device password is stored. With no
 * wallet found, the create-or-import screen opens. The setDone field is shared between onFinish
 * and the popup's dismiss callback, so that closing the popup without a submitted password ends
 * the activity.
 */
package com.telnovia.wallet.create

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ActivityStack
import com.android.common.utils.language.MultiLanguages
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityLauncherBinding
import com.telnovia.wallet.event.WcDappLinkEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.ui.dialog.CustomEditTextBottomPopup
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class LauncherActivity : BaseSubjectActivity(), CustomEditTextBottomPopup.OnPwdInputFinishListener {
    val mBinding: ActivityLauncherBinding by ActivityViewBindingProperty({
        ActivityLauncherBinding.bind(it.findRootView())
    })

    override fun initView() {
        MultiLanguages.setAppLanguage(this, MultiLanguages.getAppLanguage())
        // A true result means the link event has already been posted and the running home screen
        // can take it, so this launch instance just closes.
        if (!checkIntent()) {
            // Posting through the root view's queue runs startUse on the main thread 100 ms after
            // initView returns.
            mBinding.root.postDelayed({
                startUse()
            }, 100L)
        } else {
            finish()
        }
    }

    // Hands a deep link to the home screen; true when the home screen is already running.
    fun checkIntent(): Boolean {
        val uri = intent.data
        WalletManager.getInstance().getCurWallet()
        if (uri != null) {
            Log.d("myth", "checkIntent $uri")
            if (WalletManager.getInstance().isWalletInit()) {
                // A sticky event stays held by EventBus, so a subscriber that registers later
                // still receives it. The event is posted even when the home screen is not running;
                // in that case the method returns false and the normal launch path continues.
                EventBus.getDefault().postSticky(WcDappLinkEvent(uri.toString()))
                if (ActivityStack.findActivity(MainWalletHomeActivity::class.java) != null) {
                    return true
                }
            }

        }
        return false
    }

    fun startUse() {
        val address = Hawk.get<String>("address", "")
        // When no coin type is saved, DOLLAR's key is used. The mapped MONEY_TYPE is published
        // globally before any next screen opens.
        val coinType = Hawk.get("coin_type", MONEY_TYPE.DOLLAR.key)
        var type = MONEY_TYPE.getValue(coinType)
        GlobalConf.CURRENT_COIN_TYPE = type
        val walletInfo = WalletDaoUtil.getWalletInfoByAddress(address)
        // When no wallet matches, the create-or-import screen opens, and finish() removes this
        // activity from the back stack.
        if (walletInfo != null) {
            autoLogin(walletInfo)
        } else {
            startActivity(Intent(this, CreateOrImportActivity::class.java))
            finish()
        }
    }

    fun autoLogin(walletInfo: WalletInfo) {
        // The wallet is set as current and marked logged in before any password check. A wrong
        // password only reopens the popup; it does not undo these two steps.
        WalletManager.getInstance().setCurWallet(walletInfo)
        GlobalConf.isLogin = true
        var pwd = Hawk.get<String>("device_pwd", "")
        // An absent or empty device password means no lock is set, so the home screen opens right
        // away.
        if (TextUtils.isEmpty(pwd)) {
            startActivity(Intent(this, MainWalletHomeActivity::class.java))
            finish()
        } else {
            passwordLogin()
        }
    }

    fun passwordLogin() {
        showPwdDialog()
    }

    fun showPwdDialog() {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    // This is reset on every show, because a wrong password reopens the dialog
                    // through showPwdDialog.
                    setDone = false
                    super.beforeShow(popupView)
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    // Reaching dismissal without a submitted password means the user left the
                    // prompt, so the launch ends.
                    if (!setDone) {
                        finish()
                    }
                }
            })
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                CustomEditTextBottomPopup(
                    this,
                    getString(R.string.pls_type_pwd),
                    getString(R.string.pls_type_pwd),
                    this
                )
            )
            .show()
    }

    /**
     * This is set true in onFinish and false in beforeShow. beforeDismiss reads it to tell a
     * submit apart from leaving the prompt.
     */
    var setDone = false

    override fun onFinish(password: String?) {
        setDone = true
        val devicePassword = Hawk.get<String>("device_pwd", "")
        // TextUtils.equals is null-safe, so a null input is just a mismatch and does not throw.
        if (TextUtils.equals(devicePassword, password)) {
            startActivity(Intent(this, MainWalletHomeActivity::class.java))
            finish()
        } else {
            // setDone is already true here, so the closing popup does not finish the activity. The
            // prompt reopens after 800 ms.
            showToast(getString(R.string.device_pwd_error), true)
            mBinding.root.postDelayed({
                showPwdDialog()
            }, 800L)
        }
    }

    override fun onCancel() {
        finish()
    }


    override fun getContentView(): Int  = R.layout.activity_launcher
}
