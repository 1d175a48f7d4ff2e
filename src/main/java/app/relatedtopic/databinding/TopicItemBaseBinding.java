/*
 * Abstract holder for a topic item with info, name and image views. The constructor stores the
 * views a subclass cast from its bindings array. mInfo and mViewModel are the bindable inputs
 * written by the subclass's setInfo and setViewModel.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.relatedtopic.RelatedTopicViewModel;
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo;

public abstract class TopicItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public RelatedTopicItemInfo mInfo;
    @Bindable
    public RelatedTopicViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    public TopicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoView,
        TextView nameView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.nameView = nameView;
        this.imageView = imageView;
    }

    public abstract void setInfo(@Nullable RelatedTopicItemInfo info);

    public abstract void setViewModel(@Nullable RelatedTopicViewModel viewModel);
}
