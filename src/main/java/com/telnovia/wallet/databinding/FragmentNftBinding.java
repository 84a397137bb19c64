/*
 * Holds typed references to the views of a layout rooted in a FrameLayout: a SmartRefreshLayout, a
 * VeilRecyclerFrameView and two NiceSpinner controls. bind looks up the four children by id in a
 * fixed order and throws on the first absent one. Otherwise it builds the holder, whose getRoot
 * returns that same FrameLayout.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.spinner.NiceSpinner;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.veil.VeilRecyclerFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout mSwipeLayout;

  @NonNull
  public final VeilRecyclerFrameView rvMulti;

  @NonNull
  public final NiceSpinner spCategory;

  @NonNull
  public final NiceSpinner spNiceNftNet;

  /**
   * Plain field assignment with no checks; only bind guarantees that all four views come from one
   * inflated layout.
   */
  public FragmentNftBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout mSwipeLayout,
      @NonNull VeilRecyclerFrameView rvMulti, @NonNull NiceSpinner spCategory,
      @NonNull NiceSpinner spNiceNftNet) {
    this.rootView = rootView;
    this.mSwipeLayout = mSwipeLayout;
    this.rvMulti = rvMulti;
    this.spCategory = spCategory;
    this.spNiceNftNet = spNiceNftNet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The cast to FrameLayout comes after all four lookups, so a root of another type throws
   * ClassCastException only once every child has been found.
   */
  @NonNull
  public static FragmentNftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mSwipeLayout;
      SmartRefreshLayout mSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeLayout == null) {
        break missingId;
      }

      id = R.id.rvMulti;
      VeilRecyclerFrameView rvMulti = ViewBindings.findChildViewById(rootView, id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.sp_category;
      NiceSpinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      // Both spinners share the NiceSpinner type, so only their ids tell them apart; swapping the
      // two ids would silently swap the fields.
      id = R.id.sp_nice_nft_net;
      NiceSpinner spNiceNftNet = ViewBindings.findChildViewById(rootView, id);
      if (spNiceNftNet == null) {
        break missingId;
      }

      return new FragmentNftBinding((FrameLayout) rootView, mSwipeLayout, rvMulti, spCategory,
          spNiceNftNet);
    }
    // id still holds the resource id of the lookup that broke out, for example R.id.rvMulti when
    // mSwipeLayout was found but rvMulti was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
