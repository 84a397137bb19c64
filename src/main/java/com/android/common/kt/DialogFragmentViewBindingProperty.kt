package com.android.common.kt

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * An implementation of [ViewBindingProperty] for [DialogFragment] target.
 */
class DialogFragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    /**
     * A fragment shown as a dialog is tied to its own lifecycle. Otherwise it needs a live view,
     * and without one an IllegalStateException is thrown.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return when ((thisRef as? DialogFragment)?.showsDialog == true) {
            // Shown as a dialog: tie the view binding's lifecycle to the Fragment itself,
            // not to the Fragment's view.
            true -> thisRef
            // Otherwise the view binding's lifecycle is tied to the Fragment's view lifecycle.
            false -> try {
                thisRef.viewLifecycleOwner
            } catch (e: IllegalStateException) {
                throw IllegalStateException(
                    "Fragment doesn't have view associated with it or the view has been destroyed"
                )
            }
        }
    }
}
