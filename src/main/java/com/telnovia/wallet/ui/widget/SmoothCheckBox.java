/*
 * Draws a circular checkable view and keeps its checked state. performClick toggles the state
 * through setChecked, which redraws and calls the one registered listener, but only when the state
 * really changes. onMeasure asks for a fixed size in dp. onDraw paints either a filled disc with a
 * tick path or an outlined ring, both scaled from the smaller side.
 */
package com.telnovia.wallet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a grey ring when unchecked, a filled blue disc with a white tick when checked.
 * A tap toggles it and tells the listener.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = 0xFF0166FF;
    private static final int COLOR_UNCHECKED = 0xFFC7C8CA;
    private static final int DEFAULT_SIZE_DP = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps reach performClick and toggle the state.
        setClickable(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean performClick() {
        // The toggle runs before super.performClick, so a listener set with setOnClickListener
        // already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again returns here with no redraw and no listener call.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            // Called for setChecked and toggle from code as well as for taps.
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20 dp in pixels, so density 2 gives 40 px; resolveSize keeps that unless the parent
        // demands an exact size or allows less.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is a tenth of the smaller side, and the tick's points are fractions of that
        // side around the centre, so the whole drawing scales with the view.
        float stroke = size / 10f;
        mPaint.setStrokeWidth(stroke);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, size / 2f, mPaint);
            mTick.reset();
            mTick.moveTo(cx - size * 0.25f, cy);
            mTick.lineTo(cx - size * 0.05f, cy + size * 0.2f);
            mTick.lineTo(cx + size * 0.27f, cy - size * 0.17f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(COLOR_UNCHECKED);
            // The ring's radius is cut by half the stroke so the stroke stays inside the view; the
            // checked disc is filled, not stroked, and uses the full half-size.
            canvas.drawCircle(cx, cy, (size - stroke) / 2f, mPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
