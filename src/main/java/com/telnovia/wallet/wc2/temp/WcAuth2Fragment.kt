/*
 * Shows a session proposal with the current wallet's name and a shortened checksummed address, and
 * lets the user approve or reject it. The session travels in the fragment arguments and is read
 * again on each access. initView fills the views and sends the title-bar left action and the three
 * buttons to this fragment's handlers. Approving first checks the network, then shows a loading
 * dialog before calling the client. Both outcomes are reported to other components by posting a
 * ConnectStateEvent on the default EventBus.
 */
package com.telnovia.wallet.wc2.temp

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseActivity
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBinding
import com.android.common.utils.ResUtils
import com.android.common.view.LoadingDialog
import com.android.common.view.title.TitleBuilder
import com.blankj.utilcode.util.ToastUtils
import com.zalrivo.wcv2.WalletConnectV2Client
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentWcAuthorize2Binding
import com.telnovia.wallet.util.NetUtils
import com.telnovia.wallet.util.WalletManager

import java.security.MessageDigest

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus

class WcAuth2Fragment() : BaseSubjectFragment(), View.OnClickListener {
    // In the arguments, so a fragment the system restores has its session too
    constructor(session: WalletConnectV2SessionItem) : this() { arguments = bundleOf("session" to session) }

    /**
     * Read on every access; throws if the arguments lack the parcel, so the fragment has to be
     * built with the session constructor.
     */
    private val session: WalletConnectV2SessionItem get() = requireArguments().getParcelable("session")!!

    private val mBinding: FragmentWcAuthorize2Binding by viewBinding(FragmentWcAuthorize2Binding::bind)

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val titleBar = TitleBuilder.getTitleBarView(mBinding.root)
        mBinding.fragmentWcAuthorizeName.text =
            getString(R.string.wallet_conn_title, session.name ?: "")
        mBinding.fragmentWcAuthorizeUrl.text = session.url ?: ""
        titleBar.setOnLeftTextClickListener {
            // ViewDoubleClickCheck gates repeated taps; a false result drops the click.
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
            reject()
        }
        val curWallet = WalletManager.getInstance().curWallet
        mBinding.fragmentWcAuthorizeWalletName.text = curWallet.walletName
        val address = curWallet.address
        val subAddress1 =
            (if (address.contains("0x")) address.replace("0x", "") else address).lowercase()

        // EIP-55 style checksum: upper-case hex letters where the Keccak hash nibble is > 7
        val sha3Digest: MessageDigest = Keccak.Digest256()
        val bytes = subAddress1.toByteArray(Charsets.UTF_8)
        // Byte count equals char count here only because hex text is ASCII.
        sha3Digest.update(bytes, 0, subAddress1.length)
        val sha3 = Hex.toHexString(sha3Digest.digest())
        var addr = "0x"
        for ((i, char) in subAddress1.withIndex()) {
            if ("0123456789".contains(char)) {
                addr += subAddress1[i]
            } else if ("abcdef".contains(char)) {
                // Hash hex char i gives the nibble for address char i: for example, 'c' (12)
                // upper-cases the letter and '3' keeps it lower. Characters outside 0-9a-f are
                // dropped from addr.
                Integer.parseInt(sha3[i].toString(), 16).let { sha3Int ->
                    addr += if (7 < sha3Int) subAddress1[i].uppercaseChar()
                    else subAddress1[i]
                }
            }
        }
        var subAddress = ""

        if (!TextUtils.isEmpty(addr)) {
            val len = addr.length
            // Long values keep their first 9 and last 9 chars: a 42-char address becomes "0x" plus
            // 7 hex, then "...", then the last 9 hex, for 21 chars in all.
            subAddress = if (len < 10) {
                addr
            } else {
                "${addr.substring(0, 9)}...${addr.substring(len - 9, len)}"
            }
        }
        mBinding.fragmentWcAuthorizeWalletAddress.text = subAddress
        mBinding.fragmentWcAuthorizeIcon.setImageResource(R.drawable.svg_coin_type_eth)
        arrayOf<View>(
            mBinding.ivClose,
            mBinding.fragmentWcAuthorizeBtnConfirm,
            mBinding.fragmentWcAuthorizeBtnReject
        ).forEach {
            // Sends ivClose, confirm and reject taps to onClick below.
            it.setOnClickListener(this@WcAuth2Fragment)
        }
    }

    fun reject() {
        // The callback posts WS_REJECT_SESSION (-1) for listeners of ConnectStateEvent.
        WalletConnectV2Client.getInstance().rejectSession(session.url) {
            EventBus.getDefault().post(ConnectStateEvent(WS_REJECT_SESSION))
        }
    }

    override fun onClick(v: View?) {
        if (!ViewDoubleClickCheck.onClick(v)) return
        when (v) {
            mBinding.fragmentWcAuthorizeBtnConfirm -> {
                // Without network only a toast is shown and no approval is sent.
                if (NetUtils.isNetworkConnected(requireContext())) {
                    (requireActivity() as BaseActivity).showLoading(
                        LoadingDialog.Option().setCancelable(false)
                            .setBackCancelable(false)
                            .setMessage(ResUtils.getString(R.string.loading))
                    )
                    val acc = WalletManager.getInstance().curWalletAddress
                    // Approves with the current wallet address as the only account. The first
                    // lambda handles a failure by hiding the non-cancelable loading dialog and
                    // toasting its value; the trailing one posts WS_APPROVE_SESSION (1).
                    WalletConnectV2Client.getInstance().approveSession(session.url, mutableListOf(acc),
                        {
                            (requireActivity() as BaseActivity).hideLoading()
                            showToast(it, true)
                        }) {
                        EventBus.getDefault().post(ConnectStateEvent(WS_APPROVE_SESSION))
                    }
                } else {
                    ToastUtils.showShort(ResUtils.getString(R.string.net_error))
                }
            }
            mBinding.ivClose, mBinding.fragmentWcAuthorizeBtnReject -> reject()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_wc_authorize2
    }

}
