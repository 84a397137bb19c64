/*
 * Event object that carries one network type bean to its subscribers.
 */
package com.telnovia.wallet.event

import com.telnovia.dao.entity.NetTypeBean

data class MultiChangeNetEvent(val netTypeBean: NetTypeBean)
