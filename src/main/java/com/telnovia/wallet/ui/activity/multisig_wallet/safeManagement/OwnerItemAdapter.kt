/*
 * Binds owner rows of a box wallet. Each address is shown in EIP-55 checksum case, shortened to
 * its ends. The import and remove buttons are set by read-only mode and by whether the owner is
 * already among the local non-multisig wallets.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.util.WalletManager
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class OwnerItemAdapter : BaseQuickAdapter<BoxOwnerItem, BaseViewHolder>(R.layout.item_owner_wallet) {
    /**
     * Exposed as a plain field for Java callers; setIsReadOnly also rebinds the rows.
     */
    @JvmField
    var isReadOnly = false

    init {
        // Routes remove and import button taps to the adapter's child click listener.
        addChildClickViewIds(R.id.btn_remove, R.id.btn_import)
    }

    fun setIsReadOnly(isOnlyRead: Boolean) {
        isReadOnly = isOnlyRead
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BoxOwnerItem) {
        var address = item.address

        if (address.contains("0x")) address = address.replace("0x", "")

        address = address.lowercase()
        val sha3Digest = Keccak.Digest256()
        // The hash covers the lowercase hex without "0x". Length counts chars, which equals the
        // byte count for ASCII hex.
        sha3Digest.update(address.toByteArray(Charsets.UTF_8), 0, address.length)
        val hash = Hex.toHexString(sha3Digest.digest())
        var output = "0x"
        var hashCounter = 0
        // A letter is uppercased when the hash nibble at the same position is above 7, and digits
        // are copied unchanged.
        for (i in address.indices) {
            val chr: Char = address[i]
            if ("0123456789".contains(chr)) output += address[hashCounter]
            else if ("abcdef".contains(chr)) output += if (Integer.parseInt(hash[hashCounter].toString(), 16) > 7) address[hashCounter].uppercaseChar() else address[hashCounter]
            hashCounter += 1
        }

        // For example, "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed" becomes "0x5aA...BeAed".
        var wallet = if (TextUtils.isEmpty(output)) "" else if (output.length >= 6) with(output) { substring(0, 5) + "..." + substring(length - 5, length) } else output

        holder.setText(R.id.tv_address, wallet)
        var name = item.name ?: ""
        // Names longer than six characters are cut to six and followed by "...".
        val tvName = if (name.length > 6) name.subSequence(0, 6).toString() + "..." else name
        holder.setText(R.id.tv_name, tvName)

        // Matching ignores case. When read-only, remove is hidden and import is hidden once the
        // owner is imported. When editable, remove shows and import shows only if the owner is not
        // yet imported.
        WalletManager.getInstance().walletInfoListWithOutMultiSign.subscribe { list ->
            val addressList = list.map { it.address.lowercase() }
            if (isReadOnly) {
                val imported = addressList.contains(item.address.lowercase())
                holder.setGone(R.id.btn_import, imported)
                holder.setGone(R.id.btn_remove, true)
                holder.setText(R.id.tv_import_label, context.getString(if (imported) R.string.already_import else R.string.not_import))
            } else {
                if (addressList.contains(item.address.lowercase())) {
                    holder.setText(R.id.tv_import_label, context.getString(R.string.already_import))
                    holder.setGone(R.id.btn_import, true)
                    holder.setGone(R.id.btn_remove, false)
                } else {
                    holder.setText(R.id.tv_import_label, context.getString(R.string.not_import))
                    holder.setGone(R.id.btn_import, false)
                    holder.setGone(R.id.btn_remove, false)
                }
            }
        }
    }

}
