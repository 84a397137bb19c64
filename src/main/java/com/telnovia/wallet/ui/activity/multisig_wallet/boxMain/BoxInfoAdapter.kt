/*
 * Binds BoxInfo items to item_box_info rows in a list with load-more support. For each row,
 * convert hands the item to the data binding, builds a shortened EIP-55 checksummed proxy_address
 * from a Keccak-256 hash of its lowercase hex, and picks the import label from isImport.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxMain

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ItemBoxInfoBinding
import java.security.MessageDigest
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class BoxInfoAdapter :
    BaseQuickAdapter<BoxInfo, BaseDataBindingHolder<ItemBoxInfoBinding>>(R.layout.item_box_info),
    LoadMoreModule {

    init {
        // Taps on the address view reach the adapter's child-click listener rather than the row
        // click.
        addChildClickViewIds(R.id.tv_address)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBoxInfoBinding>, item: BoxInfo) {
        val binding = holder.dataBinding

        binding?.let {
            binding.item = item

            val proxyAddress = item.proxy_address
            // Removes every "0x", not just a prefix, and lowercases because the checksum hashes
            // the lowercase hex text.
            val address = (if (proxyAddress.contains("0x")) proxyAddress.replace("0x", "") else proxyAddress)
                .lowercase(Locale.ROOT)
            val digest: MessageDigest = Keccak.Digest256()
            val bytes = address.toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, address.length)
            val hash = Hex.toHexString(digest.digest())

            // EIP-55 checksum: a letter is upper-cased where the matching hash nibble is above 7
            var checksummed = "0x"
            address.forEachIndexed { index, c ->
                if ("0123456789".contains(c)) {
                    checksummed += c
                } else if ("abcdef".contains(c)) {
                    // Reads the hash hex digit at the same index: 'a' is 10, above 7, so the
                    // letter is upper-cased; characters outside 0-9 and a-f are dropped.
                    checksummed += if (hash[index].toString().toInt(16) > 7) c.uppercaseChar() else c
                }
            }

            // shorten to "0xAbC...12345"
            if (TextUtils.isEmpty(checksummed)) {
                checksummed = ""
            } else {
                val length = checksummed.length
                if (length >= 6) {
                    // A 42-character address keeps "0x" plus three characters and the last five,
                    // giving 13 characters.
                    checksummed = checksummed.substring(0, 5) + "..." + checksummed.substring(length - 5, length)
                }
            }
            binding.tvAddress.text = checksummed

            if (item.isImport)
                binding.tvImportLabel.text = context.getString(R.string.already_import)
            else
                binding.tvImportLabel.text = context.getString(R.string.not_import)
            // Applies the new binding values now instead of on the next frame.
            binding.executePendingBindings()
        }


    }
}
