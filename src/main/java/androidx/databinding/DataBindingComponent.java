package androidx.databinding;

/**
 * Written into the app by the databinding compiler (one getter per class of instance
 * BindingAdapter methods; this app has none). The runtime AAR does not ship it.
 */
public interface DataBindingComponent {
}
