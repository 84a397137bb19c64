/*
 * Holds one shared Moshi.Builder that registers Kotlin reflection, default-value and collection
 * factories. getAdapter builds a new Moshi from it on every call, so adapter caches are not reused
 * between calls.
 */
package com.telnovia.wallet.mvi.http

import com.telnovia.wallet.mvi.http.adapter.MoshiDefaultAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

object MoshiUtil {
    val moshiBuild = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(MoshiDefaultAdapterFactory.FACTORY)
        .add(MoshiDefaultCollectionJsonAdapter.FACTORY)

    fun <T> getAdapter(type: Type): JsonAdapter<T> {
        return moshiBuild
            .build()
            .adapter(type)
    }
}
