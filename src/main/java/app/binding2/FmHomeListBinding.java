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

/**
 * Base binding for the FM home list screen: a toolbar, a refreshable list with a header and
 * footer, and background images.
 */
public abstract class FmHomeListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ImageView shadowView;


    @NonNull
    public final RecyclerView recyclerView;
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
     * Arguments map by position. imageView2 is the background, imageView3 the shadow, and
     * imageView4 the plain imageView field. All three share a type, so a mix-up compiles and binds
     * the wrong view.
     */
    public FmHomeListBinding(Object obj, View view, int i, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView2, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, ImageView imageView4, SmartRefreshLayout smartRefreshLayout, TextView textView, Toolbar toolbar2) {
        super(obj, view, i);
        this.backgroundView = imageView2;
        this.shadowView = imageView3;
        this.recyclerView = recyclerView2;
        this.footer = classicsFooter;
        this.header = classicsHeader;
        this.imageView = imageView4;
        this.refreshLayout = smartRefreshLayout;
        this.titleView = textView;
        this.toolbar = toolbar2;
    }

    public abstract void setFragment(@Nullable FmHomeListFragment fmHomeListFragment);

    public abstract void setViewModel(@Nullable FmHomeListViewModel fmHomeListViewModel);
}
