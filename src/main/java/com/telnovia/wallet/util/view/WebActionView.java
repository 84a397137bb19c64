/*
 * A compound view that shows an icon and a label over a background child. init inflates the
 * layout, keeps references to the three children and, when XML attributes are present, sets the
 * icon and text from them. The two setters later replace the icon or the text by resource id
 * through ResUtils.
 */
package com.telnovia.wallet.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.common.utils.ResUtils;
import com.telnovia.wallet.R;

public class WebActionView extends ConstraintLayout {

    public ImageView ivIcon;
    public View mBgView;
    public TextView tvAction;


    public WebActionView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public WebActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WebActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public void setActionIcon(int resId){
        ivIcon.setImageDrawable(ResUtils.getDrawable(resId));
    }
    public void setText(int resId){
        tvAction.setText(ResUtils.getString(resId));
    }
    /**
     * Every constructor calls this, so the child fields are filled before either setter can run.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_web_action, this, true);
        ivIcon = findViewById(R.id.view_web_action_iv);
        mBgView = findViewById(R.id.view_web_action_bg);
        tvAction = findViewById(R.id.view_web_action_tv);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebActionView);
            // Index 0 holds the icon and index 1 the text; a missing icon, or a missing or empty
            // string, keeps what the layout file shows.
            Drawable icon = array.getDrawable(0);
            if (icon != null){
                ivIcon.setImageDrawable(icon);
            }

            String actionStr = array.getString(1);
            if (!TextUtils.isEmpty(actionStr)){
                tvAction.setText(actionStr);
            }

            array.recycle();
        }
    }
}
