/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout: a done text, a close
 * image, a head image, and address, content, name and url text views. bind resolves the seven
 * children under the root by id, in field order. It returns a binding only if none of them is
 * null; otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogDappSignMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Takes the views in the same positional order as the fields; several share the TextView type,
   * so a swapped argument still compiles and binds the wrong view into a field.
   */
  public DialogDappSignMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView ivClose3, @NonNull ImageView ivHead, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose3 = ivClose3;
    this.ivHead = ivHead;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappSignMsgBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this labeled block skips the return and falls through to the error lines
    // after it.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root of another type fails
      // here with ClassCastException.
      return new DialogDappSignMsgBinding((ConstraintLayout) rootView, btnDone, ivClose3, ivHead,
          tvAddress, tvContent, tvName, tvUrl);
    }
    // With btn_done and tv_url both missing, only btn_done appears in the message, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
