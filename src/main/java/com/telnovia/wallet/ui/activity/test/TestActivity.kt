/*
 * Debug screen for Bitcoin wallets with three jobs: switch the Bitcoin network, re-run password
 * operations on the current wallet, and import a scanned address as a new wallet. onCreate wires
 * every button to this activity, and onClick filters repeat clicks before dispatching on the view
 * id. Password calls return Rx streams whose results go to the four handler methods at the bottom.
 * The scan path checks the address with Btcapi using serialized request and response messages. It
 * then saves the wallet, makes it current, posts events and opens the home screen.
 */
package com.telnovia.wallet.ui.activity.test

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import btcapi.Btcapi
import cn.hutool.core.util.RandomUtil
import com.android.common.ViewDoubleClickCheck
import com.android.common.showNoticeToast
import com.android.common.utils.LogUtils
import com.evmerel.bean.AddressAvailableResp
import com.evmerel.bean.BizCode
import com.evmerel.bean.NetParams
import com.evmerel.bean.addressAvailableReq
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityTesthelperBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.util.DebugHelper
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class TestActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    val binding by lazy { ActivityTesthelperBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Shows the name of the network params BtcWalletImp currently reports.
        binding.str.text = "当前BTC网络->${BtcWalletImp.getNetParams().name}"
        binding.btcmain.setOnClickListener(this)
        binding.btctest3.setOnClickListener(this)
        binding.addwallet.setOnClickListener(this)
        binding.addxx.setOnClickListener(this)
        binding.vvvv.setOnClickListener(this)
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onClick(v: View?) {
        // When the check returns false the click is dropped entirely.
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when (v?.id) {
            R.id.btcmain -> {//btc主网络使用方法
                DebugHelper.setBtcNet(NetParams.MainNetParams)
                // Restarts the whole app after the network setting is changed; with true the
                // blankj helper also kills the process.
                AppUtils.relaunchApp(true)

            }
            R.id.btctest3 -> {//btc测试网络使用方法
                DebugHelper.setBtcNet(NetParams.TestNet3Params)
                AppUtils.relaunchApp(true)

            }
            // Resets the current wallet's BTC password from a mnemonic, using the current wallet's
            // address and ext; the outcome arrives in onModifySuccess or onModifyError.
            R.id.addxx -> {
                val curWallet = WalletManager.getInstance().curWallet
                LogUtils.e()
                val  data="YOUR_MNEMONIC_PHRASE"
                WalletManager.getInstance()
                    .modifyBtcPasswordByMnemonic(
                        this,
                        "tt123456",
                        data,
                        curWallet.address,
                        curWallet.ext
                    )
                    .subscribe(::onModifySuccess, ::onModifyError)
            }
            // Verifies a password against the current wallet; the returned string goes to
            // onVerifySuccess and failures go to onVerifyError.
            R.id.vvvv -> {
                LogUtils.e()
                val curWallet = WalletManager.getInstance().curWallet
                WalletManager.getInstance()
                    .verifyPwdByBtc(this, "tt123456", curWallet.address, curWallet.ext)
                    .subscribe(
                        ::onVerifySuccess,
                        ::onVerifyError
                    )

            }
            R.id.addwallet -> {
                QRScanUtils.startScanQR(this,object :QRScanResultListener{
                    override fun onScanSuccess(result: String?) {
                        val addressAvailableReq = addressAvailableReq {
                            // A null scan result becomes an empty address, which still goes
                            // through validation.
                            address = result ?: ""
                            net = BtcWalletImp.getNetParams()
                        }
                        val addressAvailable =
                            Btcapi.addressAvailable(addressAvailableReq.toByteArray())
                        val bytes: AddressAvailableResp =
                            AddressAvailableResp.parseFrom(addressAvailable ?: ByteArray(0))

                        // Any code other than SUCCESS stops the import before anything is stored.
                        if (bytes.code != BizCode.SUCCESS) {
                            ToastUtils.showShort("地址不合法")
                            return
                        }
                        ToastUtils.showShort("扫描成功")
                        LogUtils.e(result)
                        // Three random characters keep the names of repeated imports apart.
                        val randomString = RandomUtil.randomString(3)
                        val newWallet =
                            WalletInfo(
                                "BTC-观察钱包-${randomString}",
                                "", result, 4,
                                false, BlockchainType.Bitcoin.type
                            )
                        // Save, Hawk "address", login flag and current wallet are all set before
                        // the toast, so the home screen opened later already sees the new wallet.
                        WalletDaoUtil.saveWalletInfo(newWallet)

                        Hawk.put("address", newWallet.address)
                        GlobalConf.isLogin = true
                        WalletManager.getInstance().curWallet = newWallet
                        // Navigation runs in the callback passed to showNoticeToast: creation
                        // event, home screen, WalletUpdateEvent(1), then this activity finishes.
                        showNoticeToast(getString(R.string.import_success)) {
                            EventBus.getDefault().post(
                                CreateWalletSuccessEvent()
                            )

                            startActivity(
                                Intent(
                                    this@TestActivity,
                                    MainWalletHomeActivity::class.java
                                )
                            )
                            EventBus.getDefault().post(WalletUpdateEvent(1))
                            finish()
                        }

                    }

                    // A failed scan is ignored.
                    override fun onScanFail() {
                    }

                })

            }
        }
    }

    fun onModifyError(it: Throwable) {
        it.printStackTrace()
    }

    fun onModifySuccess(it: Boolean) {
        LogUtils.e(it)
    }

    fun onVerifyError(it: Throwable) {
        it.printStackTrace()
    }

    fun onVerifySuccess(it: String?) {
        LogUtils.e(it)
    }

}
