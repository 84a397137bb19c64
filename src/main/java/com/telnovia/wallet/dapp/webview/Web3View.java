/*
 * A WebView subclass with no behaviour of its own. Each constructor passes its arguments unchanged
 * to the matching WebView constructor, so the view can be built in code or inflated from XML.
 */
package com.telnovia.wallet.dapp.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Web3View extends WebView {

    public Web3View(@NonNull Context context) {
        super(context);
    }

    public Web3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Web3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
