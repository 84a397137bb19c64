/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout and which has thirteen
 * child views: a done text, close and head images, a title, edit-gas and gas texts, name,
 * from-address and to-address texts, pay type, url and value texts, and a plain edit view. bind
 * finds them by id in field order, stops at the first missing one and reports its resource name in
 * a NullPointerException. When all are present, it passes them positionally to the constructor.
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

public final class DialogDappTransBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tvEditGas;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayFromAddress;

  @NonNull
  public final TextView tvPayToAddress;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any view class with id view_edit satisfies bind; callers need a cast
   * to use widget-specific methods.
   */
  @NonNull
  public final View viewEdit;

  /**
   * Parameters follow field order; eleven of them are TextView, so swapping two still compiles and
   * puts the wrong text view into a field.
   */
  public DialogDappTransBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull TextView titleLabel,
      @NonNull TextView tvEditGas, @NonNull TextView tvGas, @NonNull TextView tvName,
      @NonNull TextView tvPayFromAddress, @NonNull TextView tvPayToAddress,
      @NonNull TextView tvPayType, @NonNull TextView tvUrl, @NonNull TextView tvValue,
      @NonNull View viewEdit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.titleLabel = titleLabel;
    this.tvEditGas = tvEditGas;
    this.tvGas = tvGas;
    this.tvName = tvName;
    this.tvPayFromAddress = tvPayFromAddress;
    this.tvPayToAddress = tvPayToAddress;
    this.tvPayType = tvPayType;
    this.tvUrl = tvUrl;
    this.tvValue = tvValue;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappTransBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Uses iv_close, a different resource from the iv_close_3 id that the other dialog bindings
      // here look up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // tv_edit_gas and tv_gas are separate ids and both are required; a layout with only one of
      // them fails at the absent one, and edit-gas is checked first.
      id = R.id.tv_edit_gas;
      TextView tvEditGas = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGas == null) {
        break missingId;
      }

      id = R.id.tv_gas;
      TextView tvGas = ViewBindings.findChildViewById(rootView, id);
      if (tvGas == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_from_address;
      TextView tvPayFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_to_address;
      TextView tvPayToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The generic lookup result is assigned to View, so this check tests only that the view is
      // present, never its class.
      id = R.id.view_edit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogDappTransBinding((ConstraintLayout) rootView, btnDone, ivClose, ivHead,
          titleLabel, tvEditGas, tvGas, tvName, tvPayFromAddress, tvPayToAddress, tvPayType, tvUrl,
          tvValue, viewEdit);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
