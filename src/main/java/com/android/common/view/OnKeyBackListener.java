/*
 * Callback used by KeyEditText when a back key event arrives.
 */
package com.android.common.view;

public interface OnKeyBackListener {
        void onBackClick();
    }
