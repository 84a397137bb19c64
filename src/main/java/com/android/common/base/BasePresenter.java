/*
 * Presenter base that holds its view weakly and sends Flowable requests through a ModelHelper,
 * turning each RespEvent outcome into a ViewEvent call. attachView must run before request or
 * request2, because it creates the helper they use. detachView drops the view and unbinds that
 * helper.
 */
package com.android.common.base;

import com.android.common.network.base2.ApiException;
import com.android.common.network.base2.ModelHelper;
import com.android.common.network.base2.RespBase;
import com.android.common.network.base2.RespEvent;
import com.android.common.network.base2.ViewEvent;

import io.reactivex.rxjava3.core.Flowable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<I> {


    public ModelHelper helper;

    /**
     * Held weakly so a presenter that outlives its view does not keep that view alive, which means
     * getView may return null.
     */
    public Reference<I> mViewRef;

    public void attachView(I view) {
        mViewRef = new WeakReference<I>(view);
        helper = new ModelHelper();
    }

    public <T> void request(Flowable<RespBase<T>> flowable, ViewEvent<T> resultViewEvent) {

        helper.request(flowable,new RespEvent<T>() {
            @Override
            public void isOk(T t) {
                // A String payload is reported as empty instead of being passed to call.
                if(t instanceof String){
                    resultViewEvent.callEmpty();
                }else {
                    resultViewEvent.call(t);
                }
            }
            @Override
            public void isError(ApiException e) {
                e.printStackTrace();
                resultViewEvent.fail(e);
            }
        });
    }
    public <T> void request2(Flowable<T> flowable, ViewEvent<T> resultViewEvent) {

        helper.request2(flowable,new RespEvent<T>() {
            @Override
            public void isOk(T t) {
                resultViewEvent.call(t);
            }
            @Override
            public void isError(ApiException e) {
                resultViewEvent.fail(e);
            }
        });
    }

    public I getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }


    /**
     * Does nothing when no view is attached, so a repeated call skips clearing and unbinding.
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
            helper.unBind();
        }
    }
}
