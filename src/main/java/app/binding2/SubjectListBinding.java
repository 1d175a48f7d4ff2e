/*
 * Abstract binding for the subject-list fragment layout: a refresh layout with a classic footer
 * around a recycler view, plus a bindable fragment and SubjectListViewModel. Static inflate
 * methods create the concrete binding for the layout, and callers then supply the two variables
 * through setFragment and setState.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.R;
import app.presenter.SubjectListViewModel;
import com.zenmenix.android.component_fm.home.subjects.pager.SubjectListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.component_fm_subject_list_fragment: footer, refresh layout and list views, plus the bindable
 * fragment and view model. Subclasses implement the setters.
 */
public abstract class SubjectListBinding extends ViewDataBinding {
    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SubjectListFragment fragment;

    @Bindable
    public SubjectListViewModel state;

    public SubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassicsFooter footer
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        // The base constructor receives the component, root and the number of observed-field slots
        // a subclass needs; the three views are then kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable SubjectListFragment fragment);

    public abstract void setState(@Nullable SubjectListViewModel state);

    @NonNull
    public static SubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless the application registered
        // one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the subject list layout and returns its generated binding; the cast requires
        // that binding to be a SubjectListBinding subclass. attachToRoot controls whether the
        // inflated view joins root.
        return (SubjectListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_fm_subject_list_fragment, root, attachToRoot, component);
    }
}
