/*
 * A WebView that reports scroll deltas and vertical over-scroll to a listener and shares
 * horizontal touches with its grandparent view. On down it forbids that grandparent from
 * intercepting, and during moves it allows interception only once the page has hit its horizontal
 * scroll edge, which onOverScrolled records in clampedX. Every other action re-enables
 * interception.
 */
package com.zenmenix.android.component_content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    /**
     * True once horizontal scrolling hit an edge; cleared on every down so each gesture starts
     * blocked.
     */
    public boolean clampedX = false;
    public ScrollListener refreshStateListener;

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedX = clampedX;
        // Passes on whether vertical scrolling hit an edge.
        if (refreshStateListener != null) {
            refreshStateListener.overScrolled(clampedY);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshStateListener != null) {
            // Reports the change since the previous scroll position, e.g. 0 to 40 gives dy 40.
            refreshStateListener.scrolledBy(l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tells the listener a new gesture starts with no vertical over-scroll.
        if (refreshStateListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            refreshStateListener.overScrolled(false);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clampedX = false;
                // 按下的时候设置不允许拦截事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // X轴已滚动到边界时允许父布局拦截触摸事件
                getParent().getParent().requestDisallowInterceptTouchEvent(!clampedX);
                break;
            default:
                // 其它情况允许拦截
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setRefreshStateListener(ScrollListener refreshStateListener) {
        this.refreshStateListener = refreshStateListener;
    }

    public interface ScrollListener {
        void scrolledBy(int dx, int dy);

        void overScrolled(boolean clampedY);
    }

}
