/*
 * Resolves four required children of an inflated ConstraintLayout root: a LoadingDotView, two
 * ImageViews and a title bar that is wrapped in its own TitleBarBinding. The static bind method
 * checks each id in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.android.common.view.LoadingDotView;
import com.telnovia.wallet.R;

public final class FragmentWcConnPreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingDotView ivDot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWalletConn;

  /**
   * The nested binding built over the title bar child, not the raw View.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  public FragmentWcConnPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDotView ivDot, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWalletConn, @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivLogo = ivLogo;
    this.ivWalletConn = ivWalletConn;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The cast to ConstraintLayout at the return runs only after all four lookups succeed.
   */
  @NonNull
  public static FragmentWcConnPreBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error path, with id still holding the failed id.
    missingId: {
      id = R.id.iv_dot;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      LoadingDotView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wallet_conn;
      ImageView ivWalletConn = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletConn == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Reached only for a non-null view, so TitleBarBinding.bind is never given null.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      return new FragmentWcConnPreBinding((ConstraintLayout) rootView, ivDot, ivLogo,
          ivWalletConn, binding_titleBarView);
    }
    // Turns the failed id into its package:type/entry name, for example ending in id/iv_logo when
    // only the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
