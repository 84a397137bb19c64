/*
 * Binds a layout whose root and single child are both FrameLayouts and exposes the child as
 * flContent. With only one lookup, bind needs no labeled block or id variable: it checks
 * fl_content once and either throws a NullPointerException naming it or builds the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityWalletConnectV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  public ActivityWalletConnectV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletConnectV2Binding bind(@NonNull View rootView) {
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
    if (flContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root fails with ClassCastException if the root is not a FrameLayout.
    return new ActivityWalletConnectV2Binding((FrameLayout) rootView, flContent);
  }
}
