/*
 * Lets the user set a new wallet password after typing the wallet's private key or mnemonic, then
 * asks WalletManager to make the change with a call chosen by chain type. The static launcher puts
 * the address and mode into the intent, and initView reads them back and looks up the wallet.
 * initListener then wires the visibility toggle, the confirm button and a text watcher. checkInput
 * is shared by the watcher, which uses it to enable the confirm button, and by the click handler,
 * which shows its message as a toast. A successful change posts an UpdatePwdEvent on the default
 * EventBus and closes the screen, while a failure shows the error message and keeps the screen
 * open.
 */
package com.telnovia.wallet.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityModifyPasswordBinding
import com.telnovia.wallet.ui.fragment.UpdatePwdEvent
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.WalletManager
import org.greenrobot.eventbus.EventBus

class ModifyPsdActivity : BaseMVPActivity<Any, ModifyPsdPresenter>() {

    companion object {
        private const val KEY_INPUT_ADDRESS = "address"
        private const val KEY_CODE_TYPE = "type"

        /**
         * @param type 1 私钥，否则助记词
         *
         */
        @JvmStatic
        fun showModifyPsdActivity(activity: Activity, address: String, type: Int) {
            val intent = Intent(activity, ModifyPsdActivity::class.java)
            // The keys here must match the ones initView reads, and type goes in as an Int because
            // it is read back with getIntExtra.
            fillIntentArguments(
                intent,
                arrayOf(
                    Pair(KEY_INPUT_ADDRESS, address),
                    Pair(KEY_CODE_TYPE, type)
                )
            )
            activity.startActivity(intent)
        }
    }

    val mBinding by ActivityViewBindingProperty {
        ActivityModifyPasswordBinding.bind(it.findRootView())
    }

    /**
     * Found by address in initView; while it stays null, the confirm handler's when matches no
     * chain and only hides the loading indicator.
     */
    var mCurrentWallet: WalletInfo? = null

    /**
     * Set in initView from the intent; reading it before initView has run throws because it is
     * lateinit.
     */
    lateinit var address: String

    /**
     * Starts at 1, the private-key mode, and is overwritten in initView, where getIntExtra also
     * falls back to 1 when the extra is missing.
     */
    var type = 1

    fun isPKMode() = type == 1

    override fun createPresenter() = ModifyPsdPresenter()

    override fun getContentView() = R.layout.activity_modify_password

