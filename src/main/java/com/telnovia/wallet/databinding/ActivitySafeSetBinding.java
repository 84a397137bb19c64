/*
 * Wraps a LinearLayout root that holds one MenuItemView and an included title bar, giving typed
 * fields in place of repeated view lookups. bind finds each child by resource ID, wraps the title
 * bar in its own TitleBarBinding, and throws if either view is absent; getRoot returns the same
 * root for use as a content view.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.MenuItemView;

public final class ActivitySafeSetBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuDeviceLock;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivitySafeSetBinding(@NonNull LinearLayout rootView, @NonNull MenuItemView menuDeviceLock,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.menuDeviceLock = menuDeviceLock;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and each failure breaks out with id still
    // holding the ID that was not found, so the exception below names that view.
    missingId: {
      id = R.id.menu_device_lock;
      MenuItemView menuDeviceLock = ViewBindings.findChildViewById(rootView, id);
      if (menuDeviceLock == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // The cast requires the root passed in to be a LinearLayout; any other view type raises
      // ClassCastException here.
      return new ActivitySafeSetBinding((LinearLayout) rootView, menuDeviceLock,
          binding_titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
