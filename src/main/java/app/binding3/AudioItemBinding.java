/*
 * Declares the binding surface for one audio list item: six views exposed to callers and two
 * bindable variables, the AudioInfo being shown and the ContentViewModel that formats its texts
 * and colours. The concrete subclass implements both setters and derives every displayed value
 * from these two variables.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.info.AudioInfo;
import app.content.ui.ContentViewModel;

public abstract class AudioItemBinding extends ViewDataBinding {

    @Bindable
    public AudioInfo audioInfo;
    @Bindable
    public ContentViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subjectView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView statusView;

    /**
     * Stores views already located in the inflated item layout in final fields; _localFieldCount
     * reserves the base class's observable slots.
     */
    public AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout layout, ImageView iconView, TextView subjectView, TextView timeView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.layout = layout;
        this.iconView = iconView;
        this.subjectView = subjectView;
        this.timeView = timeView;
        this.statusView = statusView;
    }

    /**
     * A null AudioInfo is accepted; the item then shows empty texts and default values.
     */
    public abstract void setAudioInfo(@Nullable AudioInfo audioInfo);

    /**
     * The view model supplies the play-state text, colours, publish time and theme for this item.
     */
    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

}
