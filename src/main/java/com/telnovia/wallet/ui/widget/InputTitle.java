/*
 * Builds a text field whose hint label floats above the input when it gains focus, with an
 * optional helper line and an optional checkbox that toggles password masking. The constructor
 * reads styled attributes into fields first, then initView inflates the layout and applies those
 * fields, so attributes must be read before inflation. Focus changes on the EditText go through
 * onFocusChanged, which swaps the background, hides or animates the hint, shows the helper line
 * and notifies the listener. The isFocus flag and the cached start and end margins are shared by
 * onFocusChanged and showAnim.
 */
package com.telnovia.wallet.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.android.common.utils.SizeUtils;
import com.android.common.utils.StringUtils;
import com.telnovia.wallet.R;

/**
 * 带浮动提示文字的输入框：提示文字、帮助文字、显示内容开关和输入编辑框
 */
public class InputTitle extends ConstraintLayout {

    public EditText mEditText;
    public ImageView mBgView;
    /**
     * Background resources swapped by setBackGroupChange: the first when unfocused, the second
     * while the EditText has focus.
     */
    public int unFocusBgResId = R.drawable.shape_base_input_block_5db;
    public int focusBgResId = R.drawable.shape_base_input_green_stroke_block_5db;

    public int hintTextColor;
    public int hintSize;
    public int inputType;
    public int textColor;
    public int contentSize;
    public String hintText;
    public String helper;
    public int maxLength;
    public Boolean isSwitchShow;
    public boolean needShowAnim;
    public boolean showHelper;
    public int contentHeight;
    public TextView mTvHint;
    public TextView mTvHelper;
    /**
     * Height threshold: a contentHeight above it switches initView to the top-pinned hint layout,
     * and setMarginTop centres the hint within it.
     */
    public int defaultHeight = SizeUtils.dp2px(52);
    public int defaultMarginTop = SizeUtils.dp2px(5);

    /**
     * Last focus state handled; onFocusChanged compares against it so repeated callbacks with the
     * same state do nothing.
     */
    public boolean isFocus = false;
    public OnFocusChangeListener mListener;

    public final float scale = 0.785f;//动画中字体缩小的比例
    public int startTopMargin;//动画开始时，上边距
    public int endTopMargin;//动画结束时，上边距

    public CheckBox cbShowContent;
    public OnCheckBoxChangeListener mCheckBoxListener;


    public InputTitle(Context context) {
        this(context, null);
    }

