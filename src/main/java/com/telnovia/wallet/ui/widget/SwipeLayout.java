/*
 * Lays the first child over the whole row and the second just past its right edge. It reveals the
 * second by scrolling its own content: scrollX 0 is closed and the menu width is open. The down
 * position, drag flag and close-on-up flag are shared by dispatchTouchEvent, onInterceptTouchEvent
 * and onTouchEvent. A horizontal swipe past touch slop takes over the gesture and drags scrollX
 * within 0..menu width; on release smoothScrollTo settles the row. The open flag and listener
 * calls change only in onSettled, after an animation ends without being cancelled.
 */
package com.telnovia.wallet.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row whose right menu (a delete button) is revealed by swiping the row to the left. The
 * first child is the row's content, the second its right menu, laid out past the right edge. A
 * swipe past half the menu opens it, a shorter one springs back; a tap on the content of an open
 * row closes it. With autoClose the menu also closes after a tap on it. Listeners are told when an
 * open menu has closed.
 */
public class SwipeLayout extends ViewGroup {

    private static final int ANIM_DURATION = 200;

    private final int mTouchSlop;
    private final List<Listener> mListeners = new ArrayList<>();
    private boolean mSwipeEnable = true;
    private boolean mAutoClose;
    private boolean mRightMenuOpened;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mCloseOnUp;
    private boolean mMenuTapped;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A missing or GONE menu counts as width 0, which blocks dragging in startDragIfSwiping
        // and makes openRightMenu scroll to 0.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        if (content == null) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View menu = getMenuView();
        if (menu != null) {
            // The menu is measured no wider than the row and exactly as tall, while its own layout
            // width (wrap, match or fixed) is respected.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        View menu = getMenuView();
        if (menu != null) {
            // Placed from x = width outward, off-screen until scrollX shifts the content left.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The menu's left edge shows at width - scrollX; width 400 with an open 120-px menu
            // puts it at 280, so a down at x 300 counts as a menu tap. This is recorded before the
            // children see the event.
            mMenuTapped = mRightMenuOpened && ev.getX() >= getWidth() - getScrollX();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Closing after super returns lets the menu's own click run first.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mAutoClose && mMenuTapped) {
            closeMenu();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // On an open row a tap on the content closes the menu instead of reaching the content.
                mCloseOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                // Returning true takes the down from the content, so the tap reaches onTouchEvent
                // and only closes the menu.
                return mCloseOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSwiping(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfSwiping(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // A drag starts only when horizontal movement passes the touch slop and outweighs vertical
        // movement, so vertical scrolling is left to the parent.
        if (!mDragging && mSwipeEnable && getMenuWidth() > 0
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mCloseOnUp = false;
            mMenuTapped = false;
            // mLastX restarts at the point the drag begins, so the slop distance does not make the
            // scroll jump.
            mLastX = ev.getX();
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            // Keeps the parent, such as a list, from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // When the tap will only close the menu, the row's own press is not started, so
                // the row is not clicked too.
                if (!mCloseOnUp) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves can arrive here directly when no child took the down, so the drag check
                // runs here as well.
                if (!mDragging && startDragIfSwiping(ev)) {
                    // The row's own press (a click on the whole row) ends here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // A finger moving left raises scrollX by the same distance, clamped to 0..menu
                    // width; scrollX 50, last x 200 and new x 170 give 80.
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    mLastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Past half the menu it opens, otherwise it closes; with a 120-px menu,
                    // scrollX 61 opens and 60 closes.
                    if (getScrollX() > getMenuWidth() / 2) {
                        openRightMenu();
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                if (mCloseOnUp) {
                    mCloseOnUp = false;
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Slides the right menu fully into view.
     */
    public void openRightMenu() {
        smoothScrollTo(getMenuWidth());
    }

    /**
     * Slides the menu out of view; listeners hear of it once an open menu is closed.
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(final int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current scroll, so a drag or an earlier animation carries on smoothly;
        // the old animator was cancelled above, so it will not settle.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this per-animation
            // flag keeps a cancelled run from calling onSettled.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    onSettled(x > 0);
                }
            }
        });
        mAnimator.start();
    }

    private void onSettled(boolean opened) {
        boolean wasOpened = mRightMenuOpened;
        mRightMenuOpened = opened;
        // Only a change from open to closed notifies; closing a closed row, or opening one, tells
        // nobody.
        if (wasOpened && !opened) {
            // Loops over a copy, so a listener that adds listeners during the call does not
            // disturb the loop.
            for (Listener listener : new ArrayList<>(mListeners)) {
                listener.onMenuClosed(getMenuView());
            }
        }
    }

    /**
     * A recycled row starts closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Snaps shut with no animation and no listener calls.
        scrollTo(0, 0);
        mRightMenuOpened = false;
    }

    public boolean isRightMenuOpened() {
        return mRightMenuOpened;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public boolean isAutoClose() {
        return mAutoClose;
    }

    public void setAutoClose(boolean autoClose) {
        mAutoClose = autoClose;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public interface Listener {
        void onMenuClosed(View menuView);
    }
}
