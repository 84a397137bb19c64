package com.android.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A BaseSubjectFragment with a presenter: created and attached in onCreate, before initView, and
 * detached in onDestroy.
 */
public abstract class BaseMVPFragment<V, P extends BasePresenter<V>> extends BaseSubjectFragment {

    public P mPresenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
