/*
 * Abstract binding for the home list screen. It keeps the toolbar, the title and three image
 * views, and a SmartRefreshLayout with a classic header and footer around a RecyclerView. It also
 * holds bindable fragment and FmHomeListViewModel variables and has no inflate helpers, so
 * instances come only from a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_fm.home.FmHomeListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.fm.state.FmHomeListViewModel;

public abstract class FmHomeListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ImageView shadowView;


    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Header and footer are held as separate fields from refreshLayout; this class does nothing to
     * connect them.
     */
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public FmHomeListFragment mFragment;
    @Bindable
    public FmHomeListViewModel mViewModel;


    /**
     * Arguments map by position. backgroundView, shadowView and imageView share a type, so a mix-up
     * compiles and binds the wrong view.
     */
    public FmHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundView, ImageView shadowView, RecyclerView recyclerView, ClassicsFooter footer, ClassicsHeader header, ImageView imageView, SmartRefreshLayout refreshLayout, TextView titleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.shadowView = shadowView;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.header = header;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so a subclass decides whether setting the fragment or view model rebinds any view.
     */
    public abstract void setFragment(@Nullable FmHomeListFragment fmHomeListFragment);

    public abstract void setViewModel(@Nullable FmHomeListViewModel fmHomeListViewModel);
}
