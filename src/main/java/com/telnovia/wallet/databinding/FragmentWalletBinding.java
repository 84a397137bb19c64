/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: a CheckBox, three
 * ConstraintLayout sections, nine TextView elements, three ImageView elements, a LinearLayout, a
 * RecyclerView and a NoScrollViewPager. bind resolves all nineteen children by id in one fixed
 * order and aborts with a NullPointerException naming the first absent id. If every lookup
 * succeeds, it casts the root and passes all twenty references to the constructor. Because the
 * fields are final, they then stay fixed for the holder's lifetime.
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

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.custom_miner_fee.NoScrollViewPager;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowAssets;

  @NonNull
  public final ConstraintLayout clHomeTopLayout;

  @NonNull
  public final ConstraintLayout clTabLayout;

  @NonNull
  public final ConstraintLayout clWalletInfoLayout;

  /**
   * Typed as TextView despite its prefix, and bind looks it up with that type, so the element with
   * this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivAddress;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHomeManage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final RecyclerView rvRawContent;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final NoScrollViewPager walletViewPager;

  /**
   * Takes the twenty references by position, in field order. Many neighbours share a type, so
   * arguments swapped among them would still compile and bind the wrong views.
   */
  public FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowAssets,
      @NonNull ConstraintLayout clHomeTopLayout, @NonNull ConstraintLayout clTabLayout,
      @NonNull ConstraintLayout clWalletInfoLayout, @NonNull TextView ivAddress,
      @NonNull ImageView ivCode, @NonNull ImageView ivHomeManage, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAmount, @NonNull RecyclerView rvRawContent,
      @NonNull TextView tvCurrency, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvQueue, @NonNull TextView tvReceive,
      @NonNull TextView tvScan, @NonNull TextView tvTransfer,
      @NonNull NoScrollViewPager walletViewPager) {
    this.rootView = rootView;
    this.cbShowAssets = cbShowAssets;
    this.clHomeTopLayout = clHomeTopLayout;
    this.clTabLayout = clTabLayout;
    this.clWalletInfoLayout = clWalletInfoLayout;
    this.ivAddress = ivAddress;
    this.ivCode = ivCode;
    this.ivHomeManage = ivHomeManage;
    this.ivMore = ivMore;
    this.llAmount = llAmount;
    this.rvRawContent = rvRawContent;
    this.tvCurrency = tvCurrency;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvQueue = tvQueue;
    this.tvReceive = tvReceive;
    this.tvScan = tvScan;
    this.tvTransfer = tvTransfer;
    this.walletViewPager = walletViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same instance stored at construction.
    return rootView;
  }

  /**
   * Expects the layout's root; findChildViewById searches only beneath the view it is given, so
   * passing an inner view misses its siblings and throws.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cbShowAssets;
      // The generic lookup result is cast to CheckBox at this assignment, so an id found on a view
      // of another type throws ClassCastException here rather than breaking out.
      CheckBox cbShowAssets = ViewBindings.findChildViewById(rootView, id);
      if (cbShowAssets == null) {
        break missingId;
      }

      id = R.id.cl_home_top_layout;
      ConstraintLayout clHomeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_tab_layout;
      ConstraintLayout clTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTabLayout == null) {
        break missingId;
      }

      id = R.id.cl_wallet_info_layout;
      ConstraintLayout clWalletInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWalletInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_address;
      // A failed lookup here reports iv_address even when a later id such as tv_money is also
      // missing, because the checks stop at the first gap.
      TextView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_home_manage;
      ImageView ivHomeManage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeManage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.rv_raw_content;
      RecyclerView rvRawContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRawContent == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQueue;
      TextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.walletViewPager;
      // This is the last lookup; reaching the return below means all nineteen ids were found under
      // rootView.
      NoScrollViewPager walletViewPager = ViewBindings.findChildViewById(rootView, id);
      if (walletViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point; a root of another type throws
      // ClassCastException after every child was found.
      return new FragmentWalletBinding((LinearLayout) rootView, cbShowAssets, clHomeTopLayout,
          clTabLayout, clWalletInfoLayout, ivAddress, ivCode, ivHomeManage, ivMore, llAmount,
          rvRawContent, tvCurrency, tvMoney, tvName, tvNumber, tvQueue, tvReceive, tvScan,
          tvTransfer, walletViewPager);
    }
    // Example: cbShowAssets and the three ConstraintLayout sections resolve but iv_address does
    // not, so id holds R.id.iv_address and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Each call reports only one missing view, so after that id is restored to the layout, the
    // next absent id, if any, surfaces on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
