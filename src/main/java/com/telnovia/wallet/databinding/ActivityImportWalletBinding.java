/*
 * Binds a LinearLayout-rooted layout with a confirm TextView, a ViewPager2 and a title bar that is
 * wrapped in its own TitleBarBinding. bind finds the three children in order and stops with a
 * NullPointerException that names the first absent ID. The constructor stores them for callers to
 * use through the fields and getRoot.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityImportWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * bind sets no adapter on this pager, so it shows pages only once a caller attaches one.
   */
  @NonNull
  public final ViewPager2 mVpFragment;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityImportWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ViewPager2 mVpFragment, @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.mVpFragment = mVpFragment;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.mVpFragment;
      ViewPager2 mVpFragment = ViewBindings.findChildViewById(rootView, id);
      if (mVpFragment == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the constructor receives the nested binding and not
      // the raw title bar view.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      return new ActivityImportWalletBinding((LinearLayout) rootView, confirm, mVpFragment,
          binding_titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
