/*
 * Concrete binding for the tag layout. The constructor maps the layout's views into an array of
 * two and passes the TextView at index 1 to the base class as titleView. It then clears the views'
 * tags and registers the root. The variable and binding hooks only store the view model and never
 * write to a view.
 */
package topic.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import topic.TopicDetailViewModel;
import topic.TopicIds;

/**
 * Binding of a tag of the topic page's tag bar (topic_category_header); the page sets the tag's
 * text and colours itself, so only the view model is held.
 */
public class TopicHeaderBindingImpl extends TopicHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public TopicHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With both tables null there are no included layouts and no views picked up by plain id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopicHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags after mapping, because they were needed only to find the views.
        this.titleView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable TopicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; returning false tells the caller that the variable
        // does not belong to this layout.
        if (TopicIds.viewModel == variableId) {
            setViewModel((TopicDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
