/*
 * A CoordinatorLayout behavior that moves its child down by however far an AppBarLayout sibling
 * has scrolled above the top, so a bottom bar slides out as the app bar collapses.
 * CoordinatorLayout uses layoutDependsOn to find the AppBarLayout, then calls
 * onDependentViewChanged each time it moves.
 */
package com.zenmenix.android.component_content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in a layout XML
     * attribute.
     */
    public BottomBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        //以AppBarLayout为响应事件的依赖布局
        return dependency instanceof AppBarLayout;
    }

    /**
     * Example: app bar top at -120 px gives a child translationY of 120 px.
     */
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        //AppBarLayout顶部Y坐标的距离，就是底部导航栏需要偏移的距离
        child.setTranslationY(Math.abs(dependency.getTop()));
        //true 告诉CoordinatorLayout，在相应Dependency控件的事件之后，Child控件也执行了操作
        return true;
    }

}
