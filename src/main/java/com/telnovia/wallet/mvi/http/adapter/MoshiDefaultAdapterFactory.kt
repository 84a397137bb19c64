package com.telnovia.wallet.mvi.http.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

/**
 * Reads a JSON null as the type's default ("", 0, false) for strings, numbers and booleans, so a
 * missing server value does not fail a non-null field. Annotated types are left to the others, and
 * so are nullable Long fields (ids such as is_replaced_transaction_id), whose null means "none".
 */
object MoshiDefaultAdapterFactory {

    private val DEFAULTS: Map<Type, Any> = mapOf(
        String::class.java to "",
        Int::class.javaPrimitiveType!! to 0, Int::class.javaObjectType to 0,
        Long::class.javaPrimitiveType!! to 0L,
        Double::class.javaPrimitiveType!! to 0.0, Double::class.javaObjectType to 0.0,
        Float::class.javaPrimitiveType!! to 0f, Float::class.javaObjectType to 0f,
        Boolean::class.javaPrimitiveType!! to false, Boolean::class.javaObjectType to false,
    )

    @JvmField
    val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi): JsonAdapter<*>? {
            if (annotations.isNotEmpty()) return null
            val default = DEFAULTS[type] ?: return null
            val delegate = moshi.nextAdapter<Any>(this, type, annotations)
            return object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? =
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>().let { default }
                    else delegate.fromJson(reader)

                override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
            }
        }
    }
}
