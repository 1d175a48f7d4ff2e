/*
 * Declares an abstract binding for a layout that holds a banner and its indicator view. The
 * constructor passes the shared binding arguments up to ViewDataBinding and keeps both views in
 * final fields. A subclass must implement setViewModel to accept the view model.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final com.zenmenix.android.lib_depend.widgets.banner.Banner banner;
    @NonNull
    public final com.zenmenix.android.lib_depend.widgets.banner.IndicatorView indicator;

    // variables
    @Bindable
    public dorbevik.DorbevikRecommendViewModel mViewModel;

    /**
     * Both views are stored exactly as passed in. The NonNull annotations put the duty on the
     * caller to pass real views, because nothing here checks them.
     */
    public BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenmenix.android.lib_depend.widgets.banner.Banner banner
        , com.zenmenix.android.lib_depend.widgets.banner.IndicatorView indicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
    }
    public abstract void setViewModel(@Nullable dorbevik.DorbevikRecommendViewModel ViewModel);
}
