/*
 * Converts WCSessionStore.State to and from a JSON object with seven named fields, using Moshi
 * adapters fetched once in the constructor. fromJson matches each key by index against a fixed
 * name list, collects the values in locals, then builds the State. config, clientData and
 * currentKey are required, and the rest may be null or absent. toJson writes the field names in
 * the same order as the name list.
 */
package com.telnovia.walletconnect.core.impls

import com.telnovia.walletconnect.core.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WCSessionStore_StateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WCSessionStore.State>() {
    /**
     * The index of each name here must match the when branches in fromJson (0 is config, 6 is
     * chainId), so reordering this list silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config", "clientData",
        "peerData", "handshakeId", "currentKey", "approvedAccounts", "chainId")

    private val configAdapter: JsonAdapter<Session.Config> =
        moshi.adapter(Session.Config::class.java, emptySet(), "config")

    private val peerDataAdapter: JsonAdapter<Session.PeerData> =
        moshi.adapter(Session.PeerData::class.java, emptySet(), "clientData")

    /**
     * Same PeerData type as the clientData adapter, but a null result is kept instead of rejected.
     */
    private val nullablePeerDataAdapter: JsonAdapter<Session.PeerData?> =
        moshi.adapter(Session.PeerData::class.java, emptySet(), "peerData")

    /**
     * javaObjectType gives the boxed Long so null can be held; chainId reuses this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "handshakeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentKey")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "approvedAccounts")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WCSessionStore.State").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WCSessionStore.State {
        var config: Session.Config? = null
        var clientData: Session.PeerData? = null
        var peerData: Session.PeerData? = null
        var handshakeId: Long? = null
        var currentKey: String? = null
        var approvedAccounts: List<String>? = null
        var chainId: Long? = null

        reader.beginObject()
        // A key that repeats overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> config = configAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("config", "config", reader)
                1 -> clientData = peerDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clientData", "clientData", reader)
                // An explicit JSON null here gives the same result as leaving the key out.
                2 -> peerData = nullablePeerDataAdapter.fromJson(reader)
                3 -> handshakeId = nullableLongAdapter.fromJson(reader)
                4 -> currentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentKey", "currentKey", reader)
                5 -> approvedAccounts = nullableListOfStringAdapter.fromJson(reader)
                6 -> chainId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent required key fails here with missingProperty, while an explicit null failed
        // earlier with unexpectedNull; for example, an object lacking "config" throws at this
        // point.
        return WCSessionStore.State(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            clientData = clientData ?: throw Util.missingProperty("clientData", "clientData", reader),
            peerData = peerData,
            handshakeId = handshakeId,
            currentKey = currentKey ?: throw Util.missingProperty("currentKey", "currentKey", reader),
            approvedAccounts = approvedAccounts,
            chainId = chainId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WCSessionStore.State?) {
        // A null top-level value is rejected; callers that need it must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        configAdapter.toJson(writer, value_.config)

        writer.name("clientData")
        peerDataAdapter.toJson(writer, value_.clientData)

        writer.name("peerData")
        nullablePeerDataAdapter.toJson(writer, value_.peerData)

        writer.name("handshakeId")
        nullableLongAdapter.toJson(writer, value_.handshakeId)

        writer.name("currentKey")
        stringAdapter.toJson(writer, value_.currentKey)

        writer.name("approvedAccounts")
        nullableListOfStringAdapter.toJson(writer, value_.approvedAccounts)

        writer.name("chainId")
        nullableLongAdapter.toJson(writer, value_.chainId)
        writer.endObject()
    }
}
