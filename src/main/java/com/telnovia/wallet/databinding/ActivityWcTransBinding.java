/*
 * Binds a screen layout with a ConstraintLayout root and exposes its child views, plus one nested
 * title-bar binding, as public final fields. Views are resolved only in the static bind method,
 * which looks up each ID in a fixed order and hands the results to the constructor. The
 * constructor only stores what it receives, so bind is the path that guarantees every view was
 * found. A lookup that comes back empty stops bind at once and raises an exception naming that
 * view's resource ID, and no binding object is built.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The fields are set once in the constructor and never reassigned, so callers can read the views
 * directly for as long as the binding is held.
 */
public final class ActivityWcTransBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView dialogSignMessageTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleLabelFrom;

  @NonNull
  public final TextView titleLabelGas;

  @NonNull
  public final TextView titleLabelTo;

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

  @NonNull
  public final View viewBack;

  @NonNull
  public final ConstraintLayout viewCenterBg;

  /**
   * Stores each argument unchanged with no checks of its own; bind is the caller that ensures
   * every argument is a view it actually found.
   */
  public ActivityWcTransBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull TextView btnDone, @NonNull ConstraintLayout contentCl,
      @NonNull TextView dialogSignMessageTitle, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivHead, @NonNull TitleBarBinding titleBarView,
      @NonNull TextView titleLabel, @NonNull TextView titleLabelFrom,
      @NonNull TextView titleLabelGas, @NonNull TextView titleLabelTo, @NonNull TextView tvEditGas,
      @NonNull TextView tvGas, @NonNull TextView tvName, @NonNull TextView tvPayFromAddress,
      @NonNull TextView tvPayToAddress, @NonNull TextView tvPayType, @NonNull TextView tvUrl,
      @NonNull TextView tvValue, @NonNull View viewBack, @NonNull ConstraintLayout viewCenterBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDone = btnDone;
    this.contentCl = contentCl;
    this.dialogSignMessageTitle = dialogSignMessageTitle;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.titleBarView = titleBarView;
    this.titleLabel = titleLabel;
    this.titleLabelFrom = titleLabelFrom;
    this.titleLabelGas = titleLabelGas;
    this.titleLabelTo = titleLabelTo;
    this.tvEditGas = tvEditGas;
    this.tvGas = tvGas;
    this.tvName = tvName;
    this.tvPayFromAddress = tvPayFromAddress;
    this.tvPayToAddress = tvPayToAddress;
    this.tvPayType = tvPayType;
    this.tvUrl = tvUrl;
    this.tvValue = tvValue;
    this.viewBack = viewBack;
    this.viewCenterBg = viewCenterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, so the root itself never
   * matches an ID. The generic result is cast to each local's declared type, so a view whose class
   * does not fit that type raises ClassCastException.
   */
  @NonNull
  public static ActivityWcTransBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the ID that failed. For example, if btn_done is absent, barrier is
    // found, id becomes R.id.btn_done, the break skips the return, and the message names btn_done.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.dialog_sign_message_title;
      TextView dialogSignMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignMessageTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      // The title bar is found as a plain View because its own children are bound separately in
      // the next step.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The field stores this nested binding rather than the raw view, so the title bar's inner
      // views are reached through titleBarView.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_label_from;
      TextView titleLabelFrom = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelFrom == null) {
        break missingId;
      }

      id = R.id.title_label_gas;
      TextView titleLabelGas = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelGas == null) {
        break missingId;
      }

      id = R.id.title_label_to;
      TextView titleLabelTo = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTo == null) {
        break missingId;
      }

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

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_center_bg;
      ConstraintLayout viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityWcTransBinding((ConstraintLayout) rootView, barrier, btnDone, contentCl,
          dialogSignMessageTitle, ivClose, ivHead, binding_titleBarView, titleLabel, titleLabelFrom,
          titleLabelGas, titleLabelTo, tvEditGas, tvGas, tvName, tvPayFromAddress, tvPayToAddress,
          tvPayType, tvUrl, tvValue, viewBack, viewCenterBg);
    }
    // Only reached through a break, so id is the first ID that was not found; getResourceName
    // turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
