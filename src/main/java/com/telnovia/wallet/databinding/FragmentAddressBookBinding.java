/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one RecyclerView. bind
 * looks up that list by id rvAddress. It either wraps the list with the root or throws a
 * NullPointerException whose message carries the id's resource name.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class FragmentAddressBookBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAddress;

    public FragmentAddressBookBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAddress) {
        this.rootView = rootView;
        this.rvAddress = rvAddress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.rvAddress;
            // The explicit cast matches the declared type; a view with this id that is not a
            // RecyclerView throws ClassCastException before the null check.
            RecyclerView rvAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            // The root is cast only after the list is found.
            return new FragmentAddressBookBinding((ConstraintLayout) rootView, rvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
