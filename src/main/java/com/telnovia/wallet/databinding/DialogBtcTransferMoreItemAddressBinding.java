/*
 * Binds a row with a ConstraintLayout root and two text views, found by ID in order. bind throws
 * with the name of the first one that is missing.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class DialogBtcTransferMoreItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  public DialogBtcTransferMoreItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtcTransferMoreItemAddressBinding bind(@NonNull View rootView) {
    // After a break, id holds tv_address or tv_amount, whichever failed first, and the message
    // names it.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogBtcTransferMoreItemAddressBinding((ConstraintLayout) rootView, tvAddress,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
