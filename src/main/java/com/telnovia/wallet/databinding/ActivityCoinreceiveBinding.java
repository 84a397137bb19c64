/*
 * View binding for a receive layout that holds a QR image, wallet address text and title, amount
 * texts, a save-QR text, label tips, two divider views, and the card and background containers.
 * bind resolves thirteen child views by id in a fixed order inside a labeled block. If every
 * lookup succeeds, it builds the binding with the root cast to FrameLayout. The first lookup that
 * returns null breaks out, and the exception names that id. The constructor only stores
 * references, so each field is the view found under the root passed to bind.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityCoinreceiveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Looked up as a plain View, so no widget type is required for it in the layout; verticalLine is
   * handled the same way.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivAddressQr;

  @NonNull
  public final LinearLayout llReceiveBg;

  /**
   * A separate FrameLayout found by id among the root's descendants, not the same field as
   * rootView even though both have that type.
   */
  @NonNull
  public final FrameLayout rootReceiveView;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvEthQrTitle;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvSaveQrView;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletAddressTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Fourteen arguments in field order, and bind passes them in that same order, so reordering
   * parameters means changing that call too.
   */
  public ActivityCoinreceiveBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull View horizontalLine,
      @NonNull ImageView ivAddressQr, @NonNull LinearLayout llReceiveBg,
      @NonNull FrameLayout rootReceiveView, @NonNull TextView tvChangeAmount,
      @NonNull TextView tvEthQrTitle, @NonNull TextView tvLabelTips,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvSaveQrView,
      @NonNull TextView tvWalletAddress, @NonNull TextView tvWalletAddressTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.horizontalLine = horizontalLine;
    this.ivAddressQr = ivAddressQr;
    this.llReceiveBg = llReceiveBg;
    this.rootReceiveView = rootReceiveView;
    this.tvChangeAmount = tvChangeAmount;
    this.tvEthQrTitle = tvEthQrTitle;
    this.tvLabelTips = tvLabelTips;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvSaveQrView = tvSaveQrView;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletAddressTitle = tvWalletAddressTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinreceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found.
    missingId: {
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivAddressQr;
      ImageView ivAddressQr = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressQr == null) {
        break missingId;
      }

      id = R.id.llReceiveBg;
      LinearLayout llReceiveBg = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveBg == null) {
        break missingId;
      }

      id = R.id.rootReceiveView;
      FrameLayout rootReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (rootReceiveView == null) {
        break missingId;
      }

      id = R.id.tvChangeAmount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tvEthQrTitle;
      TextView tvEthQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEthQrTitle == null) {
        break missingId;
      }

      // This id is in snake case, unlike the others in this method; renaming it in the layout must
      // keep R.id.tv_label_tips in step, whatever the field is called.
      id = R.id.tv_label_tips;
      TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTips == null) {
        break missingId;
      }

      id = R.id.tvReceiveAmount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvSaveQrView;
      TextView tvSaveQrView = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrView == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tvWalletAddressTitle;
      TextView tvWalletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException,
      // and only after all thirteen lookups have succeeded.
      return new ActivityCoinreceiveBinding((FrameLayout) rootView, cardView, horizontalLine,
          ivAddressQr, llReceiveBg, rootReceiveView, tvChangeAmount, tvEthQrTitle, tvLabelTips,
          tvReceiveAmount, tvSaveQrView, tvWalletAddress, tvWalletAddressTitle, verticalLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
