/*
 * Draws a ring-shaped progress indicator as a full track circle with an arc over it. The arc
 * starts at the top and sweeps clockwise in proportion to progress over max. The constructor reads
 * max and the start progress from XML attributes, and setProgress clamps the new value and
 * redraws.
 */
package com.telnovia.wallet.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telnovia.wallet.R;

/**
 * A ring that fills clockwise from the top with progress / max (android:max, 100 by default;
 * android:progress the start value).
 */
public class RingProgressBar extends View {

    private static final int COLOR_RING = 0xFFE5E6EA;
    private static final int COLOR_PROGRESS = 0xFF0166FF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mMax;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        // Max is kept at 1 or more, so the sweep division in onDraw never divides by zero;
        // android:max="0" gives 1.
        mMax = Math.max(1, ta.getInt(R.styleable.RingProgressBar_android_max, 100));
        mProgress = ta.getInt(R.styleable.RingProgressBar_android_progress, 0);
        ta.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamps into 0..max; with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 8f;
        mPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the stroke, centred on the oval's edge, fits a
        // centred square; width 100, height 80 gives size 80, stroke 10 and an oval from 15,5 to
        // 85,75.
        float left = (getWidth() - size + stroke) / 2f;
        float top = (getHeight() - size + stroke) / 2f;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        mPaint.setColor(COLOR_RING);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(COLOR_PROGRESS);
        // Angle -90 is the top (0 is three o'clock); the sweep is 360 * progress / max, so
        // progress 25 of 100 gives 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
    }
}
