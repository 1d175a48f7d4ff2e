/*
 * Binds one audio list item. Title, subject, icon visibility, publish time and play-state text
 * come from the AudioInfo, with the ContentViewModel turning state, listen flag and percent into
 * text and colours and supplying the theme LiveData. Setters and the theme observer set bits in
 * dirtyFlags (0x1 theme, 0x2 audioInfo, 0x4 viewModel, 0x8 full refresh) and request a rebind.
 * executeBindings then updates only the views whose masks match those bits.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_content.content.info.AudioInfo;
import app.content.ui.ContentViewModel;
import app.resources2.BR;
import resources.Drawables;
import resources.Ids;
import theme.ThemeColors;
import theme.ThemeState;

public class AudioItemBindingImpl extends AudioItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.audio_layout, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Read and written only under synchronized(this); the icon bits 0x10 and 0x20 are never stored
     * here, only in executeBindings' local copy.
     */
    public long dirtyFlags = -1;

    public AudioItemBindingImpl(@Nullable final DataBindingComponent vm, @NonNull final View root) {
        // Seven slots: 0 root, 1 title, 2 icon, 3 subject, 4 time, 5 status, and 6 the id-located
        // container.
        this(vm, root, mapBindings(vm, root, 7, sIncludes, sViewsWithIds));
    }
    public AudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the theme LiveData taken from the view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );

        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is included in every mask tested in executeBindings, so replacing pending bits
            // with it refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeSource((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AudioInfo audioInfo = this.audioInfo;
        ContentViewModel viewModel = this.viewModel;
        int audioInfoState = 0;
        long audioInfoTimestampLong1000 = 0L;
        int audioInfoPercent = 0;
        boolean audioInfoIsListen = false;
        boolean audioInfoHasVoiceAudio0 = false;
        boolean showSubject = false;
        String audioInfoSubject = null;
        String audioInfoTitle = null;

        // Mask 0xe covers audioInfo, viewModel and full refresh, the inputs to the view-model
        // calls below.
        if ((dirtyFlags & 0xeL) != 0) {
            long audioInfoTimestamp = 0L;
            if (audioInfo != null) {
                audioInfoState = audioInfo.getState();
                audioInfoTimestamp = audioInfo.getTimestamp();
                audioInfoPercent = audioInfo.getPercent();
                audioInfoIsListen = audioInfo.isListen();
            }
            // the timestamp is in seconds
            audioInfoTimestampLong1000 = audioInfoTimestamp * 1000L;

            // Mask 0xa covers only audioInfo and full refresh, so a view model change alone leaves
            // title, subject and icon visibility as they are.
            if ((dirtyFlags & 0xaL) != 0) {
                int audioInfoHasVoiceAudio = 0;
                if (audioInfo != null) {
                    audioInfoSubject = audioInfo.getSubject();
                    audioInfoTitle = audioInfo.getTitle();
                    audioInfoHasVoiceAudio = audioInfo.getHasVoiceAudio();
                }
                // The subject row is shown exactly when a subject string exists; an empty string
                // still counts as present.
                showSubject = audioInfoSubject != null;
                audioInfoHasVoiceAudio0 = audioInfoHasVoiceAudio == 0;
                // 0x20: no voice audio, so the AI audio flag decides the icon
                if (audioInfoHasVoiceAudio0) {
                    // These bits exist only for this pass and record which icon branch applies, so
                    // the AI audio flag is read only when there is no voice audio.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        int viewModelGetPlayStateTextColor = 0;
        int viewModelGetPlayButtonColor = 0;
        String viewModelGetPublishTime = null;
        String viewModelGetPlayStateText = null;
        int subjectViewColor = 0;
        int timeViewColor = 0;
        Drawable iconViewDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Without a view model the colours stay 0 and the time and state texts stay null,
            // which clears those views.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                viewModelGetPlayStateTextColor = viewModel.getPlayStateTextColor(audioInfoState, audioInfoIsListen);
                viewModelGetPublishTime = viewModel.formatPublishTime(audioInfoTimestampLong1000);
                viewModelGetPlayStateText = viewModel.getPlayStateText(audioInfoState, audioInfoIsListen, audioInfoPercent);
                viewModelGetPlayButtonColor = viewModel.getPlayButtonColor(audioInfoState, audioInfoIsListen, audioInfoPercent);
            }
            // Mask 0xd covers theme, viewModel and full refresh, the inputs for theme-dependent
            // colours and the icon drawable.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getTheme()
                LiveData<ThemeColors> themeSourcePublishModelValue = null;
                if (viewModel != null) {
                    themeSourcePublishModelValue = viewModel.getTheme();
                }
                updateLiveDataRegistration(0, themeSourcePublishModelValue);

                ThemeColors themeSourcePublishModelValueGetValue = null;
                if (themeSourcePublishModelValue != null) {
                    themeSourcePublishModelValueGetValue = themeSourcePublishModelValue.getValue();
                }

                // With no theme value the colours stay 0 and the drawable stays null, so the icon
                // image is cleared.
                if (themeSourcePublishModelValueGetValue != null) {
                    subjectViewColor = themeSourcePublishModelValueGetValue.pickColor("#FF999999", "#FF747474");
                    iconViewDrawable = themeSourcePublishModelValueGetValue.pickDrawable(
                            AppCompatResources.getDrawable(iconView.getContext(), Drawables.ic_listen_drawable_new),
                            AppCompatResources.getDrawable(iconView.getContext(), Drawables.ic_unlisten_drawable_new));
                    timeViewColor = themeSourcePublishModelValueGetValue.pickColor("FF999999", "FF747474");
                }
            }
        }

        // For example hasVoiceAudio 0 with hasAiAudio 1 gives true; hasVoiceAudio 1 sets 0x10
        // instead, so this is false; a null AudioInfo counts as no AI audio.
        boolean showAiIcon = (dirtyFlags & 0x20L) != 0 && (audioInfo != null ? audioInfo.getHasAiAudio() : 0) == 1;
        // The icon is visible only when the item has no voice audio and has AI audio, and only in
        // a pass where audioInfo or a full refresh is pending.
        boolean showIcon = (dirtyFlags & 0xaL) != 0 ? (audioInfoHasVoiceAudio0 ? showAiIcon : false) : false;

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, audioInfoTitle);
            BindingAdaptersKt.setVisibleOrGone(this.iconView, showIcon);
            TextViewBindingAdapter.setText(this.subjectView, audioInfoSubject);
            BindingAdaptersKt.setVisibleOrGone(this.subjectView, showSubject);
        }
        // The title's text colour follows the play state here, while its text is set only in the
        // audioInfo block above.
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setTextColor(viewModelGetPlayStateTextColor);
            TextViewBindingAdapter.setText(this.timeView, viewModelGetPublishTime);
            TextViewBindingAdapter.setText(this.statusView, viewModelGetPlayStateText);
            this.statusView.setTextColor(viewModelGetPlayButtonColor);
        }
        // The same theme supplies the icon image even though the icon's visibility is decided from
        // AudioInfo.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            this.subjectView.setTextColor(subjectViewColor);
            this.timeView.setTextColor(timeViewColor);
        }
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // Bit 0x4 refreshes time, play-state text and colours and the theme, but not title,
        // subject or icon visibility.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setAudioInfo(@Nullable AudioInfo audioInfo) {
        // Bit 0x2 matches the 0xe and 0xa masks, so all AudioInfo-derived views refresh, but theme
        // colours are not re-read.
        this.audioInfo = audioInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.audioInfo);
        super.requestRebind();
    }

    public final boolean onChangeThemeSource(ThemeState ThemeSource, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.audioInfo == variableId) {
            setAudioInfo((AudioInfo) variable);
        }
        else if (BR.model == variableId) {
            setViewModel((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
