/*
 * Binds a page status layout: a RelativeLayout root plus an icon ImageView and two TextViews,
 * found by ID below it. bind looks up the icon, the retry text and the status text in that order,
 * and builds the binding only when all three are present. On the first missing one it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class PageStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPageStatusIcon;

  @NonNull
  public final TextView tvPageStatusRetry;

  @NonNull
  public final TextView tvPageStatusText;

  public PageStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPageStatusIcon, @NonNull TextView tvPageStatusRetry,
      @NonNull TextView tvPageStatusText) {
    this.rootView = rootView;
    this.ivPageStatusIcon = ivPageStatusIcon;
    this.tvPageStatusRetry = tvPageStatusRetry;
    this.tvPageStatusText = tvPageStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStatusLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always holds the ID that was being searched when control
    // leaves the block.
    int id;
    // A failed lookup breaks out of this labeled block past the return. For example, with the icon
    // and the retry text present but no status text, id is left at tv_page_status_text and that
    // name appears in the message.
    missingId: {
      id = R.id.iv_page_status_icon;
      // The generic lookup casts to the assigned type, so a view with this ID that is not an
      // ImageView throws ClassCastException here.
      ImageView ivPageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPageStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_status_retry;
      TextView tvPageStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPageStatusRetry == null) {
        break missingId;
      }

      id = R.id.tv_page_status_text;
      TextView tvPageStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPageStatusText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new PageStatusLayoutBinding((RelativeLayout) rootView, ivPageStatusIcon,
          tvPageStatusRetry, tvPageStatusText);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
