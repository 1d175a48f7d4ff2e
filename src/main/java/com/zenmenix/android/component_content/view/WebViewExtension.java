/*
 * A WebView that passes every scroll change of its page, with both the new and the previous scroll
 * offsets, to one optional listener. Nothing is reported until setListener has been called, and a
 * later call replaces the earlier listener.
 */
package com.zenmenix.android.component_content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports each scroll of its page to a {@link ScrollListener}.
 */
public class WebViewExtension extends WebView {

    public interface ScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private ScrollListener listener;

    public WebViewExtension(Context context) {
        super(context);
    }

    public WebViewExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewExtension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The four values go through unchanged, so a listener that needs the step works it out
        // itself: for example, t 300 after oldt 250 is 50 pixels down.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
