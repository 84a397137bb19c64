/*
 * Holds typed references for a LinearLayout screen made of a RecyclerView list and an included
 * title bar. bind finds the list and then the title bar view, which it wraps through
 * TitleBarBinding.bind so the bar's inner views are reachable as a nested binding; a missing view
 * stops with an exception naming its resource ID.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivitySelectItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivitySelectItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if rv_list is absent the block exits at once and only
    // rv_list is reported, even when the title bar is missing too.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      return new ActivitySelectItemBinding((LinearLayout) rootView, rvList, binding_titleBarView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
