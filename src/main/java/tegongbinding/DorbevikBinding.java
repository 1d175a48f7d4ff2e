/*
 * Base of the data binding for a tab page. It holds the ViewPager2 of the layout and two bindable
 * variables, a fragment and a view model, which a subclass stores through the abstract setters.
 * Both setters accept null.
 */
package tegongbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikFragment;

import dorbevik.DorbevikRecommendStubViewModel;

/**
 * Binding of the Dorbevik tab page: the pager of the recommend and purchased tabs.
 */
public abstract class DorbevikBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected DorbevikFragment mFragment;

    @Bindable
    protected DorbevikRecommendStubViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable local fields the
     * subclass tracks.
     */
    protected DorbevikBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setFragment(@Nullable DorbevikFragment fragment);

    public abstract void setViewModel(@Nullable DorbevikRecommendStubViewModel viewModel);
}
