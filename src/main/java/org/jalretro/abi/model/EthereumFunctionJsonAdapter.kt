/*
 * Converts EthereumFunction to and from a JSON object with Moshi. Reading matches each key against
 * a fixed name list and passes its value to a delegate adapter taken from the Moshi instance. The
 * object is built only after the closing brace, and writing emits the five properties in a fixed
 * order. Both directions share the delegate adapters created once in the constructor.
 */
package org.jalretro.abi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EthereumFunctionJsonAdapter(moshi: Moshi) : JsonAdapter<EthereumFunction>() {
    /**
     * The position of each name here is its case number in the when inside fromJson, so the two
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payable",
            "stateMutability", "inputs", "outputs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "payable")

    private val stateMutabilityAdapter: JsonAdapter<StateMutability> = moshi.adapter(StateMutability::class.java,
            emptySet(), "stateMutability")

    /**
     * One list adapter serves both inputs and outputs.
     */
    private val listOfEthereumNamedTypeAdapter: JsonAdapter<List<EthereumNamedType>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            EthereumNamedType::class.java), emptySet(), "inputs")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EthereumFunction").append(')')
    }

    /**
     * Each field starts as null so a missing key can be detected afterwards. A JSON null for any
     * key throws at once, while an absent key throws only after the whole object is read. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): EthereumFunction {
        var name: String? = null
        var payable: Boolean? = null
        var stateMutability: StateMutability? = null
        var inputs: List<EthereumNamedType>? = null
        var outputs: List<EthereumNamedType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    payable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable",
                            "payable", reader)
                }
                2 -> {
                    stateMutability = stateMutabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateMutability",
                            "stateMutability", reader)
                }
                3 -> {
                    inputs = listOfEthereumNamedTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputs",
                            "inputs", reader)
                }
                4 -> {
                    outputs = listOfEthereumNamedTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outputs",
                            "outputs", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties are required, and the first absent one, in this order, is the one
        // reported.
        return EthereumFunction(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
                stateMutability = stateMutability ?: throw Util.missingProperty("stateMutability",
                        "stateMutability", reader),
                inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
                outputs = outputs ?: throw Util.missingProperty("outputs", "outputs", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null, and the nested parameter lists are
     * written through the shared list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: EthereumFunction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("payable")
        booleanAdapter.toJson(writer, value_.payable)
        writer.name("stateMutability")
        stateMutabilityAdapter.toJson(writer, value_.stateMutability)
        writer.name("inputs")
        listOfEthereumNamedTypeAdapter.toJson(writer, value_.inputs)
        writer.name("outputs")
        listOfEthereumNamedTypeAdapter.toJson(writer, value_.outputs)
        writer.endObject()
    }
}
