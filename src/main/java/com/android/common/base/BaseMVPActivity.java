package com.android.common.base;

import android.os.Bundle;

/**
 * A BaseSubjectActivity with a presenter: created and attached before onCreate sets up the views,
 * so initView and initData can use it, and detached in onDestroy.
 */
public abstract class BaseMVPActivity<V, P extends BasePresenter<V>> extends BaseSubjectActivity {

    public P mPresenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
