/*
 * Draws a scanner overlay. Each onDraw recomputes a centred square frame two thirds the size of
 * the view's shorter side, fills the four regions around it with the mask colour and draws two
 * bars at each frame corner. Because the frame is recomputed on every draw, it follows size
 * changes with no separate size hook. The Paint and Rect fields are reused across draws.
 */
package com.telnovia.wallet.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's overlay over the camera preview: the screen dimmed around a clear square frame in
 * the middle, marked at its corners, where the code is to be held.
 */
public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF0166FF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080x1920 view: size = 1080*2/3 = 720, and the frame is left 180, top 600, right
        // 900, bottom 1320.
        int size = Math.min(width, height) * 2 / 3;
        mFrame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);

        mPaint.setColor(MASK_COLOR);
        // The top and bottom strips span the full width, while the side pieces cover only the
        // frame's height, so no region is painted twice.
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        int len = size / 10;
        // For the 720 frame, len is 72 and thick is 9. A 120 frame gives 120/80 = 1, which is
        // raised to 2 so the corners stay visible.
        int thick = Math.max(2, size / 80);
        mPaint.setColor(CORNER_COLOR);
        Rect f = mFrame;
        // Each corner takes a horizontal bar len by thick and a vertical bar thick by len, both
        // starting from the frame's corner point.
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, mPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, mPaint);
    }
}
