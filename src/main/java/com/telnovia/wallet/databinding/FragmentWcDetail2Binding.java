/*
 * Resolves seven required children of an inflated layout whose root is a LinearLayout: two
 * TextViews, three MenuItemViews, a TextView used as a button, and a title bar wrapped in its own
 * TitleBarBinding. bind performs the lookups in a fixed order, stops at the first id it cannot
 * find, and throws a NullPointerException naming that id. Otherwise it hands every view to the
 * constructor, which only stores them in final fields.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.MenuItemView;

public final class FragmentWcDetail2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btDisconnect;

  @NonNull
  public final MenuItemView itemAddress;

  @NonNull
  public final MenuItemView itemName;

  @NonNull
  public final MenuItemView itemNet;

  /**
   * Keeps the nested TitleBarBinding instead of the title bar View, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Assigns fields only. bind is where the non-null guarantee is enforced.
   */
  public FragmentWcDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView btDisconnect,
      @NonNull MenuItemView itemAddress, @NonNull MenuItemView itemName,
      @NonNull MenuItemView itemNet, @NonNull TitleBarBinding titleBarView,
      @NonNull TextView tvDetailName, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btDisconnect = btDisconnect;
    this.itemAddress = itemAddress;
    this.itemName = itemName;
    this.itemNet = itemNet;
    this.titleBarView = titleBarView;
    this.tvDetailName = tvDetailName;
    this.tvUrl = tvUrl;
  }

  /**
   * Returns the LinearLayout captured at bind time, satisfying ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. That cast runs only at the return, after all seven lookups
   * succeed, so a wrong root type shows up as a ClassCastException.
   */
  @NonNull
  public static FragmentWcDetail2Binding bind(@NonNull View rootView) {
    // Declared before the labelled block so the error path can still read the last id tried.
    int id;
    missingId: {
      // Assigning id before each lookup fixes which id is reported: if the button and all three
      // menu items are found but the title bar is not, id equals R.id.titleBar_view.
      id = R.id.bt_disconnect;
      TextView btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.item_address;
      // The result is cast to MenuItemView, so a view of another class with this id fails with a
      // ClassCastException, not with a null.
      MenuItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_name;
      MenuItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_net;
      MenuItemView itemNet = ViewBindings.findChildViewById(rootView, id);
      if (itemNet == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check, and anything it throws leaves bind directly.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new FragmentWcDetail2Binding((LinearLayout) rootView, btDisconnect, itemAddress,
          itemName, itemNet, binding_titleBarView, tvDetailName, tvUrl);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
