/*
 * Binds a selectable row with a ConstraintLayout root, exposing its selection image and name text
 * as public final fields. bind resolves the two IDs in order and passes them to the constructor. A
 * missing ID ends bind with a NullPointerException naming it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class AdapterSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterSelectItemIvSelect;

  @NonNull
  public final TextView adapterSelectItemTvName;

  public AdapterSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterSelectItemIvSelect, @NonNull TextView adapterSelectItemTvName) {
    this.rootView = rootView;
    this.adapterSelectItemIvSelect = adapterSelectItemIvSelect;
    this.adapterSelectItemTvName = adapterSelectItemTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the missing view's ID.
    // For example, if the image is found but the name is not, the message names
    // adapter_select_item_tv_name.
    int id;
    missingId: {
      id = R.id.adapter_select_item_iv_select;
      ImageView adapterSelectItemIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (adapterSelectItemIvSelect == null) {
        break missingId;
      }

      id = R.id.adapter_select_item_tv_name;
      TextView adapterSelectItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (adapterSelectItemTvName == null) {
        break missingId;
      }

      // The row's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterSelectItemBinding((ConstraintLayout) rootView, adapterSelectItemIvSelect,
          adapterSelectItemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
