/*
 * Abstract holder for the topic header binding. The constructor stores the four views a subclass
 * found and passes the local field count to ViewDataBinding. mInfo and mViewModel are the bindable
 * inputs that the subclass setters write before scheduling a rebind.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.relatedtopic.RelatedTopicViewModel;
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo;

public abstract class TopicHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public RelatedTopicItemInfo mInfo;
    @Bindable
    public RelatedTopicViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's bindings array; this class only stores
     * them.
     */
    public TopicHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
        TextView titleView, TextView nameView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.nameView = nameView;
        this.container = container;
    }

    public abstract void setInfo(@Nullable RelatedTopicItemInfo info);

    public abstract void setViewModel(@Nullable RelatedTopicViewModel viewModel);
}
