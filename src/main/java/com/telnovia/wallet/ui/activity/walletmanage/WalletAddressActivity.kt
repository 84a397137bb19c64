/*
 * Shows a BTC wallet's two stored addresses, of types 44 and 49, and lets the user copy either
 * one, make either the wallet's active address, or export its private key after entering a
 * password. The wallet is looked up lazily from the ADDRESS extra. initData pulls the two entries
 * from the wallet's ext and checks the one that matches the wallet's current address. For an
 * export, showConfirmDialog records the type in curClickType, and the dialog's callback
 * onPwdConfirm derives the key pair. It then converts the private key to WIF through Btcapi and
 * opens BackUpActivity with the result.
 */
package com.telnovia.wallet.ui.activity.walletmanage

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.core.app.ComponentActivity

import btcapi.Btcapi

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.StringUtils
import com.android.common.view.title.TitleBuilder
import com.evmerel.bean.ByteToWifReq
import com.evmerel.bean.ByteToWifResp
import com.evmerel.bean.byteToWifReq
import com.google.protobuf.ByteString
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.BtcAddressEvent
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.btc.BtcWalletExt
import com.telnovia.wallet.bean.btc.toBtcExt
import com.telnovia.wallet.create.BackUpActivity
import com.telnovia.wallet.databinding.ActivityWalletAddressBinding
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp

import org.greenrobot.eventbus.EventBus

