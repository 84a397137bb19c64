/*
 * Wraps a layout whose root is a single CheckedTextView, exposed both as the root and as
 * itemNftTabTv.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNftTabBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView itemNftTabTv;

  public ItemNftTabBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView itemNftTabTv) {
    this.rootView = rootView;
    this.itemNftTabTv = itemNftTabTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Null is rejected by name; since no child lookup follows, nothing else would catch it.
      throw new NullPointerException("rootView");
    }
    // Taken by cast, not looked up, because the tab view is the root itself; a root of another
    // type throws ClassCastException.
    CheckedTextView itemNftTabTv = (CheckedTextView) rootView;
    return new ItemNftTabBinding((CheckedTextView) rootView, itemNftTabTv);
  }
}
