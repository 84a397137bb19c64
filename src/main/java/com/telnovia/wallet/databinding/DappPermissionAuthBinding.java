/*
 * Binds a permission prompt layout with a ConstraintLayout root and two text controls, both
 * required. bind finds them by ID in order and builds the binding only when both exist. Otherwise
 * it throws with the name of the missing ID.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class DappPermissionAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dappPermissionAuthCancel;

  @NonNull
  public final TextView dappPermissionAuthDone;

  public DappPermissionAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dappPermissionAuthCancel, @NonNull TextView dappPermissionAuthDone) {
    this.rootView = rootView;
    this.dappPermissionAuthCancel = dappPermissionAuthCancel;
    this.dappPermissionAuthDone = dappPermissionAuthDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DappPermissionAuthBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error path names the exact view that failed, cancel
    // before done.
    int id;
    missingId: {
      id = R.id.dapp_permission_auth_cancel;
      TextView dappPermissionAuthCancel = ViewBindings.findChildViewById(rootView, id);
      if (dappPermissionAuthCancel == null) {
        break missingId;
      }

      id = R.id.dapp_permission_auth_done;
      TextView dappPermissionAuthDone = ViewBindings.findChildViewById(rootView, id);
      if (dappPermissionAuthDone == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new DappPermissionAuthBinding((ConstraintLayout) rootView, dappPermissionAuthCancel,
          dappPermissionAuthDone);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