class WalletAddressActivity : BaseMVPActivity<Any, WalletAddressPresenter>(),
    ConfirmPwdDialog.OnPwdInputFinishListener {

    /**
     * Both are filled only by initData and stay null when the wallet's ext has no entry of that
     * type.
     */
    var bip49: BtcWalletExt.BtcAddress? = null
    var bip44: BtcWalletExt.BtcAddress? = null
    private val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWalletAddressBinding.bind(findRootView(activity))
    }
    /**
     * A missing extra is looked up as an empty address. If the lookup gives null, initData and
     * changeWallet both do nothing.
     */
    private val walletInfo: WalletInfo? by lazy {
        val address = intent?.getStringExtra(ADDRESS).orEmpty()
        WalletManager.getInstance().getWalletByAddress(address)
    }

    private val mChainType: Int by lazy {
        intent.getIntExtra(CHAIN_TYPE, 1)
    }


    companion object {
        const val ADDRESS = "address"
        const val CHAIN_TYPE = "chainType"

        private const val BIP44 = 44
        private const val BIP49 = 49
    }

    /**
     * onPwdConfirm takes no type argument, so this field carries which address the password dialog
     * was opened for.
     */
    private var curClickType = BIP44

    override fun initData() {
        walletInfo?.ext?.toBtcExt()?.apply {
            bip44 = info?.firstOrNull { it.type == BIP44 }
            bip49 = info?.firstOrNull { it.type == BIP49 }
            // Long addresses show their first and last five characters, so the 12-character
            // address abcdefghijkl is displayed as abcde...hijkl. A missing entry sets the text to
            // null.
            mBinding.tvBip44Address.text = bip44?.address?.let { add ->
                if (TextUtils.isEmpty(add)) "" else if (add.length < 6) add else
                    "${add.substring(0, 5)}...${add.substring(add.length - 5, add.length)}"
            }
            mBinding.tvBip49Address.text = bip49?.address?.let { add ->
                if (TextUtils.isEmpty(add)) "" else if (add.length < 6) add else
                    "${add.substring(0, 5)}...${add.substring(add.length - 5, add.length)}"
            }
            // The comparison ignores case, and at most one mark is set; if neither address matches
            // the wallet's, neither is checked.
            if (StringUtils.equalsIgnoreCase(this@WalletAddressActivity.bip44?.address, walletInfo?.address)) {
                mBinding.imgBip44.isSelected = true
            } else if (StringUtils.equalsIgnoreCase(this@WalletAddressActivity.bip49?.address, walletInfo?.address)) {
                mBinding.imgBip49.isSelected = true
            }
        }
    }

    override fun createPresenter(): WalletAddressPresenter {
        return WalletAddressPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_wallet_address
    }

    override fun initView() {
        super.initView()
        TitleBuilder.getTitleBarView(this@WalletAddressActivity)
            .setTitleMainText(getString(R.string.wallet_address))
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setTitleMainTextColor(Color.BLACK) //设置主标题字色
            .setOnLeftTextClickListener {
                if (!(ViewDoubleClickCheck.onClick(it))) return@setOnLeftTextClickListener
                finish()
            }
    }

    override fun initListener() {
        // One listener serves all six views and picks the action by comparing view identity.
        val viewScreenClickListener: View.OnClickListener = View.OnClickListener {
            if (!(ViewDoubleClickCheck.onClick(it))) return@OnClickListener
            when {
                it === mBinding.tvBip44Export -> {
                    showConfirmDialog(BIP44)
                }
                it === mBinding.tvBip49Export -> {
                    showConfirmDialog(BIP49)
                }
                it === mBinding.tvBip44Address -> {
                    // The full stored address is copied, not the shortened text on screen.
                    CopyUtils.copy(this@WalletAddressActivity, bip44?.address)
                    showToast(getString(R.string.copy_success))
                }
                it === mBinding.tvBip49Address -> {
                    CopyUtils.copy(this@WalletAddressActivity, bip49?.address)
                    showToast(getString(R.string.copy_success))
                }
                it === mBinding.imgBip44 -> {
                    changeWallet(bip44)
                }
                it === mBinding.imgBip49 -> {
                    changeWallet(bip49)
                }

            }
        }
        arrayListOf<View>(
            mBinding.imgBip44,
            mBinding.tvBip44Address,
            mBinding.tvBip44Export,
            mBinding.imgBip49,
            mBinding.tvBip49Address,
            mBinding.tvBip49Export
        ).forEach {
            it.setOnClickListener(viewScreenClickListener)
        }
    }

    private fun showConfirmDialog(type: Int) {
        // This must be set before the dialog shows, because the callback reads it to choose the
        // address.
        curClickType = type
        ConfirmPwdDialog(this@WalletAddressActivity, this).show()
    }

    /**
     * The subscription returned by subscribe is not kept, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        showLoading()
        // curClickType is only ever set to 44 or 49, so the null branch is a fallback.
        val curAddress = when (curClickType) {
            BIP44 -> bip44?.address
            BIP49 -> bip49?.address
            else -> null
        }
        WalletManager.getInstance()
            .getWalletECKeyPairByBtc(this@WalletAddressActivity, pwd, curAddress, walletInfo?.ext)
            .subscribe({
                hideLoading()
                // with(BtcWalletImp) puts netParams in scope; the request carries the raw private
                // key bytes plus those network parameters.
                val req: ByteToWifReq = with(BtcWalletImp) {
                    byteToWifReq {
                        `private` = ByteString.copyFrom(it.privateKey.toRealByteArray())
                        net = netParams
                    }
                }
                val byteToWif = Btcapi.byteToWif(req.toByteArray())
                // A null result is parsed as an empty array, which yields a response with default
                // fields instead of a null pointer.
                val resp = ByteToWifResp.parseFrom(byteToWif ?: ByteArray(0))
                val privateStr = resp.privateStr
                BackUpActivity.startActivity(
                    this@WalletAddressActivity, 0, 1, privateStr
                )
            }, {
                // Loading is hidden on both branches, so a failed key derivation, such as one
                // caused by a wrong password, ends with the error message as a toast.
                hideLoading()
                showToast(it?.message, true)
            })
    }

    /**
     * Makes the given derivation's address the wallet's active address, persists it and notifies
     * EventBus subscribers with BtcAddressEvent.
     */
    private fun changeWallet(newInfo: BtcWalletExt.BtcAddress?) {
        val newAddress = newInfo?.address
        // A derivation with no stored address cannot be chosen.
        if (TextUtils.isEmpty(newAddress)) {
            return
        }
        // Choosing the address the wallet already uses changes nothing.
        if (StringUtils.equalsIgnoreCase(newAddress, walletInfo?.address)) {
            return
        }
        walletInfo?.let { info ->
            if (WalletManager.getInstance().getWalletByAddress(newInfo?.address) != null) {
                showToast(getString(R.string.wallet_exists_list), true)
                return
            }

            // When this wallet is the current one, WalletManager is also switched to the updated
            // record; otherwise only the database copy changes. The address is assigned before
            // saving in both branches.
            if (StringUtils.equalsIgnoreCase(
                    info.address, WalletManager.getInstance().curWallet.address
                )
            ) {
                info.address = newAddress
                WalletDaoUtil.saveWalletInfo(info)
                WalletManager.getInstance().changeWallet(info)
            } else {
                info.address = newAddress
                WalletDaoUtil.saveWalletInfo(info)
            }
            EventBus.getDefault().post(BtcAddressEvent())
            // newInfo is one of bip44 or bip49 here, so the chosen row gets the check mark and the
            // other one loses it.
            mBinding.imgBip44.isSelected = newInfo == bip44
            mBinding.imgBip49.isSelected = newInfo == bip49
        }


    }
}
