/*
 * Declares the views of the related-topic list page, a SmartRefreshLayout with a ClassicsFooter
 * and a RecyclerView, plus two bindable variables. It also offers static inflate helpers. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the relatedTopicList layout id,
 * which builds the binding for that layout. A subclass supplies the two setters.
 */
package app.relatedtopic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.relatedtopic.BindingLayouts;
import pager.RelatedTopicListViewModel;

import com.zenmenix.android.component_related_topic.pager.RelatedTopicListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RelatedTopicListBinding extends ViewDataBinding {

    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public RelatedTopicListFragment listFragment;
    @Bindable
    public RelatedTopicListViewModel viewModel;

    public RelatedTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ClassicsFooter footer,
                                   SmartRefreshLayout refreshLayout,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RelatedTopicListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelatedTopicListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object component) {
        // root and attachToRoot behave as for LayoutInflater.inflate, and the returned binding
        // owns the inflated views.
        return ViewDataBinding.<RelatedTopicListBinding>inflateInternal(inflater, BindingLayouts.relatedTopicList, root, attachToRoot, component);
    }

    public abstract void setListFragment(@Nullable RelatedTopicListFragment APPDataBindingComponent);

    public abstract void setViewModel(@Nullable RelatedTopicListViewModel APPDataBindingComponent);

}
