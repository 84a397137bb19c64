/*
 * Shows one of two prebuilt overlays inside a RelativeLayout that starts hidden. init inflates a
 * loading view and a status view once and keeps them in a list by index. showStatus hides the
 * layout for a negative code, shows the loading view for 0, and shows the status view for any
 * positive code. Codes 1 through 6 fill the status view's icon and message. A retry listener, when
 * given, is wired to the retry text.
 */
package com.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.R;

import java.util.ArrayList;
import java.util.List;

public class PageStatusLayout extends RelativeLayout {

    /**
     * Index 0 holds the loading view and index 1 holds the status view; both are reused on every
     * showStatus call.
     */
    public List<View> mStatusLayoutList = new ArrayList<>();

    public PageStatusLayout(Context context) {
        super(context);
        init(context);
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the views are only attached when showStatus adds
        // them.
        View loadingLayout = layoutInflater.inflate(R.layout.page_status_loading, this, false);
        mStatusLayoutList.add(loadingLayout);
        View errorLayout = layoutInflater.inflate(R.layout.page_status_layout, this, false);
        mStatusLayoutList.add(errorLayout);
        this.setVisibility(View.GONE);
    }

    /**
     * A negative status only hides the layout and leaves the current child in place. Positive
     * codes above 6 show the status view with whatever icon and text it last held.
     */
    public void showStatus(int status, OnClickListener onClickListener){
        if (status < 0) {
            this.setVisibility(View.GONE);
        } else {
            int showIndex = 1;
            if (status == 0) {
                showIndex = 0;
            }
            // Any exception thrown in this block is caught and ignored, so the call ends after
            // whichever steps had finished.
            try {
                View view = mStatusLayoutList.get(showIndex);
                // Removing the first child before adding keeps a single overlay child in place.
                // Passing the same status twice removes the view and adds it back.
                if (getChildAt(0) != null) {
                    this.removeViewAt(0);
                }
                this.addView(view);
                this.setVisibility(View.VISIBLE);
                if (status == 1) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_load_fail);
                } else if (status == 2) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_timeout);
                } else if (status == 3) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_empty);
                } else if (status == 4) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_network_error);
                } else if (status == 5) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_deleted);
                } else if (status == 6) {
                    ((ImageView) view.findViewById(R.id.iv_page_status_icon)).setImageResource(R.drawable.ic_launcher);
                    ((TextView) view.findViewById(R.id.tv_page_status_text)).setText(R.string.page_status_not_available);
                }
                // Looked up on whichever view is shown. If that view has no retry text, this step
                // is skipped.
                TextView retryView = view.findViewById(R.id.tv_page_status_retry);
                if (retryView != null) {
                    if (onClickListener != null) {
                        retryView.setOnClickListener(onClickListener);
                        retryView.setVisibility(VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE, so the retry text keeps its space in the
                        // layout.
                        retryView.setVisibility(INVISIBLE);
                    }
                }
            }catch (Exception e){
            }
        }
    }
}
