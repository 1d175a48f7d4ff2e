/*
 * Binds one played-audio list row: it reads the item's article data from the played audio, and
 * colors, labels and one of two icon drawables from the view model, then writes them into the
 * row's views. Setters and the theme observer only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. The theme LiveData is registered again as local field 0 on each pass that
 * reads it, so later theme changes come back through onFieldChange and mark bit 0x1.
 */
package app.binding2;

public class AudioItemBinding2 extends PlayedAudioItemBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the iconImage id to slot 8, so mapBindings stores that view at bindings[8], which
        // the constructor passes to the base class as the fifth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.generated2.ViewIds.iconImage, 8);
    }

    /**
     * Pending-change bits are 0x1 for theme data changed, 0x2 for playedAudio set, 0x4 for
     * viewModel set and 0x8 for a full invalidation. executeBindings also ORs 0x10 or 0x20 into
     * its local copy for absent or present audios. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x8.
     */
    public long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView3;

    public AudioItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks root into a 9-slot array, and the constructor below casts each slot by
        // index, so slot numbers and view types must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AudioItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the views that mapBindings located; setRootTag then links this
        // binding to root.
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.coverImage.setTag(null);
        this.progressText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; until that pass runs, hasPendingBindings stays
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 lies inside every mask executeBindings tests
                // (0xe, 0xa, 0xd and 0xf), so this bit alone makes every view be rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.generated2.BindingVariables.viewModel == variableId) {
            setViewModel((app.generated2.FmViewModel) variable);
        }
        else if (app.generated2.BindingVariables.playedAudio == variableId) {
            setPlayedAudio((com.zenmenix.android.component_fm.playlist.info.PlayedAudio) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id names neither variable here, so nothing was
            // stored.
            return variableSet;
    }

    @Override
    public void setPlayedAudio(@androidx.annotation.Nullable com.zenmenix.android.component_fm.playlist.info.PlayedAudio PlayedAudio) {
        this.playedAudio = PlayedAudio;
        synchronized(this) {
            // Bit 0x2 falls within masks 0xe and 0xa, so the next pass rereads the article data
            // and item visibility but leaves theme colors and the icon untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.generated2.BindingVariables.playedAudio);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable app.generated2.FmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within 0xe and 0xd, so both the theme-driven views and the
            // view-model-derived labels and colors are redone; item visibility under 0xa is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.generated2.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme LiveData registered in executeBindings. Any other id yields
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState ViewModelState, int fieldId) {
        // Only a whole-object change (_all) counts. It sets 0x1, which selects only the theme
        // block (mask 0xd), and the true result lets the base class request a rebind.
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter that runs while views are
            // being written leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.zenmenix.android.component_fm.playlist.info.PlayedAudio playedAudio = this.playedAudio;
        app.generated2.FmViewModel viewModel = this.viewModel;
        int state;
        int status;
        boolean hasAudios;
        boolean finished;
        boolean notFinished;
        com.zenmenix.android.component_fm.info.AudioPath audios;
        boolean listen;
        int percent;
        long timestampMillis;
        java.lang.String subject;
        boolean hasSubject;
        // 0xe covers playedAudio, viewModel or a full invalidation. On a theme-only pass this
        // block is skipped and the item values take defaults that are never written, since every
        // use of them is gated by 0xe or the narrower 0xa.
        if ((dirtyFlags & 0xeL) != 0L) {
            com.zenmenix.android.component_fm.info.AudioInfo cmsArticles = playedAudio != null ? playedAudio.getCmsArticles() : null;
            long timestamp;
            // A null played audio or null article leaves state, status and percent at 0, listen
            // false and timestamp 0, so a present view model still formats a time and picks colors
            // for that empty item.
            if (cmsArticles != null) {
                state = cmsArticles.getState();
                listen = cmsArticles.isListen();
                percent = cmsArticles.getPercent();
                status = cmsArticles.getStatus();
                timestamp = cmsArticles.getTimestamp();
            } else {
                timestamp = 0L;
                state = 0;
                status = 0;
                listen = false;
                percent = 0;
            }
            // 0xa covers playedAudio or a full invalidation. finished, subject and audios are
            // recomputed only then, because they depend on the item alone and not on the view
            // model.
            long itemFlags = dirtyFlags & 0xaL;
            if (itemFlags != 0L) {
                // Exactly one of finished and notFinished is true. Status 2 shows mboundView3 and
                // hides statusText, and any other status does the reverse; a null article gives
                // status 0, so statusText shows.
                finished = status == 2;
                notFinished = status != 2;
            } else {
                notFinished = false;
                finished = false;
            }
            // The article timestamp is multiplied by 1000 before formatTime, e.g. 90 becomes
            // 90000; a missing article gives 0.
            timestampMillis = timestamp * 1000L;
            if (itemFlags != 0L) {
                if (cmsArticles != null) {
                    subject = cmsArticles.getSubject();
                    audios = cmsArticles.getAudios();
                } else {
                    audios = null;
                    subject = null;
                }
                hasSubject = subject != null;
                hasAudios = audios != null;
                // Records in the local copy whether audios exist: 0x20 lets the cover-image check
                // below read the audio URL, and 0x10 leaves it off.
                if (hasAudios) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                hasAudios = false;
                hasSubject = false;
                audios = null;
                subject = null;
            }
        } else {
            timestampMillis = 0L;
            state = 0;
            notFinished = false;
            finished = false;
            listen = false;
            percent = 0;
            status = 0;
            hasAudios = false;
            hasSubject = false;
            audios = null;
            subject = null;
        }

        int backgroundColor;
        int progressColor;
        int statusColor;
        android.graphics.drawable.Drawable audioIconDrawable;
        java.lang.String timeLabel;
        java.lang.String progressLabel;
        int secondaryColor;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers a theme change, viewModel set or a full invalidation; only then is the
            // theme LiveData fetched and its colors and icon drawable chosen.
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData themeData = viewModel != null ? viewModel.getTheme() : null;
                // Registering again as local field 0 observes the current theme LiveData in place
                // of any earlier one, so a swapped view model's theme is the one watched.
                updateLiveDataRegistration(0, themeData);
                theme.ThemeColors themeColors = themeData != null ? (theme.ThemeColors) themeData.getValue() : null;
                if (themeColors != null) {
                    // With no theme value, both colors stay 0 and the drawable stays null, and
                    // they are still written below, so the row gets color 0 and no icon until a
                    // theme value exists.
                    secondaryColor = themeColors.pickColor("#FF999999", "#FF747474");
                    backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                    audioIconDrawable = themeColors.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), app.generated2.DrawableIds.audioIconDay),
                            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), app.generated2.DrawableIds.audioIconNight));
                } else {
                    audioIconDrawable = null;
                    secondaryColor = 0;
                    backgroundColor = 0;
                }
            } else {
                audioIconDrawable = null;
                secondaryColor = 0;
                backgroundColor = 0;
            }
            // These four values need both the item fields and the view model. With a null view
            // model they stay 0 or null, and titleText, progressText and durationText still
            // receive them.
            if ((dirtyFlags & 0xeL) != 0L && viewModel != null) {
                progressColor = viewModel.getProgressColor(state, listen, percent);
                statusColor = viewModel.getStatusColor(status, state, listen);
                timeLabel = viewModel.formatTime(timestampMillis);
                progressLabel = viewModel.getProgressText(state, listen, percent);
            } else {
                timeLabel = null;
                progressLabel = null;
                progressColor = 0;
                statusColor = 0;
            }
        } else {
            timeLabel = null;
            progressLabel = null;
            secondaryColor = 0;
            backgroundColor = 0;
            progressColor = 0;
            statusColor = 0;
            audioIconDrawable = null;
        }

        boolean audioUrlEmpty;
        // coverImage is shown only when audios exist and audio_url is non-null and empty. A null
        // URL hides it, and so does an item that was not re-evaluated.
        if ((dirtyFlags & 0x20L) != 0L) {
            java.lang.String audioUrl = audios != null ? audios.getAudio_url() : null;
            if (audioUrl != null) {
                audioUrlEmpty = audioUrl.isEmpty();
            } else {
                audioUrlEmpty = false;
            }
        } else {
            audioUrlEmpty = false;
        }
        // Same 0xa mask as inside the first block, where that variable was scoped. It gates both
        // the visibility reset below and the visibility writes at the end.
        long itemFlags = dirtyFlags & 0xaL;
        if (itemFlags == 0L || !hasAudios) {
            audioUrlEmpty = false;
        }

        // Each write block uses the mask of the inputs it depends on, so a theme-only pass (0x1)
        // touches just the block under 0xd.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.titleText.setTextColor(statusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressLabel);
            this.progressText.setTextColor(progressColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, timeLabel);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.statusText.setTextColor(secondaryColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverImage, audioIconDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.subtitleText.setTextColor(secondaryColor);
            this.durationText.setTextColor(secondaryColor);
        }
        // Visibility and the subject text change only with the item or on a full invalidation;
        // subtitleText is hidden whenever subject is null.
        if (itemFlags != 0L) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.statusText, notFinished);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.coverImage, audioUrlEmpty);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.mboundView3, finished);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subject);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.subtitleText, hasSubject);
        }
    }
}
