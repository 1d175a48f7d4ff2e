/*
 * Abstract item binding for an audio entry: it holds the image and title views and two bindable
 * variables, the audio item and a PlaylistViewModel, which a concrete subclass stores and binds
 * into those views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.info.AudioMediaItem;

import fm.playlist.PlaylistViewModel;

public abstract class AudioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public AudioMediaItem mAudioItem;
    @Bindable
    public PlaylistViewModel mViewModel;


    public AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView) {
        // _localFieldCount is the number of observed local fields, passed on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Abstract, so each subclass decides whether setting a variable marks a dirty bit and
     * schedules a rebind.
     */
    public abstract void setAudioItem(@Nullable AudioMediaItem audioMediaItem);

    public abstract void setViewModel(@Nullable PlaylistViewModel playlistViewModel);
}
