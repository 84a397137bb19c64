/*
 * Binds a ConstraintLayout row whose one required child is a FlexboxLayout found by id. bind fails
 * with a NullPointerException naming that id when it is absent.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.telnovia.wallet.R;

public final class ItemDappSeachHistoryTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  public ItemDappSeachHistoryTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappSeachHistoryTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flex_layout;
      // A view with this id that is not a FlexboxLayout throws ClassCastException rather than
      // taking the missing-id path.
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      // Reached only once flex_layout exists; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemDappSeachHistoryTopBinding((ConstraintLayout) rootView, flexLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
