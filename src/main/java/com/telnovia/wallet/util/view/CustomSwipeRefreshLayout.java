package com.telnovia.wallet.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The pull-to-refresh layout of the lists, whose finishRefresh() and finishLoadMore() wait the
 * delay set with setDeleteTime (in ms) before closing the header or footer; until it is set they
 * keep the library's own delay.
 */
public class CustomSwipeRefreshLayout extends SmartRefreshLayout {

    private int mDeleteTime = -1;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeleteTime(int deleteTime) {
        mDeleteTime = deleteTime;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return mDeleteTime < 0 ? super.finishRefresh() : finishRefresh(mDeleteTime);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return mDeleteTime < 0 ? super.finishLoadMore() : finishLoadMore(mDeleteTime);
    }
}
