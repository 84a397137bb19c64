package com.telnovia.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;

/**
 * SmartRefreshLayout's classic refresh component, for headers that show only a progress image.
 */
public abstract class CustomAbstract<T extends CustomAbstract<?>> extends ClassicsAbstract<T> {

    /**
     * The progress spinner, typed so that it can be started and stopped (the library's field of the
     * same name stays unused).
     */
    protected ProgressDrawable mProgressDrawable;

    public CustomAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's arrow and title are not laid out here; these stand-ins keep its detach and
        // colour code, which reach for them, working.
        mArrowView = new ImageView(context);
        mTitleText = new TextView(context);
    }
}
