package com.android.common.network.factory

/**
 *
 * description 加密模式配置信息
 */
object KeyConfig {
    /**
     * 加密解密的Key
     */
    @JvmStatic
    val KEY: String = "AES"
    /**
     * 加密解密的模式(参考配置)
     */
    @JvmStatic
    val KEY_PATH: String = "AES/ECB/PKCS5Padding"
}
