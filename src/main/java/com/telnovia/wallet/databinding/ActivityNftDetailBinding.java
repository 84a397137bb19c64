/*
 * Gathers the views of an NFT detail screen under a ConstraintLayout root. bind finds six children
 * by ID in a fixed order, turns the included title bar into its own TitleBarBinding, and returns
 * an instance only when every child is present. Fields are final and set once by the constructor,
 * so a binding never changes which views it refers to.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.fragment.nft.CustomTextView;

public final class ActivityNftDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomTextView tvTokenId;

  @NonNull
  public final View viewLine;

  public ActivityNftDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNft,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull CustomTextView tvTokenId, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.titleBarView = titleBarView;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTokenId = tvTokenId;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block the resource name built
    // below identifies the first missing child. For example, if the image and title bar exist but
    // tv_label does not, the message names tv_label.
    missingId: {
      id = R.id.iv_nft;
      ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The field holds a nested binding rather than the raw View, so callers reach the title
      // bar's children through TitleBarBinding.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_token_id;
      // The generic lookup returns the view already typed as CustomTextView, so a view with this
      // ID of another class would fail here with a ClassCastException.
      CustomTextView tvTokenId = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenId == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityNftDetailBinding((ConstraintLayout) rootView, ivNft, binding_titleBarView,
          tvLabel, tvName, tvTokenId, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
