/*
 * Exposes a constraint root, an icon image and a caption text view as final fields fixed at
 * construction, together with a nullable, bindable ThemeState. IconCaptionBindingImpl supplies
 * setViewModel, which stores that state and registers it so that a theme change recolours the icon
 * and the caption.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

@SuppressWarnings({
    "FieldCanBeLocal",
    "FieldCanBePrivate",
    "unused",
})
public abstract class IconCaptionBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    public ThemeState viewModel;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView captionView;

    public IconCaptionBinding(
        Object dataBindingComponent,
        View rootView,
        int localFieldCount,
        ImageView iconView,
        ConstraintLayout rootLayout,
        TextView captionView
    ) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.captionView = captionView;
    }

    public abstract void setViewModel(@Nullable ThemeState viewModel);
}
