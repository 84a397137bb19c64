/*
 * Puts one fixed set of offsets around every item, whatever its position, so the first and last
 * items get the outer spacing too.
 */
package com.android.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing, in pixels, around every item of a list.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    private SimpleItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public static SimpleItemDecoration newInstance(int left, int top, int right, int bottom) {
        return new SimpleItemDecoration(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets add up between neighbours. With top 8 and bottom 8, two items in a vertical list
        // end up 16 pixels apart.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
