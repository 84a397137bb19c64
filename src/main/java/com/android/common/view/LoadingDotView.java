/*
 * Draws max dots spread across the view's width, coloring only the dot at index with selectColor.
 * A countdown timer created in start() moves index forward on each tick, and the view redraws only
 * when index changes. The timer starts on attach and is cancelled and dropped on detach, so a new
 * one is built on the next attach.
 */
package com.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.common.utils.CountDownTimerImp;
import com.android.common.utils.SizeUtils;

public class LoadingDotView extends View implements CountDownTimerImp.OnCountDownListener {

    public int max = 3;
    public int index = 0;
    public int selectColor = Color.parseColor("#495057");
    public int unselectColor = Color.parseColor("#CBCDCF");
    public Paint paint;
    public int radius = SizeUtils.dp2px(2);
    /**
     * Gap between neighboring dots, set in onSizeChanged; it stays 0 while max is 1 or less.
     */
    public int gas = 0;

    public int total = 60 * 1000;
    public int interval = 500;
    public CountDownTimerImp mCountDownTimer;

    public LoadingDotView(Context context) {
        super(context);
        init();
    }

    public LoadingDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (max > 1) {
            // The width left after all dot diameters is split over the max - 1 gaps. With w 100,
            // radius 6 and max 3: (100 - 36) / 2 = 32.
            gas = (w - radius * 2 * max) / (max - 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dy = getMeasuredHeight() >> 1;
        for (int i = 0; i < max; i++) {
            if (i == index) {
                paint.setColor(selectColor);
            } else {
                paint.setColor(unselectColor);
            }
            // X position of the dot's center. With radius 6 and gap 32, the centers are 6, 50 and
            // 94, so the outer dots touch both edges.
            float r = 0
                    + i * radius * 2
                    + gas * i
                    + radius;
            canvas.drawCircle(r, dy, radius, paint);
        }
    }

    /**
     * Reuses an existing timer, so calling this again restarts the same timer instead of making a
     * second one.
     */
    public void start() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimerImp(total, interval);
            mCountDownTimer.setOnCountDownListener(this);
        }
        mCountDownTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The elapsed time divided by interval, taken modulo 3, picks the dot. For example, 58800
        // ms left gives 1200 / 500 = 2, and 2 % 3 = 2.
        int index = (int) ((total - millisUntilFinished) / interval % 3);
        if (index != this.index) {
            this.index = index;
            invalidate();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is detached and the field nulled so that a later onAttachedToWindow builds
        // a fresh timer through start().
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.setOnCountDownListener(null);
            mCountDownTimer = null;
        }
    }
}
