package com.telnovia.wallet.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the screen's content above the soft keyboard where the window does not resize for it (a web
 * page's inputs): while the keyboard covers more than a quarter of the screen the content is cut to
 * the visible height, and given the full height again once it goes.
 */
public class GlobalLayoutUtils {

    private final View mContent;
    private int mUsableHeightPrevious;

    public GlobalLayoutUtils(Activity activity) {
        ViewGroup frame = activity.findViewById(android.R.id.content);
        mContent = frame.getChildAt(0);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    private void resizeContent() {
        Rect visible = new Rect();
        mContent.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        mUsableHeightPrevious = usableHeight;
        int fullHeight = mContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        int[] frameOnScreen = new int[2];
        ((View) mContent.getParent()).getLocationOnScreen(frameOnScreen);
        params.height = fullHeight - usableHeight > fullHeight / 4
                ? usableHeight - frameOnScreen[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        mContent.requestLayout();
    }
}
