/*
 * Gives typed access to a fee-type layout with a LinearLayout root holding a nested LinearLayout
 * llProcress, a RingProgressBar, a RecyclerView and a notice text view. inflate builds
 * R.layout.layout_fee_type, optionally adds it to the parent and then calls bind. bind finds the
 * four children by id or throws a NullPointerException naming the first one missing.
 */
package com.telnovia.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.RingProgressBar;

public final class LayoutFeeTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProcress;

  @NonNull
  public final RingProgressBar rpb;

  @NonNull
  public final RecyclerView rvFeeTypeList;

  @NonNull
  public final TextView tvUpdateNotice;

  public LayoutFeeTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProcress,
      @NonNull RingProgressBar rpb, @NonNull RecyclerView rvFeeTypeList,
      @NonNull TextView tvUpdateNotice) {
    this.rootView = rootView;
    this.llProcress = llProcress;
    this.rpb = rpb;
    this.rvFeeTypeList = rvFeeTypeList;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the addView call below; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_fee_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order and each sets id first, so a break reports the view that failed
    // and skips the rest.
    missingId: {
      id = R.id.llProcress;
      LinearLayout llProcress = ViewBindings.findChildViewById(rootView, id);
      if (llProcress == null) {
        break missingId;
      }

      id = R.id.rpb;
      RingProgressBar rpb = ViewBindings.findChildViewById(rootView, id);
      if (rpb == null) {
        break missingId;
      }

      id = R.id.rvFeeTypeList;
      RecyclerView rvFeeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeTypeList == null) {
        break missingId;
      }

      id = R.id.tvUpdateNotice;
      TextView tvUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      return new LayoutFeeTypeBinding((LinearLayout) rootView, llProcress, rpb, rvFeeTypeList,
          tvUpdateNotice);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
