/*
 * Immutable event that wraps one network entry in a non-null default field.
 */
package com.telnovia.wallet.ui.activity.net_manage

import com.telnovia.dao.entity.NetTypeBean

data class FirstLoadNetTypeEvent(
    val default: NetTypeBean
)
