/*
 * Holds typed references to the views of one screen whose root is a LinearLayout: a header
 * ConstraintLayout with an ImageView and a CircularImageView, seven MenuItemView rows, a
 * CustomSwipeRefreshLayout and an included title bar. The static bind method looks up each child
 * by id under a given root and throws as soon as one is absent. If every lookup succeeds, it
 * passes the results to the constructor. getRoot returns the same root that bind received, so the
 * holder and the view tree it wraps stay paired.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.android.common.view.CircularImageView;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;
import com.telnovia.wallet.util.view.MenuItemView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivHeadLabel;

  @NonNull
  public final CircularImageView ivNftHead;

  @NonNull
  public final MenuItemView menuAbout;

  @NonNull
  public final MenuItemView menuContact;

  @NonNull
  public final MenuItemView menuNetManage;

  @NonNull
  public final MenuItemView menuPrefer;

  @NonNull
  public final MenuItemView menuProtocol;

  @NonNull
  public final MenuItemView menuSafe;

  @NonNull
  public final MenuItemView menuWallet;

  @NonNull
  public final CustomSwipeRefreshLayout swp;

  /**
   * Held as the included layout's own TitleBarBinding rather than a bare View, so the title bar's
   * inner views are reached through that object.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  /**
   * Stores the arguments as given, with no lookups or null checks of its own; bind is the path
   * that first makes sure each view was actually found.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHead,
      @NonNull ImageView ivHeadLabel, @NonNull CircularImageView ivNftHead,
      @NonNull MenuItemView menuAbout, @NonNull MenuItemView menuContact,
      @NonNull MenuItemView menuNetManage, @NonNull MenuItemView menuPrefer,
      @NonNull MenuItemView menuProtocol, @NonNull MenuItemView menuSafe,
      @NonNull MenuItemView menuWallet, @NonNull CustomSwipeRefreshLayout swp,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivHeadLabel = ivHeadLabel;
    this.ivNftHead = ivNftHead;
    this.menuAbout = menuAbout;
    this.menuContact = menuContact;
    this.menuNetManage = menuNetManage;
    this.menuPrefer = menuPrefer;
    this.menuProtocol = menuProtocol;
    this.menuSafe = menuSafe;
    this.menuWallet = menuWallet;
    this.swp = swp;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the layout's root view; the cast in the return statement throws ClassCastException for
   * a root of any type other than LinearLayout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in a fixed order, so when several views are absent only the first one in that
    // order is named, starting with cl_head.
    missingId: {
      id = R.id.cl_head;
      // findChildViewById searches the children of rootView and their descendants, so an id placed
      // on the root itself is not matched.
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_head_label;
      ImageView ivHeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLabel == null) {
        break missingId;
      }

      id = R.id.iv_nft_head;
      CircularImageView ivNftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNftHead == null) {
        break missingId;
      }

      id = R.id.menu_about;
      MenuItemView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_contact;
      MenuItemView menuContact = ViewBindings.findChildViewById(rootView, id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_net_manage;
      MenuItemView menuNetManage = ViewBindings.findChildViewById(rootView, id);
      if (menuNetManage == null) {
        break missingId;
      }

      id = R.id.menu_prefer;
      MenuItemView menuPrefer = ViewBindings.findChildViewById(rootView, id);
      if (menuPrefer == null) {
        break missingId;
      }

      id = R.id.menu_protocol;
      MenuItemView menuProtocol = ViewBindings.findChildViewById(rootView, id);
      if (menuProtocol == null) {
        break missingId;
      }

      id = R.id.menu_safe;
      MenuItemView menuSafe = ViewBindings.findChildViewById(rootView, id);
      if (menuSafe == null) {
        break missingId;
      }

      id = R.id.menu_wallet;
      MenuItemView menuWallet = ViewBindings.findChildViewById(rootView, id);
      if (menuWallet == null) {
        break missingId;
      }

      id = R.id.swp;
      CustomSwipeRefreshLayout swp = ViewBindings.findChildViewById(rootView, id);
      if (swp == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      // Looked up as a plain View because the title bar is a separate included layout; its typed
      // inner views come from TitleBarBinding.bind on the next step.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      return new FragmentMineBinding((LinearLayout) rootView, clHead, ivHeadLabel, ivNftHead,
          menuAbout, menuContact, menuNetManage, menuPrefer, menuProtocol, menuSafe, menuWallet,
          swp, binding_titleBarView);
    }
    // Reached only through a break, with id still holding the lookup that failed. Example: cl_head
    // and iv_head_label are found but iv_nft_head is not, so the name resolved is that of
    // iv_nft_head.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to a fixed prefix, so the message tells which required
    // view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
