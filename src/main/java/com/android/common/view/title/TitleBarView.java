package com.android.common.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * The title bar of the screens: a status bar strip (shown when immersible), then a bar with the
 * left text/icon (back), the main title with an optional sub title in the centre, and the right
 * text/icon actions. The setters chain. Its children are built here; the layout only places it.
 */
public class TitleBarView extends LinearLayout {

    private static final int BAR_HEIGHT_DP = 48;

    private final View mStatusView;
    private final TextView mLeftTv;
    private final LinearLayout mCenterLayout;
    private final TextView mTitleMainTv;
    private final TextView mTitleSubTv;
    private final LinearLayout mRightLayout;
    private final TextView mRightTv;
    private boolean mImmersible;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mStatusView = new View(context);
        mStatusView.setVisibility(GONE);
        addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(context)));

        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(BAR_HEIGHT_DP)));

        mLeftTv = newText(context, 14);
        mLeftTv.setPadding(dp(16), 0, dp(16), 0);
        mLeftTv.setCompoundDrawablePadding(dp(4));
        bar.addView(mLeftTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        setLeftTextDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material);

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER);
        mTitleMainTv = newText(context, 17);
        mTitleSubTv = newText(context, 12);
        mTitleSubTv.setVisibility(GONE);
        mCenterLayout.addView(mTitleMainTv);
        mCenterLayout.addView(mTitleSubTv);
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        centerParams.leftMargin = centerParams.rightMargin = dp(64);
        bar.addView(mCenterLayout, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightTv = newText(context, 14);
        mRightTv.setPadding(dp(16), 0, dp(16), 0);
        mRightTv.setCompoundDrawablePadding(dp(4));
        mRightTv.setVisibility(GONE);
        mRightLayout.addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bar.addView(mRightLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * The bar keeps its own height (status strip plus bar) whatever the layout gives it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = dp(BAR_HEIGHT_DP) + (mStatusView.getVisibility() == VISIBLE ? mStatusView.getLayoutParams().height : 0);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private TextView newText(Context context, float sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable drawable(@DrawableRes int res) {
        return res == 0 ? null : AppCompatResources.getDrawable(getContext(), res);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mTitleMainTv.setText(text);
        return this;
    }

    public TitleBarView setTitleMainText(@StringRes int text) {
        return setTitleMainText(getContext().getText(text));
    }

    public TitleBarView setTitleMainTextColor(@ColorInt int color) {
        mTitleMainTv.setTextColor(color);
        return this;
    }

    /**
     * Size in sp.
     */
    public TitleBarView setTitleMainTextSize(float size) {
        mTitleMainTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBarView setTitleMainTextDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom, int drawablePadding) {
        mTitleMainTv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        mTitleMainTv.setCompoundDrawablePadding(dp(drawablePadding));
        return this;
    }

    /**
     * Whether a tap on the centre title reaches the centre click listener.
     */
    public TitleBarView setTitleMainTextEnabled(boolean enabled) {
        mCenterLayout.setEnabled(enabled);
        mCenterLayout.setClickable(enabled);
        mTitleMainTv.setEnabled(enabled);
        return this;
    }

    /**
     * Fake bold for the sub title line under the main title (hidden while it has no text).
     */
    public TitleBarView setTitleSubTextFakeBold(boolean fakeBold) {
        mTitleSubTv.getPaint().setFakeBoldText(fakeBold);
        mTitleSubTv.invalidate();
        return this;
    }

    public TitleBarView setOnCenterClickListener(OnClickListener listener) {
        mCenterLayout.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setLeftTextDrawable(@DrawableRes int res) {
        mLeftTv.setCompoundDrawablesWithIntrinsicBounds(drawable(res), null, null, null);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        mLeftTv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        mLeftTv.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightTv.setText(text);
        mRightTv.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarView setRightTextColor(@ColorInt int color) {
        mRightTv.setTextColor(color);
        return this;
    }

    public TitleBarView setRightTextDrawable(@DrawableRes int res) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(res), null);
        mRightTv.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Shows or hides the right actions: the right text and any view added with inflateRightView.
     */
    public TitleBarView setRightVisible(boolean visible) {
        mRightLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
        return this;
    }

    /**
     * Adds a view of the caller's own to the right actions, at the given index among them.
     */
    public TitleBarView inflateRightView(View view, int index) {
        mRightLayout.addView(view, index);
        return this;
    }

    /**
     * One colour for the left, title and right texts.
     */
    public TitleBarView setTextColor(@ColorInt int color) {
        mLeftTv.setTextColor(color);
        mTitleMainTv.setTextColor(color);
        mTitleSubTv.setTextColor(color);
        mRightTv.setTextColor(color);
        return this;
    }

    public TitleBarView setBgColor(@ColorInt int color) {
        setBackgroundColor(color);
        return this;
    }

    public TitleBarView setBgResource(@DrawableRes int res) {
        setBackgroundResource(res);
        return this;
    }

    /**
     * Colours the status bar strip; while the bar is not immersible the strip is hidden, so the
     * system status bar takes the colour.
     */
    public TitleBarView setStatusBackgroundColor(@ColorInt int color) {
        mStatusView.setBackgroundColor(color);
        Activity activity = StatusBarUtil.getActivity(getContext());
        if (!mImmersible && activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
        return this;
    }

    /**
     * Dark status bar icons when light is true.
     */
    public TitleBarView setStatusBarLightMode(boolean light) {
        StatusBarUtil.setStatusBarLightMode(StatusBarUtil.getActivity(getContext()), light);
        return this;
    }

    /**
     * Immersible: the screen draws under a transparent status bar and this bar's status strip takes
     * its place, so the bar's background reaches the top of the screen.
     */
    public TitleBarView setImmersible(Activity activity, boolean immersible) {
        mImmersible = immersible;
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (immersible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
        mStatusView.setVisibility(immersible ? VISIBLE : GONE);
        requestLayout();
        return this;
    }
}
