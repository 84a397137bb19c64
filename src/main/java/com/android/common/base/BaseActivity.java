package com.android.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.common.utils.DialogUtil;
import com.android.common.utils.language.MultiLanguages;
import com.android.common.view.LoadingDialog;
import com.blankj.utilcode.util.BarUtils;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The base of every screen: app language, status bar, toasts, the loading dialog, fragment
 * switching and Rx lifecycle binding. It sets no content view; subclasses do.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    /** Runs what {@link #postDelayed} queues; cleared in onDestroy so nothing runs after it. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    /**
     * Draws the screen under a transparent status bar with dark icons; the title bars colour the
     * area themselves. Called from BaseSubjectActivity.onCreate before the content is set.
     */
    public void initStatusBar() {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
    }

    /** Work on the IO scheduler, results on the main thread, disposed at [event]. */
    public <T> ObservableTransformer<T, T> applySchedulers(ActivityEvent event) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(event));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showToast(String message, boolean... isLong) {
        boolean longToast = isLong != null && isLong.length > 0 && isLong[0];
        Toast.makeText(this, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the loading dialog with the first tip, if any, as its message. */
    @Override
    public void showLoading(String... tips) {
        DialogUtil.showLoading(this, tips != null && tips.length > 0 ? tips[0] : null);
    }

    public void showLoading(LoadingDialog.Option option) {
        DialogUtil.showLoading(this, option);
    }

    @Override
    public void hideLoading() {
        DialogUtil.hiddenLoading(this);
    }

    public int getCompatColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public void startActivityEx(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Adds [fragment] to [containerId] the first time, and shows it again later. */
    public void showFragment(@IdRes int containerId, Fragment fragment) {
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
    }

    /** Hides [fragment] if it has been added. */
    public void hideFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Runs [runnable] on the main thread after [delayMillis], unless this activity is destroyed first. */
    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        DialogUtil.hiddenLoading(this);
        super.onDestroy();
    }
}
