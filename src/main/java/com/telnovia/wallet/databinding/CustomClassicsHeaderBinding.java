/*
 * Binds a header layout exposing one progress image. The root is kept as a plain View, so this
 * binding accepts any root type. bind throws with the ID's name if the image is absent.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class CustomClassicsHeaderBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so no cast is applied to the root in bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView srlClassicsProgress;

  public CustomClassicsHeaderBinding(@NonNull View rootView,
      @NonNull ImageView srlClassicsProgress) {
    this.rootView = rootView;
    this.srlClassicsProgress = srlClassicsProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClassicsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srl_classics_progress;
      // Only children of the root are searched, so the image must sit below the root rather than
      // be the root itself.
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      // The root is passed through uncast, so the only way bind can fail is a missing
      // srl_classics_progress.
      return new CustomClassicsHeaderBinding(rootView, srlClassicsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
