/*
 * Binds an image and four text views of a ConstraintLayout row by id, in the order image, num,
 * path, status, time. The first id that cannot be found ends the lookup with a
 * NullPointerException naming it; otherwise a binding with all five is returned.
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

public final class ItemCurrencyDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailsImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public ItemCurrencyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailsImg, @NonNull TextView tvNum, @NonNull TextView tvPath,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDetailsImg = ivDetailsImg;
    this.tvNum = tvNum;
    this.tvPath = tvPath;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, so the return below is reached only
    // when all five views exist.
    missingId: {
      id = R.id.iv_details_img;
      ImageView ivDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemCurrencyDetailsBinding((ConstraintLayout) rootView, ivDetailsImg, tvNum,
          tvPath, tvStatus, tvTime);
    }
    // Example: a layout lacking only tv_time passes four lookups and reports the resource name of
    // tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
