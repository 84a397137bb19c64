/*
 * Event type that NetManageActivity subscribes to, reloading its network list on each one.
 */
package com.telnovia.wallet.ui.activity.net_manage

import com.telnovia.dao.entity.NetTypeBean

data class CustomImportEvent(
    val isAdd: Boolean? = false,
    val netTypeBean: NetTypeBean?
)
