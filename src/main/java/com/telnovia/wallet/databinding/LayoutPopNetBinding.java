/*
 * Holds typed references to the nine child views of a network popup with a ConstraintLayout root.
 * bind looks each view up by id in a fixed order and builds the holder only when every one is
 * found. The first missing view stops the search and is reported by its resource name.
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

public final class LayoutPopNetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chainId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAuthorization;

  @NonNull
  public final TextView tvNetName;

  @NonNull
  public final TextView tvNetTop;

  @NonNull
  public final TextView tvNetUrl;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSymbol;

  public LayoutPopNetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chainId,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvAuthorization,
      @NonNull TextView tvNetName, @NonNull TextView tvNetTop, @NonNull TextView tvNetUrl,
      @NonNull TextView tvRefuse, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.chainId = chainId;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAuthorization = tvAuthorization;
    this.tvNetName = tvNetName;
    this.tvNetTop = tvNetTop;
    this.tvNetUrl = tvNetUrl;
    this.tvRefuse = tvRefuse;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopNetBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.chainId;
      TextView chainId = ViewBindings.findChildViewById(rootView, id);
      if (chainId == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This view's id is iv_icon while the field is ivIcon. A change to the layout id has to be
      // matched here.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAuthorization;
      TextView tvAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorization == null) {
        break missingId;
      }

      id = R.id.tvNetName;
      TextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      id = R.id.tvNetTop;
      TextView tvNetTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTop == null) {
        break missingId;
      }

      id = R.id.tvNetUrl;
      TextView tvNetUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetUrl == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutPopNetBinding((ConstraintLayout) rootView, chainId, ivClose, ivIcon,
          tvAuthorization, tvNetName, tvNetTop, tvNetUrl, tvRefuse, tvSymbol);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id the
    // resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
