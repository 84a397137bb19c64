/*
 * Shows each box owner as a row with a shortened, checksum-cased address, a shortened name and an
 * imported/not-imported label. The address is lowercased without "0x", hashed with Keccak-256, and
 * each hex letter is uppercased where the hash digit at the same position is above 7, which is the
 * EIP-55 mixed-case scheme. Taps on the remove and import buttons go to the adapter's child-click
 * listener.
 */
package com.telnovia.wallet.ui.activity.createBox

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.util.WalletManager
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class BoxOwnerItemAdapter(var showImport: Boolean = false) : BaseQuickAdapter<BoxOwnerItem, BaseViewHolder>(R.layout.item_owner_wallet) {

    init {
        addChildClickViewIds(R.id.btn_remove, R.id.btn_import)
    }

    /**
     * Non-hex characters are dropped from the address because neither branch appends them.
     */
    override fun convert(holder: BaseViewHolder, item: BoxOwnerItem) {
        var test = item.address
        if (test.contains("0x")) {
            test = test.replace("0x", "")
        }
        test = test.lowercase()
        val digest = Keccak.Digest256()
        // The character count is used as the byte count, which matches only while the address is
        // ASCII.
        digest.update(test.toByteArray(), 0, test.length)
        val hash = Hex.toHexString(digest.digest())
        var result = "0x"
        run {
            var i = 0
            var j = 0
            // i and j always advance together, so j - 1 is the index of ch in both test and hash.
            while (i < test.length) {
                val ch = test[i]
                i++
                j++
                if ("0123456789".contains(ch)) {
                    result += test[j - 1]
                } else if ("abcdef".contains(ch)) {
                    result += if (Integer.parseInt(hash[j - 1].toString(), 16) > 7) {
                        test[j - 1].uppercaseChar()
                    } else {
                        test[j - 1]
                    }
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = ""
        } else {
            val length = result.length
            // A 42-character address becomes its first five and last five characters, e.g.
            // "0xAbC...12345".
            if (length >= 6) {
                result = result.substring(0, 5) + "..." + result.substring(length - 5, length)
            }
        }
        holder.setText(R.id.tv_address, result)
        var name = item.name ?: ""
        // A name of 7 or more characters keeps its first 6 plus "...".
        if (name.length > 6) {
            name = (name.subSequence(0, 6)).toString() + "..."
        }
        holder.setText(R.id.tv_name, name)

        // Marks the row imported when the address, compared in lowercase, matches a non-multisig
        // wallet's address.
        WalletManager.getInstance().getWalletInfoListWithOutMultiSign().subscribe {
            val walletLists = it.map { it.address.lowercase() }
            val boxAddress = item.address.lowercase()
            if (walletLists.contains(boxAddress)){
                holder.setText(R.id.tv_import_label,context.getString(R.string.already_import))
            }else{
                holder.setText(R.id.tv_import_label, context.getString(R.string.not_import))
            }
        }

        // Writes the same label again from whether the item has a name; whichever write runs last
        // decides the text.
        if (TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_import_label, context.getString(R.string.not_import))
        } else {
            holder.setText(R.id.tv_import_label, context.getString(R.string.already_import))
        }

        holder.setVisible(R.id.btn_import, showImport)
    }
}
