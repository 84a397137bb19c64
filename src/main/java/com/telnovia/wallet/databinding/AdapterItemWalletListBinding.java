/*
 * Binds a wallet-list row with a ConstraintLayout root and exposes its text views, image views and
 * one plain view as public final fields. bind resolves each ID in a fixed order, and the public
 * constructor only stores what it is handed. All lookups must succeed before the row root is cast
 * and the binding is built. Otherwise the first missing ID is reported by resource name in a
 * NullPointerException.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

/**
 * The references are public and final, so they stay valid for the life of the binding.
 */
public final class AdapterItemWalletListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterItemWalletListAddr;

  @NonNull
  public final TextView adapterItemWalletListName;

  @NonNull
  public final View adapterItemWalletListView;

  @NonNull
  public final TextView createAgain;

  @NonNull
  public final TextView createRes;

  @NonNull
  public final ImageView ivChainBg;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvIsBox;

  @NonNull
  public final TextView tvTag;

  public AdapterItemWalletListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterItemWalletListAddr, @NonNull TextView adapterItemWalletListName,
      @NonNull View adapterItemWalletListView, @NonNull TextView createAgain,
      @NonNull TextView createRes, @NonNull ImageView ivChainBg, @NonNull ImageView ivCurrent,
      @NonNull ImageView ivMore, @NonNull TextView tvIsBox, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.adapterItemWalletListAddr = adapterItemWalletListAddr;
    this.adapterItemWalletListName = adapterItemWalletListName;
    this.adapterItemWalletListView = adapterItemWalletListView;
    this.createAgain = createAgain;
    this.createRes = createRes;
    this.ivChainBg = ivChainBg;
    this.ivCurrent = ivCurrent;
    this.ivMore = ivMore;
    this.tvIsBox = tvIsBox;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletListBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break fires it still names the view that
    // was not found, and the error path reads it from there.
    int id;
    missingId: {
      id = R.id.adapter_item_wallet_list_addr;
      TextView adapterItemWalletListAddr = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWalletListAddr == null) {
        break missingId;
      }

      id = R.id.adapter_item_wallet_list_name;
      TextView adapterItemWalletListName = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWalletListName == null) {
        break missingId;
      }

      id = R.id.adapter_item_wallet_list_view;
      // Looked up as a plain View, so any view class with this ID is accepted here, unlike the
      // typed lookups around it.
      View adapterItemWalletListView = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWalletListView == null) {
        break missingId;
      }

      id = R.id.create_again;
      TextView createAgain = ViewBindings.findChildViewById(rootView, id);
      if (createAgain == null) {
        break missingId;
      }

      id = R.id.create_res;
      TextView createRes = ViewBindings.findChildViewById(rootView, id);
      if (createRes == null) {
        break missingId;
      }

      id = R.id.iv_chain_bg;
      ImageView ivChainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChainBg == null) {
        break missingId;
      }

      // These two IDs are camelCase while the rest are snake_case. R.id.ivCurrent and R.id.ivMore
      // must match the layout's ids exactly, or the lookup returns null and bind throws.
      id = R.id.ivCurrent;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_is_box;
      TextView tvIsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBox == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the row's top view is not a ConstraintLayout.
      return new AdapterItemWalletListBinding((ConstraintLayout) rootView,
          adapterItemWalletListAddr, adapterItemWalletListName, adapterItemWalletListView,
          createAgain, createRes, ivChainBg, ivCurrent, ivMore, tvIsBox, tvTag);
    }
    // getResourceName converts the failed numeric ID into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
