/*
 * Binds a swipeable dapp row whose root is a SwipeLayout. bind resolves eight children by id,
 * including an inner ConstraintLayout background, delete and arrow images and a right_menu text,
 * and throws a NullPointerException naming the first one missing. The root is cast and stored
 * twice, as rootView and as itemDappListEditSwipeLayout, because it is the swipe container itself
 * rather than a child.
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
import com.telnovia.wallet.ui.widget.SwipeLayout;

public final class ItemDappListEditBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView itemDappListEditArrow;

  /**
   * Inner container found by id among the root's descendants, so it is a different view from the
   * SwipeLayout root.
   */
  @NonNull
  public final ConstraintLayout itemDappListEditBg;

  @NonNull
  public final ImageView itemDappListEditDelete;

  @NonNull
  public final TextView itemDappListEditDes;

  @NonNull
  public final ImageView itemDappListEditIv;

  @NonNull
  public final View itemDappListEditLine;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final SwipeLayout itemDappListEditSwipeLayout;

  @NonNull
  public final TextView itemDappListEditTitle;

  @NonNull
  public final TextView rightMenu;

  public ItemDappListEditBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView itemDappListEditArrow, @NonNull ConstraintLayout itemDappListEditBg,
      @NonNull ImageView itemDappListEditDelete, @NonNull TextView itemDappListEditDes,
      @NonNull ImageView itemDappListEditIv, @NonNull View itemDappListEditLine,
      @NonNull SwipeLayout itemDappListEditSwipeLayout, @NonNull TextView itemDappListEditTitle,
      @NonNull TextView rightMenu) {
    this.rootView = rootView;
    this.itemDappListEditArrow = itemDappListEditArrow;
    this.itemDappListEditBg = itemDappListEditBg;
    this.itemDappListEditDelete = itemDappListEditDelete;
    this.itemDappListEditDes = itemDappListEditDes;
    this.itemDappListEditIv = itemDappListEditIv;
    this.itemDappListEditLine = itemDappListEditLine;
    this.itemDappListEditSwipeLayout = itemDappListEditSwipeLayout;
    this.itemDappListEditTitle = itemDappListEditTitle;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappListEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and break past the return, with id naming that view.
    missingId: {
      id = R.id.item_dapp_list_edit_arrow;
      ImageView itemDappListEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditArrow == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_bg;
      // The target type is ConstraintLayout, so a view with this id of another class throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout itemDappListEditBg = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditBg == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_delete;
      ImageView itemDappListEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditDelete == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_des;
      TextView itemDappListEditDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditDes == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_iv;
      ImageView itemDappListEditIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditIv == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_line;
      View itemDappListEditLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditLine == null) {
        break missingId;
      }

      id = R.id.item_dapp_list_edit_title;
      TextView itemDappListEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDappListEditTitle == null) {
        break missingId;
      }

      // right_menu is the last required child; when it is the one missing, all seven earlier views
      // were found and the message names right_menu.
      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only below the
      // root; a root that is not a SwipeLayout throws ClassCastException.
      SwipeLayout itemDappListEditSwipeLayout = (SwipeLayout) rootView;

      return new ItemDappListEditBinding((SwipeLayout) rootView, itemDappListEditArrow,
          itemDappListEditBg, itemDappListEditDelete, itemDappListEditDes, itemDappListEditIv,
          itemDappListEditLine, itemDappListEditSwipeLayout, itemDappListEditTitle, rightMenu);
    }
    // Reached only by a break, so id is always the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
