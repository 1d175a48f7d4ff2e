/*
 * Abstract data-binding holder for an audio channel item. It exposes the layout's title, subtitle,
 * description, cover, play icon and container views as final fields. It also declares three
 * bindable variables, the item view model, the channel fragment and the common info, which a
 * concrete subclass fills through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;
import com.zenmenix.android.component_fm.channel.AudioChannelFragment;
import com.zenmenix.android.component_fm.info.AudioCommonInfo;

public abstract class AudioChannelBinding2 extends ViewDataBinding {

    @Bindable
    public FmViewModel itemViewModel;

    @Bindable
    public AudioChannelFragment channelFragment;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout container;

    @Bindable
    public AudioCommonInfo audioCommonInfo;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    /**
     * Each view argument is stored in the same-named final field, so a subclass must pass them in
     * the order title, container, cover, playIcon, subtitle, description. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public AudioChannelBinding2(Object _bindingComponent, View _root,
                                   int _localFieldCount, TextView title,
                                   LinearLayout container, ImageView cover,
                                   ImageView playIcon, TextView subtitle,
                                   TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.cover = cover;
        this.playIcon = playIcon;
        this.subtitle = subtitle;
        this.description = description;
    }

    public abstract void setAudioCommonInfo(@Nullable AudioCommonInfo audioCommonInfo);

    public abstract void setChannelFragment(@Nullable AudioChannelFragment channelFragment);

    public abstract void setItemViewModel(@Nullable FmViewModel itemViewModel);

}
