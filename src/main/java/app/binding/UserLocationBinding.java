/*
 * Declares the abstract binding for the location screen: an app bar, a back image, a title and a
 * RecyclerView list inside a CoordinatorLayout root. It also exposes the location fragment and the
 * view model as public bindable fields. A subclass supplies the views and implements the two
 * setters.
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

import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment;
import com.google.android.material.appbar.AppBarLayout;

import usercenter.UserLocationViewModel;

public abstract class UserLocationBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @Bindable
    public UserLocationFragment locationFragment;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Bindable
    public UserLocationViewModel viewModel;

    /**
     * The setter is named setFragment while the field it backs is locationFragment, so a
     * setVariable dispatch has to map the variable id to this method.
     */
    public abstract void setFragment(@Nullable UserLocationFragment userLocationFragment);

    public abstract void setViewModel(@Nullable UserLocationViewModel userLocationViewModel);

    /**
     * The views arrive in the order back image, list, root, title, app bar, which is not the order
     * the fields are declared in, so callers must follow this parameter list.
     */
    public UserLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, RecyclerView listView, CoordinatorLayout rootLayout, TextView titleText, AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.appBar = appBar;
    }
}
