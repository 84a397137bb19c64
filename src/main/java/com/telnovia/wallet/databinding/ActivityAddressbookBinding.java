/*
 * Binds an address book screen under a LinearLayout root: a ViewPager2, a RadioGroup and four
 * RadioButtons named All, Btc, Eth and Trx. bind resolves the six children by id. The constructor
 * only stores them and sets no listeners, so nothing here links the group to the pager. Any child
 * not found makes bind throw a NullPointerException naming that id.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telnovia.wallet.R;

public final class ActivityAddressbookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 addressPager;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBtc;

  @NonNull
  public final RadioButton rbEth;

  @NonNull
  public final RadioButton rbTrx;

  @NonNull
  public final RadioGroup rgAddress;

  public ActivityAddressbookBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 addressPager, @NonNull RadioButton rbAll, @NonNull RadioButton rbBtc,
      @NonNull RadioButton rbEth, @NonNull RadioButton rbTrx, @NonNull RadioGroup rgAddress) {
    this.rootView = rootView;
    this.addressPager = addressPager;
    this.rbAll = rbAll;
    this.rbBtc = rbBtc;
    this.rbEth = rbEth;
    this.rbTrx = rbTrx;
    this.rgAddress = rgAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressbookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the failing id. For example, with rbEth
    // absent the message names rbEth even if rgAddress is also absent, since rbEth is checked
    // first.
    missingId: {
      id = R.id.addressPager;
      ViewPager2 addressPager = ViewBindings.findChildViewById(rootView, id);
      if (addressPager == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBtc;
      RadioButton rbBtc = ViewBindings.findChildViewById(rootView, id);
      if (rbBtc == null) {
        break missingId;
      }

      id = R.id.rbEth;
      RadioButton rbEth = ViewBindings.findChildViewById(rootView, id);
      if (rbEth == null) {
        break missingId;
      }

      id = R.id.rbTrx;
      RadioButton rbTrx = ViewBindings.findChildViewById(rootView, id);
      if (rbTrx == null) {
        break missingId;
      }

      id = R.id.rgAddress;
      RadioGroup rgAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgAddress == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityAddressbookBinding((LinearLayout) rootView, addressPager, rbAll, rbBtc,
          rbEth, rbTrx, rgAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
