/*
 * Stacks two full-size RecyclerViews: the real list and a placeholder list. The placeholder
 * adapter inflates the veil layout and covers each leaf view with a solid foreground. veil() makes
 * the real list INVISIBLE, shows the placeholders and starts an endlessly repeating 0-to-1
 * animator whose updates redraw the frame. dispatchDraw then paints a translucent gradient band
 * over the children, moved by the animator's value and rotated by the tilt. unVeil() reverses this
 * and drops the animator, and attaching or detaching stops or restarts it while veiled.
 */
package com.telnovia.wallet.ui.widget.veil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A list that can be veiled while its data loads: veil() shows, in place of the list, a number of
 * placeholder items of the veil layout, each view of them masked grey under a moving shimmer
 * (its tilt in degrees, one sweep per duration); unVeil() shows the list again.
 */
public class VeilRecyclerFrameView extends FrameLayout {

    private static final int VEIL_COLOR = 0xFFE3E4E8;

    private final RecyclerView mRecyclerView;
    private final RecyclerView mVeiledRecyclerView;
    private final Paint mShimmerPaint = new Paint();
    private final Matrix mShimmerMatrix = new Matrix();
    private ValueAnimator mShimmer;
    private float mTilt = 20f;
    private long mDuration = 1000L;
    private boolean mVeiled;

    public VeilRecyclerFrameView(Context context) {
        this(context, null);
    }

    public VeilRecyclerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mVeiledRecyclerView = new RecyclerView(context);
        mVeiledRecyclerView.setVisibility(GONE);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the placeholder list draws above the real one.
        addView(mVeiledRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView getVeiledRecyclerView() {
        return mVeiledRecyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    /**
     * The list takes this layout manager; the placeholders get one of the same kind.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.LayoutManager veiled;
        // GridLayoutManager extends LinearLayoutManager, so the grid case has to be tested before
        // the linear one.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Copies span count, orientation and reverse layout so placeholders line up like real
            // items; a span size lookup is not copied.
            veiled = new GridLayoutManager(getContext(), grid.getSpanCount(), grid.getOrientation(), grid.getReverseLayout());
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            veiled = new StaggeredGridLayoutManager(staggered.getSpanCount(), staggered.getOrientation());
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            veiled = new LinearLayoutManager(getContext(), linear.getOrientation(), linear.getReverseLayout());
        } else {
            // Any other kind of manager falls back to a vertical LinearLayoutManager.
            veiled = new LinearLayoutManager(getContext());
        }
        mVeiledRecyclerView.setLayoutManager(veiled);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The placeholders: size items of the given layout.
     */
    public void setVeilLayout(@LayoutRes int layout, int size) {
        // Each call sets a new adapter; size 5 shows five copies of the layout.
        mVeiledRecyclerView.setAdapter(new VeilAdapter(layout, size));
    }

    public void setTilt(float tilt) {
        // Read on every frame in dispatchDraw, so a new tilt shows at the next redraw.
        mTilt = tilt;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        // A running shimmer takes the new duration now; otherwise it applies at the next veil().
        if (mShimmer != null) {
            mShimmer.setDuration(duration);
        }
    }

    public void veil() {
        mVeiled = true;
        mRecyclerView.setVisibility(INVISIBLE);
        mVeiledRecyclerView.setVisibility(VISIBLE);
        // A second veil() while veiled keeps the running animator instead of starting another.
        if (mShimmer == null) {
            mShimmer = ValueAnimator.ofFloat(0f, 1f).setDuration(mDuration);
            mShimmer.setRepeatCount(ValueAnimator.INFINITE);
            mShimmer.addUpdateListener(animation -> invalidate());
            mShimmer.start();
        }
    }

    public void unVeil() {
        mVeiled = false;
        mRecyclerView.setVisibility(VISIBLE);
        mVeiledRecyclerView.setVisibility(GONE);
        if (mShimmer != null) {
            mShimmer.cancel();
            mShimmer = null;
        }
        // One last redraw clears the final shimmer frame.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mVeiled outlives a detach, so a veiled view that is attached again restarts its shimmer
        // here.
        if (mVeiled) {
            veil();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is dropped so it stops redrawing a detached view; mVeiled stays set for
        // reattachment.
        if (mShimmer != null) {
            mShimmer.cancel();
            mShimmer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children draw first and the band goes on top; nothing is drawn when unveiled, while
        // detached or before the view has a width.
        if (!mVeiled || mShimmer == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        if (mShimmerPaint.getShader() == null) {
            // The gradient is built once, a third of the width as it was at the first draw, and
            // fades to transparent on both sides; CLAMP keeps it transparent beyond the band.
            mShimmerPaint.setShader(new LinearGradient(0, 0, band, 0,
                    new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        }
        // Moves the band from just off the left edge to just off the right: value 0 gives -band
        // and value 1 gives width; width 300, band 100 and value 0.5 give x = 100.
        float x = -band + (getWidth() + band) * (float) mShimmer.getAnimatedValue();
        mShimmerMatrix.setTranslate(x, 0);
        // The band is turned about the view's centre by mTilt degrees after it is moved.
        mShimmerMatrix.postRotate(mTilt, getWidth() / 2f, getHeight() / 2f);
        mShimmerPaint.getShader().setLocalMatrix(mShimmerMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mShimmerPaint);
    }

    private static final class VeilAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mLayout;
        private final int mSize;

        VeilAdapter(int layout, int size) {
            mLayout = layout;
            mSize = size;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
            mask(item);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        private static void mask(View view) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    mask(group.getChildAt(i));
                }
            } else {
                // Only leaf views are masked, so each text or image shows as a solid block; view
                // groups keep their own look.
                view.setForeground(new ColorDrawable(VEIL_COLOR));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mSize;
        }
    }
}
