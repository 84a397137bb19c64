/*
 * Holds typed references to the views of a transfer screen whose root is a LinearLayout, so
 * callers reach each view through a field instead of searching by id. The static bind method is
 * the way in: it looks up each of the nineteen child views under a given root, throws a
 * NullPointerException naming the first one it cannot find, and otherwise passes them all to the
 * constructor along with the cast root. getRoot returns that root. The fields are final, so the
 * references are fixed when bind runs, and later changes to the view tree do not update them.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.view.widget.LoadingView;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.RingProgressBar;

public final class ActivityTransfercoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each child field below is non-null only when built through bind, because bind throws before
   * construction if any lookup returns null; the public constructor itself checks nothing.
   */
  @NonNull
  public final ConstraintLayout clFeeArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTransferCoinCount;

  @NonNull
  public final ImageView ivAddressMail;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RingProgressBar rpb;

  @NonNull
  public final TextView safetyTips;

  @NonNull
  public final TextView tokenName;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrencyAmount;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeEth;

  @NonNull
  public final TextView tvPredictPrice;

  @NonNull
  public final TextView tvUpdateNotice;

  /**
   * Stores the arguments as given. The order matters because bind passes them by position and many
   * of them are TextViews, so swapping two would still compile but wire the wrong view to a field.
   */
  public ActivityTransfercoinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFeeArea, @NonNull EditText etAddress, @NonNull EditText etRemark,
      @NonNull EditText etTransferCoinCount, @NonNull ImageView ivAddressMail,
      @NonNull LinearLayoutCompat llContent, @NonNull LoadingView loadingView,
      @NonNull RingProgressBar rpb, @NonNull TextView safetyTips, @NonNull TextView tokenName,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvCurrencyAmount, @NonNull TextView tvDefault,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvFeeEth, @NonNull TextView tvPredictPrice,
      @NonNull TextView tvUpdateNotice) {
    this.rootView = rootView;
    this.clFeeArea = clFeeArea;
    this.etAddress = etAddress;
    this.etRemark = etRemark;
    this.etTransferCoinCount = etTransferCoinCount;
    this.ivAddressMail = ivAddressMail;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.rpb = rpb;
    this.safetyTips = safetyTips;
    this.tokenName = tokenName;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvCurrencyAmount = tvCurrencyAmount;
    this.tvDefault = tvDefault;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeEth = tvFeeEth;
    this.tvPredictPrice = tvPredictPrice;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  /**
   * Returns the root the binding was built from, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view tree that already exists; it does not inflate anything.
   */
  @NonNull
  public static ActivityTransfercoinBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // to the throw below with id still holding the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both etAddress
      // and tvBalance were absent, id would be R.id.etAddress when the break fires, and only that
      // view would be named.
      id = R.id.clFeeArea;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the declared variable type, so a view of the
      // wrong class fails with ClassCastException here instead of being reported as a missing id.
      ConstraintLayout clFeeArea = ViewBindings.findChildViewById(rootView, id);
      if (clFeeArea == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTransferCoinCount;
      EditText etTransferCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (etTransferCoinCount == null) {
        break missingId;
      }

      id = R.id.ivAddressMail;
      ImageView ivAddressMail = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMail == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rpb;
      RingProgressBar rpb = ViewBindings.findChildViewById(rootView, id);
      if (rpb == null) {
        break missingId;
      }

      // The id is safety_tips while the field is safetyTips, so a text search for one name will
      // not find the other.
      id = R.id.safety_tips;
      TextView safetyTips = ViewBindings.findChildViewById(rootView, id);
      if (safetyTips == null) {
        break missingId;
      }

      id = R.id.tokenName;
      TextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrencyAmount;
      TextView tvCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvFeeAmount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvFeeEth;
      TextView tvFeeEth = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeEth == null) {
        break missingId;
      }

      id = R.id.tvPredictPrice;
      TextView tvPredictPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPrice == null) {
        break missingId;
      }

      id = R.id.tvUpdateNotice;
      TextView tvUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the root itself is a
      // LinearLayout; any other root type throws ClassCastException even though every child was
      // found.
      return new ActivityTransfercoinBinding((LinearLayout) rootView, clFeeArea, etAddress,
          etRemark, etTransferCoinCount, ivAddressMail, llContent, loadingView, rpb, safetyTips,
          tokenName, tvAmountTitle, tvBalance, tvConfirm, tvCurrencyAmount, tvDefault, tvFeeAmount,
          tvFeeEth, tvPredictPrice, tvUpdateNotice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as
    // com.telnovia.wallet:id/etRemark, so the message is readable; an id with no resource entry
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
