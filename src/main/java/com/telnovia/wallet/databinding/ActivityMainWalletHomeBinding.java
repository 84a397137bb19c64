/*
 * Binds a home screen whose root is a ConstraintLayout, holding a FrameLayout content area, an
 * image view, a RadioGroup with four BadgeRadioButton tabs, and a TopIndicator. bind looks up each
 * child by id in order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds the binding from the root and the children it found.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.BadgeRadioButton;
import com.telnovia.wallet.R;
import com.telnovia.wallet.TopIndicator;

public final class ActivityMainWalletHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final ImageView ivWc;

  @NonNull
  public final BadgeRadioButton rbExchange;

  @NonNull
  public final BadgeRadioButton rbMine;

  @NonNull
  public final BadgeRadioButton rbTrade;

  @NonNull
  public final BadgeRadioButton rbWallet;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TopIndicator tiIndicator;

  public ActivityMainWalletHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flMainContainer,
      @NonNull ImageView ivWc, @NonNull BadgeRadioButton rbExchange,
      @NonNull BadgeRadioButton rbMine, @NonNull BadgeRadioButton rbTrade,
      @NonNull BadgeRadioButton rbWallet, @NonNull RadioGroup rgMain,
      @NonNull TopIndicator tiIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.flMainContainer = flMainContainer;
    this.ivWc = ivWc;
    this.rbExchange = rbExchange;
    this.rbMine = rbMine;
    this.rbTrade = rbTrade;
    this.rbWallet = rbWallet;
    this.rgMain = rgMain;
    this.tiIndicator = tiIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWalletHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      // The container entry is the root itself, cast rather than looked up. It can therefore never
      // be the missing id, and a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs. rootView and container end up as the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Resource ids are snake_case while the fields are camelCase, so R.id.fl_main_container
      // fills flMainContainer.
      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.iv_wc;
      ImageView ivWc = ViewBindings.findChildViewById(rootView, id);
      if (ivWc == null) {
        break missingId;
      }

      id = R.id.rb_exchange;
      BadgeRadioButton rbExchange = ViewBindings.findChildViewById(rootView, id);
      if (rbExchange == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      BadgeRadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_trade;
      BadgeRadioButton rbTrade = ViewBindings.findChildViewById(rootView, id);
      if (rbTrade == null) {
        break missingId;
      }

      id = R.id.rb_wallet;
      BadgeRadioButton rbWallet = ViewBindings.findChildViewById(rootView, id);
      if (rbWallet == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.ti_indicator;
      // The generic lookup takes its type from the variable, so a view with this id but a
      // different class fails with ClassCastException here, not with the missing-view message.
      TopIndicator tiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tiIndicator == null) {
        break missingId;
      }

      return new ActivityMainWalletHomeBinding((ConstraintLayout) rootView, container,
          flMainContainer, ivWc, rbExchange, rbMine, rbTrade, rbWallet, rgMain, tiIndicator);
    }
    // Reached only through a break, when id holds the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
