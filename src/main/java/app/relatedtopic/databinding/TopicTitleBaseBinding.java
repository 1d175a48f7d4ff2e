/*
 * Abstract holder for a title row. The constructor stores a divider and a title view found by a
 * subclass. mTitle and mViewModel are the bindable inputs written through setTitle and
 * setViewModel.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.relatedtopic.RelatedTopicViewModel;

public abstract class TopicTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    /**
     * Holds a plain string, unlike the info objects used by the header and item bindings.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public RelatedTopicViewModel mViewModel;

    public TopicTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable RelatedTopicViewModel viewModel);
}