    override fun initView() {
        super.initView()
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.modify_password))
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setTitleMainTextColor(Color.BLACK)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
        // A missing address extra becomes an empty string, which is then looked up like any other
        // address.
        address = intent?.getStringExtra(KEY_INPUT_ADDRESS).orEmpty()
        type = intent.getIntExtra(KEY_CODE_TYPE, 1)

        mCurrentWallet = WalletManager.getInstance().getWalletByAddress(address)

        // The same input field takes either secret and only its hint changes, e.g. type 2 is not 1
        // and so shows the Express_memory hint.
        findViewById<InputTitle>(R.id.it_private_key)
            .setHintText(
                if (isPKMode()) ResUtils.getString(R.string.Express_private_key)
                else ResUtils.getString(R.string.Express_memory)
            )
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The Disposable returned by each subscribe call in the confirm handler is not kept, which is
     * why the CheckResult warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initListener() {
        super.initListener()
        // The check box on the confirm field switches the new-password field, itPwd, between plain
        // and masked text.
        mBinding.itConfirmPwd.setCheckBoxListener(object : InputTitle.OnCheckBoxChangeListener {
            override fun onCheckBoxChanged(isChecked: Boolean) {
                val editText = mBinding.itPwd.editText
                if (isChecked) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Changing inputType can move the cursor, so a focused field with text gets its
                // cursor put back at the end, e.g. 12 characters give selection 12; an empty field
                // is left as it is.
                if (editText.isFocused) {
                    val editTextLength = editText.text.length
                    if (editTextLength > 0) {
                        val selection = editTextLength
                        editText.setSelection(selection)
                    }
                }
            }

        })
        mBinding.btnConfirm.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // A non-null message from checkInput is shown as a toast and ends the handler before
            // any loading indicator or wallet call.
            checkInput()?.let {
                showToast(it, true)
                return@setOnClickListener
            }
            // This indicator is hidden again in every outcome: in each success and error callback
            // and in the else branch.
            showLoading(ResUtils.getString(R.string.modifying))
            // Chains other than Tron, Ethereum and Bitcoin only hide the loading indicator.
            when (mCurrentWallet?.chainType) {
                BlockchainType.Tron.type -> {
                    // The arguments are the new password, the secret typed into the key field and
                    // the wallet address; success posts the event and closes the screen, and an
                    // error toasts the throwable's message.
                    WalletManager.getInstance().modifyTronPassword(
                        this,
                        mBinding.itPwd.content,
                        mBinding.itPrivateKey.content,
                        address
                    )
                        .subscribe(
                            {
                                hideLoading()
                                EventBus.getDefault().post(
                                    UpdatePwdEvent().apply {
                                        message = ResUtils.getString(R.string.modify_success)
                                    }
                                )
                                finish()
                            },
                            {
                                hideLoading()
                                showToast(it.message, true)
                            }
                        )
                }
                BlockchainType.Ethereum.type -> {
                    WalletManager.getInstance().modifyPassword(
                        this,
                        mBinding.itPwd.content,
                        mBinding.itPrivateKey.content,
                        address
                    )
                        .subscribe(
                            {
                                hideLoading()
                                EventBus.getDefault().post(
                                    UpdatePwdEvent().apply {
                                        message = ResUtils.getString(R.string.modify_success)
                                    }
                                )
                                finish()
                            },
                            {
                                hideLoading()
                                showToast(it.message, true)
                            }
                        )
                }
                BlockchainType.Bitcoin.type -> {
                    // When isMemoryCodeMode is true the mnemonic call is used, otherwise the
                    // private-key call; both also get the wallet's ext value, and the if-else
                    // yields the stream that the shared subscribe below handles.
                    if (mCurrentWallet?.isMemoryCodeMode() == true) {
                        WalletManager.getInstance().modifyBtcPasswordByMnemonic(
                            this,
                            mBinding.itPwd.content,
                            mBinding.itPrivateKey.content,
                            address,
                           mCurrentWallet?.ext
                        )
                    } else {
                        WalletManager.getInstance().modifyBtcPassword(
                            this,
                            mBinding.itPwd.content,
                            mBinding.itPrivateKey.content,
                            address,
                            mCurrentWallet?.ext
                        )
                    }.subscribe(
                        {
                            hideLoading()
                            EventBus.getDefault().post(
                                UpdatePwdEvent().apply {
                                    message = ResUtils.getString(R.string.modify_success)
                                }
                            )
                            finish()
                        },
                        {
                            hideLoading()
                            showToast(it.message, true)
                        }
                    )
                }
                else -> hideLoading()
            }
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Runs after an edit in any of the three fields, so the button reflects the whole
                // form rather than only the field just changed.
                mBinding.btnConfirm.isEnabled = this@ModifyPsdActivity.checkInput() == null
            }

        }
        mBinding.itPrivateKey.editText.addTextChangedListener(textWatcher)
        mBinding.itConfirmPwd.editText.addTextChangedListener(textWatcher)
        mBinding.itPwd.editText.addTextChangedListener(textWatcher)
    }

    // Later checks override earlier ones; null means the input is valid
    fun checkInput(): String? {
        // Example: a password of "abcd1234" with a confirmation of "abcd123" passes the length
        // check but ends on the mismatch message; an empty password sets the empty-password
        // message, which the length check then replaces because 0 is below 8.
        var result: String? = null
        if (mBinding.itPrivateKey.content.isEmpty()) {
            result = getString(R.string.pls_type_wallet_pwd)
        }
        if (mBinding.itPwd.content.isEmpty()) {
            result = getString(R.string.pls_type_wallet_pwd)
        }
        if (mBinding.itConfirmPwd.content.isEmpty()) {
            result = getString(R.string.pls_repeat_type_wallet_pwd)
        }
        // Lengths from 8 through 20 inclusive pass, so 7 or 21 characters set the length message.
        if (mBinding.itPwd.content.length < 8 || mBinding.itPwd.content.length > 20) {
            result = getString(R.string.pls_type_wallet_pwd_more_than_eight_letter)
        }
        // Only the two password fields are compared; when both are empty they match, so the length
        // message stays as the result.
        if (mBinding.itPwd.content != mBinding.itConfirmPwd.content) {
            result = getString(R.string.pls_type_wallet_pwd_not_same)
        }
        return result
    }

}
