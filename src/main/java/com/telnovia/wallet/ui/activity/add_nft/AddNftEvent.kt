/*
 * Event pairing a NetTypeBean with an isNeedUpdate flag, default false.
 */
package com.telnovia.wallet.ui.activity.add_nft

import com.telnovia.dao.entity.NetTypeBean

class AddNftEvent(
    val nftInfo: NetTypeBean,
    val isNeedUpdate: Boolean = false
)
