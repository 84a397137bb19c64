/*
 * Collects a wallet name, a password typed twice, an optional hint and either a mnemonic word list
 * or a private key, checks them, and hands them to the importer chosen by mChainType. initView
 * wires every listener. The tab group switches between the two key inputs and records importType,
 * the BIP radio group sets isBip44WordList, and the confirm view supplied by the host runs
 * checkInput and then importWallet. checkInput must run first because it fills keyContent,
 * normalising a word list on the way, and importWallet only receives what it left there. On
 * success each importer callback makes the wallet current, then after a toast opens the main
 * wallet screen and closes the host activity.
 */
package com.telnovia.wallet.ui.fragment.import_wallet

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import btcapi.Btcapi
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBinding
import com.android.common.showNoticeToast
import com.android.common.showTopSnackView
import com.android.common.utils.SizeUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.FragmentImportWalletBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.ui.activity.import_wallet.ImportWalletActivity
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import com.telnovia.wallet.util.wallet.OwnWalletUtils
import com.telnovia.wallet.util.wallet.TronWalletImp
import com.telnovia.wallet.util.wallet.WalletHelper.WalletGenerateResults
import com.telnovia.wallet.util.wallet.WalletImp
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.spongycastle.util.encoders.Hex
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.MnemonicUtils

/**
 * confirm is a view owned by the host rather than by this fragment's layout, and initView attaches
 * the click listener to it. mChainType selects both the private-key check in checkInput and the
 * importer in importWallet.
 */
class WalletImportFragment(private val confirm: TextView, private val mChainType: Int) : BaseSubjectFragment() {

    /**
     * Starts true and changes only when rgBipType is checked. importWallet passes it as the final
     * argument to whichever importer it calls.
     */
    private var isBip44WordList = true
    /**
     * Written by checkInput and read by the confirm handler right after it. For a word list it
     * holds the formatted text, not the text the user typed.
     */
    private var keyContent: String = ""
    /**
     * Set to "WORLD_LIST" or "PRIVATE_KEY" by the tab listener and forwarded unchanged as the
     * importer's importType argument.
     */
    private var importType: String = "WORLD_LIST"//PRIVATE_KEY


    /**
     * FragmentImportWalletBinding::bind needs the layout from getContentView, so every view id
     * used below must exist there.
     */
    val binding by viewBinding(FragmentImportWalletBinding::bind)

    /**
     * Puts a key into the private-key input, focuses it and moves the cursor to the end. It does
     * not switch the tab, so the text can sit in the hidden input while the word-list tab is
     * selected.
     */
    fun setPrivateKeyContent(privateKey: String) {
        binding.itTypePrivateKey.editText.apply {
            this.requestFocus()
            this.setText(privateKey)
            this.setSelection(privateKey.length)
        }
    }

    override fun initView() {
        binding.etPassWord.setFocusListener { isFocus ->
            val str = binding.etPassWord.content
            if (str.isEmpty()) {
                showSnack(isFocus, true)
            }
        }

        // Scanning starts only when the host is an ImportWalletActivity, which is passed both as
        // the launching activity and as the last argument. With any other host the tap does
        // nothing.
        binding.ivScan.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }

