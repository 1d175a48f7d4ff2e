/*
 * Abstract binding for an audio channel view. It holds the image and title views and three
 * bindable variables: the channel item, an AudioRecommendViewModel and an AudioRecommendFragment.
 * Concrete subclasses supply the three setters and the logic that binds these values to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.AudioRecommendViewModel;

public abstract class AudioChannelBinding3 extends ViewDataBinding {

    @Bindable
    public com.zenmenix.android.component_fm.info.AudioChannelItemInfo audioChannel;
    @Bindable
    public AudioRecommendViewModel model;
    @Bindable
    public com.zenmenix.android.component_fm.control.AudioRecommendFragment audioFragment;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;

    public AudioChannelBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable AudioRecommendViewModel model);

    public abstract void setAudioFragment(@Nullable com.zenmenix.android.component_fm.control.AudioRecommendFragment audioFragment);

    public abstract void setAudioChannel(@Nullable com.zenmenix.android.component_fm.info.AudioChannelItemInfo audioChannel);
}
