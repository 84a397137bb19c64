/*
 * Holds direct references to the seventeen views of the create-box main screen and the bound
 * CreateBoxViewModel, so screen code can reach them without its own lookups. The subclass
 * FragmentCreateBoxMainBindingImpl finds the views, passes them to the constructor here and
 * implements setVm. getVm reads back the mVm field that setVm fills.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel;

public abstract class FragmentCreateBoxMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWalletName;

  @NonNull
  public final FrameLayout flAddOwner;

  @NonNull
  public final FrameLayout flGas;

  @NonNull
  public final FrameLayout flNet;

  @NonNull
  public final ConstraintLayout flPayWallet;

  @NonNull
  public final ConstraintLayout flSetMinOwner;

  @NonNull
  public final FrameLayout flWalletName;

  @NonNull
  public final ImageView ivOwnerNumAdd;

  @NonNull
  public final ImageView ivOwnerNumSub;

  @NonNull
  public final ImageView ivTemp1;

  @NonNull
  public final RecyclerView rvOwner;

  @NonNull
  public final ImageView tempIvOwner;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvOwnerMin;

  @NonNull
  public final TextView tvPayAddr;

  /**
   * Filled by setVm in the subclass, which also marks the model as changed; assigning this field
   * directly sets no dirty bit, so the views are not refreshed from it.
   */
  @Bindable
  public CreateBoxViewModel mVm;

  /**
   * _localFieldCount is the number of observed value slots the subclass uses, four for this
   * screen. The views must arrive in this parameter order, since each one is stored in the field
   * of the same name.
   */
  public FragmentCreateBoxMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWalletName, FrameLayout flAddOwner, FrameLayout flGas, FrameLayout flNet,
      ConstraintLayout flPayWallet, ConstraintLayout flSetMinOwner, FrameLayout flWalletName,
      ImageView ivOwnerNumAdd, ImageView ivOwnerNumSub, ImageView ivTemp1, RecyclerView rvOwner,
      ImageView tempIvOwner, TextView tvDone, TextView tvGas, TextView tvNet, TextView tvOwnerMin,
      TextView tvPayAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWalletName = etWalletName;
    this.flAddOwner = flAddOwner;
    this.flGas = flGas;
    this.flNet = flNet;
    this.flPayWallet = flPayWallet;
    this.flSetMinOwner = flSetMinOwner;
    this.flWalletName = flWalletName;
    this.ivOwnerNumAdd = ivOwnerNumAdd;
    this.ivOwnerNumSub = ivOwnerNumSub;
    this.ivTemp1 = ivTemp1;
    this.rvOwner = rvOwner;
    this.tempIvOwner = tempIvOwner;
    this.tvDone = tvDone;
    this.tvGas = tvGas;
    this.tvNet = tvNet;
    this.tvOwnerMin = tvOwnerMin;
    this.tvPayAddr = tvPayAddr;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and on the next
   * binding pass the LiveData observers on the previous model are dropped.
   */
  public abstract void setVm(@Nullable CreateBoxViewModel vm);

  /**
   * Returns the last model given to setVm, or null before any call.
   */
  @Nullable
  public CreateBoxViewModel getVm() {
    return mVm;
  }
}
