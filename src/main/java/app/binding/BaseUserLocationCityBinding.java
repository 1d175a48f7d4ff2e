/*
 * Declares the abstract binding for the user location city screen. It holds the five layout views
 * that a concrete binding looks up and passes to its constructor. It also holds the view model and
 * fragment variables, which the concrete binding writes through its setters and reads when binding
 * and handling clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationCityFragment;
import com.google.android.material.appbar.AppBarLayout;

import usercenter.UserLocationCityViewModel;

public abstract class BaseUserLocationCityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RecyclerView cityList;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppBarLayout appBarLayout;
    // variables
    @Bindable
    public UserLocationCityViewModel mViewModel;
    @Bindable
    public UserLocationCityFragment mFragment;

    /**
     * The concrete binding implements these setters: it stores the argument in mViewModel or
     * mFragment, sets its dirty bit and requests a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable UserLocationCityViewModel viewModel);
    public abstract void setFragment(@Nullable UserLocationCityFragment Fragment);

    /**
     * _localFieldCount is how many observed fields the subclass tracks; UserLocationCityBinding
     * passes 1.
     */
    public BaseUserLocationCityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, RecyclerView cityList, CoordinatorLayout coordinatorLayout, TextView titleText, AppBarLayout appBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.cityList = cityList;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.appBarLayout = appBarLayout;
    }

}
