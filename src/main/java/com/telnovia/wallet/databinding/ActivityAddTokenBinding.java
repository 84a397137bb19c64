/*
 * Binds the views of an add-token screen under a LinearLayout root: a CustomSwipeRefreshLayout, a
 * RecyclerView, three TextViews and two plain View lines. The static bind method resolves the
 * seven children by id in a fixed order and passes them, with the cast root, to the constructor,
 * which only stores them. getRoot hands back that root as the screen's content. A missing child
 * ends in a NullPointerException that names it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public final class ActivityAddTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAssetManagement;

  @NonNull
  public final TextView tvCustomToken;

  @NonNull
  public final TextView tvHotAsset;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  public ActivityAddTokenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvAssetManagement, @NonNull TextView tvCustomToken,
      @NonNull TextView tvHotAsset, @NonNull View vLine, @NonNull View vLine1) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvAssetManagement = tvAssetManagement;
    this.tvCustomToken = tvCustomToken;
    this.tvHotAsset = tvHotAsset;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTokenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id at the failed lookup.
    // For example, if both rv_content and v_line are absent, the message names rv_content, because
    // it is checked first.
    missingId: {
      id = R.id.refreshLayout;
      // The lookup result is assigned straight to the custom layout type, so a view with this id
      // but of another class fails with ClassCastException rather than yielding null.
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_asset_management;
      TextView tvAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetManagement == null) {
        break missingId;
      }

      id = R.id.tv_custom_token;
      TextView tvCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomToken == null) {
        break missingId;
      }

      id = R.id.tv_hot_asset;
      TextView tvHotAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvHotAsset == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new ActivityAddTokenBinding((LinearLayout) rootView, refreshLayout, rvContent,
          tvAssetManagement, tvCustomToken, tvHotAsset, vLine, vLine1);
    }
    // Reached only after a break, this turns the integer id into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
