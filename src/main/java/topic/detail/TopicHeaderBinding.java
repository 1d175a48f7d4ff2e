/*
 * Abstract binding for a topic header that exposes one TextView and holds a TopicDetailViewModel
 * as its bindable variable; a subclass supplies the view and implements setViewModel.
 */
package topic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import topic.TopicDetailViewModel;

public abstract class TopicHeaderBinding extends ViewDataBinding {
    @Bindable
    public TopicDetailViewModel mViewModel;

    @NonNull
    public final TextView titleView;


    public TopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Returns the last model passed to setViewModel, or null before any call.
     */
    @Nullable
    public TopicDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable topic.TopicDetailViewModel viewModel);

}
