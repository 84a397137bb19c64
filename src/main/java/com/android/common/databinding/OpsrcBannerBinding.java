/*
 * Binds a banner layout with a RelativeLayout root and no child references; bind checks for null,
 * then casts.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OpsrcBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public OpsrcBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpsrcBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new OpsrcBannerBinding((RelativeLayout) rootView);
  }
}
