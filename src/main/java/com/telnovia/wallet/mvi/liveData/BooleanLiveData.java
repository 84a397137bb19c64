/*
 * A Boolean LiveData whose getValue reports false while no value is set or null was stored, so
 * callers can unbox it without a null check.
 */
package com.telnovia.wallet.mvi.liveData;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {
    public BooleanLiveData() {
        super();
    }

    public BooleanLiveData(boolean isChecked) {
        super(isChecked);
    }

    @Nullable
    @Override
    public Boolean getValue() {
        if (super.getValue() == null) {
            return false;
        }
        return super.getValue();
    }
}
