/*
 * Finds the image and the webview children of the exchange layout and holds them with its
 * FrameLayout root. bind looks up image and then webview; the first one missing ends the lookup
 * with a NullPointerException that names its resource id.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WebView webview;

  public FragmentExchangeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.image = image;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id to id first, so a break from the labeled block leaves the failed id
   * there for the message.
   */
  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentExchangeBinding((FrameLayout) rootView, image, webview);
    }
    // Builds the message from the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
