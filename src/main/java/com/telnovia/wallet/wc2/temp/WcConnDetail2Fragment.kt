/*
 * Shows the details of the current WalletConnect v2 session: the dApp name and URL from the
 * session item kept in the fragment arguments, the chain name for WalletConnectInteract.chainId,
 * and the connected wallet's name and shortened checksummed address. The address is lowercased,
 * hashed with Keccak-256, and each hex letter is uppercased when the matching hash digit is above
 * 7, then cut to its first and last nine characters. The disconnect button only posts a
 * ConnectStateEvent with -2 on the EventBus. Its subscribers do the disconnecting.
 */
package com.telnovia.wallet.wc2.temp

import android.text.TextUtils

import androidx.core.os.bundleOf
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBindingFragment
import com.android.common.view.title.TitleBuilder
import com.zalrivo.wcv2.WalletConnectInteract
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentWcDetail2Binding
import com.telnovia.wallet.ui.fragment.wallet.NetTypeUtils

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus

class WcConnDetail2Fragment() : BaseSubjectFragment() {
    // In the arguments, so a fragment the system restores has its session too
    constructor(sessionItem: WalletConnectV2SessionItem) : this() { arguments = bundleOf("sessionItem" to sessionItem) }

    /**
     * Read again on each access. The !! throws if the fragment was built without the session item,
     * so callers must use the secondary constructor.
     */
    private val sessionItem: WalletConnectV2SessionItem get() = requireArguments().getParcelable("sessionItem")!!
    override fun getContentView(): Int {
        return R.layout.fragment_wc_detail2
    }

    private val mBinding: FragmentWcDetail2Binding by viewBindingFragment(FragmentWcDetail2Binding::bind)
    override fun initView() {
        TitleBuilder.getTitleBarView(mBinding.root)
                .setTitleMainText(getString(R.string.wallet_connect))
                .setTitleMainTextColor(requireContext().resources.getColor(R.color.color_black))
                .setOnLeftTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                    requireActivity().finish()
                }
        val item = sessionItem

        mBinding.tvDetailName.text = getString(R.string.wallet_connected_title, item.name ?: "")
        mBinding.tvUrl.text = item.url ?: ""

        mBinding.itemNet.setActionText(NetTypeUtils.getChainName(WalletConnectInteract.chainId.toLong()))

        val wallet = WalletConnectInteract.wallet
        if (wallet != null) {
            // 钱包名字
            mBinding.itemName.setActionText(wallet.walletName)
            // 钱包地址，大小写校验
            var address = wallet.address.let { if (it.contains("0x")) it.replace("0x", "") else it }
            address = address.lowercase()
            val addressList = address.toCharArray().toMutableList()
            val keccak = Keccak.Digest256()
            // The hash covers the lowercase hex text as ASCII bytes, not the decoded address
            // bytes. For ASCII, the byte count equals address.length.
            val bytes = address.toByteArray()
            keccak.update(bytes, 0, address.length)
            val addressHash = Hex.toHexString(keccak.digest())
            val str = StringBuilder("0x")
            var i = 0
            // Character i is checked against hex digit i of the hash. Digits are copied as they
            // are. A letter is uppercased when that hash digit is 8 to f, so 'a' with hash digit
            // 'c' (12) becomes 'A'. Other characters are dropped, but i still advances.
            addressList.forEach { c ->
                if ("0123456789".contains(c)) {
                    str.append(addressList[i])
                } else if ("abcdef".contains(c)) {
                    val value = addressHash[i].toString().toInt(16)
                    val char = if (value > 7) addressList[i].uppercaseChar() else addressList[i]
                    str.append(char)
                }
                i++
            }
            val addressCalu = str.toString()
            var newAddress = ""
            if (!TextUtils.isEmpty(addressCalu)) {
                val preAddress = 9
                val tailAddress = 9
                val length = addressCalu.length
                // A full 42-character address keeps "0x" plus seven digits, then "...", then the
                // last nine digits.
                newAddress = if (length < 10) {
                    addressCalu
                } else {
                    val preText = addressCalu.substring(0, preAddress)
                    val tailText = addressCalu.substring(length - tailAddress, length)
                    preText + "..." + tailText
                }
            }

            mBinding.itemAddress.setActionText(newAddress)
        }


        mBinding.btDisconnect.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it))
                return@setOnClickListener
            // The code -2 asks the subscribers of ConnectStateEvent to end the session.
            EventBus.getDefault().post(
                ConnectStateEvent(
                    -2
                )
            )
        }

    }


}
