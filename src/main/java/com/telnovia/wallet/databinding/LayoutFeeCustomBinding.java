/*
 * Gives typed access to a ScrollView-rooted fee form with three AppCompatEditText inputs, one
 * error text view per input and a tips text view. inflate builds the layout from
 * R.layout.layout_fee_custom and delegates to bind. bind looks up the seven children by id in a
 * fixed order and passes them to the constructor. The first absent child ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package com.telnovia.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutFeeCustomBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatEditText etGas;

  @NonNull
  public final AppCompatEditText etMaxFee;

  @NonNull
  public final AppCompatEditText etMaxPriorityFee;

  @NonNull
  public final TextView tvGasError;

  @NonNull
  public final TextView tvMaxFeeError;

  @NonNull
  public final TextView tvMaxPriorityFeeError;

  @NonNull
  public final TextView tvTips;

  public LayoutFeeCustomBinding(@NonNull ScrollView rootView, @NonNull AppCompatEditText etGas,
      @NonNull AppCompatEditText etMaxFee, @NonNull AppCompatEditText etMaxPriorityFee,
      @NonNull TextView tvGasError, @NonNull TextView tvMaxFeeError,
      @NonNull TextView tvMaxPriorityFeeError, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etGas = etGas;
    this.etMaxFee = etMaxFee;
    this.etMaxPriorityFee = etMaxPriorityFee;
    this.tvGasError = tvGasError;
    this.tvMaxFeeError = tvMaxFeeError;
    this.tvMaxPriorityFeeError = tvMaxPriorityFeeError;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets LayoutInflater build layout params from
    // the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_fee_custom, parent, false);
    // A null parent is only accepted when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view throws after the
    // root may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFeeCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it naming the first view not found;
    // later inputs are not searched.
    missingId: {
      id = R.id.etGas;
      AppCompatEditText etGas = ViewBindings.findChildViewById(rootView, id);
      if (etGas == null) {
        break missingId;
      }

      id = R.id.etMaxFee;
      AppCompatEditText etMaxFee = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFee == null) {
        break missingId;
      }

      id = R.id.etMaxPriorityFee;
      AppCompatEditText etMaxPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPriorityFee == null) {
        break missingId;
      }

      id = R.id.tvGasError;
      TextView tvGasError = ViewBindings.findChildViewById(rootView, id);
      if (tvGasError == null) {
        break missingId;
      }

      id = R.id.tvMaxFeeError;
      TextView tvMaxFeeError = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFeeError == null) {
        break missingId;
      }

      id = R.id.tvMaxPriorityFeeError;
      TextView tvMaxPriorityFeeError = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriorityFeeError == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new LayoutFeeCustomBinding((ScrollView) rootView, etGas, etMaxFee, etMaxPriorityFee,
          tvGasError, tvMaxFeeError, tvMaxPriorityFeeError, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
