/*
 * Adjusts how an AppBarLayout reacts to nested scrolling from a list. nonTouchScrolling is set
 * once a non-touch (fling) pre-scroll arrives. On each touch event that flag is copied into
 * skipNestedScroll, so a finger landing during a fling makes the later nested scroll callbacks
 * leave the app bar alone. onStopNestedScroll clears both flags. The behavior also cancels its own
 * fling through reflection, and ends a non-touch nested scroll once the app bar reaches its fully
 * expanded or fully collapsed edge.
 */
package com.zenmenix.android.component_fm.column;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior{

    //判断当前是否开始非touch操作的一段，比如fling
    public boolean nonTouchScrolling;
    //是否跳过滑动策略
    public boolean skipNestedScroll;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Stays true until onStopNestedScroll, whatever type of scroll that call is for.
        if(ViewCompat.TYPE_NON_TOUCH == type){
            nonTouchScrolling = true;
        }
        // While skipping, neither the base pre-scroll nor the edge check runs, so consumed is left
        // as passed in and the app bar does not move.
        if(!skipNestedScroll){
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

            //滑动边界处，手动停止
            stopNestedScrollAtEdge(dy, child, target, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new nested scroll first cancels any fling the app bar is still running, so the two do
        // not move it at the same time.
        stopFling(child);

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        // Both flags are reset on every stop, touch or non-touch.
        nonTouchScrolling = false;
        skipNestedScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //当前列表处于非touch触发的滑动状态
        skipNestedScroll = nonTouchScrolling;

        //手指重新触摸屏幕，停止appBarLayout的fling
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            // Also cancels the app bar's own fling on a finger down, before the base behavior
            // decides whether to intercept.
            stopFling(child);
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if(!skipNestedScroll){
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

            //滑动边界处，手动停止
            stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
        }
    }


    public final void stopFling(AppBarLayout child){

        try{
            // The fields are looked up on the class two levels above the runtime class. If they
            // are not found, or access fails, the stack trace is printed and nothing is stopped.
            Class<?> superCls = this.getClass().getSuperclass().getSuperclass();
            Field mFlingRunnableField = superCls.getDeclaredField("mFlingRunnable");
            Field mScrollerField = superCls.getDeclaredField("mScroller");
            mFlingRunnableField.setAccessible(true);
            mScrollerField.setAccessible(true);

            //通过反射获取mFlingRunnable字段，并停止appBarLayout的fling
            Runnable mFlingRunnable = (Runnable) mFlingRunnableField.get(this);
            OverScroller mScroller = (OverScroller) mScrollerField.get(this);
            if(mFlingRunnable != null){
                // Removes the pending fling step from the view's message queue and clears the
                // field.
                child.removeCallbacks(mFlingRunnable);
                mFlingRunnableField.set(this, null);
            }

            // Aborts only a scroller that is still running.
            if(mScroller != null && !mScroller.isFinished()){
                mScroller.abortAnimation();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 滑动边界处，手动停止
     */
    public final void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type){
        // Only for non-touch scrolls. A dy below 0 at offset 0 means the bar is fully expanded. A
        // dy above 0 at the negative range means it is fully collapsed, for example offset -300
        // with a range of 300. Either case stops the target's non-touch nested scroll at that
        // edge.
        if(type == ViewCompat.TYPE_NON_TOUCH){
            int topAndBottomOffset = getTopAndBottomOffset();
            if( (dy < 0 && topAndBottomOffset == 0)
                    || (dy > 0 && topAndBottomOffset == -child.getTotalScrollRange())){
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
