/*
 * String LiveData whose getValue never returns null: a null or unset value reads as the empty
 * string, which keeps it in line with the NonNull annotation.
 */
package com.telnovia.wallet.mvi.liveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class StringLiveData extends MutableLiveData<String> {
    public StringLiveData() {
        super();
    }

    public StringLiveData(String isChecked) {
        super(isChecked);
    }

    @NonNull
    @Override
    public String getValue() {
        if (super.getValue() == null) {
            return "";
        }
        return super.getValue();
    }
}
