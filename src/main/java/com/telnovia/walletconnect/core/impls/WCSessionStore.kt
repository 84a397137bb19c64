package com.telnovia.walletconnect.core.impls

import com.squareup.moshi.JsonClass
import com.telnovia.walletconnect.core.Session

/** Keeps each session's state by its handshake topic, so that a session can be taken up again. */
interface WCSessionStore {
    fun load(id: String): State?

    fun store(id: String, state: State)

    fun remove(id: String)

    /** Read and written by WCSessionStore_StateJsonAdapter. */
    @JsonClass(generateAdapter = true)
    data class State(
        val config: Session.Config,
        val clientData: Session.PeerData,
        val peerData: Session.PeerData?,
        val handshakeId: Long?,
        val currentKey: String,
        val approvedAccounts: List<String>?,
        val chainId: Long?
    )
}
