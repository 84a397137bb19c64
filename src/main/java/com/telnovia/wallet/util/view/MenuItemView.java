/*
 * A settings-style row view that inflates its own layout, finds its icon, name, background,
 * divider, arrow, action text and switch children, and styles them once from XML attributes while
 * it is being built. The action type read in init decides, through initByType, what shows at the
 * end of the row: only an optional arrow, a text label with an optional arrow, or a switch. Later
 * setters change text, arrow and switch state on the children that already exist. Switch changes
 * reach callers only through OnSwitchStateListener, and onSizeChanged keeps the background child
 * at the height read from attributes.
 */
package com.telnovia.wallet.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.common.view.CustomSwitch;
import com.blankj.utilcode.util.SizeUtils;
import com.telnovia.wallet.R;

public class MenuItemView extends ConstraintLayout implements CustomSwitch.OnCheckedChangeListener {

    public ImageView ivIcon;
    public TextView tvName;
    public View mBgView;
    public View mLine;
    public ImageView ivArrow;
    public TextView tvAction; //类型1
    public CustomSwitch switchCompat; //开关 类型2
    /**
     * Receives the switch changes that onCheckedChanged forwards, and stays null until
     * setSwitchListener is called.
     */
    public OnSwitchStateListener mSwitchListener; // 开关监听器

    /**
     * Set only from attributes, where it defaults to 48dp; a view built without attributes keeps
     * 0, and onSizeChanged applies that value to the background too.
     */
    public int mHeight = 0; // 背景View的高度
    public boolean showIcon = true; //是否展示名字前icon
    public boolean showArrow = true; //是否显示箭头
    public boolean actionTextSingleLine = false;

    /**
     * Values other than 0 to 2 make initByType change nothing.
     */
    public int actionType = 0; // 0 无，1 操作文本， 2 开关

