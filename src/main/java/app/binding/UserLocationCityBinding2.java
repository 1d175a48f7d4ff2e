/*
 * Declares the abstract binding shape for a city row. It holds a container and a city text view
 * fixed at construction, plus three bindable variables: a city name, a fragment and a view model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationCityFragment;

import usercenter.UserLocationCityViewModel;

public abstract class UserLocationCityBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView cityTextView;

    /**
     * These fields are written by subclass setters; this base class never reads them.
     */
    @Bindable
    public String cityName;
    @Bindable
    public UserLocationCityFragment fragment;
    @Bindable
    public UserLocationCityViewModel viewModel;

    public UserLocationCityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , TextView cityTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.cityTextView = cityTextView;
    }

    /**
     * No abstract setter exists for fragment, so a subclass must declare its own.
     */
    public abstract void setCityName(@Nullable String cityName);
    public abstract void setViewModel(@Nullable UserLocationCityViewModel viewModel);
}
