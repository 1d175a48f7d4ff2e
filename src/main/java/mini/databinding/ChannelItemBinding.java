/*
 * Declares the abstract binding for a channel item layout. It holds the divider, icon and title
 * views that a generated subclass passes in, plus a ChannelInfo and a MiniViewModel variable; the
 * subclass implements their setters.
 */
package mini.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mini.info.ChannelInfo;

import mini2.MiniViewModel;

public abstract class ChannelItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @Bindable
    public ChannelInfo mChannel;

    @Bindable
    public MiniViewModel mViewModel;

    /**
     * The views arrive already looked up; _localFieldCount sizes the observed-field slots.
     */
    public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View divider, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setChannel(@Nullable ChannelInfo channelInfo);

    public abstract void setViewModel(@Nullable MiniViewModel viewModel);
}
