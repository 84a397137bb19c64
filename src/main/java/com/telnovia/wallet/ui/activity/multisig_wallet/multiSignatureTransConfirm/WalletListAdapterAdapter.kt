/*
 * Fills each wallet row with the item's name and a shortened address. Letters in the address are
 * upper-cased or kept lower-case according to the Keccak-256 hash of the lower-case hex. Data
 * moves from the WalletListItemBean, through convert, into the two text views of the data-binding
 * holder.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.databinding.ItemWalletListAdapterBinding
import java.security.MessageDigest
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class WalletListAdapterAdapter :
    BaseQuickAdapter<WalletListItemBean, BaseDataBindingHolder<ItemWalletListAdapterBinding>>(R.layout.item_wallet_list_adapter) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemWalletListAdapterBinding>,
        item: WalletListItemBean
    ) {
        holder.dataBinding?.let {
            it.adapterItemWalletListName.text = item.name

            val address = item.address
            // Every "0x" is removed here, not only a leading one. The rest is lower-cased with
            // Locale.ROOT, so the text that gets hashed does not depend on the device locale.
            val lowerAddr = (if (address.contains("0x")) address.replace("0x", "") else address)
                .lowercase(Locale.ROOT)
            // Mixed-case checksum: letters are upper-cased where the Keccak-256 hash nibble is above 7
            val digest: MessageDigest = Keccak.Digest256()
            val bytes = lowerAddr.toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, lowerAddr.length)
            val hash = Hex.toHexString(digest.digest())
            var checksumAddr = "0x"
            // Hash character i decides the case of address character i. For example, a hash nibble
            // of '9' (9 > 7) turns 'a' into 'A'. Characters outside 0-9 and a-f are dropped.
            for ((index, c) in lowerAddr.withIndex()) {
                if ("0123456789".contains(c)) {
                    checksumAddr += lowerAddr[index]
                } else if ("abcdef".contains(c)) {
                    checksumAddr += if (hash[index].toString().toInt(16) > 7) lowerAddr[index].uppercaseChar() else lowerAddr[index]
                }
            }
            // Shorten to "xxxxx...xxxxx"
            val shortAddr = if (TextUtils.isEmpty(checksumAddr)) {
                ""
            } else if (checksumAddr.length >= 6) {
                // For a 42-character "0x…" address, this keeps the first 5 characters ("0x" plus 3
                // hex digits), then "...", then the last 5 characters.
                checksumAddr.substring(0, 5) + "..." + checksumAddr.substring(checksumAddr.length - 5, checksumAddr.length)
            } else {
                checksumAddr
            }

            it.adapterItemWalletListAddr.text = shortAddr
            it.executePendingBindings()

        }

    }
}
