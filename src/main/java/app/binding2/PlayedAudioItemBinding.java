/*
 * Base binding for one played-audio list item. It holds the title, subtitle, cover, duration, play
 * icon, status and progress views, plus a view model and a played-audio variable. A concrete
 * subclass supplies the views and implements the setters, which decide how changes reach the
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlayedAudioItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView progressText;
    // variables
    @Bindable
    public app.generated2.FmViewModel viewModel;
    @Bindable
    public com.zenmenix.android.component_fm.playlist.info.PlayedAudio playedAudio;

    /**
     * Views must be passed in this exact order; the constructor stores references only and reads
     * nothing from them.
     */
    public PlayedAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.ImageView coverImage
            , android.widget.TextView durationText
            , android.widget.ImageView playIcon
            , android.widget.TextView statusText
            , android.widget.TextView progressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.playIcon = playIcon;
        this.statusText = statusText;
        this.progressText = progressText;
    }

    /**
     * Both setters accept null; how a null value shows in the item is left to the implementing
     * binding, which reads the stored field during its binding pass.
     */
    public abstract void setViewModel(@Nullable app.generated2.FmViewModel ViewModel);

    public abstract void setPlayedAudio(
            @Nullable com.zenmenix.android.component_fm.playlist.info.PlayedAudio PlayedAudio);

}
