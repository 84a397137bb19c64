/*
 * Clips the image view to the largest circle centred in its bounds. A custom outline provider
 * computes the oval each time the outline is requested, and clipping to that outline makes both
 * the drawing and the background follow the circle.
 */
package com.android.common.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to the circle that fits its bounds.
 */
public class CircularImageView extends AppCompatImageView {

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The square side is the shorter edge, which is centred along the longer one. For
                // example, a 200x100 view gives size 100, left 50 and top 0, so the oval spans
                // 50,0 to 150,100.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }
}
