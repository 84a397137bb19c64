/*
 * A title bar with a fixed height, built on RelativeLayout, holding a left image button, a title,
 * a right image button, a right text and a bottom line. It inflates these views, then styles them
 * from XML attributes in parseStyle. Visible buttons and the right text use the toolbar itself as
 * their click listener. Each click goes through onClick, which hands a closure to ClickLimitAspect
 * before onClick_aroundBody0 dispatches to the registered callbacks. The right image button and
 * the right text share the right slot: parseStyle shows the text only when no right image is set,
 * and setRightContent hides the button. The visibility setters attach the listener when they show
 * a button and detach it when they hide one.
 */
package com.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telnovia.clicklimt.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 自定义的ToolBar
 */
public class ToolBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Static description of the onClick execution join point. It is filled once by ajc$preClinit
     * and passed to Factory.makeJP on every click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * 左边ImageButton
     */
    public ImageButton mImageButtonLeft;


    /**
     * 右边ImageButton
     */
    public ImageButton mImageButtonRight;


    /**
     * 中间title
     */
    public TextView tv_center;

    /**
     * 右边text
     */
    public TextView tv_right;

    /**
     * 底部分割线
     */
    public View mLineView;

    /**
     * Combined callback for both sides. For the same click it is invoked before the side-specific
     * listener.
     */
    public OnToolBarClickListener mOnToolBarClickListener;


    /**
     * Notified for every click that is not on the left button, which covers both the right image
     * button and the right text.
     */
    public OnRightClickListener mOnRightClickListener;


    /**
     * Notified after mOnToolBarClickListener when the left button is clicked.
     */
    public OnLeftClickListener mOnLeftClickListener;

    static {
        // Runs when the class is initialized, before any instance exists, so ajc$tjp_0 is already
        // set when onClick first fires.
        ajc$preClinit();
    }

    // 织入点击限制切面所需的连接点描述
    public static void ajc$preClinit() {
        Factory factory;
        // The signature describes the public onClick(View v) method of this class returning void,
        // the method whose execution this join point represents.
        ajc$tjp_0 = (factory = new Factory("ToolBar.java", ToolBar.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.android.common.ToolBar", "android.view.View", "v", "",
                                "void"), 58);
    }

    /**
     * Passes null attributes, so parseStyle skips all styling and this class attaches no click
     * listener until a setter shows a control.
     */
    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and init assigns the child view fields before construction
     * returns.
     */
    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 获取右侧文字控件
     */
    public TextView getRightTextView() {
        return tv_right;
    }

    /**
     * Does the actual click handling. A view with the left button's id is a left click, and any
     * other view, including the right text, counts as a right click. The combined listener fires
     * first, then the side-specific one, and any listener left null is skipped.
     */
    public static final void onClick_aroundBody0(ToolBar bar, View view, JoinPoint point) {
        if (view.getId() == R.id.common_top_bar_left) {
            if (bar.mOnToolBarClickListener != null) {
                bar.mOnToolBarClickListener.onClickLeft();
            }
            if (bar.mOnLeftClickListener != null) {
                bar.mOnLeftClickListener.onClickLeft();
            }
        } else {
            if (bar.mOnToolBarClickListener != null) {
                bar.mOnToolBarClickListener.onClickRight();
            }
            if (bar.mOnRightClickListener != null) {
                bar.mOnRightClickListener.onClickRight();
            }
        }
    }

    // 点击事件经由ClickLimitAspect处理后再执行onClick_aroundBody0
    @Override
    public void onClick(View view) {
        // The join point carries this toolbar as both this and target, and the clicked view as its
        // argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
        Object[] args = {this, view, point};
        // The click body only runs through the closure's run method, so the aspect decides whether
        // it executes. The array order (toolbar, view, join point) must match the indexes
        // ToolBar$AjcClosure1 reads.
        aspect.processJoinPoint(new ToolBar$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * 设置点击事件回调
     *
     * @param listener
     */
    public void setOnToolBarClickListener(
            OnToolBarClickListener listener) {
        // Replaces any earlier listener; passing null stops the combined callbacks.
        mOnToolBarClickListener = listener;
    }


    /**
     * 设置点击事件回调
     *
     * @param listener
     */
    public void setOnLeftClickListener(OnLeftClickListener listener) {
        mOnLeftClickListener = listener;
    }

    /**
     * 设置点击事件回调
     *
     * @param listener
     */
    public void setOnRightClickListener(
            OnRightClickListener listener) {
        mOnRightClickListener = listener;
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitleContent(String title) {
        tv_center.setText(title);
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        tv_center.setTextColor(color);
    }

    /**
     * 设置右侧文字
     *
     * @param rightText
     */
    public void setRightContent(String rightText) {
        // Does nothing when the inflated layout had no right text view.
        if (tv_right == null) return;
        tv_right.setText(rightText);
        // The listener is attached and the right image button hidden only when the text is newly
        // shown. If the text is already visible, only its content changes.
        if (tv_right.getVisibility() != VISIBLE) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setOnClickListener(this);
            if (mImageButtonRight.getVisibility() == VISIBLE) {
                mImageButtonRight.setVisibility(GONE);
                mImageButtonRight.setOnClickListener(null);
            }
        }
    }

    /**
     * Same as the one-argument form, but it also applies the color on every call, even when the
     * text was already visible.
     */
    public void setRightContent(String rightText, @ColorInt int color) {
        if (tv_right == null) return;
        tv_right.setText(rightText);
        tv_right.setTextColor(color);
        if (tv_right.getVisibility() != VISIBLE) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setOnClickListener(this);
            if (mImageButtonRight.getVisibility() == VISIBLE) {
                mImageButtonRight.setVisibility(GONE);
                mImageButtonRight.setOnClickListener(null);
            }
        }
    }


    /**
     * The left padding stays at 2dp, the vertical padding at 0, and only the right side follows
     * dp. For example, dp 10 at density 3 gives 6px left and 30px right.
     */
    public void setRightTextRightPadding(int dp) {
        if (tv_right == null) return;
        tv_right.setPadding(dip2px(2), 0, dip2px(dp), 0);
    }

    /**
     * 设置左侧按钮的显示状态
     *
     * @param visibility
     */
    public void setLeftButtonVisibility(int visibility) {
        // Showing re-attaches the click listener, and hiding with INVISIBLE or GONE clears it so a
        // hidden button cannot report clicks. Nothing changes when the button is already in the
        // requested state.
        if (visibility == VISIBLE) {
            if (mImageButtonLeft != null) {
                if (mImageButtonLeft.getVisibility() != VISIBLE) {
                    mImageButtonLeft.setVisibility(VISIBLE);
                    mImageButtonLeft.setOnClickListener(this);
                }

            }
        } else {
            if (mImageButtonLeft != null) {
                if (mImageButtonLeft.getVisibility() != visibility) {
                    mImageButtonLeft.setVisibility(visibility);
                    mImageButtonLeft.setOnClickListener(null);
                }
            }
        }
    }


    /**
     * 设置右侧按钮的图片
     *
     * @param resId 资源id
     */
    public void setRightButtonImage(int resId) {
        // Makes the button visible and clickable before decoding the image. The right text's
        // visibility is left as it is.
        if (mImageButtonRight != null) {
            if (mImageButtonRight.getVisibility() != VISIBLE) {
                mImageButtonRight.setVisibility(VISIBLE);
                mImageButtonRight.setOnClickListener(this);
            }
            mImageButtonRight.setImageBitmap(
                    BitmapFactory.decodeResource(getResources(), resId));
        }
    }


    /**
     * 设置左边按钮的图片
     *
     * @param resId 资源id
     */
    public void setLeftButtonImage(int resId) {
        if (mImageButtonLeft != null) {
            if (mImageButtonLeft.getVisibility() != VISIBLE) {
                mImageButtonLeft.setVisibility(VISIBLE);
                mImageButtonLeft.setOnClickListener(this);
            }
            mImageButtonLeft.setImageBitmap(
                    BitmapFactory.decodeResource(getResources(), resId));
        }
    }


    /**
     * 设置左边按钮的图片
     *
     * @param drawable ..
     */
    public void setLeftButtonDrawable(Drawable drawable) {
        // The drawable is set as given, without the tint parseStyle may have applied.
        if (mImageButtonLeft != null) {
            if (mImageButtonLeft.getVisibility() != VISIBLE) {
                mImageButtonLeft.setVisibility(VISIBLE);
                mImageButtonLeft.setOnClickListener(this);
            }
            mImageButtonLeft.setImageDrawable(drawable);
        }
    }


    /**
     * 设置右边按钮的图片padding值。
     *
     * @param padding 单位 dp
     */
    public void setRightButtonImagePadding(int padding) {
        // The same dp value is converted for each side. The right text gets it only horizontally
        // and keeps zero vertical padding.
        if (mImageButtonRight != null) {
            mImageButtonRight.setPadding(
                    dip2px(padding), dip2px(padding),
                    dip2px(padding), dip2px(padding));
        }
        if (tv_right != null) {
            tv_right.setPadding(dip2px(padding), 0, dip2px(padding), 0);
        }
    }


    /**
     * 设置右边按钮的显示状态
     *
     * @param visibility 可见状态 ({@link android.view.View#VISIBLE},
     *                   {@link android.view.View#INVISIBLE}, or
     *                   {@link android.view.View#GONE}).
     */
    public void setRightButtonVisibility(int visibility) {
        // Same show and hide rules as setLeftButtonVisibility, for the right image button only;
        // the right text is not touched.
        if (visibility == VISIBLE) {
            if (mImageButtonRight != null) {
                if (mImageButtonRight.getVisibility() != VISIBLE) {
                    mImageButtonRight.setVisibility(VISIBLE);
                    mImageButtonRight.setOnClickListener(this);
                }

            }
        } else {
            if (mImageButtonRight != null) {
                if (mImageButtonRight.getVisibility() != visibility) {
                    mImageButtonRight.setVisibility(visibility);
                    mImageButtonRight.setOnClickListener(null);
                }
            }
        }
    }


    /**
     * 设置底部分割线的显示状态
     *
     * @param visibility 可见状态 ({@link android.view.View#VISIBLE},
     *                   {@link android.view.View#INVISIBLE}, or
     *                   {@link android.view.View#GONE}).
     */
    public void setBottomLineVisibility(int visibility) {
        // The line has no click listener, so only its visibility changes.
        if (mLineView != null) {
            if (mLineView.getVisibility() != visibility) {
                mLineView.setVisibility(visibility);
            }
        }
    }


    /**
     * 设置底部分割线的颜色
     *
     * @param color
     */
    public void setBottomLineColor(int color) {
        if (mLineView != null) {
            mLineView.setBackgroundColor(color);
        }
    }


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For example, 11dp at density 2.75 is 30.25, plus 0.5 is 30.75, giving 30.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The width spec passes through unchanged, while the height is always EXACTLY 44dp whatever
     * the parent asks, for example 132px at density 3.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //ToolBar的高度定死为44dp
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(dip2px(44), MeasureSpec.EXACTLY));
    }


    public final void init(Context context, AttributeSet attrs) {

        // Inflating with attachToRoot true adds the layout's views as children of this toolbar, so
        // the findViewById calls below can find them. parseStyle must come afterwards because it
        // uses these fields.
        LayoutInflater.from(context).inflate(R.layout.common_top_bar, this, true);

        mImageButtonLeft = (ImageButton) findViewById(R.id.common_top_bar_left);
        mImageButtonRight = (ImageButton) findViewById(R.id.common_top_bar_right);
        tv_center = (TextView) findViewById(R.id.common_top_bar_title);
        tv_right = (TextView) findViewById(R.id.common_top_bar_right_tv);
        mLineView = findViewById(R.id.common_top_bar_line);

        parseStyle(context, attrs);
    }

    public final void parseStyle(Context context, AttributeSet attrs) {
        // With null attributes nothing here applies: no background, title, images or listeners.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(
                    attrs, R.styleable.ToolBar);

            // 获取背景
            int background = ta.getResourceId(R.styleable.ToolBar_barBackground, R.color.color_white);
            // When barBackground is absent, the white color resource is used as the background.
            setBackgroundResource(background);

            //左边返回按钮相关
            int leftSrc = ta.getResourceId(R.styleable.ToolBar_leftSrc, R.drawable.icon_back_right_24);
            int leftPadding = ta.getDimensionPixelOffset(R.styleable.ToolBar_leftPadding, dip2px(11));
            // leftIsVisibility defaults to 0 (visible) and lineVisibility to 2 (gone), following
            // the mapping used in the switches below.
            int leftVisibility = ta.getInt(
                    R.styleable.ToolBar_leftIsVisibility, 0);
            int lineVisibility = ta.getInt(
                    R.styleable.ToolBar_lineVisibility, 2);
            // -1 marks an unset tint. With a tint, the drawable is tinted using SRC_IN; otherwise
            // the resource is decoded as a plain bitmap.
            final int leftTint = ta.getColor(R.styleable.ToolBar_leftTint, -1);

            mImageButtonLeft.setPadding(leftPadding, leftPadding, leftPadding, leftPadding);
            if (leftTint != -1) {
                Drawable drawable = getResources().getDrawable(leftSrc);
                DrawableCompat.setTint(drawable, leftTint);
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
                mImageButtonLeft.setImageDrawable(drawable);
            } else {
                mImageButtonLeft.setImageBitmap(BitmapFactory.decodeResource(getResources(), leftSrc));
            }

            // 属性值 0:可见 1:不可见 2:隐藏
            switch (leftVisibility) {
                // Only the visible case attaches the click listener. Values outside 0 to 2 keep
                // the inflated visibility.
                case 0:
                    mImageButtonLeft.setVisibility(VISIBLE);
                    mImageButtonLeft.setOnClickListener(this);
                    break;
                case 1:
                    mImageButtonLeft.setVisibility(INVISIBLE);
                    break;
                case 2:
                    mImageButtonLeft.setVisibility(GONE);
                    break;
            }

            // Values other than 0, 1 or 2 keep the line's inflated visibility.
            switch (lineVisibility) {
                case 0:
                    mLineView.setVisibility(VISIBLE);
                    break;
                case 1:
                    mLineView.setVisibility(INVISIBLE);
                    break;
                case 2:
                    mLineView.setVisibility(GONE);
                    break;
            }

            //标题
            String title = ta.getString(R.styleable.ToolBar_titleContent);
            // The title color always has a value because it falls back to a resource color. It is
            // always applied, so it overrides any color from titleStyle.
            int titleColor = ta.getColor(R.styleable.ToolBar_titleColor, getResources().getColor(R.color.color_3));
            int titleSize = ta.getDimensionPixelSize(R.styleable.ToolBar_titleSize, -1);
            int titleGravity = ta.getInt(R.styleable.ToolBar_titleGravity, 1);
            int titleMarginLeft = ta.getDimensionPixelOffset(R.styleable.ToolBar_titleMarginLeft, 0);
            int titleStyle = ta.getResourceId(R.styleable.ToolBar_titleStyle, -1);
            tv_center.setText(title);
            // The text appearance is applied first, so the explicit color and size set after it
            // take precedence.
            if (titleStyle != -1) {
                tv_center.setTextAppearance(getContext(), titleStyle);
            }
            tv_center.setTextColor(titleColor);
            // The size was read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
            // time.
            if (titleSize != -1)
                tv_center.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            // Gravity 0 places the title just right of the left button. Every other value,
            // including the default 1, centers it horizontally.
            switch (titleGravity) {
                case 0:
                    ((RelativeLayout.LayoutParams) tv_center.getLayoutParams()).addRule(
                            RelativeLayout.RIGHT_OF, mImageButtonLeft.getId());
                    break;
                default:
                    ((RelativeLayout.LayoutParams) tv_center.getLayoutParams()).addRule(
                            RelativeLayout.CENTER_HORIZONTAL);
                    break;
            }
            // A zero or negative margin leaves the layout's existing left margin.
            if (titleMarginLeft > 0) {
                ((RelativeLayout.LayoutParams) tv_center.getLayoutParams()).leftMargin =
                        titleMarginLeft;
            }


            //右边
            final int rightSrc = ta.getResourceId(R.styleable.ToolBar_rightSrc, -1);
            final int rightTint = ta.getColor(R.styleable.ToolBar_rightTint, -1);
            final int rightPadding = ta.getDimensionPixelOffset(R.styleable.ToolBar_rightPadding,dip2px(2));

            // With no right image, the button is gone and gets no listener, which lets the right
            // text take the slot below.
            if (rightSrc == -1) {
                mImageButtonRight.setVisibility(GONE);
            } else {
                // Unlike the left button, no tint mode is set here, so the drawable keeps its
                // default mode.
                if (rightTint != -1) {
                    Drawable drawable = getResources().getDrawable(rightSrc);
                    DrawableCompat.setTint(drawable, rightTint);
                    mImageButtonRight.setVisibility(VISIBLE);
                    mImageButtonRight.setImageDrawable(drawable);
                    mImageButtonRight.setOnClickListener(this);
                } else {
                    mImageButtonRight.setVisibility(VISIBLE);
                    mImageButtonRight.setImageBitmap(
                            BitmapFactory.decodeResource(getResources(), rightSrc));
                    mImageButtonRight.setOnClickListener(this);
                }
            }
            // The padding is applied even when the button is gone, so a later setRightButtonImage
            // keeps it.
            mImageButtonRight.setPadding(rightPadding, rightPadding, rightPadding, rightPadding);


            //右边文字
            String rightText = ta.getString(R.styleable.ToolBar_rightText);
            int rightTextColor = ta.getColor(R.styleable.ToolBar_rightTextColor, getResources().getColor(R.color.color_3));
            // This is read with getDimensionPixelOffset, which truncates, while the title size
            // uses getDimensionPixelSize.
            int rightSize = ta.getDimensionPixelOffset(R.styleable.ToolBar_rightTextSize, -1);

            // The right text appears only when no right image is visible and the text is
            // non-empty. When both are given, the image wins.
            if (mImageButtonRight.getVisibility() != VISIBLE) {
                if (!TextUtils.isEmpty(rightText)) {
                    tv_right.setVisibility(VISIBLE);
                    mImageButtonRight.setVisibility(GONE);
                    tv_right.setText(rightText);
                    tv_right.setOnClickListener(this);
                }
            }
            // Color and padding are applied even while the text is hidden, so a later
            // setRightContent shows it already styled.
            tv_right.setTextColor(rightTextColor);
            tv_right.setPadding(rightPadding, 0, rightPadding, 0);
            if (rightSize != -1) {
                tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
            }
            // Must stay after the last read from ta, because the array cannot be used once
            // recycled.
            ta.recycle();
        }
    }

    /**
     * 左右按钮点击事件回调
     */
    public interface OnToolBarClickListener {


        /**
         * 左边按钮点击
         */
        void onClickLeft();


        /**
         * 右边按钮点击
         */
        void onClickRight();
    }


    /**
     * 左边按钮点击事件回调
     */
    public interface OnLeftClickListener {


        /**
         * 左边按钮点击
         */
        void onClickLeft();
    }


    /**
     * 右边按钮点击事件回调
     */
    public interface OnRightClickListener {


        /**
         * 右边按钮点击
         */
        void onClickRight();
    }


}
