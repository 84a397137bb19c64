/*
 * Holds typed references to a LinearLayout form: four EditTexts, a TextView chain-ID field, an add
 * button, an inner LinearLayout and a LoadingView. bind resolves the eight children by ID in a
 * fixed order and casts the root to LinearLayout. At the first child it cannot find, it stops and
 * throws an exception carrying that child's resource name, so a returned binding has every field
 * set.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.widget.LoadingView;
import com.telnovia.wallet.R;

public final class ActivityAddEthNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddNet;

  @NonNull
  public final EditText etBlockChainBrowser;

  /**
   * Typed as TextView, unlike the other et-prefixed fields, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView etChainId;

  @NonNull
  public final EditText etNetName;

  @NonNull
  public final EditText etRpcUrl;

  @NonNull
  public final EditText etTokenSymbol;

  /**
   * An inner container distinct from rootView: bind finds this one by ID, whereas rootView is the
   * view passed in.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LoadingView loadingView;

  public ActivityAddEthNetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddNet,
      @NonNull EditText etBlockChainBrowser, @NonNull TextView etChainId,
      @NonNull EditText etNetName, @NonNull EditText etRpcUrl, @NonNull EditText etTokenSymbol,
      @NonNull LinearLayout llLayout, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.btnAddNet = btnAddNet;
    this.etBlockChainBrowser = etBlockChainBrowser;
    this.etChainId = etChainId;
    this.etNetName = etNetName;
    this.etRpcUrl = etRpcUrl;
    this.etTokenSymbol = etTokenSymbol;
    this.llLayout = llLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEthNetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.btnAddNet;
      TextView btnAddNet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNet == null) {
        break missingId;
      }

      id = R.id.etBlockChainBrowser;
      EditText etBlockChainBrowser = ViewBindings.findChildViewById(rootView, id);
      if (etBlockChainBrowser == null) {
        break missingId;
      }

      id = R.id.etChainId;
      TextView etChainId = ViewBindings.findChildViewById(rootView, id);
      if (etChainId == null) {
        break missingId;
      }

      id = R.id.etNetName;
      EditText etNetName = ViewBindings.findChildViewById(rootView, id);
      if (etNetName == null) {
        break missingId;
      }

      id = R.id.etRpcUrl;
      EditText etRpcUrl = ViewBindings.findChildViewById(rootView, id);
      if (etRpcUrl == null) {
        break missingId;
      }

      id = R.id.etTokenSymbol;
      EditText etTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (etTokenSymbol == null) {
        break missingId;
      }

      // Each ID constant must match an ID declared in the layout; otherwise the lookup returns
      // null and bind throws.
      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAddEthNetBinding((LinearLayout) rootView, btnAddNet, etBlockChainBrowser,
          etChainId, etNetName, etRpcUrl, etTokenSymbol, llLayout, loadingView);
    }
    // Turns the stored numeric ID into its resource name, so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
