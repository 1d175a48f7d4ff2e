/*
 * Binds one program row in a column list. The title shows the program's formatted time, the
 * subtitle a play-state text and colour, and the duration text takes a play-state gradient value
 * as its colour. The play button, divider, cover and title pick up theme colours. The player view
 * model supplies the formatting and the theme LiveData, and the program supplies state, progress,
 * timestamp and audio flags. Setters and the theme observer OR bits into mDirtyFlags.
 * executeBindings snapshots them and uses masks to recompute only what changed, and bit 0x8 from
 * invalidateAll matches every mask.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_fm.column.service.ColumnProgram;

import adapters.BindingAdaptersKt;
import app.generated2.BR;
import app.generated2.ViewIds;
import audio.column.viewmodel.ColumnProgramViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ColumnProgramItemImplBinding extends ColumnProgramItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four container views have no binding tag and are found by id into slots 7 to 10. Slots 0 to
     * 6 are tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.itemRoot, 7);
        sViewsWithIds.put(ViewIds.progressContainer, 8);
        sViewsWithIds.put(ViewIds.timeContainer, 9);
        sViewsWithIds.put(ViewIds.frameRoot, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ColumnProgramItemImplBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ColumnProgramItemImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.durationText.setTag(null);
        this.playButton.setTag(null);
        this.divider.setTag(null);
        // The root LinearLayout in slot 0 has no base-class field, so this subclass keeps it
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model arrives under BR.viewModel but is stored through setPlayerState as
        // mPlayerState.
        if (BR.viewModel == variableId) {
            setPlayerState((ColumnProgramViewModel) variable);
        }
        else if (BR.program == variableId) {
            setProgram((com.zenmenix.android.component_fm.column.service.ColumnProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable ColumnProgramViewModel PlayerState) {
        this.mPlayerState = PlayerState;
        synchronized(this) {
            // Bit 0x2 recomputes both the theme colours and the play-state texts, because the view
            // model provides both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProgram(@Nullable com.zenmenix.android.component_fm.column.service.ColumnProgram Program) {
        this.mProgram = Program;
        synchronized(this) {
            // Bit 0x4 recomputes the play-state texts, the time and the AI-audio visibility, but
            // not the theme colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.program);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0. That flag repaints just the theme colours.
     */
    public final boolean onChangeStatus(ThemeState object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColumnProgramViewModel playerState = this.mPlayerState;
        ColumnProgram program = this.mProgram;
        boolean programListen = false;
        int playIconColor = 0;
        int dividerColor = 0;
        int timeColor = 0;
        int coverColor = 0;

        // Theme colours need 0xb: theme, view model or full invalidation. The 0xf test is implied
        // by it. A program-only change (0x4) skips this block, and the views are then left alone
        // because they are written under the same mask.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xbL) != 0) {
            LiveData statusData;
            if (playerState != null) {
                statusData = playerState.getTheme();
            } else {
                statusData = null;
            }
            // Slot 0 tracks the current view model's theme LiveData, and is cleared when the view
            // model is null.
            updateLiveDataRegistration(0, statusData);
            ThemeColors statusValue;
            if (statusData != null) {
                statusValue = (ThemeColors) statusData.getValue();
            } else {
                statusValue = null;
            }
            // With no theme value, all four colours keep their initial 0.
            if (statusValue != null) {
                playIconColor = statusValue.pick("#999999", "#6F6F6F");
                dividerColor = statusValue.pick("#1A000820", "#14F1F3FA");
                timeColor = statusValue.pick("FF999999", "FF747474");
                coverColor = statusValue.pick("#808080", "#666666");
            }
        }
        boolean showAiAudio = true;
        String playStateText;
        int playStateColor;
        String timeText;
        boolean noVoiceAudio;
        int playStateGradient;
        // 0xe means view model, program or full invalidation. A null program feeds zeros and false
        // into the view-model calls.
        if ((dirtyFlags & 0xeL) != 0) {
            int programState;
            long programTimestamp;
            int programPercent;
            boolean programIsListen;
            if (program != null) {
                programState = program.getState();
                // programListen and programIsListen both hold isListen(). The text call uses the
                // first, and the gradient and colour calls use the second.
                programListen = program.isListen();
                programTimestamp = program.getTimestamp();
                programPercent = program.getPercent();
                programIsListen = program.isListen();
            } else {
                programTimestamp = 0;
                programPercent = 0;
                programIsListen = false;
                programState = 0;
            }
            // the timestamp is in seconds
            long programTimestamp1000 = programTimestamp * 1000L;
            if (playerState != null) {
                playStateText = playerState.getPlayStateText(programState, programListen, programPercent);
                playStateGradient = playerState.getPlayStateGradient(programState, programIsListen);
                playStateColor = playerState.getPlayStateColor(programState, programIsListen, programPercent);
            } else {
                playStateColor = 0;
                playStateText = null;
                playStateGradient = 0;
            }
            // A null view model gives a null time text, which clears the title.
            timeText = playerState != null ? playerState.formatTime(programTimestamp1000) : null;
            // Only a program change or full invalidation (0xc) re-evaluates the voice flag. The
            // result goes into the local copy as bit 0x20 (no voice audio) or 0x10 (has voice
            // audio), following the flag map below.
            long voiceFlags = dirtyFlags & 0xcL;
            if (voiceFlags != 0) {
                // A null program counts as 0, so it is treated as having no voice audio.
                noVoiceAudio = (program != null ? program.getHasVoiceAudio() : 0) == 0;
                if (voiceFlags != 0) {
                    if (noVoiceAudio) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                noVoiceAudio = false;
            }
        } else {
            playStateGradient = 0;
            noVoiceAudio = false;
            playStateColor = 0;
            timeText = null;
            playStateText = null;
        }
        // showAiAudio starts true and survives only if bit 0x20 was set and getHasAiAudio()
        // returns 1. For example, after setProgram with hasVoiceAudio 0 and hasAiAudio 1 it stays
        // true. With hasVoiceAudio 1, bit 0x10 is set instead and the value becomes false.
        if ((dirtyFlags & 0x20L) == 0 || (program != null ? program.getHasAiAudio() : 0) != 1) {
            showAiAudio = false;
        }
        long programFlags = dirtyFlags & 0xcL;
        // Repeats the check on the 0xc mask. Without a program or full-invalidation bit the value
        // is false, and below it is not applied at all.
        if (programFlags == 0 || !noVoiceAudio) {
            showAiAudio = false;
        }
        // Play-state texts, the time and their colours are written under the same mask that
        // computed them.
        if ((dirtyFlags & 0xeL) != 0) {
            this.durationText.setTextColor(playStateGradient);
            TextViewBindingAdapter.setText(this.titleText, timeText);
            TextViewBindingAdapter.setText(this.subtitleText, playStateText);
            this.subtitleText.setTextColor(playStateColor);
        }
        // Theme colours. The play button gets a tint here and, below, its visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setTintColor(this.playButton, playIconColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTintColor(this.coverImage, coverColor);
            this.titleText.setTextColor(timeColor);
        }
        // Visibility changes only with a program change or full invalidation. A view-model-only
        // change keeps the button's current visibility.
        if (programFlags != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.playButton, showAiAudio);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): program
        flag 3 (0x8L): null
        flag 4 (0x10L): program.getHasVoiceAudio() == 0 is false
        flag 5 (0x20L): program.getHasVoiceAudio() == 0 is true
    flag mapping end
    */
}