    public InputTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initView reads the fields that initTypeValue fills.
        initTypeValue(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getContent() {
        // Trimmed, so input of only spaces returns an empty string.
        return mEditText.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the configured contentHeight (52dp by default) to the background view once the
        // widget is attached.
        ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
        layoutParams.height = contentHeight;
        mBgView.setLayoutParams(layoutParams);
        postInvalidate();
    }

    public final void initTypeValue(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Values are read by styleable index, each with a fallback default; the TypedArray is
        // recycled after the last read.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InputTitle);
        hintTextColor = mTypedArray.getColor(6, ContextCompat.getColor(context, R.color.color_B5B8BD));
        hintText = mTypedArray.getString(5);
        helper = mTypedArray.getString(4);
        hintSize = mTypedArray.getInt(7, 14);
        contentHeight = mTypedArray.getDimensionPixelOffset(1, defaultHeight);
        inputType = mTypedArray.getInt(3, EditorInfo.TYPE_CLASS_TEXT);
        contentSize = mTypedArray.getInt(2, 14);
        maxLength = mTypedArray.getInt(9, 255);
        isSwitchShow = mTypedArray.getBoolean(11, false);
        needShowAnim = mTypedArray.getBoolean(10, true);
        showHelper = mTypedArray.getBoolean(12, false);
        textColor = mTypedArray.getColor(0, ContextCompat.getColor(context, R.color.black));
        mTypedArray.recycle();
    }

    public final void initView(Context context) {
        View itemView = ViewGroup.inflate(context, R.layout.widget_input_layout, this);
        mEditText = itemView.findViewById(R.id.et_content);
        mBgView = itemView.findViewById(R.id.view_background);
        mTvHint = itemView.findViewById(R.id.tv_hint);
        mTvHelper = itemView.findViewById(R.id.tv_helper);
        cbShowContent = itemView.findViewById(R.id.cb_image_end);
        cbShowContent.setVisibility(isSwitchShow ? VISIBLE : GONE);
        if (!isInEditMode()) {
            mTvHint.setTextSize(hintSize);
            mTvHint.setTextColor(hintTextColor);
            mTvHint.setText(hintText);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams contentLayout = (LayoutParams) mEditText.getLayoutParams();
        // Tall fields pin the hint to the top-left and align the text to the top. For example, if
        // the hint font's descent minus ascent is 56px, marginTop is 28 and the EditText gets a
        // 14px top margin. Shorter fields only centre the hint vertically.
        if (contentHeight > defaultHeight) {
            params.startToStart = ConstraintSet.PARENT_ID;
            params.topToTop = ConstraintSet.PARENT_ID;
            params.setMargins(SizeUtils.dp2px(19), setMarginTop(), 0, 0);
            mTvHint.setLayoutParams(params);

            mEditText.setGravity(Gravity.TOP);
            Paint.FontMetrics fm = mTvHint.getPaint().getFontMetrics();
            int measureHeight = (int) (fm.descent - fm.ascent);
            int marginTop = measureHeight / 2;
            contentLayout.topToTop = ConstraintSet.PARENT_ID;
            contentLayout.bottomToBottom = ConstraintSet.PARENT_ID;
            contentLayout.setMargins(0, marginTop / 2, 0, 0);
        } else {
            mTvHint.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Pivot at the top-left, so scaling in showAnim shrinks the hint towards its left edge and
        // keeps it aligned with the text.
        mTvHint.setPivotX(0.0f);
        mTvHint.setPivotY(0.0f);
        if (isSwitchShow) {
            // Ends the EditText at the checkbox so typed text does not run under it.
            contentLayout.endToEnd = cbShowContent.getId();
        }
        mEditText.setLayoutParams(contentLayout);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEditText.setHint("");
        mEditText.setTextColor(textColor);
        mEditText.setTextSize(contentSize);
        mEditText.setInputType(inputType);


        // 密码类输入时，过滤掉中文字符
        if (inputType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD) ||
                inputType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            // Appends a filter after the existing length filter. It returns an empty string,
            // rejecting the whole inserted chunk, whenever StringUtils.isChinese returns true for
            // it. An empty source, as in a deletion, also returns empty, which leaves the deletion
            // as is.
            InputFilter[] oldFilters = mEditText.getFilters();
            InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
            for (int i = 0; i < newFilters.length; i++) {
                if (i < oldFilters.length) {
                    newFilters[i] = oldFilters[i];
                } else {
                    newFilters[i] = (source, start, end, dest, dstart, dend) -> {
                        if (!TextUtils.isEmpty(source) &&
                                !StringUtils.isChinese(source.toString())) {
                            return source;
                        } else {
                            return "";
                        }
                    };
                }
            }
            mEditText.setFilters(newFilters);
        }

        if (showHelper) {
            mTvHelper.setText(helper);
        }

        cbShowContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows plain text and unchecked masks it. Changing the input type can move
            // the cursor, so it is put back at the end before the listener is told.
            if (isChecked) {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            Editable etable = mEditText.getText();
            int length = etable.length();
            if (length > 0) {
                mEditText.setSelection(length);
            }
            if (mCheckBoxListener != null) {
                mCheckBoxListener.onCheckBoxChanged(isChecked);
            }
        });

        //设置内容框的焦点事件回调
        mEditText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        onFocusChanged(false);
    }


    /**
     * Vertically centres the hint within the default height: with a 156px defaultHeight and a 60px
     * hint line (|bottom| + |top|), it returns 78 - 30 = 48.
     */
    public final int setMarginTop() {
        Paint.FontMetrics fm = mTvHint.getPaint().getFontMetrics();
        int measureHeight = (int) (Math.abs(fm.bottom) + Math.abs(fm.top));
        return (defaultHeight / 2 - measureHeight / 2);
    }

    public void setCheckBoxListener(OnCheckBoxChangeListener mCheckBoxListener) {
        this.mCheckBoxListener = mCheckBoxListener;
    }

    public void setFocusListener(OnFocusChangeListener listener) {
        this.mListener = listener;
    }

    public final void onFocusChanged(Boolean hasFocus) {
        // Unboxes hasFocus, so a null argument throws NullPointerException.
        if (isFocus == hasFocus) {
            return;
        }
        isFocus = hasFocus;
        setBackGroupChange(hasFocus);
        // Keeps the cursor at the end of existing text whenever focus changes.
        if (mEditText.length() > 0) {
            mEditText.setSelection(mEditText.length());
        }
        // Without animation, the hint is hidden on focus and comes back on blur only if the field
        // is empty. With animation, it moves only when the field is empty, so a field with text
        // keeps the hint in its raised, shrunk position.
        if (!needShowAnim) {
            if (isFocus) {
                mTvHint.setVisibility(GONE);
            } else {
                mTvHint.setVisibility(mEditText.getText().toString().length() == 0 ? VISIBLE : GONE);
            }
        } else {
            if (mEditText.getText().toString().length() == 0) {
                showAnim(isFocus);
            }
        }
        // The helper line appears on focus only if enabled, and is always hidden on blur.
        if (isFocus) {
            if (showHelper) {
                mTvHelper.setVisibility(View.VISIBLE);
            }
        } else {
            mTvHelper.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.onFocusChanged(isFocus);
        }
    }


    /**
     * 设置背景变化
     *
     * @param changed true 有焦点
     */
    private void setBackGroupChange(boolean changed) {
        if (changed) {
            mBgView.setBackgroundResource(focusBgResId);
        } else {
            mBgView.setBackgroundResource(unFocusBgResId);
        }
    }

    public void setPaddingBottom(int bottomHeight) {
        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), mEditText.getPaddingRight(), bottomHeight);
    }

    public void setHintText(String text) {
        mTvHint.setText(text);
    }

    public void setHintText(@StringRes int resId) {
        mTvHint.setText(resId);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public final void showAnim(boolean changed) {
        mTvHint.clearAnimation();
        // The start margin is computed once and cached while it is non-zero. The short-field
        // branch uses measured heights, so it depends on layout having run.
        if (startTopMargin == 0) {
            if (contentHeight > defaultHeight) {
                LayoutParams layoutParams = (LayoutParams) mTvHint.getLayoutParams();
                startTopMargin = layoutParams.topMargin;
            } else {
                startTopMargin = (getMeasuredHeight() - mTvHint.getMeasuredHeight()) / 2;
            }
        }
        // For example, a start of 48px with a 15px defaultMarginTop ends at 15, so the hint rises
        // 33px. A start at or below defaultMarginTop ends at half of itself.
        if (startTopMargin > defaultMarginTop) {
            endTopMargin = defaultMarginTop;
        } else {
            endTopMargin = startTopMargin / 2;
        }
        float translationY = startTopMargin - endTopMargin;
        ObjectAnimator animScaleX;
        ObjectAnimator animScaleY;
        ObjectAnimator animTranslateY;
        if (changed) {
            // Four evenly spaced keyframes: over the 100ms linear run, the scale holds for the
            // first third, changes in the middle third and holds for the last.
            animScaleX = ObjectAnimator.ofFloat(mTvHint, "scaleX", 1.0f, 1.0f, scale, scale);
            animScaleY = ObjectAnimator.ofFloat(mTvHint, "scaleY", 1.0f, 1.0f, scale, scale);
            animTranslateY = ObjectAnimator.ofFloat(mTvHint, "translationY", 0.0f, -translationY);
        } else {
            animScaleX = ObjectAnimator.ofFloat(mTvHint, "scaleX", scale, scale, 1.0f, 1.0f);
            animScaleY = ObjectAnimator.ofFloat(mTvHint, "scaleY", scale, scale, 1.0f, 1.0f);
            animTranslateY = ObjectAnimator.ofFloat(mTvHint, "translationY", -translationY, 0f);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animScaleX, animScaleY, animTranslateY);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animatorSet.start();

    }


    public interface OnCheckBoxChangeListener {
        void onCheckBoxChanged(boolean isCheckedCheck);
    }

    public interface OnFocusChangeListener {
        void onFocusChanged(boolean flag);
    }
}
