/*
 * Binds a layout only through its root ConstraintLayout; bind performs no child lookups, so
 * getRoot is the only view this binding exposes.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNotScreenShotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotScreenShotBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotScreenShotBinding bind(@NonNull View rootView) {
    // Needed because casting null would pass in Java and leave a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogNotScreenShotBinding((ConstraintLayout) rootView);
  }
}
