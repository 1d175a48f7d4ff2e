/*
 * Declares the views and bindable view model of a topic card. Here root is the RelativeLayout from
 * slot 2 of the card layout, not the outer view, and a subclass supplies setViewModel and the
 * binding logic.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pager.RelatedTopicListViewModel;

public abstract class TopicCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    /**
     * Assigned by the subclass's setViewModel, which also schedules the rebind.
     */
    @Bindable
    public RelatedTopicListViewModel viewModel;

    public TopicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView icon,
                            RelativeLayout root,
                            View divider,
                            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.divider = divider;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable RelatedTopicListViewModel APPDataBindingComponent);

}
