/*
 * Binds a popup layout with a ConstraintLayout root, a click View and a RecyclerView found by ID
 * below it. bind looks them up in that order, builds the binding only when both exist, and
 * otherwise throws naming the missing ID.
 */
package com.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class ViewSpinnerPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topClickView;

  @NonNull
  public final RecyclerView viewSpinnerPopRv;

  public ViewSpinnerPopBinding(@NonNull ConstraintLayout rootView, @NonNull View topClickView,
      @NonNull RecyclerView viewSpinnerPopRv) {
    this.rootView = rootView;
    this.topClickView = topClickView;
    this.viewSpinnerPopRv = viewSpinnerPopRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerPopBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, read after the block to name a failed lookup.
    int id;
    // A failed lookup breaks out of this labeled block; if top_click_view is found but
    // view_spinner_pop_rv is not, id is left at view_spinner_pop_rv and that name is reported.
    missingId: {
      id = R.id.top_click_view;
      View topClickView = ViewBindings.findChildViewById(rootView, id);
      if (topClickView == null) {
        break missingId;
      }

      id = R.id.view_spinner_pop_rv;
      // The generic lookup casts to RecyclerView, so a view with this ID of another type throws
      // ClassCastException here.
      RecyclerView viewSpinnerPopRv = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerPopRv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and must be a ConstraintLayout.
      return new ViewSpinnerPopBinding((ConstraintLayout) rootView, topClickView, viewSpinnerPopRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
