/*
 * Binds a backup tips screen under a ConstraintLayout root: a confirm TextView, a centre
 * ImageView, a rule RecyclerView, two more TextViews, a divider View and an included title bar.
 * bind finds the seven children by id in a fixed order. The included title bar is found as a plain
 * View and wrapped in its own TitleBarBinding, so transTitleBar exposes a binding rather than a
 * view. Any child not found ends in a NullPointerException naming it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityBackupTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final TextView tipsSub;

  @NonNull
  public final TitleBarBinding transTitleBar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewLine;

  public ActivityBackupTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivCenter, @NonNull RecyclerView rvRule,
      @NonNull TextView tipsSub, @NonNull TitleBarBinding transTitleBar, @NonNull TextView tvLabel,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCenter = ivCenter;
    this.rvRule = rvRule;
    this.tipsSub = tipsSub;
    this.transTitleBar = transTitleBar;
    this.tvLabel = tvLabel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupTipsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup, so the title bar is reported as trans_title_bar
    // when it is the first view missing in this order.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tips_sub;
      TextView tipsSub = ViewBindings.findChildViewById(rootView, id);
      if (tipsSub == null) {
        break missingId;
      }

      id = R.id.trans_title_bar;
      View transTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (transTitleBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TitleBarBinding.bind is never handed null.
      // The resulting binding, not the raw view, is what the constructor stores.
      TitleBarBinding binding_transTitleBar = TitleBarBinding.bind(transTitleBar);

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Here the root must be a ConstraintLayout, unlike the LinearLayout roots of the other
      // bindings, or the cast throws ClassCastException.
      return new ActivityBackupTipsBinding((ConstraintLayout) rootView, btnConfirm, ivCenter,
          rvRule, tipsSub, binding_transTitleBar, tvLabel, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
