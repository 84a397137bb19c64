/*
 * Binds a layout whose root is itself a TitleBarView, exposing that view both as rootView and as
 * titleBarView; bind checks for null and casts, with no child lookups.
 */
package com.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.view.title.TitleBarView;

import java.util.Objects;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final TitleBarView rootView;

  @NonNull
  public final TitleBarView titleBarView;

  public TitleBarBinding(@NonNull TitleBarView rootView, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public TitleBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView for a null argument.
    Objects.requireNonNull(rootView, "rootView");
    // Casts the root itself rather than searching below it, so titleBarView and rootView are the
    // same object.
    TitleBarView titleBarView = (TitleBarView) rootView;

    return new TitleBarBinding((TitleBarView) rootView, titleBarView);
  }

}
