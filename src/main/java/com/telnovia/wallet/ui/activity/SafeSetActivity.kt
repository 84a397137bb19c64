/*
 * Turns a device lock on or off from a switch, and keeps the lock password in Hawk under
 * "device_pwd". initData checks the switch when a non-empty password is stored. Turning the switch
 * on opens a bottom password popup. onFinish keeps the first entry and moves step to 1, then
 * reopens the popup to compare the second entry with the first. A match stores the password; a
 * mismatch unchecks the switch and shows a snack. Turning it off resets the state and deletes the
 * key, and the setDone flag decides whether closing a popup reverts the switch.
 */
package com.telnovia.wallet.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.android.common.R as CommonR
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showTopSnackView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivitySafeSetBinding
import com.telnovia.wallet.ui.dialog.CustomEditTextBottomPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.orhanobut.hawk.Hawk

class SafeSetActivity : BaseSubjectActivity(), CustomEditTextBottomPopup.OnPwdInputFinishListener {
    val mBinding: ActivitySafeSetBinding by ActivityViewBindingProperty { ActivitySafeSetBinding.bind(findRootView(it)) }
    /**
     * Reset to false before each popup shows and set true only when the confirmation entry is
     * handled; while it is false, closing the popup unchecks the switch.
     */
    var setDone: Boolean = false
    /**
     * 0 means the next entry is the new password, 1 means it is the confirmation; it also picks
     * the popup hint.
     */
    private var step: Int = 0
    /**
     * First entry, kept until the confirmation is compared, and cleared on cancel or when
     * switching off.
     */
    private var tempPwd: String? = null
    private var curChecked: Boolean = false

    override fun initView() {
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.safe_setting))
            .setBgColor(ContextCompat.getColor(this, CommonR.color.color_transparent))
            .setOnLeftTextClickListener {
                if (ViewDoubleClickCheck.onClick(it)) finish()
            }?.apply {
                setTitleSubTextFakeBold(true)
                setStatusBackgroundColor(getCompatColor(R.color.color_f6))
                setBackgroundColor(getCompatColor(R.color.color_f6))
                setOnLeftTextClickListener {
                    if (ViewDoubleClickCheck.onClick(it)) finish()
                }
            }
    }

    override fun initListener() {
        mBinding.menuDeviceLock.setSwitchListener { checked ->
            changeCheck(checked)
        }
    }

    override fun initData() {
        // An absent key reads as "", so the switch starts unchecked.
        val pwd = Hawk.get("device_pwd", "")
        curChecked = !pwd.isNullOrEmpty()
        mBinding.menuDeviceLock.setSwitchChecked(curChecked)
    }

    override fun getContentView(): Int = R.layout.activity_safe_set

    fun changeCheck(isChecked: Boolean) {
        if (isChecked) {
            showEditDialog()
        } else {
            // Resetting here makes a later enable start again from the first entry.
            step = 0
            tempPwd = null
            Hawk.delete("device_pwd")
        }
    }

    fun showEditDialog() {
        val title = getString(R.string.set_password)
        val hint = if (step == 0) getString(R.string.pls_type_new_pwd) else getString(R.string.psd_confirm_empty_notice)
        // Because dismissOnTouchOutside is false, the popup closes only through its own actions.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    setDone = false
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    if (!setDone) {
                        mBinding.menuDeviceLock.setSwitchChecked(false)
                    }
                }
            })
            .asCustom(
                CustomEditTextBottomPopup(context, title, hint, this@SafeSetActivity)
            )
            .show()
    }

    /**
     * For example, "1234" then "1234" stores the password, while "1234" then "1243" unchecks the
     * switch and shows the mismatch message.
     */
    override fun onFinish(password: String?) {
        if (step == 0) {
            tempPwd = password
            // Step changes before the delayed reopen so the second popup gets the confirmation
            // hint.
            step = 1
            // ask for the password a second time to confirm it
            mBinding.menuDeviceLock.postDelayed(
                { showEditDialog() }, 300)
        } else {
            // Step returns to 0 whether or not the entries match, so the next attempt asks for a
            // new password.
            step = 0
            // Marks the outcome as decided, so beforeDismiss leaves the switch state set just
            // below.
            setDone = true
            // TextUtils.equals also counts two null values as equal.
            if (TextUtils.equals(tempPwd, password)) {
                mBinding.menuDeviceLock.setSwitchChecked(true)
                Hawk.put("device_pwd", password)
            } else {
                mBinding.menuDeviceLock.setSwitchChecked(false)
                val msg = getString(R.string.pls_type_wallet_pwd_not_same)
                showTopSnackView(msg, true)

                // remove the snack view kept as tag of the content view
                mBinding.menuDeviceLock.postDelayed({
                    // After 1500 ms, any view held as the content view's tag is cast to View,
                    // removed if still attached, and the tag cleared.
                    val parent = findViewById<ViewGroup>(android.R.id.content)
                    val obj = parent.tag
                    if (obj != null) {
                        val view = obj as View
                        if (view.parent != null) {
                            parent.removeView(view)
                        }
                        parent.tag = null
                    }
                }, 1500)
            }
        }
    }

    /**
     * Cancelling drops any first entry and leaves the lock off.
     */
    override fun onCancel() {
        step = 0
        tempPwd = null
        mBinding.menuDeviceLock.setSwitchChecked(false)
    }
}
