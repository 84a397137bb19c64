package com.telnovia.wallet.dapp

import com.telnovia.wallet.bean.DappItem

/** Posted once an opened dapp's title and icon are saved, so the lists show the new icon. */
data class DappItemUpdateEvent(val item: DappItem)
