package com.telnovia.wallet.ui.activity.createBox

import com.telnovia.dao.entity.NetTypeBean

import java.io.Serializable

/**
 * Carries the net type to import into; Serializable like the other events.
 */
data class ImportFrom(val netType: NetTypeBean) : Serializable
