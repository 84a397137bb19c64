/*
 * Takes the blockchain type code found for a scanned address and fills the activity's address
 * field with that address. A value of -1 only shows an invalid-address toast. Any other value is
 * first stored on the activity and then selects a branch. For Ethereum, the code strips "0x",
 * lowercases the address and hashes it with Keccak-256, then uppercases each letter whose matching
 * hex digit of the hash is above 7. Bitcoin and Tron addresses are copied unchanged. After any
 * non-error value the field is locked.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.util.qr.AddressInfo
import kotlinx.coroutines.flow.FlowCollector
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

/**
 * 地址对应的区块链获取到
 */
internal class AddressChainTypeCollector(
    private val activity: AddOrEditAddressBookActivity,
    private val info: AddressInfo,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (-1 == value) {
            // -1 means the chain could not be recognised, so the field text and mDefaultChainType
            // keep their previous values.
            activity.showToast(activity.getString(R.string.text_error_address), true)
        } else {
            activity.mDefaultChainType = value
            if (activity.mDefaultChainType == BlockchainType.Ethereum.type) {
                var realAddress =
                    if (info.address.contains("0x")) info.address.replace(
                        "0x",
                        ""
                    ) else info.address
                // The hash is taken over the lowercase hex without the prefix, so the casing of
                // the scanned input does not change the result.
                realAddress = realAddress.lowercase()
                val md256 = Keccak.Digest256()
                md256.update(realAddress.toByteArray(), 0, realAddress.length)
                val enhanceKey = Hex.toHexString(md256.digest())

                val stringBuffer = StringBuffer()
                stringBuffer.append("0x")
                for (i in realAddress.indices) {
                    // Index i pairs each address character with hash hex digit i; characters
                    // outside 0-9 and a-f are left out of the output.
                    if ("0123456789".contains(realAddress[i])) {
                        stringBuffer.append(realAddress[i])
                    } else if ("abcdef".contains(realAddress[i])) {
                        // Example: hash digit 'c' (12 > 7) turns 'a' into 'A', while hash digit
                        // '5' keeps 'a' lowercase.
                        stringBuffer.append(
                            if (enhanceKey[i].toString().toInt(16) > 7) realAddress[i].uppercaseChar() else realAddress[i]
                        )
                    }
                }

                activity.mBinding.etAddress.setText(stringBuffer.toString())
                activity.mBinding.etAddress.setSelection(stringBuffer.toString().length)
            } else if (activity.mDefaultChainType == BlockchainType.Bitcoin.type) {
                activity.mBinding.etAddress.setText(info.address)
                activity.mBinding.etAddress.setSelection(info.address.length)
            } else if (activity.mDefaultChainType == BlockchainType.Tron.type) {
                activity.mBinding.etAddress.setText(info.address)
                activity.mBinding.etAddress.setSelection(info.address.length)
            }
            // The field is disabled for every value except -1, even a type none of the branches
            // handle, which leaves the text as it was.
            activity.mBinding.etAddress.isEnabled = false
        }
    }
}
