/*
 * Wraps a dialog layout whose only referenced view is its LinearLayout root, so bind performs no
 * child lookups.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCenterConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogCenterConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterConfirmBinding bind(@NonNull View rootView) {
    // Null raises a NullPointerException naming rootView; a root that is not a LinearLayout fails
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogCenterConfirmBinding((LinearLayout) rootView);
  }
}
