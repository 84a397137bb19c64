/*
 * Encrypts and decrypts a mnemonic word list for storage as hex. The MD5 digest of the password
 * serves as both the AES key and the IV in CTR mode, and decryption reverses each step.
 */
package com.telnovia.wallet.util.wallet

import cn.hutool.core.util.HexUtil

import com.blankj.utilcode.util.EncryptUtils

import java.nio.charset.StandardCharsets

object WorldListEntryUtil {

    fun entryWoldListToHex(worldList: String, psd: String): String {
        //密码 md5 取 16byte 长度作为 AES 秘匙，用ctr模式
        val key = EncryptUtils.encryptMD5(psd.toByteArray())
        return HexUtil.encodeHexStr(
            EncryptUtils.encryptAES(
                worldList.toByteArray(StandardCharsets.UTF_8), key,
                "AES/CTR/NoPadding", key
            )
        )
    }


    /**
     * CTR mode without padding performs no integrity check, so a wrong password returns garbled
     * text instead of throwing.
     */
    fun deEntryWoldListFromHex(hexStr: String, psd: String): String {
        val key = EncryptUtils.encryptMD5(psd.toByteArray())
        return String(
            EncryptUtils.decryptAES(
                HexUtil.decodeHex(hexStr), key,
                "AES/CTR/NoPadding", key
            ), StandardCharsets.UTF_8
        )
    }

}
