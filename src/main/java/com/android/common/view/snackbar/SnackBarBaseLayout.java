package com.android.common.view.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The outer frame of the top snackbar (design_layout_top_snackbar), holding its content layout.
 */
public class SnackBarBaseLayout extends LinearLayout {

    public SnackBarBaseLayout(Context context) {
        super(context);
    }

    public SnackBarBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
