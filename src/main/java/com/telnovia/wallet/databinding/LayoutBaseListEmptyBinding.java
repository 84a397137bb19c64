/*
 * Binds an empty-list placeholder whose root ConstraintLayout also serves as the background
 * container. bind looks up the content container, the empty image and the empty text by ID in
 * order, and throws for the first one missing. The background field is taken from the root without
 * a lookup, so it cannot cause a failure.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutBaseListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final ImageView icEmpty;

  /**
   * Refers to the same object as rootView. bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final TextView txEmpty;

  public LayoutBaseListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContent, @NonNull ImageView icEmpty,
      @NonNull ConstraintLayout llBg, @NonNull TextView txEmpty) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.icEmpty = icEmpty;
    this.llBg = llBg;
    this.txEmpty = txEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyContent;
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.icEmpty;
      ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated, but the next step overwrites id before any
      // check can fail.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      // Checked last, so if icEmpty is also missing the error names icEmpty instead.
      id = R.id.tx_empty;
      TextView txEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txEmpty == null) {
        break missingId;
      }

      // Every ConstraintLayout argument except emptyContent is the root, passed once for each
      // field.
      return new LayoutBaseListEmptyBinding((ConstraintLayout) rootView, emptyContent, icEmpty,
          llBg, txEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
