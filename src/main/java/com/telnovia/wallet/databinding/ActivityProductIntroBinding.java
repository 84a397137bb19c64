/*
 * Binds a product-introduction screen that exposes only its LinearLayout root and an included
 * title bar. bind finds the title bar by ID and wraps it in a TitleBarBinding. If the title bar is
 * absent, bind throws a NullPointerException naming titleBar_view.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityProductIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityProductIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // The root is cast rather than looked up, so bind must receive the layout's top-level
      // LinearLayout, not some other view inside it.
      return new ActivityProductIntroBinding((LinearLayout) rootView, binding_titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