            val activity = requireActivity()
            if (activity is ImportWalletActivity) {
                QRScanUtils.startScanQR(
                    activity,
                    getString(R.string.scan_qr_private_key),
                    "",
                    activity
                )
            }
        }
        binding.itTypePrivateKey.setPaddingBottom(SizeUtils.dp2px(41f))
        // The checkbox sits on the confirm field but toggles masking of the first password field:
        // checked shows plain text, unchecked restores the password variation. Re-setting the
        // selection keeps the caret at the end after the type change, but only when that field has
        // focus and holds text.
        binding.etPassWordConfirm.setCheckBoxListener { isChecked ->
            val editText = binding.etPassWord.editText
            if (isChecked) editText.inputType = InputType.TYPE_CLASS_TEXT
            else editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            if (editText.isFocused) {
                val textLength = editText.text.length
                if (textLength > 0) {
                    editText.setSelection(textLength)
                }
            }
        }
        // The double-click guard drops a repeated tap. The confirm field's text is passed as the
        // password, and checkInput has already required it to equal etPassWord.
        confirm.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            val error = checkInput()
            if (error != null) {
                showToast(error, true)
            } else {
                importWallet(
                    keyContent,
                    binding.etWalletName.content,
                    binding.etPassWordConfirm.content,
                    binding.etImportHintNotice.content
                )
            }
        }


        // The word-list and private-key inputs swap between VISIBLE and INVISIBLE, so both keep
        // their space. The scan icon uses GONE and appears only for private keys. checkInput
        // decides which input to read from rvWoldList.isChecked, not from importType, so both
        // depend on this one group.
        binding.rgTabGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rvWoldList -> {
                    importType = "WORLD_LIST"
                    binding.itTypeWordList.visibility = View.VISIBLE
                    binding.itTypePrivateKey.visibility = View.INVISIBLE
                    (requireActivity() as? ImportWalletActivity)?.setScanView(0)
                    binding.ivScan.visibility = View.GONE
                }
                R.id.rvPrivateKey -> {
                    importType = "PRIVATE_KEY"
                    binding.itTypeWordList.visibility = View.INVISIBLE
                    binding.itTypePrivateKey.visibility = View.VISIBLE
                    (requireActivity() as? ImportWalletActivity)?.setScanView(1)
                    binding.ivScan.visibility = View.VISIBLE
                }
            }
        }

        // Any checked id other than rbBip44 sets the flag to false.
        binding.rgBipType.setOnCheckedChangeListener { _, checkedId ->
            isBip44WordList = checkedId == R.id.rbBip44
        }


    }


    /**
     * Acts only when isError is false. Gaining focus shows the pwd_top_tips snack at the top.
     * Losing focus removes the view kept in the content root's tag and clears the tag, so a later
     * blur with no tag does nothing. The tag is cast to View, so it must hold nothing else.
     */
    fun showSnack(isFocus: Boolean, isError: Boolean) {
        if (!isError) {
            if (isFocus) {
                requireActivity().showTopSnackView(getString(R.string.pwd_top_tips), false)
            } else {
                val activity: Activity = requireActivity()
                val viewGroup = activity.findViewById(android.R.id.content) as ViewGroup
                val snackViewTag = viewGroup.tag
                if (snackViewTag != null) {
                    val snackView = snackViewTag as View
                    if (snackView.parent != null) {
                        viewGroup.removeView(snackView)
                    }
                    viewGroup.tag = null
                }
            }
        }
    }


    /**
     * Returns the first failing message, or null when everything passes. The checks run in this
     * order: key, wallet name, password, confirmation, confirmation length, match. As a side
     * effect it sets keyContent, which the confirm handler reads next.
     */
    fun checkInput(): String? {
        keyContent = if (binding.rvWoldList.isChecked) binding.itTypeWordList.content
        else binding.itTypePrivateKey.content
        val walletNameContent = binding.etWalletName?.content
        val etPassWordContent = binding.etPassWord?.content
        val etPassWordConfirmContent = binding.etPassWordConfirm?.content
        if (keyContent.isEmpty()) {
            return if (binding.rvWoldList.isChecked) {
                getString(R.string.wordlist_empty_notice)
            } else {
                getString(R.string.private_empty_notice)
            }
        } else {
            if (binding.rvWoldList.isChecked) {
                //在rvTabGroup 为世界记词时才检查 世界记词及key
                keyContent = MnemonicV2Utils.formatWorldList(keyContent)
                if (!MnemonicUtils.validateMnemonic(keyContent)) {
                    return getString(R.string.memory_code_validate_fail)
                }
            } else {
                //判断是否是导入私钥
                try {
                    // Both key paths sit inside the try, so any exception raised while decoding
                    // becomes privatekey_error instead of reaching the UI.
                    if (mChainType == 1) {//BTC
                        val keyBytes = Btcapi.wiFtoByte(keyContent)
                        if (keyBytes == null || keyBytes.isEmpty()) {
                            return getString(R.string.privatekey_error)
                        }
                    } else {
                        // For other chains, the value returned by
                        // OwnWalletUtils.getNoPrefixAddress must be exactly 64 characters, the hex
                        // length of 32 bytes. A 63-character key yields private_length_error.
                        // Sixty-four characters that are not valid hex fail inside Hex.decode and
                        // end up in the catch.
                        if (OwnWalletUtils.getNoPrefixAddress(keyContent).length != 64) {
                            return getString(R.string.private_length_error)
                        } else {
                            if (ECKeyPair.create(Hex.decode(OwnWalletUtils.getNoPrefixAddress(keyContent)))
                                == null) {
                                return getString(R.string.privatekey_error)
                            }
                        }
                    }
                } catch (e: Exception) {
                    return getString(R.string.privatekey_error)
                }

            }
        }
        // The name and password checks run only after the key has passed, so a bad key hides an
        // empty name.
        if (walletNameContent == null || walletNameContent.isEmpty()) {
            return getString(R.string.wallect_name_empty)
        }

        if (etPassWordContent == null || etPassWordContent.isEmpty()) {
            return getString(R.string.psd_empty_notice)
        }

        if (etPassWordConfirmContent == null || etPassWordConfirmContent.isEmpty()) {
            return getString(R.string.psd_confirm_empty_notice)
        }
        // Only the confirmation's length is checked, but the match check below forces both fields
        // to at least 8 characters. With password "abcdefgh" and confirmation "abcdefg", the
        // 7-character confirmation fails here before any mismatch is reported.
        if (etPassWordConfirmContent.length < 8) {
            return getString(R.string.pls_type_wallet_pwd_more_than_eight_letter)
        }

        if (binding.etPassWordConfirm?.content.toString() != binding.etPassWord?.content.toString()) {
            return getString(R.string.double_psd_error_notice)
        }
        return null
    }


    /**
     * Dispatches on mChainType. Ethereum and any unmatched type use WalletImp, Bitcoin uses
     * BtcWalletImp and Tron uses TronWalletImp, each with the same arguments and an identical
     * callback. The callbacks call requireContext and requireActivity, so they must arrive while
     * the fragment is still attached.
     */
    fun importWallet(
        keyContent: String,
        walletName: String,
        etPassWord: String,
        etImportHintNotice: String
    ) {
        if (mChainType == BlockchainType.Ethereum.type) {
            WalletImp.importWallet(requireContext(),
                keyContent,
                importType,
                walletName,
                etPassWord,
                etImportHintNotice,
                object :
                    WalletGenerateResults {
                    // Before showing the toast, success stores the address in Hawk under
                    // "address", sets GlobalConf.isLogin and makes the wallet current in
                    // WalletManager.
                    override fun onSuccess(wallet: WalletInfo) {
                        Hawk.put<String>("address", wallet.address)
                        GlobalConf.isLogin = true
                        val manager = WalletManager.getInstance()
                        manager.curWallet = wallet
                        requireContext().showNoticeToast(
                            getString(R.string.import_success)
                        ) {
                            // Runs from the toast's callback. In order, it posts the success
                            // event, starts the main wallet activity, posts WalletUpdateEvent(1)
                            // and finishes the host activity.
                            EventBus.getDefault().post(CreateWalletSuccessEvent())
                            this@WalletImportFragment.requireActivity().run {
                                startActivity(
                                    Intent(
                                        this,
                                        MainWalletHomeActivity::class.java
                                    )
                                )
                                EventBus.getDefault().post(WalletUpdateEvent(1))
                                requireActivity().finish()
                            }
                        }
                    }

                    // A failure only shows the importer's message. The fields and keyContent stay
                    // as they are, so the user can edit and confirm again.
                    override fun onFail(error: String) {
                        showToast(error, true)
                    }
                }, isBip44WordList
            )
        } else if (mChainType == BlockchainType.Bitcoin.type) {
            // Same arguments and callback as the Ethereum branch, routed to BtcWalletImp.
            BtcWalletImp.importWallet(requireContext(),
                keyContent,
                importType,
                walletName,
                etPassWord,
                etImportHintNotice,
                object :
                    WalletGenerateResults {
                    override fun onSuccess(wallet: WalletInfo) {
                        Hawk.put<String>("address", wallet.address)
                        GlobalConf.isLogin = true
                        val manager = WalletManager.getInstance()
                        manager.curWallet = wallet
                        requireContext().showNoticeToast(
                            getString(R.string.import_success),
                        ) {
                            EventBus.getDefault().post(CreateWalletSuccessEvent())
                            this@WalletImportFragment.requireActivity().run {
                                startActivity(
                                    Intent(
                                        this,
                                        MainWalletHomeActivity::class.java
                                    )
                                )
                                EventBus.getDefault().post(WalletUpdateEvent(1))
                                requireActivity().finish()
                            }
                        }
                    }

                    override fun onFail(error: String) {
                        showToast(error, true)
                    }
                }, isBip44WordList
            )
        } else if (mChainType == BlockchainType.Tron.type) {
            // Same arguments and callback again, routed to TronWalletImp.
            TronWalletImp.importWallet(
                requireContext(),
                keyContent,
                importType,
                walletName,
                etPassWord,
                etImportHintNotice,
                object :
                    WalletGenerateResults {
                    override fun onSuccess(wallet: WalletInfo) {
                        Hawk.put<String>("address", wallet.address)
                        GlobalConf.isLogin = true
                        val manager = WalletManager.getInstance()
                        manager.curWallet = wallet
                        requireContext().showNoticeToast(
                            getString(R.string.import_success)
                        ) {
                            EventBus.getDefault().post(CreateWalletSuccessEvent())
                            this@WalletImportFragment.requireActivity().run {
                                startActivity(
                                    Intent(
                                        this,
                                        MainWalletHomeActivity::class.java
                                    )
                                )
                                EventBus.getDefault().post(WalletUpdateEvent(1))
                                requireActivity().finish()
                            }
                        }
                    }

                    override fun onFail(error: String) {
                        showToast(error, true)
                    }
                }, isBip44WordList
            )
        } else {
            // Any chain type not matched above falls back to WalletImp, the same importer Ethereum
            // uses.
            WalletImp.importWallet(requireContext(),
                keyContent,
                importType,
                walletName,
                etPassWord,
                etImportHintNotice,
                object :
                    WalletGenerateResults {
                    override fun onSuccess(wallet: WalletInfo) {
                        Hawk.put<String>("address", wallet.address)
                        GlobalConf.isLogin = true
                        val manager = WalletManager.getInstance()
                        manager.curWallet = wallet
                        requireContext().showNoticeToast(
                            getString(R.string.import_success)
                        ) {
                            EventBus.getDefault().post(CreateWalletSuccessEvent())
                            this@WalletImportFragment.requireActivity().run {
                                startActivity(
                                    Intent(
                                        this,
                                        MainWalletHomeActivity::class.java
                                    )
                                )
                                EventBus.getDefault().post(WalletUpdateEvent(1))
                                requireActivity().finish()
                            }
                        }
                    }

                    override fun onFail(error: String) {
                        showToast(error, true)
                    }
                }, isBip44WordList
            )
        }

    }


    /**
     * The layout whose views FragmentImportWalletBinding binds. Every id this class references
     * must exist in it.
     */
    override fun getContentView(): Int {
        return R.layout.fragment_import_wallet
    }
}
