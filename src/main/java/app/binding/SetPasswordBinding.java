/*
 * Holds references to the set-password screen's views: back button, title, password input,
 * visibility toggle, clear and submit buttons, and the coordinator, scroll and app-bar containers.
 * It also holds a bindable fragment and view model. The constructor stores the views its subclass
 * passes in. SetPasswordBindingImpl maps those views from the layout, routes clicks to the
 * fragment and sets colors and visibility from the view model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.password.SetPasswordFragment;
import com.google.android.material.appbar.AppBarLayout;

import password.SetPasswordViewModel;

public abstract class SetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as a plain View; SetPasswordBindingImpl sets only its background, from the theme
     * colors.
     */
    @NonNull
    public final View contentView;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView visibilityToggle;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppBarLayout appBarLayout;

    @Bindable
    public SetPasswordFragment fragment;
    @Bindable
    public SetPasswordViewModel viewModel;

    /**
     * Argument order must match the casts in SetPasswordBindingImpl's constructor, which passes
     * views by their mapBindings index.
     */
    public SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
                              TextView titleText, View contentView, EditText passwordInput, ImageView visibilityToggle,
                              TextView submitButton, ImageView clearButton, CoordinatorLayout rootLayout,
                              NestedScrollView scrollView, AppBarLayout appBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentView = contentView;
        this.passwordInput = passwordInput;
        this.visibilityToggle = visibilityToggle;
        this.submitButton = submitButton;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.appBarLayout = appBarLayout;
    }

    public abstract void setFragment(@Nullable SetPasswordFragment fragment);

    public abstract void setViewModel(@Nullable SetPasswordViewModel viewModel);
}
