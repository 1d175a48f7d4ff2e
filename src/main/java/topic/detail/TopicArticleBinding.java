package topic.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import topic.TopicDetailViewModel;
import topic.TopicIds;

/**
 * Binding of the show-more footer of a category in the topic page's list (topic_article); the page looks its views up by id and colours them itself, so the binding only holds the view model.
 */
public class TopicArticleBinding extends ViewDataBinding {
    @Nullable
    public TopicDetailViewModel mViewModel;

    public TopicArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable TopicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public TopicDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
