/*
 * Binds the dapp search screen, giving typed access to the search field with its clear icon and
 * action text, separate history and result containers each with a list, a loading view, a label,
 * and an included empty-state layout. bind looks up ten children of the root in order and throws
 * with the name of the first missing id. The empty-state include is wrapped in its own
 * LayoutDappSearchListEmptyBinding, whose views are reached through that nested object. The
 * returned instance shares its root with the hierarchy passed in.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.widget.LoadingView;
import com.telnovia.wallet.R;

public final class ActivityDappSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * A nested binding for the included empty-state layout rather than a raw view, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutDappSearchListEmptyBinding emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LoadingView searchLoading;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvLabelDapp;

  /**
   * Stores the references unchecked; only bind guarantees that each one came from a successful
   * lookup.
   */
  public ActivityDappSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clResult,
      @NonNull LayoutDappSearchListEmptyBinding emptyLayout, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvResult,
      @NonNull LoadingView searchLoading, @NonNull TextView tvAction,
      @NonNull TextView tvLabelDapp) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.clResult = clResult;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.searchLoading = searchLoading;
    this.tvAction = tvAction;
    this.tvLabelDapp = tvLabelDapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under
      // empty_layout before any nested binding is built.
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining seven lookups, so its work is already done even
      // when a later view such as et_search turns out to be missing and the whole bind throws.
      LayoutDappSearchListEmptyBinding binding_emptyLayout = LayoutDappSearchListEmptyBinding.bind(emptyLayout);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.search_loading;
      LoadingView searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_label_dapp;
      TextView tvLabelDapp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDapp == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after all ten lookups have succeeded.
      return new ActivityDappSearchBinding((ConstraintLayout) rootView, clHistory, clResult,
          binding_emptyLayout, etSearch, ivClear, rvHistory, rvResult, searchLoading, tvAction,
          tvLabelDapp);
    }
    // id holds the id of the lookup that broke out, and its full resource name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
