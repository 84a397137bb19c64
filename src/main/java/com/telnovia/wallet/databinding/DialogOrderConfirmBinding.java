/*
 * Gives typed access to a dialog layout whose root is a FrameLayout, holding done, from, gas,
 * info, to and value text views, a close image, a tips text and a default text. bind looks up the
 * nine children under the root, in field order. It throws a NullPointerException with the resource
 * name of the first absent one. It casts the root to FrameLayout only when all nine are found.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogOrderConfirmBtnDone;

  @NonNull
  public final TextView dialogOrderConfirmFrom;

  @NonNull
  public final TextView dialogOrderConfirmGas;

  @NonNull
  public final TextView dialogOrderConfirmInfo;

  @NonNull
  public final TextView dialogOrderConfirmTo;

  @NonNull
  public final TextView dialogOrderConfirmValue;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvDefault;

  /**
   * Parameters mirror field order; eight are TextView, so the argument order is the only thing
   * that ties each text view to its field.
   */
  public DialogOrderConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogOrderConfirmBtnDone, @NonNull TextView dialogOrderConfirmFrom,
      @NonNull TextView dialogOrderConfirmGas, @NonNull TextView dialogOrderConfirmInfo,
      @NonNull TextView dialogOrderConfirmTo, @NonNull TextView dialogOrderConfirmValue,
      @NonNull ImageView ivClose3, @NonNull TextView tips, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.dialogOrderConfirmBtnDone = dialogOrderConfirmBtnDone;
    this.dialogOrderConfirmFrom = dialogOrderConfirmFrom;
    this.dialogOrderConfirmGas = dialogOrderConfirmGas;
    this.dialogOrderConfirmInfo = dialogOrderConfirmInfo;
    this.dialogOrderConfirmTo = dialogOrderConfirmTo;
    this.dialogOrderConfirmValue = dialogOrderConfirmValue;
    this.ivClose3 = ivClose3;
    this.tips = tips;
    this.tvDefault = tvDefault;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups with the dialog_order_confirm_ prefix come first; if several views are
      // missing, the earliest in this sequence is the one reported.
      id = R.id.dialog_order_confirm_btn_done;
      TextView dialogOrderConfirmBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmBtnDone == null) {
        break missingId;
      }

      id = R.id.dialog_order_confirm_from;
      TextView dialogOrderConfirmFrom = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmFrom == null) {
        break missingId;
      }

      id = R.id.dialog_order_confirm_gas;
      TextView dialogOrderConfirmGas = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmGas == null) {
        break missingId;
      }

      id = R.id.dialog_order_confirm_info;
      TextView dialogOrderConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmInfo == null) {
        break missingId;
      }

      id = R.id.dialog_order_confirm_to;
      TextView dialogOrderConfirmTo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmTo == null) {
        break missingId;
      }

      id = R.id.dialog_order_confirm_value;
      TextView dialogOrderConfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderConfirmValue == null) {
        break missingId;
      }

      // iv_close_3 is looked up by several dialog bindings here; each search is limited to the
      // root passed in, so only views under this root can match.
      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // tvDefault is a camel-case id, so the error for a missing default text names tvDefault
      // exactly.
      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all nine lookups; a root of another class fails with
      // ClassCastException rather than with the missing-view message.
      return new DialogOrderConfirmBinding((FrameLayout) rootView, dialogOrderConfirmBtnDone,
          dialogOrderConfirmFrom, dialogOrderConfirmGas, dialogOrderConfirmInfo,
          dialogOrderConfirmTo, dialogOrderConfirmValue, ivClose3, tips, tvDefault);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
