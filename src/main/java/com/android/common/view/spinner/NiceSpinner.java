/*
 * A ConstraintLayout shows the selected text, a label and an arrow icon, and a tap opens a
 * PopupWindow with a RecyclerView list of strings backed by SpinnerAdapter. The constructors run
 * init, which inflates the inline row and the popup and reads the styled attributes;
 * attachDataSource must run before any method that reads mAdapter without a null check. A
 * selection made by tapping a row or by calling setSelectedIndex updates selectedIndex, the
 * adapter's highlight and the shown text together. The arrow icon switches between a closed and an
 * open drawable resource as the popup shows and hides, and the first measured height places the
 * popup over the view itself.
 */
package com.android.common.view.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.R;
import com.android.common.utils.ResUtils;
import com.android.common.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovia.dao.entity.AuthNftDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NiceSpinner extends ConstraintLayout implements PopupWindow.OnDismissListener {
    @DrawableRes
    public int arrowDrawableResId;
    /**
     * Resource shown while the popup is open; arrowDrawableResId is the one shown while it is
     * closed.
     */
    public int arrowDrawablePopResId;
    /**
     * Integer.MAX_VALUE, the default when the arrowTint attribute is absent, and 0 both mean that
     * no tint is applied.
     */
    public int arrowDrawableTint;
    public boolean enableClick = true;
    public Drawable arrowDrawable;
    public boolean isArrowHidden;
    /**
     * Cached screen y of this view; 0 means not yet measured, so getParentVerticalOffset measures
     * again.
     */
    public int parentVerticalOffset; // top
    public int dropDownListPaddingBottom;

    public int displayHeight;                 // Device's display height
    public int displayWidth;
    public TextView rootTv;
    public TextView rootLabel;     // Label
    public ImageView rootIcon;

    public PopupWindow popupWindow;
    public OnItemSelectedListener onItemSelectedListener;
    public OnLabelClickListener onLabelClickListener;
    /**
     * Index into the adapter's data; attachDataSource resets it to 0.
     */
    public int selectedIndex;
    /**
     * Lies in the popup layout and is sized in onSizeChanged to cover the spinner row, so a tap on
     * the spinner area while the popup is open closes it.
     */
    public View topClickView;

    public List<String> bannerTitles = new ArrayList<>();
    public HashMap<String, HashMap<Integer, List<AuthNftDetailBean>>> data = new HashMap<>();

    public RecyclerView mRecyclerView;
    public SpinnerAdapter mAdapter;
    public int textColor;
    /**
     * First nonzero height seen by onSizeChanged; showDropDown uses it as a negative y offset so
     * the popup starts at this view's top.
     */
    public int mHeight = 0;

    public NiceSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The super state is wrapped under "instance_state" so onRestoreInstanceState can unwrap
        // it before handing it to super.
        Bundle bundle = new Bundle();

        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("instance_state", superState);
        bundle.putInt("selected_index", selectedIndex);
        bundle.putBoolean("is_arrow_hidden", isArrowHidden);
        bundle.putInt("arrow_drawable_res_id", arrowDrawableResId);

        // When there is no popup the key is absent and reads back as false on restore.
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
        }

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // A missing key reads back as 0.
            selectedIndex = bundle.getInt("selected_index");
            // The text is restored only if an adapter is already attached, and the saved index
            // must still be within its data.
            if (mAdapter != null) {
                setText(mAdapter.getData().get(selectedIndex));
                mAdapter.setSelectedIndex(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing")) {
                if (popupWindow != null) {
                    // Posting defers the reopen until the restore call has returned.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showDropDown();
                        }
                    });
                }
            }

            isArrowHidden = bundle.getBoolean("is_arrow_hidden", false);
            arrowDrawableResId = bundle.getInt("arrow_drawable_res_id");

            // Unwraps the framework state so super receives the same Parcelable it saved.
            state = bundle.getParcelable("instance_state");
        }

        super.onRestoreInstanceState(state);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP makes one tap toggle the popup once.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            // The label listener fires on every release, even when enableClick is false.
            if (onLabelClickListener != null) {
                onLabelClickListener.onLabelClick();
            }

            // Closing is always allowed; enableClick only blocks opening.
            if (popupWindow.isShowing()) {
                Log.d("myth", "dismissDropDown:" + popupWindow.isShowing());
                dismissDropDown();
            } else {
                if (enableClick) {
                    Log.d("myth", "showDropDown:" + popupWindow.isShowing());
                    showDropDown();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDismiss() {
        Log.d("myth", "onDismiss");
        if (!isArrowHidden) {
            animateArrow(false);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // Runs first so rootTv exists before setTextColor below.
        initTextView();

        getResources();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);
        setClickable(true);

        // Without the textTint attribute, the theme's textColorPrimary is used.
        textColor = typedArray.getColor(R.styleable.NiceSpinner_textTint, getDefaultTextColor(context));
        setTextColor(textColor);
        setBackgroundResource(R.drawable.spinner_drawable);

        // Inflated with no parent because the view becomes the popup's whole content.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spinner_pop, null, false);
        mRecyclerView = view.findViewById(R.id.view_spinner_pop_rv);
        topClickView = view.findViewById(R.id.top_click_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setHorizontalScrollBarEnabled(false);

        // Width -1 is MATCH_PARENT, but measurePopUpDimension sets a fixed width before every
        // show; false keeps the popup non-focusable.
        popupWindow = new PopupWindow(view, -1, RecyclerView.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setElevation(1f);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.sp_pop_anim_style);

        isArrowHidden = typedArray.getBoolean(R.styleable.NiceSpinner_hideArrow, false);
        // Integer.MAX_VALUE marks "no tint given" for initArrowDrawable.
        arrowDrawableTint = typedArray.getColor(R.styleable.NiceSpinner_arrowTint, Integer.MAX_VALUE);
        arrowDrawableResId = typedArray.getResourceId(R.styleable.NiceSpinner_arrowDrawable, R.drawable.svg_arrow_grey_24);
        arrowDrawablePopResId= typedArray.getResourceId(R.styleable.NiceSpinner_arrowPopDrawable, R.drawable.svg_arrow_up_grey);
        dropDownListPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.NiceSpinner_dropDownListPaddingBottom, 0);

        typedArray.recycle();

        // Measure screen size
        measureDisplayHeight();

        topClickView.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                dismissDropDown();
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // height改为pop的高度
        if(topClickView != null && h != 0 && mHeight == 0){
            mHeight = h;
            LayoutParams layoutParams = (LayoutParams) topClickView.getLayoutParams();
            // Example: with h = 120 px at density 3, the cover is 120 + 30 = 150 px tall, reaching
            // 10 dp below the spinner row.
            layoutParams.height = h + SizeUtils.dp2px(10);
            topClickView.setLayoutParams(layoutParams);
        }

    }

    /**
     * 初始化textView
     */
    public final void initTextView() {
        // Inflating with this as the root attaches the layout into the spinner and returns the
        // spinner, so the lookups search its children.
        View textView = View.inflate(getContext(), R.layout.view_spinner_text, this);
        rootTv = textView.findViewById(R.id.tv_content);
        rootLabel = textView.findViewById(R.id.tv_label);
        rootIcon = textView.findViewById(R.id.tv_icon);
    }

    public final void measureDisplayHeight() {
        displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Gets vertical offset of combobox on screen.
     * @return Vertical offset from the top of the screen.
     */
    private int getParentVerticalOffset() {
        // Only a positive value is cached; a view at y = 0 is measured again on every call.
        if (parentVerticalOffset > 0) {
            return parentVerticalOffset;
        }

        int[] out = {0, 0};
        getLocationOnScreen(out);
        parentVerticalOffset = out[1];
        return parentVerticalOffset;
    }

    @Override public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Rebuilding on every visibility change picks up any change to arrowDrawableResId, tint or
        // isArrowHidden made since.
        arrowDrawable = initArrowDrawable(arrowDrawableTint);
        setArrowDrawableOrHide(arrowDrawable);
    }

    /**
     * Init drawable, no set size.
     */
    @Nullable public final Drawable initArrowDrawable(int intArrowTint) {

        Drawable arrowDrawable = ContextCompat.getDrawable( getContext(), arrowDrawableResId);

        if (arrowDrawable != null) {
            // Wrapping lets DrawableCompat apply the tint.
            arrowDrawable = DrawableCompat.wrap(arrowDrawable);
            // Because 0 is also treated as "no tint", a fully transparent tint cannot be set this
            // way.
            if (intArrowTint != Integer.MAX_VALUE && intArrowTint != 0) {
                DrawableCompat.setTint(arrowDrawable, intArrowTint);
            }
        }
        return arrowDrawable;
    }

    /**
     * A null drawable or a hidden arrow clears the icon instead of leaving the old image.
     */
    private void setArrowDrawableOrHide(Drawable drawable) {
        if (rootIcon != null) {
            if (!isArrowHidden && drawable != null) {
                rootIcon.setImageDrawable(drawable);
            } else {
                rootIcon.setImageDrawable(null);
            }
        }
    }

    /**
     * Get textView's default color from theme.
     * @param context
     * @return Default color;
     */
    public final int getDefaultTextColor(Context context) {
        // Default color
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // If the attribute cannot be read, the color falls back to black below.
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        int[] attribute = new int[] { android.R.attr.textColorPrimary };
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, attribute);
        int defaultTextColor = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();

        return defaultTextColor;
    }

    /**
     * Getter
     * @return Current displayed item text
     */
    public String getCurContent() {
        // Needs attachDataSource first and throws on an empty list, since selectedIndex is then
        // still 0.
        return mAdapter.getData().get(selectedIndex);
    }

    /**
     * Selected item index
     * @return
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Set the arrow drawable from a resource id.
     * @param arrowDrawableResId
     */
    public void setArrowDrawable(@ColorRes @DrawableRes int arrowDrawableResId) {
        this.arrowDrawableResId = arrowDrawableResId;
        arrowDrawable = initArrowDrawable(arrowDrawableTint);
        setArrowDrawableOrHide(arrowDrawable);
    }

    public void setArrowDrawable(Drawable arrowDrawable) {
        this.arrowDrawable = arrowDrawable;
        setArrowDrawableOrHide(arrowDrawable);
    }

    /**
     * Set selected index
     * @param index
     */
    public void setSelectedIndex(int index) {
        // Without an adapter, or with the same index, this returns silently; it never calls
        // onItemSelectedListener, which only row taps do.
        if( mAdapter != null) {
            if (index != selectedIndex) {
                // Example: with 3 items, index 3 or -1 throws, and index 2 selects the last item.
                if (index >= 0 && index < mAdapter.getData().size()) {
                    mAdapter.setSelectedIndex(index);
                    selectedIndex = index;
                    setText(mAdapter.getData().get(selectedIndex));
                } else {
                    throw new IllegalArgumentException("Position must be lower than adapter count!");
                }
            }
        }
    }

    /**
     * Set selection at last position
     */
    public void selectLast() {
        // With 3 items this selects index 2; an empty list leaves the selection as it is.
        if (mAdapter.getData().size() > 0) {
            setSelectedIndex(mAdapter.getData().size() - 1);
        }
    }

    /**
     * Listener for selected index
     * @param onItemSelectedListener
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public List<String> getAttachDataSource() {
        return bannerTitles;
    }

    public void attachDataSource(final List<String> list) {
        // bannerTitles keeps its own copy of the caller's entries through addAll.
        if (bannerTitles == null) {
            bannerTitles = new ArrayList<>();
        } else {
            bannerTitles.clear();
        }
        bannerTitles.addAll(list);
        // A new adapter on every call drops the previous adapter's highlight and click listener.
        mAdapter = new SpinnerAdapter();
        selectedIndex = 0;
        mRecyclerView.setAdapter(mAdapter);

        // The callback runs after selectedIndex is updated but before the text changes and the
        // popup closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelect(position);
            }
            mAdapter.setSelectedIndex(position);

            setText(mAdapter.getData().get(position));
            dismissDropDown();
        });
        mAdapter.setNewInstance(list);

        // An empty list leaves the previously shown text in place.
        if (list.size() > 0) {
            setText(list.get(0));

            mAdapter.setSelectedIndex(0);
        }

    }

    /**
     * Replaces only the adapter's data; bannerTitles is left unchanged, and with an empty list
     * selectedIndex keeps its old value.
     */
    public void setNewInstance(List<String> list){
        mAdapter.setNewInstance(list);
        if (list.size() > 0) {
            selectedIndex = 0;
            setText(list.get(0));
            mAdapter.setSelectedIndex(0);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public interface OnLabelClickListener {
        void onLabelClick();
    }


    /**
     * The icon swaps between two resources rather than rotating, and setImageResource shows the
     * raw resource, so no tint from initArrowDrawable applies.
     */
    public final void animateArrow(boolean shouldRotateUp) {
        if (rootIcon != null) {
            if (!shouldRotateUp) {
                rootIcon.setImageResource(arrowDrawableResId);
            } else {
                rootIcon.setImageResource(arrowDrawablePopResId);
            }
        }
    }

    /**
     * Call it when you do not need to use Spinner.
     */
    public void dismissDropDown() {
        if (!isArrowHidden) {
            animateArrow(false);
        }
        popupWindow.dismiss();
    }


    public interface OnItemSelectedListener {
        void onItemSelect(int position);
    }


    public void showDropDown() {
        if (!isArrowHidden) {
            animateArrow(true);
        }
        // The width is set again before each show.
        measurePopUpDimension();

        // Offsetting by -mHeight draws the popup over the spinner, so topClickView sits on top of
        // it; before the first layout mHeight is 0 and the popup opens below.
        popupWindow.showAsDropDown(this, 0, -mHeight);
    }

    public final void measurePopUpDimension() {
        // Example: a display 1080 px wide at density 3 gives 1080 - 120 = 960 px; displayWidth is
        // read once, in init.
        popupWindow.setWidth(displayWidth - SizeUtils.dp2px(40));
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
        // This replaces any textTint color with a fixed enabled or disabled color.
        if (enableClick) {
            setTextColor(ResUtils.getColor(R.color.colorBlack));
        } else {
            setTextColor(ResUtils.getColor(R.color.color_747E98));
        }
    }

    /**
     * Set tint to the arrow drawable.
     * @param colorResId
     */
    public void setTintColor(@ColorRes int colorResId) {
        // Tints the current drawable object; once animateArrow has set a resource, the icon no
        // longer shows this drawable.
        if (arrowDrawable != null && !isArrowHidden) {
            DrawableCompat.setTint(arrowDrawable, ContextCompat.getColor(getContext(), colorResId));
        }
    }

    public void setArrowTintColor(int color) {
        if (arrowDrawable != null && !isArrowHidden) {
            DrawableCompat.setTint(arrowDrawable, color);
        }
    }


    public void setDropDownListPaddingBottom(int dropDownListPaddingBottom) {
        this.dropDownListPaddingBottom = dropDownListPaddingBottom;
    }

    public int getDropDownListPaddingBottom() {
        return dropDownListPaddingBottom;
    }

    private void setText(CharSequence text) {
        if (rootTv != null) {
            rootTv.setText(text);
        }
    }

    private void setTextColor(int color) {
        if (rootTv != null) {
            rootTv.setTextColor(color);
        }
    }

    public void textLabel(CharSequence text) {
        if (rootLabel != null) {
            rootLabel.setText(text);
        }
    }

}
