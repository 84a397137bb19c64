/*
 * Ties the binding delegate to the fragment's view lifecycle rather than the fragment's own, so
 * the binding follows the view being created and destroyed.
 */
package com.android.common.kt

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * An implementation of [ViewBindingProperty] for [Fragment] target.
 */
class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // viewLifecycleOwner throws when no view exists, and it is rethrown with a clearer
            // message that drops the original cause.
            throw IllegalStateException(
                "Fragment doesn't have view associated with it or the view has been destroyed"
            )
        }
    }
}
