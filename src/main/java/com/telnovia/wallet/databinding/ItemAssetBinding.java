/*
 * Binds a swipeable asset row whose root is a SwipeLayout. bind looks up eight children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The root is stored
 * twice, as rootView and as mSwipeLayout, because the swipe container is the layout's root rather
 * than one of its children, so it is cast rather than searched for.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.SwipeLayout;

public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView ivAssetAdd;

  @NonNull
  public final ImageView ivAssetDelete;

  @NonNull
  public final ImageView ivAssetImg;

  @NonNull
  public final View lineView;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final SwipeLayout mSwipeLayout;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final TextView tvAssetAddress;

  @NonNull
  public final TextView tvAssetBalance;

  @NonNull
  public final TextView tvAssetName;

  public ItemAssetBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivAssetAdd,
      @NonNull ImageView ivAssetDelete, @NonNull ImageView ivAssetImg, @NonNull View lineView,
      @NonNull SwipeLayout mSwipeLayout, @NonNull TextView rightMenu,
      @NonNull TextView tvAssetAddress, @NonNull TextView tvAssetBalance,
      @NonNull TextView tvAssetName) {
    this.rootView = rootView;
    this.ivAssetAdd = ivAssetAdd;
    this.ivAssetDelete = ivAssetDelete;
    this.ivAssetImg = ivAssetImg;
    this.lineView = lineView;
    this.mSwipeLayout = mSwipeLayout;
    this.rightMenu = rightMenu;
    this.tvAssetAddress = tvAssetAddress;
    this.tvAssetBalance = tvAssetBalance;
    this.tvAssetName = tvAssetName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_asset_add;
      ImageView ivAssetAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetAdd == null) {
        break missingId;
      }

      id = R.id.iv_asset_delete;
      ImageView ivAssetDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetDelete == null) {
        break missingId;
      }

      id = R.id.iv_asset_img;
      ImageView ivAssetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetImg == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // If right_menu is absent, the error names right_menu even when later views are also
      // missing, since lookup stops at the first failure.
      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.tv_asset_address;
      TextView tvAssetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAddress == null) {
        break missingId;
      }

      id = R.id.tv_asset_balance;
      TextView tvAssetBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBalance == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the SwipeLayout
      // root is taken by cast; a root of any other type throws ClassCastException here.
      SwipeLayout mSwipeLayout = (SwipeLayout) rootView;

      return new ItemAssetBinding((SwipeLayout) rootView, ivAssetAdd, ivAssetDelete, ivAssetImg,
          lineView, mSwipeLayout, rightMenu, tvAssetAddress, tvAssetBalance, tvAssetName);
    }
    // Reached only by a break, so id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
