/*
 * Gives typed access to a screen showing two address entries under a LinearLayout root, each with
 * an image, an address text, an export text and a title, plus a nested title bar binding. bind
 * searches the root for the eight views in a fixed order and wraps the title bar view in a
 * TitleBarBinding. It constructs the binding only if every lookup succeeded; otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot returns the root that bind
 * cast.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityWalletAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The bip44 and bip49 fields form two parallel groups of image, title, address and export.
   */
  @NonNull
  public final AppCompatImageView imgBip44;

  @NonNull
  public final AppCompatImageView imgBip49;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvBip44Address;

  @NonNull
  public final TextView tvBip44Export;

  @NonNull
  public final TextView tvBip44Title;

  @NonNull
  public final TextView tvBip49Address;

  @NonNull
  public final TextView tvBip49Export;

  @NonNull
  public final TextView tvBip49Title;

  /**
   * The two image views and the six text views are passed by position as same-typed arguments;
   * swapping any pair compiles but binds the wrong view.
   */
  public ActivityWalletAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBip44, @NonNull AppCompatImageView imgBip49,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvBip44Address,
      @NonNull TextView tvBip44Export, @NonNull TextView tvBip44Title,
      @NonNull TextView tvBip49Address, @NonNull TextView tvBip49Export,
      @NonNull TextView tvBip49Title) {
    this.rootView = rootView;
    this.imgBip44 = imgBip44;
    this.imgBip49 = imgBip49;
    this.titleBarView = titleBarView;
    this.tvBip44Address = tvBip44Address;
    this.tvBip44Export = tvBip44Export;
    this.tvBip44Title = tvBip44Title;
    this.tvBip49Address = tvBip49Address;
    this.tvBip49Export = tvBip49Export;
    this.tvBip49Title = tvBip49Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddressBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both img_bip49 and tv_bip44_title
      // absent, the break fires at img_bip49 and only that id is named.
      id = R.id.img_bip44;
      AppCompatImageView imgBip44 = ViewBindings.findChildViewById(rootView, id);
      if (imgBip44 == null) {
        break missingId;
      }

      id = R.id.img_bip49;
      AppCompatImageView imgBip49 = ViewBindings.findChildViewById(rootView, id);
      if (imgBip49 == null) {
        break missingId;
      }

      // The search covers only views below this root, so it cannot pick up a title bar that sits
      // outside it.
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The raw title bar view is not kept; only the TitleBarBinding built from it reaches the
      // constructor.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_bip44_address;
      TextView tvBip44Address = ViewBindings.findChildViewById(rootView, id);
      if (tvBip44Address == null) {
        break missingId;
      }

      id = R.id.tv_bip44_export;
      TextView tvBip44Export = ViewBindings.findChildViewById(rootView, id);
      if (tvBip44Export == null) {
        break missingId;
      }

      id = R.id.tv_bip44_title;
      TextView tvBip44Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBip44Title == null) {
        break missingId;
      }

      id = R.id.tv_bip49_address;
      TextView tvBip49Address = ViewBindings.findChildViewById(rootView, id);
      if (tvBip49Address == null) {
        break missingId;
      }

      id = R.id.tv_bip49_export;
      TextView tvBip49Export = ViewBindings.findChildViewById(rootView, id);
      if (tvBip49Export == null) {
        break missingId;
      }

      id = R.id.tv_bip49_title;
      TextView tvBip49Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBip49Title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all eight views were found.
      return new ActivityWalletAddressBinding((LinearLayout) rootView, imgBip44, imgBip49,
          binding_titleBarView, tvBip44Address, tvBip44Export, tvBip44Title, tvBip49Address,
          tvBip49Export, tvBip49Title);
    }
    // The id of the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
