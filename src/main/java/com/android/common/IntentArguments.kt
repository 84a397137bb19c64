/*
 * Copies name/value pairs into an Intent's extras, choosing the putExtra overload from each
 * value's runtime type. The extension form passes its varargs to the top-level function and
 * returns the same Intent, so calls can chain.
 */
package com.android.common

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts each pair into [intent] as an extra of the value's runtime type. Arrays go in as
 * Serializable; a type an Intent cannot carry throws IllegalArgumentException.
 */
fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
    params.forEach {
        // Order matters here. Boxed numbers and Strings are also Serializable, so they are matched
        // first and stored as primitive or text extras, readable with getIntExtra or
        // getStringExtra.
        when (val value = it.second) {
            // The cast picks one putExtra overload. The key is still added, with a null value.
            null -> intent.putExtra(it.first, null as Serializable?)
            is Int -> intent.putExtra(it.first, value)
            is Long -> intent.putExtra(it.first, value)
            is CharSequence -> intent.putExtra(it.first, value)
            is Float -> intent.putExtra(it.first, value)
            is Double -> intent.putExtra(it.first, value)
            is Char -> intent.putExtra(it.first, value)
            is Short -> intent.putExtra(it.first, value)
            is Byte -> intent.putExtra(it.first, value)
            is Boolean -> intent.putExtra(it.first, value)
            is Serializable -> intent.putExtra(it.first, value)
            is Parcelable -> intent.putExtra(it.first, value)
            else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
        }
    }
}

/**
 * Both functions compile to a static method taking an Intent and a Pair array, so this one needs
 * its own JVM name.
 */
@JvmName("fillIntentArgumentsOf")
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    fillIntentArguments(this, params)
    return this
}
