/*
 * Binds a ConstraintLayout row of eight children: a background view, a divider view, an image,
 * four texts and a trailing spacer. bind looks them up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all eight exist is a binding
 * built, with the root cast to ConstraintLayout.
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

public final class ItemDappHomeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying this id is accepted; the same holds for
   * the divider and lastSpace.
   */
  @NonNull
  public final View itemDappHomeListBg;

  @NonNull
  public final TextView itemDappHomeListDes;

  @NonNull
  public final ImageView itemDappHomeListIv;

  @NonNull
  public final TextView itemDappHomeListLabel;

  @NonNull
  public final View itemDappHomeListLine;

  @NonNull
  public final TextView itemDappHomeListShowAll;

  @NonNull
  public final TextView itemDappHomeListTitle;

  @NonNull
  public final View lastSpace;

  public ItemDappHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDappHomeListBg, @NonNull TextView itemDappHomeListDes,
      @NonNull ImageView itemDappHomeListIv, @NonNull TextView itemDappHomeListLabel,
      @NonNull View itemDappHomeListLine, @NonNull TextView itemDappHomeListShowAll,
      @NonNull TextView itemDappHomeListTitle, @NonNull View lastSpace) {
    this.rootView = rootView;
    this.itemDappHomeListBg = itemDappHomeListBg;
    this.itemDappHomeListDes = itemDappHomeListDes;
    this.itemDappHomeListIv = itemDappHomeListIv;
    this.itemDappHomeListLabel = itemDappHomeListLabel;
    this.itemDappHomeListLine = itemDappHomeListLine;
    this.itemDappHomeListShowAll = itemDappHomeListShowAll;
    this.itemDappHomeListTitle = itemDappHomeListTitle;
    this.lastSpace = lastSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappHomeListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id naming the view that was missing, so later
    // ids are never checked.
    missingId: {
      id = R.id.item_dapp_home_list_bg;
      View itemDappHomeListBg = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListBg == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_des;
      // For TextView targets, a view with this id of an unrelated class throws ClassCastException
      // rather than the missing-id error.
      TextView itemDappHomeListDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListDes == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_iv;
      ImageView itemDappHomeListIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListIv == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_label;
      TextView itemDappHomeListLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListLabel == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_line;
      View itemDappHomeListLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListLine == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_show_all;
      TextView itemDappHomeListShowAll = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListShowAll == null) {
        break missingId;
      }

      id = R.id.item_dapp_home_list_title;
      TextView itemDappHomeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDappHomeListTitle == null) {
        break missingId;
      }

      // The spacer is required like every other child; a layout without last_space fails here
      // rather than binding with a null field.
      id = R.id.last_space;
      View lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast fails with ClassCastException
      // for any root that is not a ConstraintLayout.
      return new ItemDappHomeListBinding((ConstraintLayout) rootView, itemDappHomeListBg,
          itemDappHomeListDes, itemDappHomeListIv, itemDappHomeListLabel, itemDappHomeListLine,
          itemDappHomeListShowAll, itemDappHomeListTitle, lastSpace);
    }
    // Example: if item_dapp_home_list_label is missing, the three earlier views were found, the
    // four later ones were never looked up, and the message carries the label's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
