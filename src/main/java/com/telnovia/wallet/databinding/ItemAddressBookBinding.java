/*
 * Binds the four TextViews of a ConstraintLayout row by id, in a fixed order, and fails with a
 * NullPointerException naming the first missing id. A binding is built only when all four are
 * found.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView walletName;

  public ItemAddressBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressType, @NonNull TextView tvRemark, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvRemark = tvRemark;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id set to the view that was absent.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, tvAddress, tvAddressType,
          tvRemark, walletName);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // for example, a missing walletName reports a name ending in id/walletName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
