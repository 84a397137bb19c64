/*
 * Holds typed references to the views of the add-coin layout: an editable address field, two
 * ConstraintLayout containers, two LoadingViews, several TextViews, a save button and an included
 * title bar. bind finds each of the twelve children by ID in a fixed order, binds the included
 * title bar as a nested TitleBarBinding and casts the root to ConstraintLayout. The first missing
 * view stops the search and throws an exception naming that view's resource, so a returned binding
 * never has a null field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.android.common.view.widget.LoadingView;
import com.telnovia.wallet.R;

public final class ActivityAddCoinBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCoinSave;

  @NonNull
  public final ConstraintLayout clPrecision;

  @NonNull
  public final ConstraintLayout clSymbol;

  /**
   * The only editable field in this binding; the precision and symbol values below are plain
   * TextViews even though their names start with et.
   */
  @NonNull
  public final AppCompatEditText etCoinAddress;

  @NonNull
  public final TextView etCoinPrecision;

  @NonNull
  public final TextView etCoinSymbol;

  @NonNull
  public final LoadingView precisionLoadingView;

  @NonNull
  public final LoadingView symbolLoadingView;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvCoinPrecision;

  @NonNull
  public final TextView tvCoinSymbol;

  public ActivityAddCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCoinSave, @NonNull ConstraintLayout clPrecision,
      @NonNull ConstraintLayout clSymbol, @NonNull AppCompatEditText etCoinAddress,
      @NonNull TextView etCoinPrecision, @NonNull TextView etCoinSymbol,
      @NonNull LoadingView precisionLoadingView, @NonNull LoadingView symbolLoadingView,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvCoinAddress,
      @NonNull TextView tvCoinPrecision, @NonNull TextView tvCoinSymbol) {
    this.rootView = rootView;
    this.btnCoinSave = btnCoinSave;
    this.clPrecision = clPrecision;
    this.clSymbol = clSymbol;
    this.etCoinAddress = etCoinAddress;
    this.etCoinPrecision = etCoinPrecision;
    this.etCoinSymbol = etCoinSymbol;
    this.precisionLoadingView = precisionLoadingView;
    this.symbolLoadingView = symbolLoadingView;
    this.titleBarView = titleBarView;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinPrecision = tvCoinPrecision;
    this.tvCoinSymbol = tvCoinSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throwing code below, so
    // construction is skipped entirely.
    missingId: {
      id = R.id.btn_coin_save;
      TextView btnCoinSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinSave == null) {
        break missingId;
      }

      id = R.id.cl_precision;
      ConstraintLayout clPrecision = ViewBindings.findChildViewById(rootView, id);
      if (clPrecision == null) {
        break missingId;
      }

      id = R.id.cl_symbol;
      ConstraintLayout clSymbol = ViewBindings.findChildViewById(rootView, id);
      if (clSymbol == null) {
        break missingId;
      }

      id = R.id.et_coin_address;
      AppCompatEditText etCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCoinAddress == null) {
        break missingId;
      }

      id = R.id.et_coin_precision;
      TextView etCoinPrecision = ViewBindings.findChildViewById(rootView, id);
      if (etCoinPrecision == null) {
        break missingId;
      }

      id = R.id.et_coin_symbol;
      TextView etCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (etCoinSymbol == null) {
        break missingId;
      }

      id = R.id.precisionLoadingView;
      LoadingView precisionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (precisionLoadingView == null) {
        break missingId;
      }

      id = R.id.symbolLoadingView;
      LoadingView symbolLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (symbolLoadingView == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included layout's root is wrapped in TitleBarBinding only after it has been found; the
      // constructor receives the binding, not the raw View.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_coin_address;
      TextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_precision;
      TextView tvCoinPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrecision == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAddCoinBinding((ConstraintLayout) rootView, btnCoinSave, clPrecision,
          clSymbol, etCoinAddress, etCoinPrecision, etCoinSymbol, precisionLoadingView,
          symbolLoadingView, binding_titleBarView, tvCoinAddress, tvCoinPrecision, tvCoinSymbol);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For the save button,
    // for example, the name ends in id/btn_coin_save, which makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
