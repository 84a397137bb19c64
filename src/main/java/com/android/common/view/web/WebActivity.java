/*
 * Builds its whole view tree in code: the title bar, then a thin progress bar, then a frame with
 * the error text laid over the WebView. The WebViewClient shows and hides the progress and error
 * views around each page load. The WebChromeClient feeds in load progress and the page's title.
 * One onBackPressed serves both the system back key and the title bar's left button.
 */
package com.android.common.view.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.common.R;
import com.android.common.view.title.TitleBarView;

/**
 * The in-app web page: a title bar, a loading bar and the page of the WebViewOption passed under
 * "extra_options". Back goes back in the page's history, then closes the screen. A page that fails
 * to load shows the network error text instead.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * The key under which the caller puts the WebViewOption in the starting intent.
     */
    public static final String EXTRA_OPTIONS = "extra_options";

    private TitleBarView mTitleBar;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private TextView mErrorView;
    private WebViewOption mOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent this is null, so a default option is used and the later getters
        // always have an object to read.
        mOption = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        if (mOption == null) {
            mOption = new WebViewOption();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarView(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // In determinate mode the bar shows the 0 to 100 values from onProgressChanged. In
        // indeterminate mode it only animates.
        mProgressBar.setIndeterminate(mOption.getIndeterminate());
        root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        FrameLayout content = new FrameLayout(this);
        mWebView = new WebView(this);
        content.addView(mWebView);
        mErrorView = new TextView(this);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setText(R.string.web_view_net_error);
        mErrorView.setVisibility(View.GONE);
        content.addView(mErrorView);
        // A height of 0 with weight 1 gives the frame all the height left below the title bar and
        // the 3dp progress bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // The left button calls onBackPressed, so it steps back through the page history before it
        // closes the screen.
        mTitleBar.setTitleMainText(mOption.getTitle()).setOnLeftTextClickListener(v -> onBackPressed());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load clears any earlier error text and shows the bar again, so a later
                // page that loads is not hidden behind an old error.
                mErrorView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the error. Failed images, scripts or
                // frames inside the page leave it visible.
                if (request.isForMainFrame()) {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title given in the option always wins. The page's own title is used only when
                // the option's title is null or empty.
                if (TextUtils.isEmpty(mOption.getTitle())) {
                    mTitleBar.setTitleMainText(title);
                }
            }
        });
        // With no URL nothing is loaded, and the screen shows an empty page under the title bar.
        if (!TextUtils.isEmpty(mOption.getUrl())) {
            mWebView.loadUrl(mOption.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves one step back in the page history first. The screen closes only once there is
        // no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This frees the WebView's resources as the screen ends, and the view must not be used
        // after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
