/*
 * Immutable event that carries a required network entry in its default field.
 */
package com.telnovia.wallet.ui.activity.net_manage

import com.telnovia.dao.entity.NetTypeBean

data class NetDefaultChangeEvent(
    val default: NetTypeBean
)
