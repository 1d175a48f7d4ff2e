/*
 * Bottom-bar behavior with an on/off pin: while pinned is true the child stays at translation 0,
 * and otherwise it follows the AppBarLayout offset as in the parent behavior.
 */
package com.zenmenix.android.component_content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ContentBottomBarBehavior extends BottomBarBehavior {

    public boolean pinned;

    public ContentBottomBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Takes effect on the next dependency change only, since the current translation is not
     * touched here.
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Example: pinned false with app bar top at -80 gives 80.
        child.setTranslationY(pinned ? 0 : Math.abs(dependency.getTop()));
        return true;
    }
}
