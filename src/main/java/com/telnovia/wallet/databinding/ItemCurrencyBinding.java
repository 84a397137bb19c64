/*
 * Binds a LinearLayout-rooted currency row. bind resolves six children by id in a fixed order,
 * including a LoadingView and a divider view, and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id not found. The root is cast to LinearLayout
 * only after every lookup succeeds.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.widget.LoadingView;
import com.telnovia.wallet.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrencyImg;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvCurrencyNum;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final View viewMenuItemLine;

  public ItemCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrencyImg,
      @NonNull LoadingView loadingView, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvCurrencyNum, @NonNull TextView tvCurrencySymbol,
      @NonNull View viewMenuItemLine) {
    this.rootView = rootView;
    this.ivCurrencyImg = ivCurrencyImg;
    this.loadingView = loadingView;
    this.tvCurrencyName = tvCurrencyName;
    this.tvCurrencyNum = tvCurrencyNum;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.viewMenuItemLine = viewMenuItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_currency_img;
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The target type is LoadingView, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_currency_num;
      TextView tvCurrencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyNum == null) {
        break missingId;
      }

      id = R.id.tv_currency_symbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.view_menu_item_line;
      // Declared as a plain View, so a view of any class with this id is accepted.
      View viewMenuItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuItemLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a different root type fails here after all
      // six lookups have succeeded.
      return new ItemCurrencyBinding((LinearLayout) rootView, ivCurrencyImg, loadingView,
          tvCurrencyName, tvCurrencyNum, tvCurrencySymbol, viewMenuItemLine);
    }
    // id still holds the lookup that failed; for example, it is R.id.tv_currency_num when the name
    // view was found but the number view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
