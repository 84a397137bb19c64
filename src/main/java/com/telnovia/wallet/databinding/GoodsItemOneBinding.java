/*
 * Resolves the two required TextView children of an inflated LinearLayout root and keeps them as
 * final fields. bind returns an instance only when both ids are found, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class GoodsItemOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView pic;

  public GoodsItemOneBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView pic) {
    this.rootView = rootView;
    this.description = description;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, which is cast only after both lookups succeed.
   */
  @NonNull
  public static GoodsItemOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is looked up first, so if both views are absent the message names description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pic;
      // Cast to TextView, so a view of another class with this id throws a ClassCastException
      // instead of returning null.
      TextView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      return new GoodsItemOneBinding((LinearLayout) rootView, description, pic);
    }
    // Reached only after a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
