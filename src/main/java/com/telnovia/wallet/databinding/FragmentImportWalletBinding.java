/*
 * Holds references to the views of an import form. These are a NestedScrollView, a frame, a scan
 * image, six InputTitle fields, two radio groups with four radio buttons, a ConstraintLayout and
 * two LinearLayout containers. bind walks the eighteen child IDs in a fixed order, assigning each
 * to id before its lookup, and builds the holder only if all are found. The first miss exits the
 * labelled block and is reported by resource name. No lookup depends on another, so the order only
 * decides which missing view gets reported.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

public final class FragmentImportWalletBinding implements ViewBinding {
  /**
   * The root is the view passed to bind rather than a looked-up child, so it is cast instead of
   * being searched for.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBipType;

  @NonNull
  public final InputTitle etImportHintNotice;

  @NonNull
  public final InputTitle etPassWord;

  @NonNull
  public final InputTitle etPassWordConfirm;

  @NonNull
  public final InputTitle etWalletName;

  @NonNull
  public final FrameLayout inputKeyFl;

  @NonNull
  public final InputTitle itTypePrivateKey;

  @NonNull
  public final InputTitle itTypeWordList;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBipType;

  @NonNull
  public final LinearLayout llInputTitle;

  @NonNull
  public final RadioButton rbBip39;

  @NonNull
  public final RadioButton rbBip44;

  @NonNull
  public final RadioGroup rgBipType;

  @NonNull
  public final RadioGroup rgTabGroup;

  @NonNull
  public final RadioButton rvPrivateKey;

  @NonNull
  public final RadioButton rvWoldList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes views that are already resolved. Calling it directly bypasses bind's existence checks,
   * so such callers must supply non-null views themselves.
   */
  public FragmentImportWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBipType, @NonNull InputTitle etImportHintNotice,
      @NonNull InputTitle etPassWord, @NonNull InputTitle etPassWordConfirm,
      @NonNull InputTitle etWalletName, @NonNull FrameLayout inputKeyFl,
      @NonNull InputTitle itTypePrivateKey, @NonNull InputTitle itTypeWordList,
      @NonNull ImageView ivScan, @NonNull LinearLayout llBipType, @NonNull LinearLayout llInputTitle,
      @NonNull RadioButton rbBip39, @NonNull RadioButton rbBip44, @NonNull RadioGroup rgBipType,
      @NonNull RadioGroup rgTabGroup, @NonNull RadioButton rvPrivateKey,
      @NonNull RadioButton rvWoldList, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.clBipType = clBipType;
    this.etImportHintNotice = etImportHintNotice;
    this.etPassWord = etPassWord;
    this.etPassWordConfirm = etPassWordConfirm;
    this.etWalletName = etWalletName;
    this.inputKeyFl = inputKeyFl;
    this.itTypePrivateKey = itTypePrivateKey;
    this.itTypeWordList = itTypeWordList;
    this.ivScan = ivScan;
    this.llBipType = llBipType;
    this.llInputTitle = llInputTitle;
    this.rbBip39 = rbBip39;
    this.rbBip44 = rbBip44;
    this.rgBipType = rgBipType;
    this.rgTabGroup = rgTabGroup;
    this.rvPrivateKey = rvPrivateKey;
    this.rvWoldList = rvWoldList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call searches the descendants of rootView, so a view nested deep inside
   * scrollView is still found from the root. The result is a single flat holder with no
   * intermediate lookups.
   */
  @NonNull
  public static FragmentImportWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBipType is checked first, so when several views are missing, the error names this one
      // ahead of the rest.
      id = R.id.clBipType;
      ConstraintLayout clBipType = ViewBindings.findChildViewById(rootView, id);
      if (clBipType == null) {
        break missingId;
      }

      id = R.id.etImportHintNotice;
      InputTitle etImportHintNotice = ViewBindings.findChildViewById(rootView, id);
      if (etImportHintNotice == null) {
        break missingId;
      }

      id = R.id.etPassWord;
      InputTitle etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.etPassWordConfirm;
      InputTitle etPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.etWalletName;
      InputTitle etWalletName = ViewBindings.findChildViewById(rootView, id);
      if (etWalletName == null) {
        break missingId;
      }

      id = R.id.input_key_fl;
      FrameLayout inputKeyFl = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyFl == null) {
        break missingId;
      }

      // Both InputTitle fields are required. A layout variant that drops either one fails at this
      // point instead of yielding a holder with a null field.
      id = R.id.itTypePrivateKey;
      InputTitle itTypePrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (itTypePrivateKey == null) {
        break missingId;
      }

      id = R.id.itTypeWordList;
      InputTitle itTypeWordList = ViewBindings.findChildViewById(rootView, id);
      if (itTypeWordList == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llBipType;
      LinearLayout llBipType = ViewBindings.findChildViewById(rootView, id);
      if (llBipType == null) {
        break missingId;
      }

      id = R.id.llInputTitle;
      LinearLayout llInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInputTitle == null) {
        break missingId;
      }

      // The two radio buttons are resolved independently of rgBipType. bind checks only that each
      // exists, not which group contains it.
      id = R.id.rbBip39;
      RadioButton rbBip39 = ViewBindings.findChildViewById(rootView, id);
      if (rbBip39 == null) {
        break missingId;
      }

      id = R.id.rbBip44;
      RadioButton rbBip44 = ViewBindings.findChildViewById(rootView, id);
      if (rbBip44 == null) {
        break missingId;
      }

      id = R.id.rgBipType;
      RadioGroup rgBipType = ViewBindings.findChildViewById(rootView, id);
      if (rgBipType == null) {
        break missingId;
      }

      id = R.id.rgTabGroup;
      RadioGroup rgTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgTabGroup == null) {
        break missingId;
      }

      id = R.id.rvPrivateKey;
      RadioButton rvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivateKey == null) {
        break missingId;
      }

      // findChildViewById returns the view typed to the assignment target. A view with this ID but
      // another class throws ClassCastException here rather than the missing-view error.
      id = R.id.rvWoldList;
      RadioButton rvWoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvWoldList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast to LinearLayout throws
      // ClassCastException if the layout root is any other type.
      return new FragmentImportWalletBinding((LinearLayout) rootView, clBipType, etImportHintNotice,
          etPassWord, etPassWordConfirm, etWalletName, inputKeyFl, itTypePrivateKey, itTypeWordList,
          ivScan, llBipType, llInputTitle, rbBip39, rbBip44, rgBipType, rgTabGroup, rvPrivateKey,
          rvWoldList, scrollView);
    }
    // Example: if rbBip44 is absent, the chain breaks with id still holding R.id.rbBip44, even if
    // later views exist. The message then ends with that resource's package:id/rbBip44 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
