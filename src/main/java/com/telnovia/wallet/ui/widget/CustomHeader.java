/*
 * Pull-down refresh header view for the refresh layout. The constructor inflates the header
 * layout, optionally applies a primary color from XML attributes, and draws a white progress
 * drawable in the progress image. onStateChanged drives that drawable as the pull progresses. The
 * last refresh time is kept in mLastTime and is also written to SharedPreferences, but only when
 * the constructor opened a store.
 */
package com.telnovia.wallet.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telnovia.wallet.R;
import com.telnovia.wallet.util.TipHelper;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Date;

/**
 * 下拉刷新头部组件
 */

public class CustomHeader extends CustomAbstract<CustomHeader> implements RefreshHeader {
    public TipHelper tipHelper;

    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        tipHelper = new TipHelper(context);
        View.inflate(context, R.layout.custom_classics_header, this);
        // Both fields refer to the same ImageView, so the visibility changes made through
        // progressView act on the view that shows mProgressDrawable.
        progressView = mProgressView = (ImageView) findViewById(R.id.srl_classics_progress);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader);
        if (ta.hasValue(R.styleable.CustomHeader_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.CustomHeader_srlPrimaryColor, 0));
        }
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xffffffff);
        mProgressView.setImageDrawable(mProgressDrawable);
        // The attributes are released only after the primary color has been read from them.
        ta.recycle();
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity)context).getSupportFragmentManager();
                // If the activity already holds fragments, the time is set to now and the
                // constructor returns before mShared is opened, so this instance never persists
                // its time.
                if (manager != null && manager.getFragments().size() > 0) {
                    setLastUpdateTime(new Date());
                    return;
                }
            }
        } catch (Throwable ignored) { ignored.printStackTrace(); }
        // The key gets the hosting context's class name appended, so each screen keeps its own
        // time, e.g. "LAST_UPDATE_TIME" followed by the activity's class name.
        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // With no stored value the current time is used, and setLastUpdateTime then writes it back
        // under the same key.
        setLastUpdateTime(new Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())));
    }


    public void setBgColor(@ColorInt int color){
        // getView() is the wrapped view if there is one, else this header itself.
        getView().setBackgroundColor(color);
    }

    @Override
    public CustomHeader setAccentColor(@ColorInt int accentColor) {
        return super.setAccentColor(accentColor);
    }
    /**
     * 设置最后刷新时间
     *
     * @param time 最后刷新时间
     * @return 当前组件
     */
    public CustomHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        // In the layout editor, or when no store was opened, only the in-memory field is updated.
        if (mShared == null || isInEditMode()) return this;
        mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return super.onFinish(layout, success);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 监听下拉刷新的状态变化，只要状态发生变化 就会回调此方法，具体请看{@link RefreshState}
     *
     * @param refreshLayout 刷新布局对象
     * @param oldState      上一个状态
     * @param newState      当前状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The new state is saved first, and any state not listed below leaves the view as it is.
        switch (mState = newState) {
            // Returning to idle stops the animation and hides the indicator, while pulling only
            // shows the indicator without starting it.
            case None: mProgressDrawable.stop();
                progressView.setVisibility(GONE);
                break;
            case PullDownToRefresh:    //下拉过程中回调---PullDownToRefresh
                progressView.setVisibility(VISIBLE);
                break;
            case Refreshing:    //正在刷新---Refreshing
            case RefreshReleased: //松手时 ----RefreshReleased
                mProgressDrawable.start();
                break;
        }
    }


    /**
     * 当前下拉刷新的状态，当下拉或者上拉加载 状态变化时会更新
     *
     * @see RefreshState
     */
    public RefreshState mState;
    /**
     * 最后刷新时间
     */
    public Date mLastTime;
    /**
     * 最后刷新时间的缓存key
     */
    public String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";

    /**
     * This is the view whose visibility onStateChanged toggles.
     */
    public View progressView;
    /**
     * 共享
     */
    public SharedPreferences mShared;

    /**
     * 启用最后一次更新时间文本
     */
    public boolean mEnableLastTime = true;

}
