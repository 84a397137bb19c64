package com.android.common.kt

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty

/**
 * Property delegate that provides a [ViewBinding] for its owner.
 */
interface ViewBindingProperty<in R : Any, out V : ViewBinding> : ReadOnlyProperty<R, V>
