/*
 * Holds typed references to a layout with a confirm button, a RecyclerView and a title text. bind
 * looks up the three children by ID in order and casts the root to ConstraintLayout. It throws
 * with the resource name of the first child it cannot find, so no field of a returned binding is
 * ever null.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityAddCoinTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView tvTitle;

  public ActivityAddCoinTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView rvCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvCoin = rvCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early, and control goes straight to the throw below
    // instead of reaching the constructor.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddCoinTypeBinding((ConstraintLayout) rootView, btnConfirm, rvCoin,
          tvTitle);
    }
    // id still holds the failed lookup's ID, because it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
