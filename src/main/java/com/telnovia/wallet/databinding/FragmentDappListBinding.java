/*
 * Finds the five required child views of the dapp list layout and holds them together with its
 * ConstraintLayout root. bind looks up each id in turn. The first id that is not found ends the
 * lookup with an exception naming that id's resource; when all five are found, they go to the
 * constructor.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.card.CustomCardView;
import com.telnovia.wallet.R;

public final class FragmentDappListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final CustomCardView cvSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView tvSearch;

  public FragmentDappListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull CustomCardView cvSearch, @NonNull ImageView ivScan, @NonNull RecyclerView listRv,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvSearch = cvSearch;
    this.ivScan = ivScan;
    this.listRv = listRv;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the root the binding was built from.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the children of rootView for banner, cv_search, iv_scan, list_rv and tv_search in
   * that order. Each lookup first writes its id to the shared id variable, so the error path knows
   * which one failed.
   */
  @NonNull
  public static FragmentDappListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // id set to the id that failed.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CustomCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentDappListBinding((ConstraintLayout) rootView, banner, cvSearch, ivScan,
          listRv, tvSearch);
    }
    // Turns the failed id into its resource name, so that, for example, a missing list_rv is named
    // in the message rather than shown as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
