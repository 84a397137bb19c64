/*
 * Activity base that runs a fixed setup sequence from onCreate, loads data on start, and offers
 * view visibility helpers, overridable status hooks and an optional repeating timer. onCreate
 * inflates the layout id from getContentView, keeps the root view and reads the launch Intent. It
 * then calls initView, initData and initListener in that order. onStart runs loadDataOnce only on
 * the first start and loadDataAlways on every start. onStop disposes the current timer, and
 * onDestroy unregisters the activity from the default EventBus if it is registered.
 */
package com.android.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSubjectActivity extends BaseActivity {


    /**
     * Set by initModuledata during onCreate, and getStringExtra needs it to be non-null.
     */
    public Intent mIntent;
    /**
     * Only the most recent timer is held here, so if interval was called more than once, onStop
     * disposes just that one.
     */
    public Disposable mIntervalSubscribe;

    public boolean mIsFirstLoad = true;
    /**
     * 处于onCreate函数中
     */
    public boolean mIsInOnCreate;
    public View mContentView;


    @Override
    public void onStart() {
        super.onStart();
        mIsInOnCreate= false;
        // A fresh instance starts with this true, so loadDataOnce runs on the first onStart and
        // not after later restarts of the same instance.
        if(mIsFirstLoad) {
            loadDataOnce();
            mIsFirstLoad =false;
        }
        loadDataAlways();
        // With 0 seconds, interval returns at once, so this call starts no timer.
        interval(0, null);
    }

    public void setViewVisible(View... views){
        // A null or empty argument does nothing, and visibility is set only when it differs from
        // the target.
        if (views == null || views.length <=0) return;
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() != View.VISIBLE){
                views[i].setVisibility(View.VISIBLE);
            }
        }
    }
    public void setViewGone(View... views){
        if (views == null || views.length <=0) return;
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() != View.GONE){
                views[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mIsInOnCreate= false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsInOnCreate= false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsInOnCreate= false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsInOnCreate= false;
        if (mIntervalSubscribe != null) {
            mIntervalSubscribe.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mIsInOnCreate= false;
    }

    /**
     * Both hooks do nothing by default, and subclasses override them to fetch data once per
     * instance or on every start.
     */
    public void loadDataOnce() {
    }

    public void loadDataAlways() {
    }


    /**
     * 绑定绘制内容view
     *
     * @return 内容view的id
     */
    public int getContentView() {
        // Subclasses must return a layout resource id, because onCreate inflates whatever this
        // returns.
        return 0;
    }

    public final void initModuledata() {
        mIntent = getIntent();
    }

    public String getStringExtra(String key){
        // Returns an empty string instead of null when the key is absent.
        return mIntent.hasExtra(key) ? mIntent.getStringExtra(key):"";
    }

    /**
     * 获取View中数据
     */
    public void initData() {
    }

    /***
     * 绑定各种事件
     */
    public void initListener() {
    }

    /**
     * 初始化各种控件
     */
    public void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;
    }

    /**
     * 显示加载进度条
     */
    public void showStatusLoading(View.OnClickListener listener){};
    /**
     * 显示加载数据为空
     */
    public void showStatusEmpty(View.OnClickListener listener){};
    /**
     * 显示网络不可用
     */
    public void showStatusNotAvailable(View.OnClickListener listener){};
    /**
     * 显示网络超时，端口关闭
     */
    public void showStatusTimeout(View.OnClickListener listener){};
    /**
     * 显示接口返回失败状态码
     * 如token失效,返回失败
     */
    public void showStatusLoadFail(View.OnClickListener listener){};

    /**
     * 显示手机未连接网络、网络中断异常
     */
    public void showStatusNetwordError(View.OnClickListener listener){};

    public void showStatusDeleted(View.OnClickListener listener) {
    };
    public void showStatusHide(View.OnClickListener showStatus){};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentView = getContentView();
        initStatusBar();
        View rootView = View.inflate(this, contentView, null);
        // Goes through the overridden setContentView, which records the root in mContentView
        // before the init hooks run.
        setContentView(rootView);

        // Set after the content view so the init hooks below see it as true, and onStart clears
        // it.
        mIsInOnCreate = true;

        // Must come before the init hooks so they can read extras through getStringExtra.
        initModuledata();
        initView();
        initData();
        initListener();
    }

    public interface OnIntervalCallListener {
        /**
         * 定时器回调方法
         */
        void onIntervalCall();
    }

    /**
     * 定时器
     * 每隔 seconds 秒回调一次onIntervalCall方法，执行业务代码；seconds 为 0 时不启动
     *
     * @param seconds            定时器的间隔时间（秒）
     * @param onIntervalCallListener
     */
    public void interval(long seconds, OnIntervalCallListener onIntervalCallListener) {
        // Zero means no timer. For example, interval(5, listener) first fires the listener after 5
        // seconds and then every 5 seconds until the timer is disposed.
        if (seconds == 0) {
            return;
        }
        // The timer also ends at DESTROY. Ticks arrive on an IO thread, so the listener must not
        // touch views directly. Errors end the timer and are logged by the error consumer.
        mIntervalSubscribe = Observable.interval(seconds, TimeUnit.SECONDS)
                .compose(applySchedulers(ActivityEvent.DESTROY))
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (onIntervalCallListener != null) {
                            onIntervalCallListener.onIntervalCall();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("BaseSubjectActivity", "interval callback failed", throwable);
                    }
                });
    }




}
