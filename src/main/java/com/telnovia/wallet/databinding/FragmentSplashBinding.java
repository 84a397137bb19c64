/*
 * Binds a small layout rooted in a ConstraintLayout that holds an included title bar and an
 * ImageView. bind resolves the title bar first and wraps it in its own TitleBarBinding before it
 * checks the image. It then returns the holder, or throws an error naming the first missing id.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final ImageView tvLogo;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBarView, @NonNull ImageView tvLogo) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs before tv_logo is looked up, so a missing tv_logo is reported
      // only after the title bar has already been bound.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_logo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException
      // even though both children were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, binding_titleBarView, tvLogo);
    }
    // id holds whichever of titleBar_view or tv_logo was absent, since a break is the only way to
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
