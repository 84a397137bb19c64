/*
 * Binds an inflated LinearLayout root by resolving seven required child views, including three
 * MenuItemViews and a title bar that gets its own nested TitleBarBinding. The static bind method
 * is the single entry point that checks every child: it looks each one up in a fixed order,
 * returns a complete instance when all are present, and otherwise throws a NullPointerException
 * carrying the resource name of the first absent id.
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

public final class FragmentWcDetailBinding implements ViewBinding {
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
   * The nested binding for the title bar, created in bind from the child view with that id.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Stores each reference unchanged. Direct callers do not get the null checks that bind performs.
   */
  public FragmentWcDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btDisconnect,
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
   * ViewBinding's root accessor, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast of rootView to LinearLayout is deferred to the return, so it is attempted only after
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentWcDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the code after this block, and id then identifies the missing view.
    missingId: {
      // Order matters for reporting: with several ids absent, the first one in this sequence,
      // starting here with bt_disconnect, is the one named.
      id = R.id.bt_disconnect;
      TextView btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.item_address;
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
      // Found as a plain View because the field keeps the binding created from it.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Called only with a non-null view. Its own failures propagate as thrown.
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

      return new FragmentWcDetailBinding((LinearLayout) rootView, btDisconnect, itemAddress,
          itemName, itemNet, binding_titleBarView, tvDetailName, tvUrl);
    }
    // Converts the failed id into a resource name such as package:id/tv_url for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
