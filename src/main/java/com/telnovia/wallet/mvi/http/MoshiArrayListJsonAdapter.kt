/*
 * Moshi adapter that reads JSON arrays into ArrayList values. FACTORY matches only unannotated
 * ArrayList types, takes the element adapter from the Moshi instance, and wraps the result in
 * nullSafe so JSON null maps to null. fromJson feeds each array item through the element adapter
 * into a fresh list from newCollection, and toJson writes each element back inside an array.
 */
package com.telnovia.wallet.mvi.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

abstract class MoshiArrayListJsonAdapter<C : MutableCollection<T>, T> private constructor(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<C>() {

    override fun fromJson(reader: JsonReader): C {
        val result = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            result?.add(elementAdapter.fromJson(reader)!!)
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        for (element in value!!) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    abstract fun newCollection(): C

    override fun toString(): String {
        return "$elementAdapter.collection()"
    }

    companion object {
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            // Any annotation on the type makes this factory decline, leaving the type to later
            // factories.
            if (annotations.isNotEmpty()) {
                return@Factory null
            }
            if (rawType == ArrayList::class.java) {
                return@Factory newArrayListAdapter<Any>(type, moshi).nullSafe()
            }
            return@Factory null
        }

        private fun <T> newArrayListAdapter(
            type: Type,
            moshi: Moshi
        ): JsonAdapter<MutableCollection<T>> {
            // For ArrayList<String>, elementType is String, so each item is read by Moshi's String
            // adapter.
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter = moshi.adapter<T>(elementType)
            return object : MoshiArrayListJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection(): MutableCollection<T> = ArrayList<T>()
            }
        }
    }
}
