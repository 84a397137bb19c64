package com.telnovia.wallet.bean.btc

// 类型 1=toList标题；2=toList地址；3=foList标题；4=foList地址
class BtcTransferAddress(
    val type: Int, val address: String, val amount: Long
)
