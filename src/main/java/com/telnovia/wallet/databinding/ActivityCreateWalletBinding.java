/*
 * Holds typed references to the views of a layout with four InputTitle widgets, a confirm
 * TextView, two labels, a FrameLayout and a title bar, and builds them from an inflated root. bind
 * looks up nine required children by resource ID in a fixed order, turns the title bar child into
 * a nested TitleBarBinding, and hands the results to the constructor, which stores them in final
 * fields. If any lookup comes back empty, the remaining ones are skipped and a
 * NullPointerException naming the missing resource is thrown.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

public final class ActivityCreateWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * InputTitle is a project widget. It is found by ID and cast like any platform view, so the
   * layout's view at this ID must be an InputTitle.
   */
  @NonNull
  public final InputTitle etCreateConfirmPwd;

  @NonNull
  public final InputTitle etCreateName;

  @NonNull
  public final InputTitle etCreatePwd;

  @NonNull
  public final InputTitle etCreatePwdTips;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FrameLayout viewPwdTips;

  /**
   * Stores each argument unchecked; only bind guarantees they are non-null.
   */
  public ActivityCreateWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull InputTitle etCreateConfirmPwd,
      @NonNull InputTitle etCreateName, @NonNull InputTitle etCreatePwd,
      @NonNull InputTitle etCreatePwdTips, @NonNull TitleBarBinding titleBarView,
      @NonNull TextView tvLabel, @NonNull TextView tvTips, @NonNull FrameLayout viewPwdTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCreateConfirmPwd = etCreateConfirmPwd;
    this.etCreateName = etCreateName;
    this.etCreatePwd = etCreatePwd;
    this.etCreatePwdTips = etCreatePwdTips;
    this.titleBarView = titleBarView;
    this.tvLabel = tvLabel;
    this.tvTips = tvTips;
    this.viewPwdTips = viewPwdTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can name the view that broke the block.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_create_confirm_pwd;
      InputTitle etCreateConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCreateConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_create_name;
      InputTitle etCreateName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateName == null) {
        break missingId;
      }

      id = R.id.et_create_pwd;
      InputTitle etCreatePwd = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePwd == null) {
        break missingId;
      }

      id = R.id.et_create_pwd_tips;
      InputTitle etCreatePwdTips = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePwdTips == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Built immediately after the title bar view is found, before the text and frame lookups
      // that follow.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_pwd_tips;
      FrameLayout viewPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails only after all
      // nine lookups succeed.
      return new ActivityCreateWalletBinding((ConstraintLayout) rootView, btnConfirm,
          etCreateConfirmPwd, etCreateName, etCreatePwd, etCreatePwdTips, binding_titleBarView,
          tvLabel, tvTips, viewPwdTips);
    }
    // For example, if et_create_pwd is absent, the three earlier lookups succeed, the block breaks
    // with id set to R.id.et_create_pwd, and the title bar is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
