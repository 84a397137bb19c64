/*
 * Binds a LinearLayout holding one plain View and twelve TextViews. bind resolves each child by
 * resource ID in the same order as the constructor's parameters and stops at the first absent one,
 * throwing an exception that names it; on success every field is non-null and getRoot returns the
 * root passed in. There is no inflate method, so callers inflate the layout themselves and then
 * call bind.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityTransferDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPayAddress;

  @NonNull
  public final TextView tvPayAddressTitle;

  @NonNull
  public final TextView tvPreFeeView;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveAddressTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransHex;

  @NonNull
  public final TextView tvTransHexLabel;

  /**
   * Arguments are matched by position to the call at the end of bind; swapping two TextView
   * arguments would still compile and silently mix up the fields.
   */
  public ActivityTransferDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvAmount, @NonNull TextView tvFee, @NonNull TextView tvMore,
      @NonNull TextView tvPayAddress, @NonNull TextView tvPayAddressTitle,
      @NonNull TextView tvPreFeeView, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveAddressTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTransHex, @NonNull TextView tvTransHexLabel) {
    this.rootView = rootView;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvMore = tvMore;
    this.tvPayAddress = tvPayAddress;
    this.tvPayAddressTitle = tvPayAddressTitle;
    this.tvPreFeeView = tvPreFeeView;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveAddressTitle = tvReceiveAddressTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTransHex = tvTransHex;
    this.tvTransHexLabel = tvTransHexLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_status is absent while every earlier view exists, nine lookups succeed, then
    // the tenth breaks out with id set to R.id.tv_status.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      // findChildViewById is generic, so a view of the wrong type under a matching ID fails with
      // ClassCastException at this assignment rather than returning null.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // Resource IDs mix snake_case and camelCase (tv_more here, tvFee above), and each must match
      // the layout XML exactly, while the Java fields are camelCase throughout.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPayAddress;
      TextView tvPayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAddress == null) {
        break missingId;
      }

      id = R.id.tvPayAddressTitle;
      TextView tvPayAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvPreFeeView;
      TextView tvPreFeeView = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFeeView == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressTitle;
      TextView tvReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddressTitle == null) {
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

      id = R.id.tvTransHex;
      TextView tvTransHex = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHex == null) {
        break missingId;
      }

      id = R.id.tvTransHexLabel;
      TextView tvTransHexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHexLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type raises ClassCastException here,
      // after all thirteen child lookups have passed.
      return new ActivityTransferDetailBinding((LinearLayout) rootView, line, tvAmount, tvFee,
          tvMore, tvPayAddress, tvPayAddressTitle, tvPreFeeView, tvReceiveAddress,
          tvReceiveAddressTitle, tvStatus, tvTime, tvTransHex, tvTransHexLabel);
    }
    // Reached only through a break; id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
