/*
 * Binds a LinearLayout-rooted layout to typed fields for a WebView, a progress bar, two
 * ConstraintLayout panels, preview views and two nested bindings. bind looks up each child by
 * resource ID in a fixed order and wraps the dangerLayout and titleBar_view children in their own
 * binding classes. It throws a NullPointerException that names the first ID it cannot find. The
 * constructor only stores the references, and getRoot returns the LinearLayout root.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityDappWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout activityDappWebErrorCl;

  @NonNull
  public final ConstraintLayout activityDappWebPreviewCl;

  /**
   * A nested binding over the dangerLayout child, built in bind through
   * LayoutDappDangerTipBinding.bind, so that layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutDappDangerTipBinding dangerLayout;

  @NonNull
  public final TextView previewLabel;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final ImageView previewViewIcon;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final MaterialProgressBar webPb;

  /**
   * Stored only; bind applies no settings to it and loads no page.
   */
  @NonNull
  public final WebView webview;

  public ActivityDappWebBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activityDappWebErrorCl,
      @NonNull ConstraintLayout activityDappWebPreviewCl,
      @NonNull LayoutDappDangerTipBinding dangerLayout, @NonNull TextView previewLabel,
      @NonNull TextView previewTitle, @NonNull ImageView previewViewIcon,
      @NonNull TitleBarBinding titleBarView, @NonNull MaterialProgressBar webPb,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityDappWebErrorCl = activityDappWebErrorCl;
    this.activityDappWebPreviewCl = activityDappWebPreviewCl;
    this.dangerLayout = dangerLayout;
    this.previewLabel = previewLabel;
    this.previewTitle = previewTitle;
    this.previewViewIcon = previewViewIcon;
    this.titleBarView = titleBarView;
    this.webPb = webPb;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Two children, dangerLayout and titleBar_view, are found as plain views and then wrapped; each
   * wrap comes right after its own null check, while the remaining lookups still run before the
   * constructor.
   */
  @NonNull
  public static ActivityDappWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_dapp_web_error_cl;
      ConstraintLayout activityDappWebErrorCl = ViewBindings.findChildViewById(rootView, id);
      if (activityDappWebErrorCl == null) {
        break missingId;
      }

      id = R.id.activity_dapp_web_preview_cl;
      ConstraintLayout activityDappWebPreviewCl = ViewBindings.findChildViewById(rootView, id);
      if (activityDappWebPreviewCl == null) {
        break missingId;
      }

      id = R.id.dangerLayout;
      View dangerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dangerLayout == null) {
        break missingId;
      }
      // The wrapping happens before the later lookups, so if one of those fails, this nested
      // binding is dropped along with the rest and the exception is thrown.
      LayoutDappDangerTipBinding binding_dangerLayout = LayoutDappDangerTipBinding.bind(dangerLayout);

      id = R.id.preview_label;
      TextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.previewView_icon;
      ImageView previewViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewViewIcon == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.web_pb;
      MaterialProgressBar webPb = ViewBindings.findChildViewById(rootView, id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot; any other root type fails this cast with
      // a ClassCastException.
      return new ActivityDappWebBinding((LinearLayout) rootView, activityDappWebErrorCl,
          activityDappWebPreviewCl, binding_dangerLayout, previewLabel, previewTitle, previewViewIcon,
          binding_titleBarView, webPb, webview);
    }
    // The same failure path as the other bindings: id still holds the ID whose lookup broke out of
    // the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
