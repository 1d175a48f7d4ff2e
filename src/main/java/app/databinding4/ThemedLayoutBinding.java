/*
 * Gives final access to a constraint root and a title text view, and declares a nullable, bindable
 * ThemeState. ThemedLayoutBindingImpl implements setViewModel, registering the state so the root
 * background and the title colour follow the theme. Both views are set once by the constructor.
 */
package app.databinding4;

import android.view.View;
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
public abstract class ThemedLayoutBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    public ThemeState viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    public ThemedLayoutBinding(
        Object dataBindingComponent,
        View rootView,
        int localFieldCount,
        ConstraintLayout rootLayout,
        TextView titleView
    ) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ThemeState viewModel);
}
