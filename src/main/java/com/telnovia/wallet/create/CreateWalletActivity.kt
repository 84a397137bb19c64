/*
 * Collects a wallet name and a password entered twice, validates them, and creates a wallet for
 * the chain selected by the "chain_type" intent extra. The base class drives setup through
 * initView, initData and initListener. initData registers with EventBus, so a later
 * CreateWalletSuccessEvent finishes the screen. The confirm button runs checkInput, shows a
 * loading state and passes the name and password to one of three wallet creators. Their callback
 * either stores the wallet and password in WalletManager and opens BackUpActivity, or shows the
 * error.
 */
package com.telnovia.wallet.create

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityCreateWalletBinding
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import com.telnovia.wallet.util.wallet.TronWalletImp
import com.telnovia.wallet.util.wallet.WalletHelper
import com.telnovia.wallet.util.wallet.WalletImp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateWalletActivity : BaseSubjectActivity() {

    /**
     * Bound from the activity's root view found by findRootView, so the fields it exposes come
     * from the layout returned by getContentView.
     */
    val binding: ActivityCreateWalletBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCreateWalletBinding.bind(findRootView(activity))
    }

    // 0: default wallet, 1: BTC, 2: TRON
    val mChainType: Int by lazy { intent.getIntExtra("chain_type", 0) }

    override fun initView() {
        LogUtils.e(mChainType)
    }

    override fun initData() {
        TitleBuilder.getTitleBarView(this)
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setTitleMainText(ResUtils.getString(R.string.create_wallet_identity))
            .setOnLeftTextClickListener { v ->
                if (ViewDoubleClickCheck.onClick(v)) {
                    finish()
                }
            }//设置左按钮点击事件
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
        // This registration is what lets onCreateWalletEventReceive close the screen once creation
        // succeeds further along the flow.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener {
            // The click is dropped when the guard rejects it, which prevents a second wallet
            // creation from a quick double tap.
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            // Validation runs again on click. A non-null result is the message from the last
            // failing check in checkInput.
            val errorString = checkInput()
            if (errorString != null) {
                showToast(errorString, true)
                return@setOnClickListener
            }
            // Loading is shown before the asynchronous creation starts, and both onSuccess and
            // onFail in every branch hide it again.
            showLoading()
            // All three branches pass the same name and password fields and an identical callback;
            // only the creator object differs by chain type.
            when (mChainType) {
                0 -> {
                    WalletImp.createWallet(
                        this,
                        binding.etCreateName.content,
                        binding.etCreatePwd.content,
                        object : WalletHelper.WalletGenerateResults {
                            override fun onSuccess(wallet: WalletInfo) {
                                hideLoading()
                                // The current wallet is set before the entered password is handed
                                // to createWalletPsd, and then the backup screen is opened with
                                // the arguments 1, 0.
                                WalletManager.getInstance().curWallet = wallet
                                WalletManager.getInstance()
                                    .createWalletPsd(binding.etCreatePwd.content)
                                BackUpActivity.startActivity(
                                    this@CreateWalletActivity,
                                    1, 0
                                )
                            }

                            override fun onFail(error: String) {
                                hideLoading()
                                showToast(error, true)
                            }
                        })
                }
                1 -> {
                    BtcWalletImp.createWallet(
                        this,
                        binding.etCreateName.content,
                        binding.etCreatePwd.content,
                        object : WalletHelper.WalletGenerateResults {
                            override fun onSuccess(wallet: WalletInfo) {
                                hideLoading()
                                LogUtils.i("wallet", "wallet---->$wallet")
                                WalletManager.getInstance().curWallet = wallet
                                WalletManager.getInstance()
                                    .createWalletPsd(binding.etCreatePwd.content)
                                BackUpActivity.startActivity(
                                    this@CreateWalletActivity,
                                    1, 0
                                )
                            }

                            override fun onFail(error: String) {
                                hideLoading()
                                showToast(error, true)
                            }
                        })
                }
                2 -> {
                    TronWalletImp.createWallet(
                        this,
                        binding.etCreateName.content,
                        binding.etCreatePwd.content,
                        object : WalletHelper.WalletGenerateResults {
                            override fun onSuccess(wallet: WalletInfo) {
                                hideLoading()
                                WalletManager.getInstance().curWallet = wallet
                                WalletManager.getInstance()
                                    .createWalletPsd(binding.etCreatePwd.content)
                                BackUpActivity.startActivity(
                                    this@CreateWalletActivity,
                                    1, 0
                                )
                            }

                            override fun onFail(error: String) {
                                hideLoading()
                                showToast(error, true)
                            }
                        })
                }
            }
        }
        // The three watchers below re-run checkInput after each edit, so the confirm button is
        // enabled only while every rule passes.
        binding.etCreateName.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnConfirm.isEnabled = checkInput() == null
            }
        })
        binding.etCreatePwd.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnConfirm.isEnabled = checkInput() == null
            }
        })
        binding.etCreateConfirmPwd.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnConfirm.isEnabled = checkInput() == null
            }
        })
        // The checkbox sits on the confirm field but toggles the main password field. Checked
        // shows plain text, and unchecked combines the password variation with the text class to
        // mask it.
        binding.etCreateConfirmPwd.setCheckBoxListener { isChecked: Boolean ->
            val editText = binding.etCreatePwd.editText
            if (isChecked) {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                editText.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // keep the cursor at the end after switching the input type
            if (editText.isFocused) {
                val length = editText.text.length
                // The cursor is moved only when there is text. For a 10-character password, the
                // selection goes to index 10.
                if (length > 0) {
                    editText.setSelection(length)
                }
            }
        }

        // Each focus change of the password field is forwarded to showSnack as a boolean.
        binding.etCreatePwd.setFocusListener {
            showSnack(it)
        }
    }

    fun showSnack(isFocus: Boolean) {
    }

    /**
     * EventBus delivers this on the main thread, so finish is called from the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        finish()
    }

    // later checks take precedence over earlier ones
    fun checkInput(): String? {
        // Each check overwrites errorString, so the last failing rule decides the message. For
        // example, with an empty password and an empty confirmation, the empty-field messages are
        // replaced by the length message, because length 0 is below 8 and the two values are
        // equal.
        var errorString: String? = null
        if (binding.etCreateName.content.isEmpty()) {
            errorString = getString(R.string.pls_type_wallet_name)
        }
        if (binding.etCreatePwd.content.isEmpty()) {
            errorString = getString(R.string.pls_type_wallet_pwd)
        }
        if (binding.etCreateConfirmPwd.content.isEmpty()) {
            errorString = getString(R.string.pls_repeat_type_wallet_pwd)
        }
        // The accepted length is 8 to 20 inclusive. A 7- or 21-character password fails, while 8
        // or 20 characters pass.
        if (binding.etCreatePwd.content.length < 8 || binding.etCreatePwd.content.length > 20) {
            errorString = getString(R.string.pls_type_wallet_pwd_more_than_eight_letter)
        }
        // The comparison is case-sensitive and runs last, so a mismatch outranks every earlier
        // message, including an empty name.
        if (binding.etCreatePwd.content != binding.etCreateConfirmPwd.content) {
            errorString = getString(R.string.pls_type_wallet_pwd_not_same)
        }
        return errorString
    }

    override fun getContentView(): Int {
        return R.layout.activity_create_wallet
    }

    companion object

}
