/*
 * Integer LiveData that reads back as 0 whenever the stored value is null or unset.
 */
package com.telnovia.wallet.mvi.liveData;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

public class IntLiveData extends MutableLiveData<Integer> {

    @Nullable
    @Override
    public Integer getValue() {
        if (super.getValue() == null) {
            return 0;
        }
        return super.getValue();
    }
}
