/*
 * Holds typed references to a network-management screen's views. bind looks up a text view and a
 * recycler view under the given root by resource ID and, when both are found, wraps them together
 * with the root, which must be a LinearLayout. If either child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityNetManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddNet;

  @NonNull
  public final RecyclerView rvNetList;

  public ActivityNetManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddNet,
      @NonNull RecyclerView rvNetList) {
    this.rootView = rootView;
    this.btnAddNet = btnAddNet;
    this.rvNetList = rvNetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the ID just tried, so the message names the first view that is missing.
    missingId: {
      id = R.id.btnAddNet;
      TextView btnAddNet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNet == null) {
        break missingId;
      }

      id = R.id.rvNetList;
      RecyclerView rvNetList = ViewBindings.findChildViewById(rootView, id);
      if (rvNetList == null) {
        break missingId;
      }

      return new ActivityNetManageBinding((LinearLayout) rootView, btnAddNet, rvNetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
