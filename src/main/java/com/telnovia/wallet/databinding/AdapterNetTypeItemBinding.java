/*
 * Binds a list item whose root is a LinearLayout holding a ConstraintLayout background, a
 * selection image and two text views. bind finds the four children by ID in order and builds the
 * binding only when all are present. Otherwise it throws with the name of the first missing ID.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class AdapterNetTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child container, distinct from the LinearLayout root, so styling applied here does not
   * affect the root.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvNetTab;

  @NonNull
  public final TextView tvNetTypeName;

  public AdapterNetTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout itemBg,
      @NonNull ImageView ivSelected, @NonNull TextView tvNetTab, @NonNull TextView tvNetTypeName) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.ivSelected = ivSelected;
    this.tvNetTab = tvNetTab;
    this.tvNetTypeName = tvNetTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNetTypeItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so on a break the message names the view that was
    // not found.
    int id;
    missingId: {
      // itemBg and tvNetTab use camelCase IDs while the other two are snake_case. Each must match
      // the layout's id exactly for the lookup to succeed.
      id = R.id.itemBg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvNetTab;
      TextView tvNetTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTab == null) {
        break missingId;
      }

      id = R.id.tv_net_type_name;
      TextView tvNetTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AdapterNetTypeItemBinding((LinearLayout) rootView, itemBg, ivSelected, tvNetTab,
          tvNetTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
