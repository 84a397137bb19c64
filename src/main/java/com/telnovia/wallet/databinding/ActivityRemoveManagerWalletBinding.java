/*
 * Declares the data-binding contract for a remove-manager-wallet screen. It holds final references
 * to two constraint layouts, six text views and two image views, plus a bindable
 * RemoveManagerWalletViewModel. Subclasses implement setVm, while getVm only reads mVm, which
 * stays null until a view model is set.
 */
package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet.RemoveManagerWalletViewModel;

public abstract class ActivityRemoveManagerWalletBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOpCount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWalletInfo;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleConfirms;
    @NonNull
    public final android.widget.ImageView tvAdd;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRemoveConfirm;
    @NonNull
    public final android.widget.TextView tvSignerCount;
    @NonNull
    public final android.widget.ImageView tvSub;

    /**
     * The Data Bound ViewModel.
     */
    @Bindable
    public RemoveManagerWalletViewModel mVm;

    /**
     * The views arrive already resolved and are stored unchanged. The base constructor receives
     * the binding component, the root and the number of observed fields before any view is
     * assigned.
     */
    public ActivityRemoveManagerWalletBinding(Object __binding, android.view.View __root, int __localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clOpCount, androidx.constraintlayout.widget.ConstraintLayout clWalletInfo, android.widget.TextView title, android.widget.TextView titleConfirms, android.widget.ImageView tvAdd, android.widget.TextView tvAddress, android.widget.TextView tvName, android.widget.TextView tvRemoveConfirm, android.widget.TextView tvSignerCount, android.widget.ImageView tvSub) {
        super(__binding, __root, __localFieldCount);
                this.clOpCount = clOpCount;
        this.clWalletInfo = clWalletInfo;
        this.title = title;
        this.titleConfirms = titleConfirms;
        this.tvAdd = tvAdd;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvRemoveConfirm = tvRemoveConfirm;
        this.tvSignerCount = tvSignerCount;
        this.tvSub = tvSub;
    }

    /**
     * Only declared here; the concrete binding decides how setting the model updates the views,
     * and the annotation allows null.
     */
    public abstract void setVm(@Nullable RemoveManagerWalletViewModel Vm);

  @Nullable
  public RemoveManagerWalletViewModel getVm() {
    return mVm;
  }
}
