/*
 * Binds a list item with a ConstraintLayout root, an ImageView and a TextView found by ID below
 * it. bind finds ivSelected, then textViewSpinner, and throws naming the first one missing; the
 * root is cast only once both are found.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class SpinnerListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView textViewSpinner;

  public SpinnerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView textViewSpinner) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListItemBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup so the message after the block can name the one that failed.
    int id;
    // Breaking out of this labeled block skips the return; if ivSelected is found but
    // textViewSpinner is not, id ends at text_view_spinner and that name is reported.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.text_view_spinner;
      TextView textViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpinnerListItemBinding((ConstraintLayout) rootView, ivSelected, textViewSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
