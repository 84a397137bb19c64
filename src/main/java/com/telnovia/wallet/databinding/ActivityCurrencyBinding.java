/*
 * Holds typed references to the views of a layout rooted in a LinearLayout, including a
 * swipe-refresh container, a tab bar, a list and a checkbox, and builds them from an inflated
 * root. bind looks up fourteen children by resource ID in a fixed order and passes them to the
 * constructor, which keeps them in final fields. The first missing child stops the lookups, and a
 * NullPointerException names its resource. No nested binding is created, and getRoot returns the
 * LinearLayout root.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAssetHidden;

  @NonNull
  public final ConstraintLayout clCurrencyLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView cvCollection;

  @NonNull
  public final TextView cvTransfer;

  @NonNull
  public final ImageView ivEth;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomSwipeRefreshLayout swp;

  @NonNull
  public final CommonTabLayout tlTab;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the fourteen views and the root as given, without null checks.
   */
  public ActivityCurrencyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAssetHidden,
      @NonNull ConstraintLayout clCurrencyLayout, @NonNull ConstraintLayout clTop,
      @NonNull TextView cvCollection, @NonNull TextView cvTransfer, @NonNull ImageView ivEth,
      @NonNull View line, @NonNull LinearLayout llOp, @NonNull RecyclerView rvContent,
      @NonNull CustomSwipeRefreshLayout swp, @NonNull CommonTabLayout tlTab,
      @NonNull TextView tvAssets, @NonNull TextView tvMoney, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cbAssetHidden = cbAssetHidden;
    this.clCurrencyLayout = clCurrencyLayout;
    this.clTop = clTop;
    this.cvCollection = cvCollection;
    this.cvTransfer = cvTransfer;
    this.ivEth = ivEth;
    this.line = line;
    this.llOp = llOp;
    this.rvContent = rvContent;
    this.swp = swp;
    this.tlTab = tlTab;
    this.tvAssets = tvAssets;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls
    // through to the error path with id still set.
    missingId: {
      id = R.id.cbAssetHidden;
      // findChildViewById is generic, so the result is cast to CheckBox at this assignment. A view
      // of another class under this ID throws ClassCastException rather than taking the
      // missing-view path.
      CheckBox cbAssetHidden = ViewBindings.findChildViewById(rootView, id);
      if (cbAssetHidden == null) {
        break missingId;
      }

      id = R.id.cl_currency_layout;
      ConstraintLayout clCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_collection;
      TextView cvCollection = ViewBindings.findChildViewById(rootView, id);
      if (cvCollection == null) {
        break missingId;
      }

      id = R.id.cv_transfer;
      TextView cvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransfer == null) {
        break missingId;
      }

      id = R.id.iv_eth;
      ImageView ivEth = ViewBindings.findChildViewById(rootView, id);
      if (ivEth == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llOp;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swp;
      // The same rule holds for the project's CustomSwipeRefreshLayout and, next, the tab layout
      // from the flyco library: the view at each ID must be of that class.
      CustomSwipeRefreshLayout swp = ViewBindings.findChildViewById(rootView, id);
      if (swp == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      CommonTabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tvAssets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits a layout whose top view is a
      // LinearLayout.
      return new ActivityCurrencyBinding((LinearLayout) rootView, cbAssetHidden, clCurrencyLayout,
          clTop, cvCollection, cvTransfer, ivEth, line, llOp, rvContent, swp, tlTab, tvAssets,
          tvMoney, tvNum);
    }
    // For example, if tv_money is absent, the first twelve lookups succeed, the block breaks with
    // id set to R.id.tv_money, tv_num is never looked up, and tv_money's resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
