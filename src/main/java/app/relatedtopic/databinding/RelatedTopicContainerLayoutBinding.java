/*
 * Binds a layout whose root view is itself the fragment container, so there is one view, no
 * variables and nothing to rebind; every binding method is empty or returns false.
 */
package app.relatedtopic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of component_related_topic_container_layout: the container the page's fragment goes in.
 */
public class RelatedTopicContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public RelatedTopicContainerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires the inflated root to be a FragmentContainerView; clearing its tag
        // removes the layout tag before setRootTag stores this binding on the root.
        this.fragmentContainer = (FragmentContainerView) root;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
