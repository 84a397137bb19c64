/*
 * Shows the approval prompt for a pending WalletConnect session request. The dApp name and url
 * come from the helper's curMeta, and the current wallet's name and address come from
 * WalletManager. The address is shown in EIP-55 mixed-case checksum form, then shortened. Confirm
 * approves the session with the current address if the network is up. Close and reject both reject
 * the request whose id is kept in the fragment arguments, with code 1001, and then stop the
 * connection.
 */
package com.telnovia.wallet.ui.activity.wcauth

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBinding
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.ToastUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.databinding.FragmentWcAuthorizeBinding
import com.telnovia.wallet.util.NetUtils
import com.telnovia.wallet.util.WalletManager
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class WcAuthFragment() : BaseSubjectFragment(), View.OnClickListener {
    // In the arguments, so a fragment the system restores has its session too
    constructor(sessionId: Long) : this() { arguments = bundleOf("sessionId" to sessionId) }

    /**
     * requireArguments throws if the fragment was built without arguments, for example through the
     * no-argument constructor alone.
     */
    private val sessionId: Long get() = requireArguments().getLong("sessionId")
    private val mBinding by viewBinding(FragmentWcAuthorizeBinding::bind)
    override fun getContentView(): Int {
        return R.layout.fragment_wc_authorize
    }

    override fun onClick(v: View?) {
        // A repeated tap that the check rejects is ignored, so approve or reject is not sent
        // twice.
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when (v) {
            mBinding.fragmentWcAuthorizeBtnConfirm -> {
                val canConnect = NetUtils.isNetworkConnected(requireContext())
                //确认按钮
                if (canConnect)
                    // Approval is sent only with a network connection; otherwise a network-error
                    // toast is shown instead.
                    WalletConnectHelper.getInstance().approveSession(WalletManager.getInstance().curWalletAddress)
                if (!canConnect){
                    ToastUtils.showShort(ResUtils.getString(R.string.net_error));
                }
            }
            mBinding.ivClose ,mBinding.fragmentWcAuthorizeBtnReject-> {
                WalletConnectHelper.getInstance().rejectRequest(sessionId, 1001L, getString(R.string.reject_sign_transaction))
                // The request is rejected before the connection is stopped, so the peer is told
                // before the session ends.
                WalletConnectHelper.getInstance().stopConnect()
            }
        }
    }

    override fun initView() {
        // If curMeta is null, the name and url views keep their layout text.
        WalletConnectHelper.getInstance().curMeta?.let {
            mBinding.fragmentWcAuthorizeName.text = getString(R.string.wallet_conn_title, it.name ?: "")
            mBinding.fragmentWcAuthorizeUrl.text = it.url ?: ""
        }
        val walletInfo: WalletInfo = WalletManager.getInstance().getCurWallet();
        mBinding.fragmentWcAuthorizeWalletName.text = walletInfo.getWalletName();
        var shortAddress = walletInfo.address
        val defChars = "0x"
        var chars = defChars
        // replace removes every "0x" in the string, not only the prefix.
        if (shortAddress.contains(defChars)) {
            shortAddress = shortAddress.replace(defChars, "")
        }
        shortAddress = shortAddress.lowercase(Locale.ROOT)
        /*
         * Keccak is for the most part compatible with the standard Keccak implementation,
         * NIST SHA3, however the NIST version made some tweaks to Keccak resulting in the two algorithms returning different results.
         * */
        val digest = Keccak.Digest256()
        // Hashes the lowercase hex text itself, as EIP-55 does. For ASCII hex the char length
        // equals the byte count.
        digest.update(shortAddress.toByteArray(), 0, shortAddress.length)
        val address256 = Hex.toHexString(digest.digest())
        var i = 0
        // Digits are copied as they are. A letter is upper-cased when the hash's hex digit at the
        // same index is above 7: for example, 'a' with hash digit '9' becomes 'A', and with '3' it
        // stays 'a'. Any other character is dropped.
        for (aChar in shortAddress.toCharArray()) {
            if ("0123456789".contains(aChar)) {
                chars += shortAddress[i]
            } else if ("abcdef".contains(aChar)) {
                chars += if (Integer.parseInt(address256[i].toString(), 16) > 7) {
                    Character.toUpperCase(shortAddress[i])
                } else {
                    shortAddress[i]
                }
            }
            i++
        }


        if (!TextUtils.isEmpty(chars)) {
            shortAddress = chars
            val length = shortAddress.length
            val canStartIndex = 0
            // Shorter strings are shown whole. For a 42-char "0x" address, canEndIndex is 33, so
            // the text is chars 0–8 (the "0x" plus 7 hex digits), "...", then the last 9 chars.
            if (length < 10) {
                shortAddress = chars
            } else {
                val canEndIndex = length - 1 - 8
                val canStartSub = shortAddress.substring(canStartIndex, canStartIndex + 9)
                val canEndSub = shortAddress.substring(canEndIndex, canEndIndex + 9)
                shortAddress = "$canStartSub...$canEndSub"
            }
        }
        mBinding.fragmentWcAuthorizeWalletAddress.text = shortAddress
        // The icon is always the ETH one, whatever the wallet.
        mBinding.fragmentWcAuthorizeIcon.setImageResource(com.telnovia.wallet.R.drawable.svg_coin_type_eth)


        // All three buttons share this fragment's onClick, which tells them apart by view.
        for (it in arrayOf(
                mBinding.ivClose,
                mBinding.fragmentWcAuthorizeBtnConfirm,
                mBinding.fragmentWcAuthorizeBtnReject)) {
            it.setOnClickListener(this)
        }
    }

}
