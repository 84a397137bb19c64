/*
 * Binds a ConstraintLayout list row made of an arrow image, an icon, a description, a title and a
 * divider view, all looked up by id. The first missing id ends bind with a NullPointerException
 * naming it; otherwise every field is filled.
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

public final class ItemDappListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDappListArrow;

  @NonNull
  public final TextView itemDappListDes;

  @NonNull
  public final ImageView itemDappListIv;

  @NonNull
  public final View itemDappListLine;

  @NonNull
  public final TextView itemDappListTitle;

  public ItemDappListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDappListArrow, @NonNull TextView itemDappListDes,
      @NonNull ImageView itemDappListIv, @NonNull View itemDappListLine,
      @NonNull TextView itemDappListTitle) {
    this.rootView = rootView;
    this.itemDappListArrow = itemDappListArrow;
    this.itemDappListDes = itemDappListDes;
    this.itemDappListIv = itemDappListIv;
    this.itemDappListLine = itemDappListLine;
    this.itemDappListTitle = itemDappListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappListBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps out of this block and skips the return, with id left at
    // the view that failed.
    missingId: {
      id = R.id.item_dapp_list_arrow;
      ImageView itemDappListArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListArrow == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_des;
      TextView itemDappListDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListDes == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_iv;
      ImageView itemDappListIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListIv == null) {
        break missingId;
      }

      // The divider is a plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.item_dapp_list_line;
      View itemDappListLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListLine == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_title;
      TextView itemDappListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found; any other
      // root type throws ClassCastException.
      return new ItemDappListBinding((ConstraintLayout) rootView, itemDappListArrow,
          itemDappListDes, itemDappListIv, itemDappListLine, itemDappListTitle);
    }
    // Example: with item_dapp_list_des absent, only the arrow was found and the message names
    // item_dapp_list_des; getResourceName itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
