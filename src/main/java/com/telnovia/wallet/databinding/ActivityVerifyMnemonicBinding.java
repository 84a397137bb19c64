/*
 * Binds the mnemonic verification screen, whose root is a ConstraintLayout, to typed fields: a
 * nested title bar binding, three text views and two RecyclerViews. bind looks each one up under
 * the root in a fixed order and throws a NullPointerException naming the first missing id. If all
 * are found, it builds the binding with the root cast to ConstraintLayout.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityVerifyMnemonicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the title bar's children are reached through it;
   * it wraps the view found under titleBar_view.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvTopLabel;

  @NonNull
  public final TextView tvTopLabelTips;

  @NonNull
  public final TextView verifyBtnConfirm;

  @NonNull
  public final RecyclerView verifyRecyclerHinMnemonic;

  @NonNull
  public final RecyclerView verifyRecyclerMnemonic;

  public ActivityVerifyMnemonicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvTopLabel,
      @NonNull TextView tvTopLabelTips, @NonNull TextView verifyBtnConfirm,
      @NonNull RecyclerView verifyRecyclerHinMnemonic, @NonNull RecyclerView verifyRecyclerMnemonic) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvTopLabel = tvTopLabel;
    this.tvTopLabelTips = tvTopLabelTips;
    this.verifyBtnConfirm = verifyBtnConfirm;
    this.verifyRecyclerHinMnemonic = verifyRecyclerHinMnemonic;
    this.verifyRecyclerMnemonic = verifyRecyclerMnemonic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMnemonicBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The title bar is fetched as a plain View because it is only passed on to
      // TitleBarBinding.bind. The null check comes first so that call never receives null.
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Binding the title bar here, before the remaining lookups, means any failure inside
      // TitleBarBinding.bind surfaces before the later ids are checked.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_top_label;
      TextView tvTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_label_tips;
      TextView tvTopLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLabelTips == null) {
        break missingId;
      }

      id = R.id.verify_btn_confirm;
      TextView verifyBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnConfirm == null) {
        break missingId;
      }

      id = R.id.verify_recycler_hin_mnemonic;
      RecyclerView verifyRecyclerHinMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (verifyRecyclerHinMnemonic == null) {
        break missingId;
      }

      id = R.id.verify_recycler_mnemonic;
      RecyclerView verifyRecyclerMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (verifyRecyclerMnemonic == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even if every child is present.
      return new ActivityVerifyMnemonicBinding((ConstraintLayout) rootView, binding_titleBarView,
          tvTopLabel, tvTopLabelTips, verifyBtnConfirm, verifyRecyclerHinMnemonic,
          verifyRecyclerMnemonic);
    }
    // id holds the last id attempted, which is the one that returned null. For example, a missing
    // verify_recycler_mnemonic yields a message ending in id/verify_recycler_mnemonic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
