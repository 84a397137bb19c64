/*
 * Holds the views of an error popup layout, a LinearLayout root with one confirm text view, both
 * captured by a single bind call.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutPopErrorNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorConfirm;

  public LayoutPopErrorNetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorConfirm) {
    this.rootView = rootView;
    this.tvErrorConfirm = tvErrorConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up tvErrorConfirm under rootView. If it is absent, the id's resource name is put into a
   * NullPointerException. rootView itself must be a LinearLayout, or the cast fails.
   */
  @NonNull
  public static LayoutPopErrorNetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvErrorConfirm;
      TextView tvErrorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorConfirm == null) {
        break missingId;
      }

      return new LayoutPopErrorNetBinding((LinearLayout) rootView, tvErrorConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
