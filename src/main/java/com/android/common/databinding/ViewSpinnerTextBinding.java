/*
 * Binds a labeled spinner text view: three children found by ID below a root that is kept as a
 * plain View without a cast. bind looks up tv_content, tv_icon and tv_label in that order, and
 * throws a NullPointerException naming the first one missing.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class ViewSpinnerTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds an ImageView, matching the type the lookup for tv_icon assigns to.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvLabel;

  public ViewSpinnerTextBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull ImageView tvIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIcon = tvIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return; if tv_content and
    // tv_icon are found but tv_label is not, id stays at tv_label and that name is reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is passed on uncast, so any view type works as the root as long as the three
      // children exist.
      return new ViewSpinnerTextBinding(rootView, tvContent, tvIcon, tvLabel);
    }
    // getResourceName turns the ID of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
