package com.telnovia.walletconnect.core.impls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

/**
 * The session states as one JSON object (handshake topic to state) in [storageFile]. The file is
 * read on every call; a missing or empty file holds no session.
 */
class FileWCSessionStore(private val storageFile: File, moshi: Moshi) : WCSessionStore {
    private val adapter: JsonAdapter<Map<String, WCSessionStore.State>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, WCSessionStore.State::class.java)
    )

    @Synchronized
    override fun load(id: String): WCSessionStore.State? = read()[id]

    @Synchronized
    override fun store(id: String, state: WCSessionStore.State) = write(read() + (id to state))

    @Synchronized
    override fun remove(id: String) = write(read() - id)

    private fun read(): Map<String, WCSessionStore.State> {
        val text = if (storageFile.exists()) storageFile.readText() else ""
        return if (text.isBlank()) emptyMap() else adapter.fromJson(text) ?: emptyMap()
    }

    private fun write(states: Map<String, WCSessionStore.State>) = storageFile.writeText(adapter.toJson(states))
}
