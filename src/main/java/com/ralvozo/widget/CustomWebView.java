/*
 * A WebView subclass that adds no behaviour: its three constructors pass their arguments straight
 * to WebView, and layout inflation uses the two-argument one.
 */
package com.ralvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of activity_webview (@id/web_view); WebviewActivity and WebViewUtils configure it.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
