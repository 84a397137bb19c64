/*
 * Wraps the custom miner fee screen's inflated layout, holding typed references to its fee radio
 * group, two radio buttons, a frame container and several text views, so callers avoid repeated id
 * lookups. A caller passes an already inflated root to bind. bind finds each required child in a
 * fixed order and either returns a fully populated instance or throws, naming the first absent id.
 * getRoot hands back the same LinearLayout that bind received, so this object and the view
 * hierarchy share those views.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

/**
 * Each field is final and set once, so a new hierarchy needs a new bind call rather than an update
 * to an existing instance.
 */
public final class ActivityCustomMinerFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTypeContainer;

  @NonNull
  public final RadioGroup rgFee;

  @NonNull
  public final TextView tvEthFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RadioButton tvRbCustom;

  @NonNull
  public final RadioButton tvRbStep;

  public ActivityCustomMinerFeeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTypeContainer, @NonNull RadioGroup rgFee, @NonNull TextView tvEthFee,
      @NonNull TextView tvFee, @NonNull TextView tvFeeDetail, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvNext, @NonNull RadioButton tvRbCustom, @NonNull RadioButton tvRbStep) {
    this.rootView = rootView;
    this.flTypeContainer = flTypeContainer;
    this.rgFee = rgFee;
    this.tvEthFee = tvEthFee;
    this.tvFee = tvFee;
    this.tvFeeDetail = tvFeeDetail;
    this.tvFeeTitle = tvFeeTitle;
    this.tvNext = tvNext;
    this.tvRbCustom = tvRbCustom;
    this.tvRbStep = tvRbStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMinerFeeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is assigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id; for example, with tvFee absent the sequence stops at its fifth step
    // and id equals R.id.tvFee.
    missingId: {
      id = R.id.flTypeContainer;
      FrameLayout flTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTypeContainer == null) {
        break missingId;
      }

      id = R.id.rgFee;
      RadioGroup rgFee = ViewBindings.findChildViewById(rootView, id);
      if (rgFee == null) {
        break missingId;
      }

      id = R.id.tvEthFee;
      TextView tvEthFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEthFee == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeDetail;
      TextView tvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDetail == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRbCustom;
      RadioButton tvRbCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRbCustom == null) {
        break missingId;
      }

      id = R.id.tvRbStep;
      RadioButton tvRbStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRbStep == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type fails
      // here with ClassCastException, after all nine lookups have succeeded.
      return new ActivityCustomMinerFeeBinding((LinearLayout) rootView, flTypeContainer, rgFee,
          tvEthFee, tvFee, tvFeeDetail, tvFeeTitle, tvNext, tvRbCustom, tvRbStep);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the exception message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
