/*
 * Binds the views of a fee screen whose root is a LinearLayout: two selectable fee options
 * (standard and custom, each with a select icon), gas and gas price inputs, and text views for fee
 * figures and input errors. The static bind method looks up each required child by resource id in
 * a fixed order and passes every one it finds to the constructor. The first lookup that returns
 * null aborts the whole bind with a NullPointerException naming that id. getRoot returns the view
 * bind received, so callers attach that existing root instead of inflating again.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityLegacyCustomFeeBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and it is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clStandard;

  @NonNull
  public final EditText etGas;

  @NonNull
  public final EditText etGasPrice;

  @NonNull
  public final ImageView ivCustomSelect;

  @NonNull
  public final ImageView ivStandardSelect;

  @NonNull
  public final LinearLayout llCustom;

  /**
   * A Guideline draws nothing, but it is still a required view, so bind fails if the layout no
   * longer has it.
   */
  @NonNull
  public final Guideline standardGuideLine;

  @NonNull
  public final TextView tvCustomNext;

  @NonNull
  public final TextView tvCustomSpeed;

  @NonNull
  public final TextView tvEthFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeDetail;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvGasError;

  @NonNull
  public final TextView tvGasPriceError;

  @NonNull
  public final TextView tvMaxPriorityFeeError;

  @NonNull
  public final TextView tvStandardMaxFee;

  @NonNull
  public final TextView tvStandardSpeed;

  /**
   * Only stores the references and checks none of them, so code that calls this directly instead
   * of bind must supply every view itself.
   */
  public ActivityLegacyCustomFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCustom, @NonNull ConstraintLayout clStandard,
      @NonNull EditText etGas, @NonNull EditText etGasPrice, @NonNull ImageView ivCustomSelect,
      @NonNull ImageView ivStandardSelect, @NonNull LinearLayout llCustom,
      @NonNull Guideline standardGuideLine, @NonNull TextView tvCustomNext,
      @NonNull TextView tvCustomSpeed, @NonNull TextView tvEthFee, @NonNull TextView tvFee,
      @NonNull TextView tvFeeDetail, @NonNull TextView tvFeeTitle, @NonNull TextView tvGasError,
      @NonNull TextView tvGasPriceError, @NonNull TextView tvMaxPriorityFeeError,
      @NonNull TextView tvStandardMaxFee, @NonNull TextView tvStandardSpeed) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.clStandard = clStandard;
    this.etGas = etGas;
    this.etGasPrice = etGasPrice;
    this.ivCustomSelect = ivCustomSelect;
    this.ivStandardSelect = ivStandardSelect;
    this.llCustom = llCustom;
    this.standardGuideLine = standardGuideLine;
    this.tvCustomNext = tvCustomNext;
    this.tvCustomSpeed = tvCustomSpeed;
    this.tvEthFee = tvEthFee;
    this.tvFee = tvFee;
    this.tvFeeDetail = tvFeeDetail;
    this.tvFeeTitle = tvFeeTitle;
    this.tvGasError = tvGasError;
    this.tvGasPriceError = tvGasPriceError;
    this.tvMaxPriorityFeeError = tvMaxPriorityFeeError;
    this.tvStandardMaxFee = tvStandardMaxFee;
    this.tvStandardSpeed = tvStandardSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView for its children; rootView itself must be a LinearLayout, but that is
   * checked only by the cast at the end, after all nineteen lookups have passed.
   */
  @NonNull
  public static ActivityLegacyCustomFeeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. If both etGas and tvFee are absent, only etGas is reported, because it is
    // looked up first.
    int id;
    // The labeled block works like a goto: any break skips the return and falls through to the
    // throw below, and the return at its end is the only normal exit.
    missingId: {
      id = R.id.clCustom;
      ConstraintLayout clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.clStandard;
      ConstraintLayout clStandard = ViewBindings.findChildViewById(rootView, id);
      if (clStandard == null) {
        break missingId;
      }

      id = R.id.etGas;
      EditText etGas = ViewBindings.findChildViewById(rootView, id);
      if (etGas == null) {
        break missingId;
      }

      id = R.id.etGasPrice;
      EditText etGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGasPrice == null) {
        break missingId;
      }

      id = R.id.ivCustomSelect;
      ImageView ivCustomSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomSelect == null) {
        break missingId;
      }

      id = R.id.ivStandardSelect;
      ImageView ivStandardSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardSelect == null) {
        break missingId;
      }

      id = R.id.llCustom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.standardGuideLine;
      Guideline standardGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (standardGuideLine == null) {
        break missingId;
      }

      id = R.id.tvCustomNext;
      TextView tvCustomNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNext == null) {
        break missingId;
      }

      id = R.id.tvCustomSpeed;
      TextView tvCustomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSpeed == null) {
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

      id = R.id.tvGasError;
      TextView tvGasError = ViewBindings.findChildViewById(rootView, id);
      if (tvGasError == null) {
        break missingId;
      }

      id = R.id.tvGasPriceError;
      TextView tvGasPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPriceError == null) {
        break missingId;
      }

      id = R.id.tvMaxPriorityFeeError;
      TextView tvMaxPriorityFeeError = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriorityFeeError == null) {
        break missingId;
      }

      id = R.id.tvStandardMaxFee;
      TextView tvStandardMaxFee = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardMaxFee == null) {
        break missingId;
      }

      id = R.id.tvStandardSpeed;
      TextView tvStandardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardSpeed == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new ActivityLegacyCustomFeeBinding((LinearLayout) rootView, clCustom, clStandard, etGas,
          etGasPrice, ivCustomSelect, ivStandardSelect, llCustom, standardGuideLine, tvCustomNext,
          tvCustomSpeed, tvEthFee, tvFee, tvFeeDetail, tvFeeTitle, tvGasError, tvGasPriceError,
          tvMaxPriorityFeeError, tvStandardMaxFee, tvStandardSpeed);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing etGas reads
    // "com.telnovia.wallet:id/etGas" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks any required id. The local String
    // can share the label's name because Java keeps labels in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
