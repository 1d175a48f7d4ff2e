/*
 * Concrete binding for a playlist detail header that takes a view model, a Detail entry and a
 * fragment, and paints titles, progress text, colors, icons and visibility from them. Setters
 * record which inputs changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, recomputes only the values whose inputs changed, and
 * pushes them to the views. Two LiveData sources from the view model, the theme colors and the
 * loading flag, are observed as local fields 0 and 1, so their changes re-enter through
 * onFieldChange.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.DrawableIds;
import app.generated2.FmViewModel;

import com.zenmenix.android.component_fm.info.AudioInfo;
import com.zenmenix.android.component_fm.info.AudioPath;
import com.zenmenix.android.component_fm.playlist.info.Detail;
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment;

import theme.ThemeColors;

/**
 * 内部自定义播放列表详情
 *
 */
public class PlayListDetailBinding3 extends DetailPlayListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    /**
     * Bit layout: 0x1 means the theme LiveData changed, 0x2 the loading LiveData changed, 0x4 the
     * view model was replaced, 0x8 the detail was replaced, and 0x20 a full invalidation. 0x40 and
     * 0x80 are only set on the local copy during executeBindings. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public PlayListDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views under root into 11 slots. Slot 0 is the root
        // ConstraintLayout and slot 5 the LinearLayout; the other nine go to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    public PlayListDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields, matching the two updateLiveDataRegistration
        // indices used in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // Once mapped, the views no longer need their binding tags, so each is cleared; setRootTag
        // then attaches this binding to the root view.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.countText.setTag(null);
        this.shareIcon.setTag(null);
        this.playText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.backIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees a full invalidation and computes every
        // value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings includes, so a full invalidation
            // refreshes all views.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BindingVariables id. An unknown id returns false, and a known id given an
        // object of the wrong type throws ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((app.generated2.FmViewModel) variable);
        } else if (BindingVariables.detail == variableId) {
            setDetail((com.zenmenix.android.component_fm.playlist.info.Detail) variable);
        } else if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DetailPlayListFragment Fragment) {
        // Only stores the fragment: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.fragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the theme LiveData and field 1 the loading LiveData, both
                // registered in executeBindings; any other id is ignored.
                return onStateChanged((theme.ThemeState) object, fieldId);
            case 1:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onStateChanged(theme.ThemeState State, int fieldId) {
        // Only a whole-object change (BindingVariables._all) marks the theme bit; other field ids
        // return false, so no rebind follows.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes every view-model section run again, which also moves both LiveData
            // observers onto the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable Detail Detail) {
        this.detail = Detail;
        synchronized (this) {
            // Bit 0x8 reruns the progress, title color, timestamp and visibility sections that
            // read the detail.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.detail);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.generated2.FmViewModel viewModel = this.viewModel;
        com.zenmenix.android.component_fm.playlist.info.Detail detailEntity = this.detail;
        int themeTitleColor = 0;
        int themeBgColor = 0;
        Drawable backIconDrawable = null;
        Drawable shareIconDrawable = null;
        boolean viewModelIsLoadingLiveDataValue = false;
        boolean viewModelIsNotLoading = false;

        // The outer mask also contains the detail bit 0x8, so a detail-only change enters this
        // block but runs neither inner section: flags of 0x8 give 0x8 & 0x25 = 0 and 0x8 & 0x26 =
        // 0.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData viewModelThemeColors = null;
                if (viewModel != null) {
                    viewModelThemeColors = viewModel.getTheme();
                }
                // Registering even a null source matters, because it drops the observer on a
                // previous view model's theme; a non-null source will later call onFieldChange
                // with local id 0.
                updateLiveDataRegistration(0, viewModelThemeColors);
                ThemeColors viewModelThemeColorsValue = null;
                if (viewModelThemeColors != null) {
                    viewModelThemeColorsValue = (ThemeColors) viewModelThemeColors.getValue();
                }
                // With no view model or no theme value yet, both colors stay 0 and both drawables
                // stay null, and those values are still applied to the views below.
                if (viewModelThemeColorsValue != null) {
                    themeTitleColor = viewModelThemeColorsValue.getColor("#FF999999", "#FF747474");
                    themeBgColor = viewModelThemeColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    // The theme's getDrawable chooses between the two resolved variants, and both
                    // are loaded from the icon's own context each time this section runs.
                    backIconDrawable = viewModelThemeColorsValue.getDrawable(
                            AppCompatResources.getDrawable(backIcon.getContext(), DrawableIds.backIconLight),
                            AppCompatResources.getDrawable(backIcon.getContext(), DrawableIds.backIconDark));
                    shareIconDrawable = viewModelThemeColorsValue.getDrawable(
                            AppCompatResources.getDrawable(shareIcon.getContext(), DrawableIds.shareIconLight),
                            AppCompatResources.getDrawable(shareIcon.getContext(), DrawableIds.shareIconDark));
                }
            }

            if ((dirtyFlags & 0x26L) != 0) {
                LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                // safeUnbox turns a missing value into false, so a null LiveData or an unset value
                // counts as not loading, and viewModelIsNotLoading is then true.
                viewModelIsLoadingLiveDataValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                viewModelIsNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoadingLiveDataValue));
            }
        }

        int playTextColor = 0;
        int titleTextColor = 0;
        String playTextValue = null;
        String timestampText = null;
        boolean countVisible = false;
        boolean containerVisible = false;
        AudioPath detailEntityCmsArticlesAudios = null;
        boolean hasAudios = false;
        java.lang.String detailEntityCmsArticlesSubject = null;
        // 0x2c covers full invalidation, a new view model and a new detail, because the progress
        // and timestamp text need both inputs.
        if ((dirtyFlags & 0x2cL) != 0) {
            AudioInfo detailEntityCmsArticles = null;
            if (detailEntity != null) {
                detailEntityCmsArticles = detailEntity.getCmsArticles();
            }
            boolean detailEntityCmsArticlesListen = false;
            int detailEntityCmsArticlesState = 0;
            int detailEntityCmsArticlesPercent = 0;
            int detailEntityCmsArticlesStatus = 0;
            long detailEntityCmsArticlesTimestamp = 0;
            // Without cms articles, the listen, state, percent, status and timestamp inputs stay
            // at false or 0 and are still passed to the view model.
            if (detailEntityCmsArticles != null) {
                detailEntityCmsArticlesListen = detailEntityCmsArticles.isListen();
                detailEntityCmsArticlesState = detailEntityCmsArticles.getState();
                detailEntityCmsArticlesPercent = detailEntityCmsArticles.getPercent();
                detailEntityCmsArticlesStatus = detailEntityCmsArticles.getStatus();
                detailEntityCmsArticlesTimestamp = detailEntityCmsArticles.getTimestamp();
            }
            // With no view model, both colors stay 0 and the play text stays null.
            if (viewModel != null) {
                playTextColor = viewModel.getProgressColor(detailEntityCmsArticlesState,
                        detailEntityCmsArticlesListen, detailEntityCmsArticlesPercent);
                playTextValue = viewModel.getProgressText(detailEntityCmsArticlesState,
                        detailEntityCmsArticlesListen, detailEntityCmsArticlesPercent);
                titleTextColor = viewModel.getStatusColor(detailEntityCmsArticlesStatus,
                        detailEntityCmsArticlesState, detailEntityCmsArticlesListen);
            }
            // the timestamp is in seconds
            timestampText = viewModel != null ? viewModel.formatTime(detailEntityCmsArticlesTimestamp * 1000L) : null;

            // Mask 0x28 leaves out the view-model bit, so these values depend on the detail alone
            // and are not recomputed when only the view model changes.
            if ((dirtyFlags & 0x28L) != 0) {
                // Exactly one of the container and the count text is shown. Status 2 shows the
                // container; any other status, including 0 when there are no articles, shows the
                // count.
                containerVisible = detailEntityCmsArticlesStatus == 2;
                countVisible = detailEntityCmsArticlesStatus != 2;
                if (detailEntityCmsArticles != null) {
                    detailEntityCmsArticlesAudios = detailEntityCmsArticles.getAudios();
                    detailEntityCmsArticlesSubject = detailEntityCmsArticles.getSubject();
                }
                hasAudios = detailEntityCmsArticlesAudios != null;
                // The 0x80 or 0x40 bit goes only into the local copy, and 0x80 tells the next
                // section to read the audio URL.
                if (hasAudios) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        boolean detailEntityCmsArticlesAudiosEmpty = false;
        if ((dirtyFlags & 0x80L) != 0) {
            String audioUrl = null;
            if (detailEntityCmsArticlesAudios != null) {
                audioUrl = detailEntityCmsArticlesAudios.getAudio_url();
            }
            // A null URL leaves the empty flag false, so the share icon stays hidden.
            if (audioUrl != null) {
                detailEntityCmsArticlesAudiosEmpty = audioUrl.isEmpty();
            }
        }
        // Audios present with an empty URL give true; a non-empty URL, a null URL or null audios
        // give false. hasAudios is only set inside the 0x28 section, so it is false whenever that
        // section was skipped.
        boolean shareIconVisible = (dirtyFlags & 0x28L) != 0 && hasAudios && detailEntityCmsArticlesAudiosEmpty;

        // Views are written only after all values are computed, and each group is gated by the
        // same mask used to compute its values.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.playText, playTextValue);
            this.playText.setTextColor(playTextColor);
            TextViewBindingAdapter.setText(this.descText, timestampText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // coverImage and backIcon follow the loading flag, while moreIcon follows its
            // negation.
            BindingAdaptersKt.setVisibleOrGone(this.coverImage, viewModelIsLoadingLiveDataValue);
            BindingAdaptersKt.setVisibleOrGone(this.moreIcon, viewModelIsNotLoading);
            BindingAdaptersKt.setVisibleOrGone(this.backIcon, viewModelIsLoadingLiveDataValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.countText.setTextColor(themeTitleColor);
            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconDrawable);
            // The color goes through Converters.convertColorToDrawable because setBackground takes
            // a Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeBgColor));
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, backIconDrawable);
            this.subtitleText.setTextColor(themeTitleColor);
            this.descText.setTextColor(themeTitleColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The share icon's visibility is set only here, under the detail mask, while its
            // drawable is set in the theme group.
            BindingAdaptersKt.setVisibleOrGone(this.countText, countVisible);
            BindingAdaptersKt.setVisibleOrGone(this.shareIcon, shareIconVisible);
            BindingAdaptersKt.setVisibleOrGone(this.containerLayout, containerVisible);
            TextViewBindingAdapter.setText(this.subtitleText, detailEntityCmsArticlesSubject);
        }
    }
}
