/*
 * Binds one Signer row: the wallet address is shown in checksum casing and shortened, and the
 * wallet name fills the name view. The init block registers tvAddress as a child-click view, so
 * taps on the address go to the adapter's child-click callback. Each view is reached through the
 * nullable data binding, so a holder without a binding is left unchanged.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ItemAddressAdapterBinding
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.Signer
import java.security.MessageDigest
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class AddressAdapterAdapter :
    BaseQuickAdapter<Signer, BaseDataBindingHolder<ItemAddressAdapterBinding>>(R.layout.item_address_adapter) {

    init {
        addChildClickViewIds(R.id.tvAddress)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemAddressAdapterBinding>, item: Signer) {
        var tvAddress = holder.dataBinding?.tvAddress
        tvAddress?.apply {
            var address_str = item.wallet_address

            // All "0x" substrings are removed before lower-casing and hashing.
            address_str  = if(address_str .contains("0x")) address_str .replace("0x", "") else address_str
            val state = address_str .lowercase(Locale.ROOT)
            val digest: MessageDigest = Keccak.Digest256()
            val bytes = state.toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, state.length)
            val hexHash = Hex.toHexString(digest.digest())
            // Checksum casing: a hex letter is upper-cased when the matching hash nibble is above 7
            var str = "0x"
            var i = 0
            var pos = 0
            // i and pos stay equal, so digits are copied, letters a-f are cased by the hash nibble
            // at the same index, and any other character is dropped.
            while(i < state.length) {
                val c = state[i]
                if ("0123456789".contains(c)) {
                    str += state[pos]
                } else if ("abcdef".contains(c)) {
                    str += hexHash[pos].toString().toInt(16).let { if (it > 7) Character.toUpperCase(state[pos]) else state[pos] }
                }
                pos++

                i++
            }
            // Shorten to the first and last five characters
            if(TextUtils.isEmpty(str)) str = "" else {
                val len = str.length
                // str starts with "0x", so it is never empty; a 42-character result keeps its
                // first and last five characters around "...".
                if(len >= 6){
                    str = str.substring(0, 5) + "..." + str.substring(len - 5, len)
                }
            }
            text = str
        }

        holder.dataBinding?.tvName?.apply {
            // wallet_name may be null, and null is shown as an empty string.
            text = item.wallet_name ?: ""
        }
    }
}
