/*
 * Carries one multisig box record, decoded from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxMain

import android.os.Parcelable
import com.telnovia.multisig_wallet.MultiSignConfig
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * isImport alone is mutable and defaulted, so the JSON may omit it and it can be set after
 * decoding.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BoxInfo(
    val chain_id: Int,//链ID
    val creat_time: Long,
    val create_height: Int,// 区块高度
    val create_tx_hash: String,//创建的交易哈希
    val create_tx_index: Int,//创建的交易顺序
    val id: Long,
    val is_one_queue: Boolean,//是否按顺序
    val nonce: Int?,
    //本地补充字段
    var isImport: Boolean = false,
    val proxy_address: String,//保险箱地址
    val threshold: Int,//阈值
    val total: Int,
    val ChainConfig: MultiSignConfig,
    val update_time: Long,

) : Parcelable
