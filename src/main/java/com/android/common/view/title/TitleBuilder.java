package com.android.common.view.title;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the title bar of a screen, so that the screen can set it up with the bar's chained setters.
 */
public final class TitleBuilder {

    private TitleBuilder() {
    }

    /**
     * The first title bar in the activity's content, or null.
     */
    public static TitleBarView getTitleBarView(Activity activity) {
        return getTitleBarView(activity.findViewById(android.R.id.content));
    }

    /**
     * The view itself when it is a title bar, else the first title bar inside it, or null.
     */
    public static TitleBarView getTitleBarView(View view) {
        if (view instanceof TitleBarView) {
            return (TitleBarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBarView found = getTitleBarView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the given view, which the layout declares as a title bar, as the screen's title bar.
     */
    public static TitleBarView setTitleBarView(View view) {
        return (TitleBarView) view;
    }
}
