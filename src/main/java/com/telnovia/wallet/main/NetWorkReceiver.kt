package com.telnovia.wallet.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telnovia.wallet.util.NetUtils

/**
 * Told of connectivity and Wi-Fi broadcasts; hands the listener whether a network is available,
 * once for each change of that state.
 */
class NetWorkReceiver(private val listener: NetWorkListener) : BroadcastReceiver() {

    private var last: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val hasNetWork = NetUtils.isNetworkConnected(context)
        if (hasNetWork != last) {
            last = hasNetWork
            listener.netChange(hasNetWork)
        }
    }

    interface NetWorkListener {
        fun netChange(hasNetWork: Boolean)
    }
}
