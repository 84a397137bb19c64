/*
 * Maps a StringResultResponse to and from a JSON object with the keys result, error, id and
 * jsonrpc. Reading collects each known key into a local variable and skips unknown keys. The
 * response is built from result, and error, id and jsonrpc are then assigned to its inherited
 * properties. Writing emits the same four keys in that order, passing each value to its matching
 * adapter.
 */
package org.jalretro.rpc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StringResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StringResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "error", "id", "jsonrpc")
    /**
     * result accepts null, so it uses a nullable adapter, while id and jsonrpc share the non-null
     * adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")
    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String {
        // 42 equals 21 characters of prefix plus 20 of class name plus 1 closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("StringResultResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StringResultResponse {
        var result: String? = null
        var error: Error? = null
        // This lets "error": null clear the inherited error, while a reply with no error key keeps
        // whatever value the object already held.
        var errorIsSet = false
        var id: String? = null
        var jsonrpc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0b0000000000000000 -> result = nullableStringAdapter.fromJson(reader)
                0b0000000000000001 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    errorIsSet = true
                }
                0b0000000000000010 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // A null jsonrpc throws at once with the field and path named, so the branch below
                // never sees null from a present key.
                0b0000000000000011 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jsonrpc", "jsonrpc", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StringResultResponse(result).apply {
            if (errorIsSet) this.error = error
            this.id = id ?: this.id
            // Because a null value throws, null here means jsonrpc was absent, and the current
            // value is kept.
            this.jsonrpc = jsonrpc ?: this.jsonrpc
        }
    }

    override fun toJson(writer: JsonWriter, value: StringResultResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.endObject()
    }
}
