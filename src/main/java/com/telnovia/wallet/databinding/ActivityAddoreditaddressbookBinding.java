/*
 * Binds an address book add-or-edit form under a LinearLayout root: an AppCompatEditText for the
 * address, EditText fields for name and remark, a scan ImageView and three TextViews. bind looks
 * up the seven children in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with its resource name. Otherwise it builds the holder, whose fields are
 * all final and set once by the constructor.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityAddoreditaddressbookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWalletType;

  public ActivityAddoreditaddressbookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAddress, @NonNull EditText etName, @NonNull EditText etRemark,
      @NonNull ImageView ivScan, @NonNull TextView tvNotice, @NonNull TextView tvSave, @NonNull TextView tvWalletType) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etRemark = etRemark;
    this.ivScan = ivScan;
    this.tvNotice = tvNotice;
    this.tvSave = tvSave;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddoreditaddressbookBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several views are missing,
    // because id keeps the value of the lookup that broke out.
    missingId: {
      id = R.id.etAddress;
      // Typed as AppCompatEditText rather than EditText, so the view with id etAddress must be
      // that class or a subclass for this assignment to succeed.
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWalletType;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityAddoreditaddressbookBinding((LinearLayout) rootView, etAddress, etName,
          etRemark, ivScan, tvNotice, tvSave, tvWalletType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
