/*
 * Imports a wallet, called a safe box here, from the trimmed text of etAddress under a chosen
 * name, on the network held in the view model. initWidget sets up the text watchers, puts any
 * "safeBox" argument into addressData and then calls initData, which binds the click handlers.
 * createObserver links the view model's LiveData back to the views. Confirm disables itself and
 * calls importWallet, and the importResult observer then either runs showSuccess or re-enables
 * confirm. A scanned QR address is turned into its EIP-55 checksum form and reaches etAddress
 * through addressData.
 */
package com.telnovia.wallet.ui.activity.createBox.importBoxMain

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.android.common.ViewDoubleClickCheck
import com.android.common.showNoticeToast
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.view.LoadingDialog
import com.google.gson.Gson
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.FragmentImportBoxMainBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.createBox.CreateBoxActivity
import com.telnovia.wallet.ui.activity.createBox.CreateBoxEvent
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Locale

class ImportBoxMainFragment : BaseVmFragment<ImportBoxMainViewModel, FragmentImportBoxMainBinding>(R.layout.fragment_import_box_main) {

    sealed class ImportBoxMainAction

    /**
     * Fallback name for the import. It starts as the default wallet name and is kept in step with
     * tvName by its watcher.
     */
    lateinit var boxName: String

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(R.string.import_safe_box)
        mDataBinding.apply {
            val defaultWalletName = UiFunction.getDefaultWalletName()
            tvName.hint = defaultWalletName
            boxName = defaultWalletName
            etAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Confirm is re-checked on every edit, so it stays enabled only while
                    // UiFunction.isEtAddrEnable accepts the current text.
                    tvConfirm.isEnabled = UiFunction.isEtAddrEnable(etAddress)
                }
            })
            tvName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A cleared or blank name falls back to the hint, which is the default wallet
                    // name, so clearing the field restores the default.
                    var boxName = tvName.text.toString().trim()
                    if (TextUtils.isEmpty(boxName)) {
                        boxName = tvName.hint.toString()
                    }
                    this@ImportBoxMainFragment.boxName = boxName
                }
            })
        }

        // The "safeBox" value must be non-null or the !! throws. The addressData observer then
        // copies it into etAddress.
        if (arguments != null && arguments!!.containsKey("safeBox")) {
            mViewModel.addressData.value = arguments!!.getString("safeBox")!!
        }

        initData()
    }

    fun initData() {
        // Shows whatever network is already loaded, which may be none yet. Later changes arrive
        // through the netType observer.
        mDataBinding.tvNet.text = mViewModel.netType.value?.net_name

        val onClickListener = View.OnClickListener {
            // Repeated taps caught by ViewDoubleClickCheck are dropped before any branch runs.
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            when (it) {
                mDataBinding.tvConfirm -> {
                    // Disabled so a second import cannot start while one is in progress. Only a
                    // null importResult turns it back on.
                    mDataBinding.tvConfirm.isEnabled = false
                    val phrase = mDataBinding.etAddress.text.toString().trim()
                    showLoading(
                        LoadingDialog.Option().setCancelable(false).setBackCancelable(false)
                            .setMessage(ResUtils.getString(R.string.in_importing))
                    )

                    // The typed name wins when it is not blank. Otherwise boxName is used, which
                    // the watcher has already set to the hint.
                    mViewModel.importWallet(phrase.trim(), if (mDataBinding.tvName.text.toString().trim().isEmpty()) boxName else mDataBinding.tvName.text.toString().trim())
                }
                mDataBinding.ivQr -> {
                    showQrActivity()
                }
            }
        }

        mDataBinding.flNet.setOnClickListener(onClickListener)
        mDataBinding.tvConfirm.setOnClickListener(onClickListener)
        mDataBinding.ivQr.setOnClickListener(onClickListener)
    }

    override fun onBackClick() {
        // Clears the form first. If the host CreateBoxActivity has a saveBoxAddress the activity
        // closes, otherwise SelectNet(2) is posted for the host to handle. The cast requires the
        // host to be a CreateBoxActivity.
        getTitleBarView()?.setOnLeftTextClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
            reset()
            if (!TextUtils.isEmpty((activity as CreateBoxActivity).saveBoxAddress)) {
                requireActivity().finish()
            } else {
                LiveEventBus.get(CreateBoxEvent::class.java).post(CreateBoxEvent.SelectNet(2))
            }
        }
    }

    fun reset() {
        // Setting tvName to "" fires its watcher, which resets boxName to the hint.
        mViewModel.reset()
        mDataBinding.etAddress.setText("")
        mDataBinding.tvName.setText("")
    }

    override fun lazyLoadData() {
    }

    override fun loadData() {
    }

    fun showQrActivity() {
        QRScanUtils.startScanQR(
            requireActivity(),
            getString(R.string.scan_qr), "",
            object : QRScanResultListener {
                override fun onScanSuccess(result: String?) {
                    // The prefix comes first, and the checksummed characters are appended to it
                    // below.
                    var checksumAddress = "0x"
                    if (result != null) {
                        val receiveCoin = BaseScanInfo.receiveCoin
                        try {
                            val jsonObject = JSONObject(result)
                            if (jsonObject.has(BaseScanInfo.key)) {
                                // The QR must be JSON whose BaseScanInfo.key equals receiveCoin.
                                // Its BaseScanInfo.dataKey string is then parsed as AddressInfo.
                                if (jsonObject.optString(BaseScanInfo.key) == receiveCoin) {           //根据type 判断扫描后的详情
                                    val addressInfo = Gson().fromJson(
                                        jsonObject.optString(BaseScanInfo.dataKey),
                                        AddressInfo::class.java
                                    )

                                    // Messages passed back through the lambda are shown as toasts.
                                    // Only an address that passes the check goes on to be
                                    // converted.
                                    val checkAddressIsTrue =
                                        EthService.checkAddressIsTrue(requireContext(), addressInfo.address) {
                                            showToast(it, true)
                                        }
                                    if (checkAddressIsTrue) {
                                        val address: String = addressInfo.address
                                        // Convert to the EIP-55 mixed-case checksum address
                                        val lowerAddress = (if (address.contains("0x")) address.replace("0x", "") else address)
                                            .lowercase(Locale.ROOT)
                                        // Keccak-256 is hashed over the lowercase hex text. Hex
                                        // characters take one UTF-8 byte each, so the character
                                        // count equals the byte count.
                                        val digest: MessageDigest = Keccak.Digest256()
                                        val bytes = lowerAddress.toByteArray(Charsets.UTF_8)
                                        digest.update(bytes, 0, lowerAddress.length)
                                        val hash = Hex.toHexString(digest.digest())
                                        // Digits are copied unchanged. Each letter a–f becomes
                                        // uppercase when the hash's hex digit at the same index is
                                        // above 7, and any other character is dropped. Example:
                                        // hash "9a…" and address "ab…" give index 0 → 9 > 7 → 'A'
                                        // and index 1 → a = 10 → 'B', so the result is "0xAB…".
                                        for ((index, c) in lowerAddress.withIndex()) {
                                            if ("0123456789".contains(c)) {
                                                checksumAddress += lowerAddress[index]
                                            } else if ("abcdef".contains(c)) {
                                                checksumAddress += if (hash[index].toString().toInt(16) > 7) {
                                                    lowerAddress[index].uppercaseChar()
                                                } else {
                                                    lowerAddress[index]
                                                }
                                            }
                                        }
                                        // The addressData observer writes this into etAddress, and
                                        // that field's watcher then re-checks confirm.
                                        mViewModel.addressData.value = checksumAddress
                                    }
                                } else {
                                    val error = ResUtils.getString(R.string.qr_error)
                                    showToast(getString(R.string.qr_content_error), true)
                                }
                            } else {
                                val error = ResUtils.getString(R.string.qr_error)
                                showToast(getString(R.string.qr_content_error), true)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            val error = ResUtils.getString(R.string.qr_error)
                            showToast(getString(R.string.qr_content_error), true)
                        }
                    }
                }

                // A failed scan leaves the form unchanged.
                override fun onScanFail() {
                }
            })
    }

    override fun createObserver() {
        // A sticky observer also receives a NetTypeBean that was posted before this fragment
        // registered, and copies it into netType.
        LiveEventBus.get(NetTypeBean::class.java).observeSticky(this, Observer { netType ->
            mViewModel.netType.value = netType
            LiveEventBus.get(NetTypeBean::class.java).removeObserver {}
        })

        mViewModel.addressData.observe(this) {
            mDataBinding.etAddress.setText(it)
        }

        mViewModel.netType.observe(this) {
            mDataBinding.tvNet.text = it.net_name
        }

        // A non-null result means the import succeeded. A null result re-enables confirm so the
        // user can try again.
        mViewModel.importResult.observe(this) {
            if (it != null) {
                showSuccess()
            } else {
                mDataBinding.tvConfirm.isEnabled = true
            }
        }
    }

    /**
     * Inside the callback given to showNoticeToast, it saves the network as the home chain, posts
     * CreateWalletSuccessEvent, opens MainWalletHomeActivity, posts WalletUpdateEvent(1) and
     * finishes this activity.
     */
    fun showSuccess() {
        requireActivity().showNoticeToast(getString(R.string.import_success)) {
            mViewModel.netType.value?.let { net ->
                GlobalSpUtil.saveHomeNetChain(net)
            }

            EventBus.getDefault().post(CreateWalletSuccessEvent())

            requireActivity().startActivity(Intent(requireActivity(), MainWalletHomeActivity::class.java))
            EventBus.getDefault().post(WalletUpdateEvent(1))
            requireActivity().finish()
            LogUtils.e("requireActivity().finish()")
        }
    }
}
