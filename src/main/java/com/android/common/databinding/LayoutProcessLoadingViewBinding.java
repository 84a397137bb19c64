/*
 * Binds a loading layout with a LinearLayout root, an ImageView and a TextView found by ID below
 * it. bind finds both children first and casts the root last, so a missing child is reported
 * before a wrong root type would be.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class LayoutProcessLoadingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoadingText;

  public LayoutProcessLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessLoadingViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a failed lookup the code after the block reads
    // it to build the error message.
    int id;
    // Breaking out of this labeled block skips the return; for example, if ivLoading is found but
    // tvLoadingText is not, id is left at tvLoadingText and that resource name is reported.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new LayoutProcessLoadingViewBinding((LinearLayout) rootView, ivLoading, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
