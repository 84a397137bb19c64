/*
 * Holds references to a LinearLayout root, its FrameLayout content slot and a nested title bar
 * binding. bind looks up the frame first and the title bar second, wrapping the title bar in
 * TitleBarBinding. If a lookup finds nothing, the chain stops and bind throws a
 * NullPointerException naming that resource, so a layout missing both views reports only
 * framelayout.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class FragmentHomeTradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TitleBarBinding titleBarView;

  public FragmentHomeTradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // id is updated before each lookup, so the error path after the labelled block reports
      // exactly the ID that failed.
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentHomeTradeBinding((LinearLayout) rootView, framelayout, binding_titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
