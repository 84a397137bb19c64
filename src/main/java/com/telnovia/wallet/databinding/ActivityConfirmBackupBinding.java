/*
 * View binding for a screen made of a content FrameLayout and a title bar under a LinearLayout
 * root. bind looks up the content container and then the title view by id. If either is missing,
 * the labeled block is exited and a NullPointerException names that id. Otherwise the title view
 * is wrapped in a TitleBarBinding and the root is cast to LinearLayout.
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

public final class ActivityConfirmBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityConfirmBackupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container is checked first, so it is the one reported when both views are
      // missing.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title is stored as a nested TitleBarBinding, so its children are reached through that
      // binding and not through this class.
      TitleBarBinding titleBarViewBinding = TitleBarBinding.bind(titleBarView);

      return new ActivityConfirmBackupBinding((LinearLayout) rootView, flContent,
          titleBarViewBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
