/*
 * Binds a row layout with a ConstraintLayout root, exposing one image and two text views as public
 * final fields. bind resolves the three IDs in order and passes them to the constructor. The first
 * missing ID ends bind with a NullPointerException naming that resource.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class AdapterMnemonicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterMnemonicItemClose;

  @NonNull
  public final TextView chatItemNumber;

  @NonNull
  public final TextView chatItemTime;

  public AdapterMnemonicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterMnemonicItemClose, @NonNull TextView chatItemNumber,
      @NonNull TextView chatItemTime) {
    this.rootView = rootView;
    this.adapterMnemonicItemClose = adapterMnemonicItemClose;
    this.chatItemNumber = chatItemNumber;
    this.chatItemTime = chatItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMnemonicItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a break fires the error path can name exactly
    // which of the three views was absent.
    int id;
    missingId: {
      id = R.id.adapter_mnemonic_item_close;
      ImageView adapterMnemonicItemClose = ViewBindings.findChildViewById(rootView, id);
      if (adapterMnemonicItemClose == null) {
        break missingId;
      }

      // The two text views use IDs with a chat_item prefix. The layout must use exactly these IDs,
      // or the lookup fails and bind throws.
      id = R.id.chat_item_number;
      TextView chatItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (chatItemNumber == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new AdapterMnemonicItemBinding((ConstraintLayout) rootView, adapterMnemonicItemClose,
          chatItemNumber, chatItemTime);
    }
    // getResourceName turns the failing numeric ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
