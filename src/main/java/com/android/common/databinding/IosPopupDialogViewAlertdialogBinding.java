/*
 * Exposes a dialog layout whose root is a LinearLayout through ViewBinding, with no child lookups.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IosPopupDialogViewAlertdialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IosPopupDialogViewAlertdialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosPopupDialogViewAlertdialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A null root is caught above, so the only way this line fails is a root that is not a
    // LinearLayout.
    return new IosPopupDialogViewAlertdialogBinding((LinearLayout) rootView);
  }
}
