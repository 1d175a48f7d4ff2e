/*
 * Holds references to a frame layout and two image views of one inflated layout, passed in by a
 * subclass constructor and final for the binding's lifetime; it declares no bindable variable, so
 * nothing here changes what the views show.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({
    "FieldCanBeLocal",
    "FieldCanBePrivate",
    "unused",
})
public abstract class DoubleImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    public DoubleImageBinding(
        Object dataBindingComponent,
        View rootView,
        int localFieldCount,
        FrameLayout frame,
        ImageView imageFirst,
        ImageView imageSecond
    ) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.frame = frame;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
}
