package com.android.common.base;

import android.content.Context;

/**
 * BaseView
 */
public interface BaseView {

    /**
     * Implementations supply the Context; showToast and showLoading take varargs, so callers may
     * leave out the long flag or tips.
     */
    Context getContext();

    /**
     * 获取当前Activity
     *
     * @return BaseActivity 当前的activity
     */
    BaseActivity getBaseActivity();

    /**
     * 显示Toast
     *
     * @param message 显示Toast的信息
     * @param isLong 显示toast的类型：短Toast / 长Toast
     */
    void showToast(String message, boolean... isLong);

    /**
     * 显示加载界面
     *
     * @param tips 显示加载界面的文案提示
     */
    void showLoading(String... tips);

    /**
     * 隐藏加载界面
     */
    void hideLoading();
}
