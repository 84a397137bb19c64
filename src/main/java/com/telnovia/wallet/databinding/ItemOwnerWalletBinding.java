/*
 * Holds direct references to the five text views of one owner-wallet row, so callers can reach the
 * import and remove buttons, the address, the import label and the name without repeated view
 * lookups. The static bind method builds an instance from a view that has already been inflated.
 * It looks up each child by resource ID and stops at the first one that is missing. getRoot
 * returns the ConstraintLayout that was passed to the constructor.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemOwnerWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnImport;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvImportLabel;

  @NonNull
  public final TextView tvName;

  public ItemOwnerWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnImport,
      @NonNull TextView btnRemove, @NonNull TextView tvAddress, @NonNull TextView tvImportLabel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnRemove = btnRemove;
    this.tvAddress = tvAddress;
    this.tvImportLabel = tvImportLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerWalletBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that just failed, so the error below
    // names exactly that view. For example, if btn_import is found but btn_remove is not, the
    // message names btn_remove.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning null, so all
    // failures share the single error path after it.
    missingId: {
      id = R.id.btn_import;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_import_label;
      TextView tvImportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImportLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemOwnerWalletBinding((ConstraintLayout) rootView, btnImport, btnRemove,
          tvAddress, tvImportLabel, tvName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. A
    // missing view is reported as a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
