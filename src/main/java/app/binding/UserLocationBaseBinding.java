/*
 * Declares the base binding of a current-location header: four text views and a constraint layout
 * as final fields, plus a location fragment and a view model as bindable variables. Subclasses
 * pass the views in and implement setViewModel; no setter for the fragment is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment;

import usercenter.UserLocationViewModel;

/** Base binding of the location list's header (the current location): its views and variables. */
public abstract class UserLocationBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView provinceView;
    @NonNull
    public final TextView cityIndexView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView cityView;
    /**
     * No abstract setter exists for this field, so only subclass code assigns it.
     */
    @Bindable
    protected UserLocationFragment mFragment;
    @Bindable
    protected UserLocationViewModel mViewModel;

    /**
     * The five views are stored in argument order with no checks; the four TextView parameters can
     * be swapped without a compile error.
     */
    protected UserLocationBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView,
            TextView provinceView, TextView cityIndexView, ConstraintLayout rootLayout, TextView cityView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.provinceView = provinceView;
        this.cityIndexView = cityIndexView;
        this.rootLayout = rootLayout;
        this.cityView = cityView;
    }

    public abstract void setViewModel(@Nullable UserLocationViewModel viewModel);
}