    public MenuItemView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor calls this, so the child fields are filled before any setter runs; when
     * attrs is null only the lookups happen, and the layout file's defaults stay for icon, action
     * area and background.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_menu_item, this, true);
        ivIcon = findViewById(R.id.view_menu_item_icon);
        tvName = findViewById(R.id.view_menu_item_tv);
        mBgView = findViewById(R.id.view_menu_item_bg);
        mLine = findViewById(R.id.view_menu_item_line);
        ivArrow = findViewById(R.id.view_menu_item_arrow);
        tvAction = findViewById(R.id.view_menu_item_tv_action);
        switchCompat = findViewById(R.id.view_menu_item_cb_action);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);

            // Attributes are read by their position in the styleable array; the margins and icon
            // size fall back to 15dp and the height to 48dp, each converted to pixels.
            int marginLeftIcon = array.getDimensionPixelOffset(7, SizeUtils.dp2px(15));
            int iconWidth = array.getDimensionPixelOffset(8, SizeUtils.dp2px(15));
            int marginLeftText = array.getDimensionPixelOffset(14, SizeUtils.dp2px(15));
            // Read as a plain integer and applied later in sp units, so 15 gives 15sp text.
            int txtSize = array.getInt(15, 15);
            mHeight = array.getDimensionPixelOffset(6, SizeUtils.dp2px(48));
            showIcon = array.getBoolean(11, true);
            showArrow = array.getBoolean(10, true);
            actionTextSingleLine = array.getBoolean(3, false);


            if (showIcon) {
                ivIcon.setVisibility(VISIBLE);
                // The icon is kept square because the one width value sets both width and height.
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) ivIcon.getLayoutParams();
                layoutParams.leftMargin = marginLeftIcon;
                layoutParams.width = iconWidth;
                layoutParams.height = iconWidth;
                ivIcon.setLayoutParams(layoutParams);

                // A missing icon attribute falls back to the built-in wallet drawable.
                Drawable icon = array.getDrawable(9);
                if (icon == null) {
                    icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.svg_menu_icon_wallet, null);
                }
                ivIcon.setImageDrawable(icon);
            } else {
                ivIcon.setVisibility(GONE);
            }

            // actionType has to be stored before initByType runs, because that method switches on
            // the field; showArrow and actionTextSingleLine are read above for the same reason.
            actionType = array.getInt(0, 0);
            initByType(context, array.getString(2),
                    array.getDrawable(1));
            // name
            String txt = array.getString(12);
            // The text size is applied only together with a name from attributes, so a name set
            // later through setContentText keeps the layout's size.
            if (txt != null) {
                tvName.setText(txt);
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
            }
            int txtColor = array.getColor(13,
                    ContextCompat.getColor(context, R.color.black));
            tvName.setTextColor(txtColor);
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) tvName.getLayoutParams();
            layoutParams.leftMargin = marginLeftText;
            tvName.setLayoutParams(layoutParams);
            // bg
            int bgColor = array.getColor(4, getResources().getColor(R.color.color_white));
            // The background type chooses a drawable and whether the divider shows: 0 uses
            // shape_white_8cir with no divider, 1 uses shape_white_8cir_top with the divider, 2
            // uses shape_white with the divider, and 3 uses shape_white_8cir_bottom with no
            // divider; any other value makes the background transparent and leaves the divider as
            // laid out.
            int bgType = array.getInt(5, 0);
            Drawable bgDrawable = null;
            if (bgType == 0) {
                bgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_white_8cir, null);
                mLine.setVisibility(GONE);
            } else if (bgType == 1) {
                bgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_white_8cir_top, null);
                mLine.setVisibility(VISIBLE);
            } else if (bgType == 2) {
                bgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_white, null);
                mLine.setVisibility(VISIBLE);
            } else if (bgType == 3) {
                bgDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_white_8cir_bottom, null);
                mLine.setVisibility(GONE);
            }
            if (null != bgDrawable) {
                // mutate gives this view its own drawable state, so the tint does not change other
                // users of the same resource; SRC_IN keeps the shape and fills it with bgColor.
                DrawableCompat.setTint(bgDrawable.mutate(), bgColor);
                DrawableCompat.setTintMode(bgDrawable, PorterDuff.Mode.SRC_IN);
                mBgView.setBackground(bgDrawable);
            } else {
                mBgView.setBackgroundColor(Color.TRANSPARENT);
            }

            // Recycled only here because the array is read up to this point.
            array.recycle();
        }
    }

    /**
     * Sets up the end of the row from actionType and the current showArrow and
     * actionTextSingleLine fields; actionText is used only by type 1, and actionDrawableRight
     * replaces the default arrow in types 0 and 1.
     */
    public final void initByType(Context context, String actionText, Drawable actionDrawableRight) {
        switch (actionType) {
            case 0:
                tvAction.setVisibility(GONE);
                switchCompat.setVisibility(GONE);
                // Only type 0 changes the name's constraints: a width of 0 lets its start and end
                // constraints decide the width, ending at the arrow when that is shown, or at the
                // parent otherwise (0 is ConstraintLayout's parent id).
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) tvName.getLayoutParams();
                layoutParams.width = 0;
                if (showArrow) {
                    Drawable arrowDrawable = actionDrawableRight;
                    if (arrowDrawable == null) {
                        arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.svg_arrow_right_24_c7c8ca, null);
                    }
                    ivArrow.setImageDrawable(arrowDrawable);
                    ivArrow.setVisibility(VISIBLE);
                    layoutParams.endToStart = ivArrow.getId();
                } else {
                    ivArrow.setVisibility(GONE);
                    layoutParams.endToEnd = 0;
                }
                tvName.setLayoutParams(layoutParams);
                break;
            case 1:
                switchCompat.setVisibility(GONE);
                tvAction.setVisibility(VISIBLE);
                if (actionTextSingleLine) {
                    // Single-line mode is only switched on here; a false flag leaves the layout's
                    // own line settings.
                    tvAction.setLines(1);
                    tvAction.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (actionText != null) {
                    tvAction.setText(actionText);
                }
                if (showArrow) {
                    Drawable arrowDrawable = actionDrawableRight;
                    if (arrowDrawable == null) {
                        arrowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.svg_arrow_right_24_c7c8ca, null);
                    }
                    ivArrow.setImageDrawable(arrowDrawable);
                    ivArrow.setVisibility(VISIBLE);
                } else {
                    ivArrow.setImageDrawable(null);
                    ivArrow.setVisibility(GONE);
                }
                break;
            case 2:
                tvAction.setVisibility(GONE);
                ivArrow.setVisibility(GONE);
                switchCompat.setVisibility(VISIBLE);
                // Registering this view is what lets onCheckedChanged forward to mSwitchListener;
                // the other types never register it.
                switchCompat.setOnCheckedChangeListener(this);
                switchCompat.setClickable(true);
                break;
        }
    }

    /**
     * 设置 内容文字
     *
     * @param text 内容文字
     */
    public void setActionText(String text) {
        if (tvAction != null) {
            tvAction.setText(text);
        }
    }

    public String getActionText() {
        return tvAction.getText().toString();
    }

    /**
     * 设置 内容文字右边箭头
     *
     * @param show 是否显示
     */
    public void showActionArrow(boolean show) {
        // Always uses the default arrow, not a custom one from attributes, and leaves the name
        // constraints that initByType set unchanged.
        showArrow = show;
        if (showArrow) {
            Drawable arrowDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.svg_arrow_right_24_c7c8ca, null);
            ivArrow.setImageDrawable(arrowDrawable);
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setImageDrawable(null);
            ivArrow.setVisibility(GONE);
        }
    }

    /**
     * 仅显示文字时使用，设置文字右侧icon
     */
    public void showTextDrawableRight(Drawable drawableRight, int drawablePadding) {
        // Ignored unless the row was built as type 1, the only type where tvAction is visible.
        if (actionType == 1) {
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            tvAction.setCompoundDrawablePadding(drawablePadding);
        }
    }

    /**
     * 设置 名称文字
     *
     * @param text 名称文字
     */
    public void setContentText(String text) {
        if (tvName != null) {
            tvName.setText(text);
        }
    }

    /**
     * 设置Switch状态
     *
     * @param selected 选中开关
     */
    public void setSwitchChecked(boolean selected) {
        if (switchCompat != null) {
            switchCompat.setChecked(selected);
        }
    }


    public boolean getSwitchChecked() {
        return switchCompat.isChecked();
    }

    public void setSwitchListener(OnSwitchStateListener switchListener) {
        mSwitchListener = switchListener;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // Runs only after initByType has registered this view with the switch, which happens for
        // type 2.
        if (mSwitchListener != null) {
            mSwitchListener.onStateChanged(checked);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applied on every size change in which the background's current height differs from
        // mHeight; for example, a background 60px tall with mHeight 144 is given a height of 144.
        if (mBgView.getHeight() != mHeight) {
            ViewGroup.LayoutParams layoutParams = mBgView.getLayoutParams();
            layoutParams.height = mHeight;
            mBgView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Switch开关监听器
     */
    public interface OnSwitchStateListener {

        void onStateChanged(boolean isChecked);
    }
}
