/*
 * Gathers the views of an add-NFT screen with a LinearLayout root into one holder: two EditText
 * inputs, two TextViews and a Space. The static bind method finds each required child of a given
 * root by resource id. It calls the constructor only when all five are found, so every field of a
 * built holder is non-null.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityAddNftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContactAddress;

  @NonNull
  public final EditText etTokenId;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final Space vSpace;

  public ActivityAddNftBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactAddress, @NonNull EditText etTokenId, @NonNull TextView tvImport,
      @NonNull TextView tvNet, @NonNull Space vSpace) {
    this.rootView = rootView;
    this.etContactAddress = etContactAddress;
    this.etTokenId = etTokenId;
    this.tvImport = tvImport;
    this.tvNet = tvNet;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path. id still holds the id that
    // failed, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.etContactAddress;
      EditText etContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContactAddress == null) {
        break missingId;
      }

      id = R.id.etTokenId;
      EditText etTokenId = ViewBindings.findChildViewById(rootView, id);
      if (etTokenId == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when every
      // child was found.
      return new ActivityAddNftBinding((LinearLayout) rootView, etContactAddress, etTokenId,
          tvImport, tvNet, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
