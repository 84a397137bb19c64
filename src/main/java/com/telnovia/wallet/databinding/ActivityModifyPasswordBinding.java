/*
 * Binds a password change form rooted in a LinearLayout, holding a confirm TextView, three
 * InputTitle fields, and an included title bar wrapped in its own TitleBarBinding. bind looks up
 * each view by id in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final InputTitle itConfirmPwd;

  @NonNull
  public final InputTitle itPrivateKey;

  @NonNull
  public final InputTitle itPwd;

  /**
   * This field holds a nested binding rather than a view, and the title bar's own children are
   * reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull InputTitle itConfirmPwd,
      @NonNull InputTitle itPrivateKey, @NonNull InputTitle itPwd,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itConfirmPwd = itConfirmPwd;
    this.itPrivateKey = itPrivateKey;
    this.itPwd = itPwd;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.it_confirm_pwd;
      InputTitle itConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (itConfirmPwd == null) {
        break missingId;
      }

      id = R.id.it_private_key;
      InputTitle itPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (itPrivateKey == null) {
        break missingId;
      }

      id = R.id.it_pwd;
      InputTitle itPwd = ViewBindings.findChildViewById(rootView, id);
      if (itPwd == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      // Fetched as a plain View because only its presence is checked here; its children are bound
      // on the next step.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind never receives null, and any
      // failure inside it comes from TitleBarBinding rather than from this method's message.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // The root cast runs last, so a wrong root type shows up only after every child has been
      // found.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnConfirm, itConfirmPwd,
          itPrivateKey, itPwd, binding_titleBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
