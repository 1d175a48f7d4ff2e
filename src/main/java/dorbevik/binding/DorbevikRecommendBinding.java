/*
 * Declares the views and bindable variables for a screen built from a pull-to-refresh layout with
 * a classic header, a RecyclerView and a Toolbar. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and stores the four views, which are final and
 * never reassigned. A concrete subclass must implement both setters, which receive the fragment
 * and the recommend view model that the layout expressions read.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikRecommendFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import dorbevik.DorbevikRecommendViewModel;

public abstract class DorbevikRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DorbevikRecommendFragment mFragment;
    @Bindable
    public DorbevikRecommendViewModel mViewModel;

    public DorbevikRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassicsHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable DorbevikRecommendFragment dorbevikRecommendFragment);

    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
