/*
 * Declares the views of a column's program list screen and two bindable variables, the fragment
 * and a view model. The views are a title, subtitle and count text, a divider, a list inside a
 * pull-to-refresh layout with its header and footer, and an empty view. The constructor just
 * stores the views it receives; the implementing subclass locates them and defines the setters
 * that mark changes and request a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import audio.column.viewmodel.ColumnProgramViewModel;
import com.zenmenix.android.component_fm.column.ColumnProgramFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

abstract public class ColumnProgramBinding extends ViewDataBinding {

    @NonNull public final View divider;

    @NonNull public final ClassicsFooter footer;

    @NonNull public final ClassicsHeader header;

    @NonNull public final SmartRefreshLayout refreshLayout;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RelativeLayout emptyView;

    @NonNull public final TextView titleView;

    @NonNull public final TextView subtitleView;

    @NonNull public final TextView countView;

    @Bindable public ColumnProgramFragment fragment;
    /**
     * Set through setViewModel rather than directly so the theme colors are recomputed.
     */
    @Bindable public ColumnProgramViewModel viewModel;

    public ColumnProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ClassicsFooter footer, ClassicsHeader header, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, RelativeLayout emptyView, TextView titleView, TextView subtitleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.footer = footer;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    public abstract void setFragment(@Nullable ColumnProgramFragment fragment);

    public abstract void setViewModel(@Nullable ColumnProgramViewModel viewModel);
}
