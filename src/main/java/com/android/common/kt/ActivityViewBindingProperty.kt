/*
 * Gives the shared lifecycle-bound binding delegate the activity itself as its lifecycle owner,
 * because an activity has no separate view lifecycle like a fragment's.
 */
package com.android.common.kt

import androidx.annotation.RestrictTo
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * An implementation of [ViewBindingProperty] for [ComponentActivity] target.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(
    viewBinder: (A) -> V
) : LifecycleViewBindingProperty<A, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
