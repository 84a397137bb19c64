/*
 * Binds a list screen under a ConstraintLayout root: a FrameLayout, two RecyclerViews and a nested
 * title bar binding. bind searches for them in order, stops at the first missing id and throws a
 * NullPointerException naming it. Otherwise it returns a binding that holds the cast root and all
 * four.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityWalletListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * A binding rather than a view: bind wraps the titleBar_view child with TitleBarBinding.bind
   * before storing it.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityWalletListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMenu, @NonNull RecyclerView rvCardList, @NonNull RecyclerView rvMenu,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.flMenu = flMenu;
    this.rvCardList = rvCardList;
    this.rvMenu = rvMenu;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Here the title bar is looked up last. A layout missing both fl_menu and titleBar_view is
      // therefore reported as missing fl_menu, and TitleBarBinding.bind runs only after the three
      // plain lookups pass.
      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityWalletListBinding((ConstraintLayout) rootView, flMenu, rvCardList, rvMenu,
          binding_titleBarView);
    }
    // id is the one whose lookup returned null; it is resolved to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
