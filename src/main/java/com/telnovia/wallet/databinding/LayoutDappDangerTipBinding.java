/*
 * Holds typed references to a dialog layout whose LinearLayout root contains a logo image and five
 * text views. The static bind method looks up each child by id in a fixed order. The first one not
 * found ends the search and is reported by resource name in a NullPointerException. When all are
 * found they go to the constructor, which only stores them, and getRoot then returns the same root
 * that was passed to bind.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutDappDangerTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dangerWarmingTipsCl;

  @NonNull
  public final ImageView dialogDappAuthLogo;

  @NonNull
  public final TextView dialogDappAuthTips;

  @NonNull
  public final TextView dialogDappAuthUrl;

  @NonNull
  public final TextView dialogDappDangerTipCancel;

  @NonNull
  public final TextView dialogDappDangerTipDone;

  @NonNull
  public final TextView dialogDappDangerTipLabel2;

  /**
   * Stores references without checking them; the non-null guarantee comes from bind having found
   * each view.
   */
  public LayoutDappDangerTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dangerWarmingTipsCl, @NonNull ImageView dialogDappAuthLogo,
      @NonNull TextView dialogDappAuthTips, @NonNull TextView dialogDappAuthUrl,
      @NonNull TextView dialogDappDangerTipCancel, @NonNull TextView dialogDappDangerTipDone,
      @NonNull TextView dialogDappDangerTipLabel2) {
    this.rootView = rootView;
    this.dangerWarmingTipsCl = dangerWarmingTipsCl;
    this.dialogDappAuthLogo = dialogDappAuthLogo;
    this.dialogDappAuthTips = dialogDappAuthTips;
    this.dialogDappAuthUrl = dialogDappAuthUrl;
    this.dialogDappDangerTipCancel = dialogDappDangerTipCancel;
    this.dialogDappDangerTipDone = dialogDappDangerTipDone;
    this.dialogDappDangerTipLabel2 = dialogDappDangerTipLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDappDangerTipBinding bind(@NonNull View rootView) {
    // The root itself serves as dangerWarmingTipsCl, so this field and rootView are the same view;
    // a root that is not a LinearLayout fails here with ClassCastException before any lookup.
    LinearLayout dangerWarmingTipsCl = (LinearLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.dialog_dapp_auth_logo;
      ImageView dialogDappAuthLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthLogo == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_auth_tips;
      TextView dialogDappAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthTips == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_auth_url;
      TextView dialogDappAuthUrl = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthUrl == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_danger_tip_cancel;
      TextView dialogDappDangerTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappDangerTipCancel == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_danger_tip_done;
      TextView dialogDappDangerTipDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappDangerTipDone == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_danger_tip_label_2;
      TextView dialogDappDangerTipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappDangerTipLabel2 == null) {
        break missingId;
      }

      return new LayoutDappDangerTipBinding((LinearLayout) rootView, dangerWarmingTipsCl,
          dialogDappAuthLogo, dialogDappAuthTips, dialogDappAuthUrl, dialogDappDangerTipCancel,
          dialogDappDangerTipDone, dialogDappDangerTipLabel2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
