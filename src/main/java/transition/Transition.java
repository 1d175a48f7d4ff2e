package transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/** Moves a view from its current resource to a new one. */
public interface Transition<R> {

    /** The view a transition works on. */
    interface ViewAdapter {
        View getView();

        @Nullable
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }

    /**
     * Returns true if the transition set the resource on the view itself, false if the caller
     * must set it.
     */
    boolean transition(R current, ViewAdapter adapter);
}
