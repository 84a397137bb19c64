/*
 * Keeps a list of MultiSignConfig entries as one JSON string in shared preferences, mirrored in
 * MultiSignWalletService.configs. updateOrReplaceConfig reads the in-memory list, appends the new
 * entry, then writes both the store and the list, while getConfig parses the stored JSON back.
 */
package com.telnovia.multisig_wallet

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

object ConfigUtils {
    private const val SAVE_CONFIG = "save_config"
    fun updateOrReplaceConfig(multiSignConfig: MultiSignConfig) {
        // Entries match when net_id is equal and the factory addresses agree ignoring case, so
        // "0xAB" and "0xab" count as the same.
        MultiSignWalletService.configs?.filter {
            return@filter it.net_id == multiSignConfig.net_id && it.proxy_factory_address.lowercase() == multiSignConfig.proxy_factory_address.lowercase()
        }.let {
            // A null configs list also lands here, so the first saved entry starts a fresh list.
            if (it.isNullOrEmpty())
            //没有则重新保存
            {
                val list = arrayListOf<MultiSignConfig>().apply {
                    MultiSignWalletService.configs?.let { configs ->
                        this.addAll(configs)
                    }
                    add(multiSignConfig)
                }
                ConfigUtils.saveConfig(list)
                MultiSignWalletService.configs = list
            }
        }
    }

    fun saveConfig(data: List<MultiSignConfig>) {
        SPUtils.getInstance().put(SAVE_CONFIG, GsonUtils.toJson(data))
    }

    fun getConfig(): List<MultiSignConfig>? {
        val type = object : TypeToken<List<MultiSignConfig>>() {}.type
        return if (TextUtils.isEmpty(SPUtils.getInstance().getString(SAVE_CONFIG))) null else GsonUtils.fromJson(
            SPUtils.getInstance().getString(SAVE_CONFIG), type
        )
    }

}
