/*
 * Binds an empty-list placeholder layout by holding its ConstraintLayout root and an inner
 * emptyContent container. bind looks up that one child by ID and throws if it is absent.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutBaseListEmpty2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate child found under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout emptyContent;

  public LayoutBaseListEmpty2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContent) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListEmpty2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyContent;
      // The only lookup, so any error from bind names emptyContent.
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      return new LayoutBaseListEmpty2Binding((ConstraintLayout) rootView, emptyContent);
    }
    // getResourceName converts the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
