/*
 * Copies fields from a stored TransHexEntity onto this TransDetailBean in place, sets a fixed
 * status, and returns the same bean so calls can be chained.
 */
package com.telnovia.wallet.ui.currency

import android.text.TextUtils

import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.wallet.bean.TransDetailBean

fun TransDetailBean.transferTransHexEntity(hexEntity: TransHexEntity): TransDetailBean {
    create_time = hexEntity.create_time.toLong()
    net_id = hexEntity.net_id.toInt()
    from = hexEntity.from
    to = hexEntity.to
    gasUsed = hexEntity.gas
    tokenName = hexEntity.token_name
    status = "1"
    nonce = hexEntity.nonce
    gasPrice = hexEntity.gasPrice
    // An empty or null amount becomes "0", so the bean never carries an empty value.
    value = if (TextUtils.isEmpty(hexEntity.transAmount)) "0" else hexEntity.transAmount
    hash = hexEntity.hash
    return this
}
