/*
 * Flattens a transaction's toList and foList into one row list for display. Each section starts
 * with a header row whose amount holds the section's entry count.
 */
@file:JvmName("BtcTransferAddressKt")

package com.telnovia.wallet.bean.btc

import com.evmerel.bean.TransactionInfo

fun TransactionInfo.toAddressList(): List<BtcTransferAddress> {
    val list = mutableListOf<BtcTransferAddress>()

    val toAddressList = toList.map {
        BtcTransferAddress(2, it.address, it.amount)
    }
    // The header row's amount carries the count, not a value. For example, two toList entries and
    // one foList entry give [1(2), 2, 2, 3(1), 4]. An empty list still yields its header, with a
    // count of 0.
    list.add(BtcTransferAddress(1, "", toAddressList.size.toLong()))
    list.addAll(toAddressList)

    val foAddressList = foList.map {
        BtcTransferAddress(4, it.address, it.amount)
    }
    list.add(BtcTransferAddress(3, "", foAddressList.size.toLong()))
    list.addAll(foAddressList)

    return list
}
