/*
 * Abstract data-binding base for the weekly screen. It holds eight views passed in by the subclass
 * constructor: three icons, a RecyclerView list, a SmartRefreshLayout, header and footer
 * ConstraintLayouts and a VerticalViewPager. It also has two @Bindable fields, for the fragment
 * and its WeeklyFragmentViewModel. Subclasses implement both setters, each storing its value and
 * scheduling a rebind.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weekly.WeeklyFragmentViewModel;

import com.zenmenix.android.component_weekly.fragment.WeeklyFragment;
import com.zenmenix.android.component_weekly.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WeeklyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final VerticalViewPager pager;
    @NonNull
    public final ConstraintLayout footerLayout;
    @Bindable
    public WeeklyFragmentViewModel mItem;
    @Bindable
    public WeeklyFragment mFragment;

    /**
     * Parameters come in the order backIcon, shareIcon, menuIcon, listView, refreshLayout,
     * headerLayout, pager, footerLayout, so a subclass must unpack its mapped views in that order.
     */
    public WeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView shareIcon, ImageView menuIcon, RecyclerView listView, SmartRefreshLayout refreshLayout, ConstraintLayout headerLayout, VerticalViewPager pager, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.menuIcon = menuIcon;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.pager = pager;
        this.footerLayout = footerLayout;
    }

    public abstract void setFragment(@Nullable WeeklyFragment Fragment);

    /**
     * Takes the view model whose theme and header padding the subclass binds.
     */
    public abstract void setItem(@Nullable WeeklyFragmentViewModel item);
}
