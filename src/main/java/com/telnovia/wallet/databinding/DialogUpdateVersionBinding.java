package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayoutCompat; getRoot returns the rootView field as it stands.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
