package com.android.common.view.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content row of the top snackbar (design_layout_top_snackbar_include): message and action.
 */
public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
