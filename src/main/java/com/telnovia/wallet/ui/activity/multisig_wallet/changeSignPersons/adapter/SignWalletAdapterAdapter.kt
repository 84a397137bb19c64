/*
 * Binds one SignWalletInfo row: the selected flag sets the status icon's selected state, and the
 * address is recased from a Keccak-256 hash of its lower-case hex, then shortened. The hash is
 * recomputed on every bind.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import java.security.MessageDigest
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class SignWalletAdapterAdapter :
    BaseQuickAdapter<SignWalletInfo, BaseViewHolder>(R.layout.item_sign_wallet_adapter) {

    override fun convert(holder: BaseViewHolder, item: SignWalletInfo) {
        var ivStatus = holder.getView<ImageView>(R.id.iVStatus)
        ivStatus.isSelected = item.isSelect

        var tvAddress =  holder.getView<TextView>(R.id.tvAddress)
        var address: String = item.address
        // Every "0x" substring is removed, not only a leading one.
        address = if(address.contains("0x")) address.replace("0x", "") else address
        val state = address.lowercase(Locale.ROOT)
        val digest: MessageDigest = Keccak.Digest256()
        val bytes = state.toByteArray(Charsets.UTF_8)
        digest.update(bytes, 0, state.length)
        val hexHash = Hex.toHexString(digest.digest())
        // Checksum casing: a hex letter is upper-cased when the matching hash nibble is above 7
        var str = "0x"
        var i = 0
        var pos = 0
        // i and pos always advance together, so each character is matched with the hash nibble at
        // its own index; characters outside 0-9 and a-f are dropped.
        while(i < state.length) {
            val c = state[i]
            if ("0123456789".contains(c)) {
                str += state[pos]
            } else if ("abcdef".contains(c)) {
                // For example, a hash character of 'c' (12, above 7) upper-cases the letter, while
                // '5' keeps it lower-case.
                str += hexHash[pos].toString().toInt(16).let { if (it > 7) Character.toUpperCase(state[pos]) else state[pos] }
            }
            pos++

            i++
        }
        // Shorten to the first and last five characters
        if(TextUtils.isEmpty(str)) str = "" else {
            val len = str.length
            // str always starts with "0x", so it is never empty; a 42-character address becomes
            // its first five and last five characters around "...".
            if(len >= 6){
                str = str.substring(0, 5) + "..." + str.substring(len - 5, len)
            }
        }
        tvAddress.text = str

        var tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.info
    }
}
