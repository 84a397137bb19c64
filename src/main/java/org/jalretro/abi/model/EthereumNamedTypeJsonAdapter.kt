/*
 * Converts EthereumNamedType to and from JSON, recursing into components through a list adapter of
 * the same element type. The keys name and type are required, while internalType and components
 * may be absent. fromJson records which of the optional keys appeared in a bit mask, then either
 * calls the constructor directly or lets the defaults constructor fill in the absent ones. That
 * constructor is looked up by reflection once and cached.
 */
package org.jalretro.abi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EthereumNamedTypeJsonAdapter(moshi: Moshi) : JsonAdapter<EthereumNamedType>() {
    /**
     * Caches the reflective constructor. Concurrent first calls may each look it up, and any of
     * the results is usable.
     */
    @Volatile
    private var constructorRef: Constructor<EthereumNamedType>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "internalType",
            "components")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "internalType")

    private val nullableListOfEthereumNamedTypeAdapter: JsonAdapter<List<EthereumNamedType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EthereumNamedType::class.java),
            emptySet(), "components")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EthereumNamedType").append(')')
    }

    override fun fromJson(reader: JsonReader): EthereumNamedType {
        var name: String? = null
        var type: String? = null
        var internalType: String? = null
        var components: List<EthereumNamedType>? = null

        // Starts with all bits set. Bit 2 (value 4) stands for internalType and bit 3 (value 8)
        // for components, and each is cleared when its key is read, even when the value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                2 -> {
                    internalType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    components = nullableListOfEthereumNamedTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both optional keys appear, the mask is 0xfffffff3, which is -1 with bits 2 and 3
        // cleared. If only internalType appears, mask0 is 0xfffffffb, so bit 3 stays set and the
        // defaults constructor gives components its default.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EthereumNamedType(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                internalType = internalType,
                components = components
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EthereumNamedType> = this.constructorRef ?:
                    EthereumNamedType::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // name and type are still checked here, so a missing required key raises the same
            // error on both paths. Bits 0 and 1 of mask0 belong to them and are never cleared.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                internalType,
                components,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Both nullable properties are always written, as JSON null when unset, so they read back as
     * explicit nulls rather than absent keys.
     */
    override fun toJson(writer: JsonWriter, value_: EthereumNamedType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("internalType")
        nullableStringAdapter.toJson(writer, value_.internalType)
        writer.name("components")
        nullableListOfEthereumNamedTypeAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
