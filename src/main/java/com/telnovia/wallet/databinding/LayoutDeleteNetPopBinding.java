/*
 * Gives typed access to a popup layout with a LinearLayout root, a nested LinearLayout llRefresh
 * and four text views. bind searches for the children by id in declaration order and hands them to
 * the constructor, which only stores them. If any child is absent, the search stops there and a
 * NullPointerException names that view's resource.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutDeleteNetPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  public LayoutDeleteNetPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRefresh,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteNetPopBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so it still names the failed view when the labelled
    // block is left by break.
    int id;
    missingId: {
      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException, but only after all five children were found.
      return new LayoutDeleteNetPopBinding((LinearLayout) rootView, llRefresh, tvConfirm, tvDelete,
          tvRefresh, tvTitle);
    }
    // Only a break gets here; the message carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
