/*
 * Holds direct references to the views of a screen whose root is a ConstraintLayout: a nested
 * title bar, a logo image and two text views. The static bind looks up each child by resource ID
 * under a given root. It builds the holder only when every lookup succeeds, and otherwise throws
 * an exception naming the first ID that was not found.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class FragmentFirstLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTips;

  public FragmentFirstLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBarView, @NonNull ImageView tvLogo, @NonNull TextView tvStart,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvLogo = tvLogo;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order: titleBar_view, tv_logo, tv_start, tv_tips. id is reassigned
   * before each lookup, so when a lookup fails and breaks out of the block, id still holds the ID
   * that was not found.
   */
  @NonNull
  public static FragmentFirstLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar child is wrapped in its own binding, so callers reach its inner views
      // through titleBarView rather than through a raw View.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_logo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root passed in to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentFirstLoadBinding((ConstraintLayout) rootView, binding_titleBarView,
          tvLogo, tvStart, tvTips);
    }
    // getResourceName turns the int ID into its readable package:type/name form, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
