/*
 * Binds a bottom popup layout with a ConstraintLayout root that holds a password input, a close
 * image, and tips and title text. bind looks up the four children in order, casting each to its
 * declared type, and passes them to the constructor. The first missing ID stops bind and is
 * reported by resource name in a NullPointerException. getRoot returns the root that bind was
 * given.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.PasswordEditText;
import com.telnovia.wallet.R;

/**
 * The references are public and final, so callers reach the input and labels directly, and the
 * fields stay fixed once constructed.
 */
public final class CustomEdittextBottomPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as PasswordEditText, so the view with this ID must be of that class or a subclass.
   * Otherwise the cast inside bind throws ClassCastException.
   */
  @NonNull
  public final PasswordEditText customEdittextBottomPopupEt;

  @NonNull
  public final ImageView customEdittextBottomPopupIvClose;

  @NonNull
  public final TextView customEdittextBottomPopupTips;

  @NonNull
  public final TextView customEdittextBottomPopupTitle;

  /**
   * Assigns the arguments unchanged; bind is the caller that ensures each one is a view it
   * actually found.
   */
  public CustomEdittextBottomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordEditText customEdittextBottomPopupEt,
      @NonNull ImageView customEdittextBottomPopupIvClose,
      @NonNull TextView customEdittextBottomPopupTips,
      @NonNull TextView customEdittextBottomPopupTitle) {
    this.rootView = rootView;
    this.customEdittextBottomPopupEt = customEdittextBottomPopupEt;
    this.customEdittextBottomPopupIvClose = customEdittextBottomPopupIvClose;
    this.customEdittextBottomPopupTips = customEdittextBottomPopupTips;
    this.customEdittextBottomPopupTitle = customEdittextBottomPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBottomPopupBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that a break leaves it on the failing ID. For example,
    // if the close image is missing, the input is found, id becomes
    // R.id.custom_edittext_bottom_popup_iv_close, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.custom_edittext_bottom_popup_et;
      PasswordEditText customEdittextBottomPopupEt = ViewBindings.findChildViewById(rootView, id);
      if (customEdittextBottomPopupEt == null) {
        break missingId;
      }

      id = R.id.custom_edittext_bottom_popup_iv_close;
      ImageView customEdittextBottomPopupIvClose = ViewBindings.findChildViewById(rootView, id);
      if (customEdittextBottomPopupIvClose == null) {
        break missingId;
      }

      id = R.id.custom_edittext_bottom_popup_tips;
      TextView customEdittextBottomPopupTips = ViewBindings.findChildViewById(rootView, id);
      if (customEdittextBottomPopupTips == null) {
        break missingId;
      }

      id = R.id.custom_edittext_bottom_popup_title;
      TextView customEdittextBottomPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (customEdittextBottomPopupTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new CustomEdittextBottomPopupBinding((ConstraintLayout) rootView,
          customEdittextBottomPopupEt, customEdittextBottomPopupIvClose,
          customEdittextBottomPopupTips, customEdittextBottomPopupTitle);
    }
    // getResourceName makes the failing ID readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
