/*
 * Keeps the bottom padding of a scrolling view under an AppBarLayout equal to how far the app bar
 * can still scroll up. Each time CoordinatorLayout reports a change in the app bar, the base
 * behavior positions the view first, and then the padding is recomputed from the app bar's scroll
 * range and top. The app bar is captured on the first callback and reused after that.
 */
package com.zenmenix.android.component_fm.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency is stored, and the cast assumes it is an AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean ret = super.onDependentViewChanged(parent, child, dependency);

        // Keep the bottom padding equal to the part of the app bar still scrollable
        int bottomPadding = getAppBarOffset(appBarLayout);
        // When the padding already matches, setPadding and requestLayout are skipped, so an
        // unchanged offset does not cause another layout pass.
        boolean change = bottomPadding != child.getPaddingBottom();
        if (change) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomPadding);
            child.requestLayout();
        }

        // True when the base behavior moved the child or the padding changed, so CoordinatorLayout
        // treats either as a change to the child.
        return ret || change;
    }

    /**
     * Remaining scroll distance: with a range of 200, an expanded bar (top 0) gives 200, top -50
     * gives 150, and a collapsed bar (top -200) gives 0.
     */
    public final int getAppBarOffset(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
