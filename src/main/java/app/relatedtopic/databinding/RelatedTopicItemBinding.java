/*
 * Declares the view fields and bindable view model of a related-topic list row. A subclass
 * supplies setViewModel and the binding logic, and the constructor only stores the views it is
 * handed.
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

public abstract class RelatedTopicItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Bindable
    public RelatedTopicListViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observables the subclass
     * can register.
     */
    public RelatedTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout root,
                                   View divider,
                                   ImageView icon,
                                   TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable RelatedTopicListViewModel APPDataBindingComponent);

}
