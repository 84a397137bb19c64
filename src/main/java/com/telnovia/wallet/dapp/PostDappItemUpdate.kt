/*
 * Suspends for 500 ms, then posts an update event carrying the activity's dapp item on the default
 * EventBus.
 */
package com.telnovia.wallet.dapp

import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

suspend fun postDappItemUpdate(activity: DappWebViewActivity) {
    delay(500)
    EventBus.getDefault().post(DappItemUpdateEvent(activity.dappItem))
}
