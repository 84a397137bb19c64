/*
 * Shows the details of the current WalletConnect session: the connected dApp's name and URL, the
 * default network name, and the current wallet's name with a shortened, mixed-case checksummed
 * address. All the work happens in initView, which reads from the WalletConnectHelper,
 * GlobalSpUtil and WalletManager singletons and fills the bound layout. The back button finishes
 * the host activity, and the disconnect button asks WalletConnectHelper to stop the session.
 */
package com.telnovia.wallet.ui.activity.wcauth

import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.rootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.databinding.FragmentWcDetailBinding
import com.telnovia.wallet.util.WalletManager
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import java.util.Locale

class WcConnDetailFragment : BaseSubjectFragment() {

    /**
     * Picks the binding delegate by the fragment's runtime type, dialog or plain; in either case
     * it binds the layout from getContentView through the fragment's root view.
     */
    val mBinding: FragmentWcDetailBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentWcDetailBinding> { fragment: Fragment -> FragmentWcDetailBinding.bind(fragment.rootView) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentWcDetailBinding> { fragment: Fragment -> FragmentWcDetailBinding.bind(fragment.rootView) }
    }

    override fun getContentView() = R.layout.fragment_wc_detail

    override fun initView() {
        TitleBuilder.getTitleBarView(mBinding.root)
            .setTitleMainText(getString(R.string.wallet_connect))
            .setTitleMainTextColor(requireContext().resources.getColor(R.color.color_black))
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                requireActivity().finish()
            }

        // With no current metadata, the name and URL views keep their layout text; a null name or
        // url inside the metadata is shown as an empty string.
        WalletConnectHelper.getInstance().curMeta?.apply {
            mBinding.tvDetailName.text = getString(R.string.wallet_connected_title, name ?: "")
            mBinding.tvUrl.text = url ?: ""
        }

        mBinding.itemNet.setActionText(GlobalSpUtil.getDefaultNetName())

        WalletManager.getInstance().curWallet.run {
            mBinding.itemName.setActionText(walletName)

            // Every "0x" occurrence is removed and the rest is lower-cased, because the checksum
            // hash is taken over the bare lowercase hex characters.
            var addr = address
            if (addr.contains("0x")) {
                addr = addr.replace("0x", "")
            }
            addr = addr.lowercase(Locale.ROOT)
            val s: String = addr
            // Mixed-case checksum: letters are upper-cased where the Keccak hash nibble is above 7
            var secondAddress = "0x"
            Hex.toHexString(Keccak.Digest256().let {
                // The bytes of the ASCII hex string are hashed with Keccak-256, and the
                // 64-character hex digest gives one nibble for each address position i.
                it.update(s.toByteArray(), 0, s.length)
                it.digest()
            }).let { hash ->
                var i = 0
                while (i < addr.length) {
                    val c = addr.get(i)
                    if ("0123456789".contains(c)) {
                        secondAddress += addr.get(i)
                    } else if ("abcdef".contains(c)) {
                        // A letter is upper-cased when hash nibble i is 8 to f: address character
                        // 'a' with nibble '9' becomes 'A', and with nibble '3' it stays 'a'.
                        // Digits are copied as they are, and any other character is dropped.
                        secondAddress += if (hash.get(i).toString().toInt(16) > 7) {
                            Character.toUpperCase(addr.get(i))
                        } else {
                            addr.get(i)
                        }
                    }
                    i++
                }
            }

            if (!TextUtils.isEmpty(secondAddress)) {
                secondAddress.count().let {
                    // The result starts with "0x", so it is never empty. Under 10 characters it is
                    // shown whole; otherwise it is shown as the first 9 characters, "..." and the
                    // last 9, so a 42-character address becomes "0x", 7 characters, the dots, then
                    // its last 9 characters.
                    if (it < 10) {
                        secondAddress
                    } else {
                        "${secondAddress.substring(0, 9)}...${
                            secondAddress.substring(
                                secondAddress.length - 9
                            )
                        }"
                    }
                }.let {
                    mBinding.itemAddress.setActionText(it)
                }
            } else {
                mBinding.itemAddress.setActionText("")
            }
        }

        mBinding.btDisconnect.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // Ending the session goes through WalletConnectHelper; this handler does not finish
            // the activity itself.
            WalletConnectHelper.getInstance().stopConnect()
        }
    }

}
