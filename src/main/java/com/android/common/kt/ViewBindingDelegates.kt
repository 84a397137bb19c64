package com.android.common.kt

import android.app.Activity
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the single child of the activity's content view with [viewBinder].
 */
fun <A : ComponentActivity, V : ViewBinding> A.viewBinding(viewBinder: (View) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty { activity: A -> viewBinder(findRootView(activity)) }

fun <A : ComponentActivity, V : ViewBinding> A.viewBindingActivity(viewBinder: (View) -> V): ViewBindingProperty<A, V> =
    viewBinding(viewBinder)

/**
 * Binds the activity's root view through the static `bind(View)` of [V].
 */
inline fun <reified V : ViewBinding> ComponentActivity.viewBindingActivity(): ViewBindingProperty<ComponentActivity, V> {
    val bind = V::class.java.getMethod("bind", View::class.java)
    return ActivityViewBindingProperty { activity: ComponentActivity -> bind.invoke(null, findRootView(activity)) as V }
}

/**
 * Binds the fragment's view with [viewBinder]; a fragment shown as a dialog keeps it for its own
 * lifetime, any other for its view's.
 */
fun <F : Fragment, V : ViewBinding> F.viewBinding(viewBinder: (View) -> V): ViewBindingProperty<F, V> =
    if (this is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
    }

fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(viewBinder: (View) -> V): ViewBindingProperty<F, V> =
    viewBinding(viewBinder)

/** The fragment's view; throws while it has none. */
val Fragment.rootView: View
    @JvmName("rootViewOf") get() = getRootView()

@JvmName("requireRootView")
fun getRootView(fragment: Fragment): View = fragment.getRootView()

/** The single child of the activity's content view. */
@JvmName("findActivityRootView")
fun Activity.findRootView(): View = findRootView(this)
