/*
 * Binding for an audio channel row that colors the title and description from the item's listen
 * state and progress, and themes the cover, play icon and subtitle. Its variables are a host
 * fragment, an AudioCommonInfo and an FmViewModel. The view model both formats state (listen
 * color, progress text and color) and exposes a theme LiveData observed in local slot 0. Setters
 * and theme changes set bits in dirtyFlags; executeBindings snapshots and clears them, then
 * recomputes and applies only the view groups whose bits changed, so a progress update leaves the
 * themed drawables untouched.
 */
package app.binding2;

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

import app.generated2.BR;
import app.generated2.FmViewModel;
import app.generated2.R;
import com.zenmenix.android.component_fm.channel.AudioChannelFragment;
import com.zenmenix.android.component_fm.info.AudioCommonInfo;
import theme.ThemeColors;
import theme.ThemeState;

public class AudioChannelItemBinding extends AudioChannelBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content layout is located by id, at slot 6. Slots 0 to 5 are the root and the
        // five views whose binding tags the constructor clears.
        sViewsWithIds.put(R.id.content_layout, 6);
    }

    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Bit meanings are 0x1 for the theme value, 0x4 for AudioCommonInfo, 0x8 for the view model
     * and 0x10 for a full refresh. The field starts as all ones until the constructor's
     * invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1;

    public AudioChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AudioChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.title.setTag(null);
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hostFragment == variableId) {
            setChannelFragment((AudioChannelFragment) variable);
        }
        else if (BR.audioCommonInfo == variableId) {
            setAudioCommonInfo((AudioCommonInfo) variable);
        }
        else if (BR.model == variableId) {
            setItemViewModel((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannelFragment(@Nullable AudioChannelFragment channelFragment) {
        this.channelFragment = channelFragment;
    }
    @Override
    public void setAudioCommonInfo(@Nullable AudioCommonInfo audioCommonInfo) {
        this.audioCommonInfo = audioCommonInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.audioCommonInfo);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable FmViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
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
        final AudioCommonInfo audioCommonInfo = this.audioCommonInfo;
        final FmViewModel itemViewModel = this.itemViewModel;
        // Mask 0x1c covers info, view model and full refresh, which is everything that can change
        // the listen color or progress.
        final long infoDirty = 0x1cL & dirtyFlags;
        int listenColor = 0;

        int audioCommonInfoGetState;
        int audioCommonInfoGetPercent;
        boolean audioCommonInfoIsListen;

        // A missing info object is treated as state 0, percent 0 and not listened, and those
        // defaults are still passed to the view model below.
        if (infoDirty != 0 && audioCommonInfo != null) {
            audioCommonInfoGetState = audioCommonInfo.getState();
            audioCommonInfoGetPercent = audioCommonInfo.getPercent();
            audioCommonInfoIsListen = audioCommonInfo.isListen();
        }
        else {
            audioCommonInfoIsListen = false;
            audioCommonInfoGetState = 0;
            audioCommonInfoGetPercent = 0;
        }

        String progressText = null;
        int progressColor;
        int subtitleColor;
        Drawable playIconDrawable;
        Drawable coverDrawable;

        // Mask 0x1d adds the theme bit. If none of these bits is set, every computed value keeps
        // its default and both apply blocks below are skipped.
        if ((0x1dL & dirtyFlags) != 0) {
            // The view model derives all three values from the same state and listen flag. Without
            // a view model, or when only the theme changed, the colors stay 0 and the progress
            // text stays null.
            if (infoDirty != 0 && itemViewModel != null) {
                listenColor = itemViewModel.getListenColor(audioCommonInfoGetState, audioCommonInfoIsListen);
                progressText = itemViewModel.getProgressText(audioCommonInfoGetState, audioCommonInfoIsListen, audioCommonInfoGetPercent);
                progressColor = itemViewModel.getProgressColor(audioCommonInfoGetState, audioCommonInfoIsListen, audioCommonInfoGetPercent);
            }
            else {
                progressColor = 0;
                listenColor = 0;
                progressText = null;
            }
            // Mask 0x19 covers theme, view model and full refresh. Example: after
            // setAudioCommonInfo alone the flags are 0x4, so 0x4 & 0x1d enters the outer block and
            // refreshes the text values. But 0x4 & 0x19 is 0, so the cover, play icon and subtitle
            // keep their current drawables and color.
            if ((dirtyFlags & 0x19L) != 0) {
                // theme colors observed from the view model
                final LiveData<ThemeColors> theme;
                if (itemViewModel != null) {
                    theme = itemViewModel.getTheme();
                }
                else {
                    theme = null;
                }
                updateLiveDataRegistration(0, theme);
                final ThemeColors themeColors;
                if (theme != null) {
                    themeColors = theme.getValue();
                }
                else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    // Each pickDrawable call loads both candidate drawables from resources and
                    // lets the theme colors choose one of them.
                    coverDrawable = themeColors.pickDrawable(AppCompatResources.getDrawable(cover.getContext(), R.drawable.theme_bg_001), AppCompatResources.getDrawable(cover.getContext(), R.drawable.theme_bg_000));
                    playIconDrawable = themeColors.pickDrawable(AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.song_icon_play_001), AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.song_icon_play_000));
                    subtitleColor = themeColors.pickColor("FF999999", "FF747474");
                }
                else {
                    // With no theme value yet, the subtitle color becomes 0 and both images are
                    // cleared when applied.
                    subtitleColor = 0;
                    coverDrawable = null;
                    playIconDrawable = null;
                }
            }
            else {
                subtitleColor = 0;
                coverDrawable = null;
                playIconDrawable = null;
            }
        }
        else {
            progressColor = 0;
            subtitleColor = 0;
            coverDrawable = null;
            playIconDrawable = null;
        }
        // Text values are applied only when an info-related bit was set. A zero color here means
        // fully transparent text, and a null progress text empties the description.
        if (infoDirty != 0) {
            this.title.setTextColor(listenColor);
            TextViewBindingAdapter.setText(this.description, progressText);
            this.description.setTextColor(progressColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cover, coverDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawable);
            this.subtitle.setTextColor(subtitleColor);
        }
    }

}
