/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, holding its cancel and
 * done text views and an InputTitle field. The static bind method looks up each child under the
 * root by id, in field order, and builds the object only when all three are found. The first
 * lookup that returns null ends the search with a NullPointerException naming that id. getRoot
 * returns the same root view that bind received.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

public final class DialogConfirmPwdDangerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogConfirmPwdDangerCancel;

  @NonNull
  public final TextView dialogConfirmPwdDangerDone;

  @NonNull
  public final InputTitle dialogConfirmPwdDangerEt;

  public DialogConfirmPwdDangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogConfirmPwdDangerCancel, @NonNull TextView dialogConfirmPwdDangerDone,
      @NonNull InputTitle dialogConfirmPwdDangerEt) {
    this.rootView = rootView;
    this.dialogConfirmPwdDangerCancel = dialogConfirmPwdDangerCancel;
    this.dialogConfirmPwdDangerDone = dialogConfirmPwdDangerDone;
    this.dialogConfirmPwdDangerEt = dialogConfirmPwdDangerEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If the root is not a ConstraintLayout, all three lookups still run and the cast in the return
   * then throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static DialogConfirmPwdDangerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the id that failed; with
      // cancel and done both absent, only cancel is named.
      id = R.id.dialog_confirm_pwd_danger_cancel;
      TextView dialogConfirmPwdDangerCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPwdDangerCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_pwd_danger_done;
      TextView dialogConfirmPwdDangerDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPwdDangerDone == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_pwd_danger_et;
      InputTitle dialogConfirmPwdDangerEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPwdDangerEt == null) {
        break missingId;
      }

      return new DialogConfirmPwdDangerBinding((ConstraintLayout) rootView,
          dialogConfirmPwdDangerCancel, dialogConfirmPwdDangerDone, dialogConfirmPwdDangerEt);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
