/*
 * Runs the same launch routing as the launcher screen, but inside a fragment, so every navigation
 * and finish acts on the host activity. After a 100 ms post it reads the stored address and coin
 * type from Hawk. It then opens the create-or-import screen, opens the home screen directly, or
 * asks for the device password first. The password popup reports through onFinish and onCancel.
 * The setDone field lets the popup's dismiss callback finish the host when the popup closes
 * without a submitted password. Unlike the activity version, a correct password opens the home
 * screen after another 100 ms delay.
 */
package com.telnovia.wallet.create

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.getRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentSplashBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.ui.dialog.CustomEditTextBottomPopup
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.orhanobut.hawk.Hawk

class SplashFragment : BaseSubjectFragment(), CustomEditTextBottomPopup.OnPwdInputFinishListener {
    /**
     * The delegate is chosen once, when the fragment is constructed. The DialogFragment variant is
     * used only if this instance is a DialogFragment; both variants bind FragmentSplashBinding to
     * the fragment's root view.
     */
    val mBinding: FragmentSplashBinding by if ((this as Any) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentSplashBinding> { fragment: Fragment ->
            FragmentSplashBinding.bind(fragment.getRootView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentSplashBinding> { fragment: Fragment ->
            FragmentSplashBinding.bind(fragment.getRootView())
        }
    }

    override fun initView() {
        // The title bar is made immersive over the host activity, with the back button hidden and
        // a transparent background.
        TitleBuilder.getTitleBarView(mBinding.root)
            .setImmersible(requireActivity(), true)
            .setLeftVisible(false)
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
        // startUse runs on the main thread 100 ms after initView, through the root view's queue.
        mBinding.root.postDelayed({
            startUse()
        }, 100L)
    }

    fun startUse() {
        val address = Hawk.get<String>("address", "")
        // When nothing is saved, DOLLAR's key is used. The mapped value is stored globally before
        // any navigation happens.
        val coinType = Hawk.get("coin_type", MONEY_TYPE.DOLLAR.key)
        var type = MONEY_TYPE.getValue(coinType)
        GlobalConf.CURRENT_COIN_TYPE = type
        val walletInfo = WalletDaoUtil.getWalletInfoByAddress(address)
        if (walletInfo != null) {
            autoLogin(walletInfo)
        } else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            val activity = requireActivity()
            activity.startActivity(Intent(activity, CreateOrImportActivity::class.java))
            requireActivity().finish()
        }
    }

    fun autoLogin(walletInfo: WalletInfo) {
        // The current wallet and the login flag are set before the password check, and a wrong
        // password does not clear them.
        WalletManager.getInstance().setCurWallet(walletInfo)
        GlobalConf.isLogin = true
        var pwd = Hawk.get<String>("device_pwd", "")
        // An absent or empty device password skips the prompt entirely.
        if (TextUtils.isEmpty(pwd)) {
            val activity = requireActivity()
            activity.startActivity(Intent(activity, MainWalletHomeActivity::class.java))
            requireActivity().finish()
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
                    // This is reset on each show, because a failed attempt reopens the popup
                    // through showPwdDialog.
                    setDone = false
                    super.beforeShow(popupView)
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    // A dismissal without a submitted password closes the whole host activity, not
                    // just this fragment.
                    if (!setDone) {
                        requireActivity().finish()
                    }
                }
            })
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                CustomEditTextBottomPopup(
                    requireContext(),
                    getString(R.string.pls_type_pwd),
                    getString(R.string.pls_type_pwd),
                    this
                )
            )
            .show()
    }

    var setDone = false

    override fun onFinish(password: String?) {
        // Setting this first means the popup's dismissal after a submit does not finish the host.
        setDone = true
        val devicePassword = Hawk.get<String>("device_pwd", "")
        // TextUtils.equals treats null as unequal to any non-null value without throwing.
        if (TextUtils.equals(devicePassword, password)) {
            // requireActivity is called inside the delayed block, so it throws if the fragment is
            // detached before the 100 ms pass.
            mBinding.root.postDelayed({
                val activity = requireActivity()
                activity.startActivity(Intent(activity, MainWalletHomeActivity::class.java))
                requireActivity().finish()
            }, 100L)
        } else {
            showToast(getString(R.string.device_pwd_error), true)
            // After a wrong password, the prompt returns 800 ms later with setDone reset by
            // beforeShow.
            mBinding.root.postDelayed({
                showPwdDialog()
            }, 800L)
        }
    }

    override fun onCancel() {
        requireActivity().finish()
    }


    override fun getContentView(): Int  = R.layout.fragment_splash

}
