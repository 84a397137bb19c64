/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a SmartRefreshLayout and
 * a RecyclerView. bind finds the refresh layout and then the list by id. It throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding with the
 * root.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoinListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout mSwipeLayout;

    @NonNull
    public final RecyclerView rvCurrencyContent;

    public FragmentCoinListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout mSwipeLayout,
            @NonNull RecyclerView rvCurrencyContent) {
        this.rootView = rootView;
        this.mSwipeLayout = mSwipeLayout;
        this.rvCurrencyContent = rvCurrencyContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoinListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // mSwipeLayout is a camel-case id, so a missing refresh layout is reported by that
            // exact name, ahead of any missing list.
            id = R.id.mSwipeLayout;
            SmartRefreshLayout mSwipeLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (mSwipeLayout == null) {
                break missingId;
            }

            id = R.id.rv_currency_content;
            // A view with this id whose class is not RecyclerView fails the cast with
            // ClassCastException rather than reaching the null branch.
            RecyclerView rvCurrencyContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCurrencyContent == null) {
                break missingId;
            }

            // The root cast is the final step, after both lookups.
            return new FragmentCoinListBinding((ConstraintLayout) rootView, mSwipeLayout,
                    rvCurrencyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
