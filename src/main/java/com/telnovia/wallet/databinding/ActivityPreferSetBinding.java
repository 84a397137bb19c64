/*
 * Holds the preference-settings screen's six MenuItemView rows and its title bar under a
 * LinearLayout root. bind looks up the seven children by ID one after another, wraps the title bar
 * in a TitleBarBinding, and builds the binding only when all are found. The first missing child
 * aborts with an exception naming it. Callers reach each row through the public final fields.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.MenuItemView;

public final class ActivityPreferSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MenuItemView menuClearDappApprove;

  @NonNull
  public final MenuItemView menuClearDappCache;

  @NonNull
  public final MenuItemView menuCoinUnit;

  @NonNull
  public final MenuItemView menuDappPrivacy;

  @NonNull
  public final MenuItemView menuHiddenBalance;

  @NonNull
  public final MenuItemView menuLanguage;

  @NonNull
  public final TitleBarBinding titleBarView;

  /**
   * Stores the references as given without checking them. Only bind verifies that the views exist,
   * so code calling this constructor directly must supply non-null views itself.
   */
  public ActivityPreferSetBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView menuClearDappApprove, @NonNull MenuItemView menuClearDappCache,
      @NonNull MenuItemView menuCoinUnit, @NonNull MenuItemView menuDappPrivacy,
      @NonNull MenuItemView menuHiddenBalance, @NonNull MenuItemView menuLanguage,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.menuClearDappApprove = menuClearDappApprove;
    this.menuClearDappCache = menuClearDappCache;
    this.menuCoinUnit = menuCoinUnit;
    this.menuDappPrivacy = menuDappPrivacy;
    this.menuHiddenBalance = menuHiddenBalance;
    this.menuLanguage = menuLanguage;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferSetBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which view is reported when several are missing. For example, with
    // menu_coin_unit and menu_language both absent, the exception names menu_coin_unit.
    missingId: {
      id = R.id.menu_clear_dapp_approve;
      MenuItemView menuClearDappApprove = ViewBindings.findChildViewById(rootView, id);
      if (menuClearDappApprove == null) {
        break missingId;
      }

      id = R.id.menu_clear_dapp_cache;
      MenuItemView menuClearDappCache = ViewBindings.findChildViewById(rootView, id);
      if (menuClearDappCache == null) {
        break missingId;
      }

      id = R.id.menu_coin_unit;
      MenuItemView menuCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (menuCoinUnit == null) {
        break missingId;
      }

      id = R.id.menu_dapp_privacy;
      MenuItemView menuDappPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuDappPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_hidden_balance;
      MenuItemView menuHiddenBalance = ViewBindings.findChildViewById(rootView, id);
      if (menuHiddenBalance == null) {
        break missingId;
      }

      id = R.id.menu_language;
      MenuItemView menuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar is converted only after its View is found, so a missing include never
      // reaches TitleBarBinding.bind.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      return new ActivityPreferSetBinding((LinearLayout) rootView, menuClearDappApprove,
          menuClearDappCache, menuCoinUnit, menuDappPrivacy, menuHiddenBalance, menuLanguage,
          binding_titleBarView);
    }
    // The numeric ID is turned back into its resource name so the message shows the view's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
