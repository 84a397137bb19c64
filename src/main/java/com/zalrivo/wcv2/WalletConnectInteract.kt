package com.zalrivo.wcv2

import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.zalrivo.wcv2.event.SessionListChangedEvent
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import com.zalrivo.wcv2.utils.WCv2Util
import com.walletconnect.sign.client.SignClient
import org.greenrobot.eventbus.EventBus

/**
 * The v2 session the wallet is connected through: its topic (sessionId), the wallet and the
 * chain id it was connected with.
 */
object WalletConnectInteract {
    @Volatile
    var wallet: WalletInfo? = null

    @Volatile
    var sessionId: String = ""

    /** Stored with the session as it is set. */
    @Volatile
    var chainId: Int = 0
        set(value) {
            field = value
            if (sessionId.isNotEmpty()) WalletConnectV2Client.instance.storeChainId(sessionId, value)
        }

    fun isConnected(): Boolean = sessionId.isNotEmpty() && getCurSessionItem() != null

    fun getCurSessionItem(): WalletConnectV2SessionItem? =
        if (sessionId.isEmpty()) null else WalletConnectV2Client.instance.getSessionItem(sessionId)

    fun disconnectCurrent() {
        if (sessionId.isNotEmpty()) WalletConnectV2Client.instance.disconnect(sessionId)
    }

    /** Takes up the newest stored session that is still settled, as at the app's start. */
    fun tryGetLastSettledSession() {
        val client = WalletConnectV2Client.instance
        client.connect()
        val row = client.lastStoredSession() ?: return
        sessionId = row.topic
        chainId = row.chainId
        wallet = WalletDaoUtil.getWalletInfoByAddress(row.address)
        EventBus.getDefault().post(SessionListChangedEvent(SignClient.getListOfSettledSessions().size))
    }

    /** addresses are the wallets left: the session of a wallet that is gone ends. */
    fun onWalletDeleteEvent(addresses: List<String>) {
        val current = wallet ?: return
        if (addresses.none { WCv2Util.compareAddress(it, current.address) }) disconnectCurrent()
    }
}
