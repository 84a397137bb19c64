package com.android.common.network.factory

/**
 * description   : keyutils
 */
internal object KeyUtils {
    /**
     * Salt table indexed by the timestamp
     */
    private val key = intArrayOf(/* SIGN_SALT_PLACEHOLDER */ 0)

    fun getSign(time: Long): String {
        return EncryptionUtil.encrypt_MD5("${time}_${key[(time % key.size).toInt()]}").uppercase()
    }
}
