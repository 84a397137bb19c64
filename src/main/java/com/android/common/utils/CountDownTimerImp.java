package com.android.common.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports its ticks and its end to a listener that can be changed or
 * cleared while it runs.
 */
public class CountDownTimerImp extends CountDownTimer {

    private OnCountDownListener mListener;

    public CountDownTimerImp(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            mListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
