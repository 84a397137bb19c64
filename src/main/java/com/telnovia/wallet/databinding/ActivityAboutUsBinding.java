/*
 * Holds typed references to the views of the about-us layout. The static bind method looks up each
 * required child by resource ID in a fixed order, wraps the included title bar in its own
 * TitleBarBinding, and casts the root to LinearLayout. The first view it cannot find aborts
 * binding with an exception that names that view's resource, so a caller gets either a binding
 * with every reference non-null or no binding at all.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.MenuItemView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuProduct;

  @NonNull
  public final MenuItemView menuVersion;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView menuProduct, @NonNull MenuItemView menuVersion,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.menuProduct = menuProduct;
    this.menuVersion = menuVersion;
    this.titleBarView = titleBarView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Always holds the ID looked up last, so when a lookup fails the exception can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.menu_product;
      MenuItemView menuProduct = ViewBindings.findChildViewById(rootView, id);
      if (menuProduct == null) {
        break missingId;
      }

      id = R.id.menu_version;
      MenuItemView menuVersion = ViewBindings.findChildViewById(rootView, id);
      if (menuVersion == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar is an included layout, so its root view is bound again as a nested
      // TitleBarBinding rather than stored as a plain View.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, menuProduct, menuVersion,
          binding_titleBarView, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
