/*
 * Holds references to the name text and an indicator view of one species row whose root is a
 * ConstraintLayout. bind resolves both children by ID, in order, and throws if either is absent.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemSpeciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeciesName;

  /**
   * Typed as a plain View, so the layout may use any view class for the indicator without changing
   * this field.
   */
  @NonNull
  public final View viewIndicator;

  public ItemSpeciesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSpeciesName,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvSpeciesName = tvSpeciesName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeciesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_species_name;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      // Checked only after tv_species_name was found. If both are missing, the error reports
      // tv_species_name.
      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is unchecked and throws ClassCastException for any other
      // root type.
      return new ItemSpeciesBinding((ConstraintLayout) rootView, tvSpeciesName, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
