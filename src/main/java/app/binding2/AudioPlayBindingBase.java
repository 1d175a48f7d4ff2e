/*
 * Holds the views of the audio player layout as final fields, with two bindable variables: the
 * fragment and the view model. A concrete subclass passes all twenty-five views to the constructor
 * in declaration order and implements the two setters. Within this class, no code assigns the two
 * variables. The view model is reached through setPlayerState and getPlayerState even though its
 * field is named viewModel. Both getters return null until a subclass assigns the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.control.AudioPlayFragment;
import com.zenmenix.android.component_fm.view.TextViewMarquee;
import com.zenmenix.android.component_fm.view.seekbar.IndicatorSeekBar;

import app.audio.AudioPlayViewModel;

/**
 * Binding of the audio player page: cover, title, seek bar and the playback buttons, with the
 * page fragment and the player state as variables.
 */
public abstract class AudioPlayBindingBase extends ViewDataBinding {
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TextView playPauseView;
    @NonNull public final TextView previousView;
    @NonNull public final TextViewMarquee marqueeTitle;
    /**
     * A ConstraintLayout Group: visibility set on it applies to every view it references, so those
     * views show or hide together.
     */
    @NonNull public final Group controlGroup;
    /**
     * Declared as a plain View, so any view type in the layout fits this slot.
     */
    @NonNull public final View dividerView;
    @NonNull public final ImageView shuffleView;
    @NonNull public final ImageView icon;
    @NonNull public final ImageView rewindView;
    @NonNull public final ImageView stopView;
    @NonNull public final ImageView skipView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView queueView;
    @NonNull public final IndicatorSeekBar seekBar;
    @NonNull public final ImageView extraImage;
    @NonNull public final ImageView modeView;
    @NonNull public final ImageView nextView;
    @NonNull public final LinearLayout controlsLayout;
    @NonNull public final ImageView sideImage;
    @NonNull public final TextView volumeView;
    @NonNull public final TextView sleepView;
    @NonNull public final TextView forwardView;
    @NonNull public final TextView closeView;
    @NonNull public final TextView tagText;
    @NonNull public final TextView statusText;

    /**
     * Both variables are nullable and start null; the getters below return them as they are.
     */
    @Bindable @Nullable protected AudioPlayFragment playFragment;
    @Bindable @Nullable protected AudioPlayViewModel viewModel;

    /**
     * Arguments are stored in the given order without checks. Many parameters share a type, such
     * as the ImageViews and TextViews, so a swap in the subclass call still compiles but puts
     * views into the wrong fields.
     */
    protected AudioPlayBindingBase(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentFrame, TextView playPauseView, TextView previousView,
            TextViewMarquee marqueeTitle, Group controlGroup, View dividerView, ImageView shuffleView,
            ImageView icon, ImageView rewindView, ImageView stopView, ImageView skipView,
            ProgressBar progressBar, ImageView queueView, IndicatorSeekBar seekBar,
            ImageView extraImage, ImageView modeView, ImageView nextView,
            LinearLayout controlsLayout, ImageView sideImage, TextView volumeView,
            TextView sleepView, TextView forwardView, TextView closeView, TextView tagText,
            TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.playPauseView = playPauseView;
        this.previousView = previousView;
        this.marqueeTitle = marqueeTitle;
        this.controlGroup = controlGroup;
        this.dividerView = dividerView;
        this.shuffleView = shuffleView;
        this.icon = icon;
        this.rewindView = rewindView;
        this.stopView = stopView;
        this.skipView = skipView;
        this.progressBar = progressBar;
        this.queueView = queueView;
        this.seekBar = seekBar;
        this.extraImage = extraImage;
        this.modeView = modeView;
        this.nextView = nextView;
        this.controlsLayout = controlsLayout;
        this.sideImage = sideImage;
        this.volumeView = volumeView;
        this.sleepView = sleepView;
        this.forwardView = forwardView;
        this.closeView = closeView;
        this.tagText = tagText;
        this.statusText = statusText;
    }

    public abstract void setFragment(@Nullable AudioPlayFragment fragment);

    /**
     * Takes the AudioPlayViewModel that getPlayerState returns from the viewModel field.
     */
    public abstract void setPlayerState(@Nullable AudioPlayViewModel viewModel);

    @Nullable
    public AudioPlayFragment getFragment() {
        return playFragment;
    }

    /**
     * Returns the viewModel field, the same object that setPlayerState receives in subclasses that
     * store it there.
     */
    @Nullable
    public AudioPlayViewModel getPlayerState() {
        return viewModel;
    }
}
