/*
 * Binds one article list item to an ArticleInfoOptions view model, plus count, items and
 * selectedIndex values. Each setter and each LiveData change callback only ORs a bit into
 * dirtyFlags under the instance lock and requests a rebind. executeBindings later takes and clears
 * those bits in one step, re-reads only the values whose bits are set, re-registers the six
 * LiveData slots and pushes the results onto the views. Clicks on the content layout and the
 * avatar come back through two IndexedClickListener callbacks into onCallbackClick. The cover's
 * click goes to a lazily created ClickHandler bound to the current view model.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import events.IndexedClickListener;
import resources.BindingVariableIds;
import resources.ViewIds;
import theme.ThemeColors;
import tracking.ClickTracker;

/**
 * Binds one article list item. Dirty bits: 0x1 to 0x10 are observable slots 0 to 4, 0x20 is
 * viewModel, 0x40 count, 0x80 items, 0x100 selectedIndex, 0x200 a full invalidate, and 0x1000
 * observable slot 5.
 */
public class DetailPageBindingImpl extends ArticleListItemBinding implements IndexedClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only itemLayout is found by its view id, at binding index 8. The other views are located
     * through their binding tags, which the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a non-null view model, then reused; each bind retargets
     * it through bind().
     */
    public ClickHandler clickHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-invalidate bit before any bind runs. Every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Wired to ivAvatar; the id 2 passed to IndexedClickListener comes back as sourceId in
     * onCallbackClick.
     */
    @Nullable
    public final View.OnClickListener clickCallback2;
    /**
     * Wired to layoutContent, reported as sourceId 1.
     */
    @Nullable
    public final View.OnClickListener clickCallback1;

    static {
        sViewsWithIds.put(ViewIds.itemLayout, 8);
    }

    public DetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Nine binding slots, indices 0 to 8, matching the casts in the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching the six cases in onFieldChange and the six
        // updateLiveDataRegistration indices.
        super(bindingComponent, root, 6,
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (RelativeLayout) bindings[8],
                (View) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (EllipsizeTextView) bindings[3]);
        // Clearing the binding tags after mapping keeps them from being mistaken for user tags
        // later.
        ivAvatar.setTag(null);
        ivCover.setTag(null);
        tvTitle.setTag(null);
        divider.setTag(null);
        ivBadge.setTag(null);
        ivArrow.setTag(null);
        layoutContent.setTag(null);
        tvSummary.setTag(null);
        setRootTag(root);
        // Both callbacks must exist before the first full bind, because that pass attaches them to
        // the views.
        clickCallback2 = new IndexedClickListener(this, 2);
        clickCallback1 = new IndexedClickListener(this, 1);
        // Schedules the first bind; until then the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x200 is part of every mask in executeBindings except the
     * slot-5-only check, so all views get refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the full-invalidate bit between construction
     * and the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the variable was
     * ignored. A value of the wrong type throws ClassCastException from the cast; null passes
     * through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((ArticleInfoOptions) variable);
        }
        else if (BindingVariableIds.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BindingVariableIds.items == variableId) {
            setItems((ArrayList) variable);
        }
        else if (BindingVariableIds.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every LiveData mask in executeBindings includes 0x20, so a new view model re-registers all
     * six slots and drops observation of the old model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }
    /**
     * count and items are read only at click time in onCallbackClick, so no bind block tests 0x40
     * or 0x80; the rebind this requests updates no views for them.
     */
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariableIds.count);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ArrayList Items) {
        this.mItems = Items;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariableIds.items);
        super.requestRebind();
    }
    /**
     * 0x100 feeds the badge width in executeBindings.
     */
    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.selectedIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings;
        // each case turns it into its dirty bit. Returning true tells the base class a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeStatus((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIcon((MutableLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangePlaying(fieldId);
        }
        return false;
    }
    /**
     * Slot 5 sets its own bit instead of a view-model bit. For example, when the playing flag
     * changes, only the block guarded by 0x1220 and the ivAvatar visibility update guarded by
     * 0x1000 run.
     */
    private boolean onChangePlaying(int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-value change, reported as _all, marks the slot dirty; any other fieldId is
     * ignored and returns false. The four handlers below follow the same rule for slots 1 to 4.
     */
    public final boolean onChangeCount(MediatorLiveData<Integer> Count, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(LiveData<ThemeColors> Status, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(MutableLiveData<Drawable> Icon, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag(MutableLiveData<Boolean> Flag, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // source 1 is the content layout, source 2 the avatar
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Reads the fields at click time, so a click always sees the latest values; a null view
        // model makes either click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ArticleInfoOptions viewModel = this.mViewModel;
                Integer count = this.mCount;
                ArrayList items = this.mItems;
                if (viewModel != null) {
                    // count and items are passed as stored and may be null if never set.
                    viewModel.clickAudio(items, count);
                }
            }
        } else {
            ArticleInfoOptions viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.clickItem();
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleInfoOptions viewModel = this.mViewModel;
        Integer selectedIndex = this.mSelectedIndex;
        int summaryTextColor;
        int dividerColor;
        ClickHandler coverClickHandler;
        boolean iconVisible;
        int titleTextColor;
        boolean isRecommended;
        String firstPic;
        boolean playingFlag;
        boolean nextVisible;
        Spanned infoText;
        int coverTint;
        Drawable avatarDrawable;
        Drawable arrowDrawable;
        // 0x23f covers the five slots, the view model and a full invalidate. Slot 5 is read
        // after this block.
        if ((0x23fL & dirtyFlags) != 0L) {
            // Slot 0 is refreshed when its LiveData changed, the view model changed or everything
            // was invalidated. safeUnbox turns a missing LiveData or value into 0.
            if ((dirtyFlags & 0x221L) != 0L) {
                LiveData textColor;
                if (viewModel != null) {
                    textColor = viewModel.getTextColor();
                } else {
                    textColor = null;
                }
                updateLiveDataRegistration(0, textColor);
                summaryTextColor = ViewDataBinding.safeUnbox(textColor != null ? (Integer) textColor.getValue() : null);
            } else {
                summaryTextColor = 0;
            }
            if ((dirtyFlags & 0x222L) != 0L) {
                LiveData<ThemeColors> theme;
                if (viewModel != null) {
                    theme = viewModel.getThemeLiveData();
                } else {
                    theme = null;
                }
                // Re-registering with the current LiveData, or null, moves the observer when the
                // view model changes.
                updateLiveDataRegistration(1, theme);
                ThemeColors themeColors;
                if (theme != null) {
                    themeColors = theme.getValue();
                } else {
                    themeColors = null;
                }
                // With no theme, or a theme whose value is null, all three colours stay 0.
                if (themeColors != null) {
                    // getColor picks one of the two colour strings according to the current theme.
                    coverTint = themeColors.getColor("#FFCCCCCC", "#FF444444");
                    titleTextColor = themeColors.getColor("#FF999999", "#FF747474");
                    dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                } else {
                    dividerColor = 0;
                    coverTint = 0;
                    titleTextColor = 0;
                }
            } else {
                dividerColor = 0;
                coverTint = 0;
                titleTextColor = 0;
            }
            if ((dirtyFlags & 0x224L) != 0L) {
                LiveData<Boolean> nextVisibleData;
                if (viewModel != null) {
                    nextVisibleData = viewModel.getNextVisible();
                } else {
                    nextVisibleData = null;
                }
                updateLiveDataRegistration(2, nextVisibleData);
                // A missing LiveData or a null value leaves nextVisible false, so the divider is
                // hidden.
                nextVisible = ViewDataBinding.safeUnbox(nextVisibleData != null ? nextVisibleData.getValue() : null);
            } else {
                nextVisible = false;
            }
            if ((dirtyFlags & 0x228L) != 0L) {
                LiveData imageDrawable;
                if (viewModel != null) {
                    imageDrawable = viewModel.getIconDrawable();
                } else {
                    imageDrawable = null;
                }
                updateLiveDataRegistration(3, imageDrawable);
                if (imageDrawable != null) {
                    arrowDrawable = (Drawable) imageDrawable.getValue();
                } else {
                    arrowDrawable = null;
                }
            } else {
                arrowDrawable = null;
            }
            // 0x220 is the view model or a full invalidate; these values are plain getters, so
            // they have no slot of their own.
            long viewModelDirty = dirtyFlags & 0x220L;
            if (viewModelDirty != 0L) {
                boolean hasVoiceAudio;
                if (viewModel != null) {
                    hasVoiceAudio = viewModel.getHasVoiceAudio();
                    isRecommended = viewModel.isRecommended();
                    firstPic = viewModel.getFirstPic();
                    infoText = viewModel.getInfoText();
                    // Whenever this block runs, the block guarded by 0x1220 also runs and
                    // recomputes playingFlag from the same LiveData while registering slot 5.
                    playingFlag = Boolean.TRUE.equals(viewModel.getPlayingFlag().getValue());
                    ClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new ClickHandler();
                        this.clickHandler = handler;
                    }
                    // Returns this same handler, now targeting the current view model.
                    coverClickHandler = handler.bind(viewModel);
                } else {
                    coverClickHandler = null;
                    hasVoiceAudio = false;
                    isRecommended = false;
                    firstPic = null;
                    infoText = null;
                    playingFlag = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= hasVoiceAudio ? 2048L : 1024L;
                }
                // A null view model leaves hasVoiceAudio false and so selects the without-audio
                // icon.
                avatarDrawable = AppCompatResources.getDrawable(ivAvatar.getContext(), hasVoiceAudio ? DrawableIds.iconWithAudio : DrawableIds.iconWithoutAudio);
            } else {
                coverClickHandler = null;
                avatarDrawable = null;
                isRecommended = false;
                firstPic = null;
                infoText = null;
                playingFlag = false;
            }
            // Slot 4 drives ivArrow's visibility; null becomes false and hides it.
            if ((dirtyFlags & 0x230L) != 0L) {
                LiveData iconSource;
                if (viewModel != null) {
                    iconSource = viewModel.getImageDrawableLiveData();
                } else {
                    iconSource = null;
                }
                updateLiveDataRegistration(4, iconSource);
                iconVisible = ViewDataBinding.safeUnbox(iconSource != null ? (Boolean) iconSource.getValue() : null);
            } else {
                iconVisible = false;
            }
        } else {
            // Reached when only count, items, selectedIndex or slot 5 changed; these defaults are
            // never written to views, because every mask below that uses them is unset.
            iconVisible = false;
            summaryTextColor = 0;
            dividerColor = 0;
            avatarDrawable = null;
            infoText = null;
            coverTint = 0;
            coverClickHandler = null;
            arrowDrawable = null;
            nextVisible = false;
            titleTextColor = 0;
            firstPic = null;
            isRecommended = false;
            playingFlag = false;
        }
        if ((dirtyFlags & 0x1220L) != 0L) {
            LiveData playingData;
            if (viewModel != null) {
                playingData = viewModel.getPlayingFlag();
            } else {
                playingData = null;
            }
            updateLiveDataRegistration(5, playingData);
            // Boolean.TRUE.equals treats both a null LiveData and a null value as false.
            playingFlag = Boolean.TRUE.equals(playingData != null ? playingData.getValue() : null);
        }
        long selectedIndexDirty = dirtyFlags & 0x300L;
        // A null selectedIndex unboxes to width 0.
        int badgeWidth = selectedIndexDirty != 0L ? ViewDataBinding.safeUnbox(selectedIndex) : 0;
        // Listeners and the badge's corner radius do not depend on data, so they are applied only
        // on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0L) {
            ivAvatar.setOnClickListener(clickCallback2);
            BindingAdaptersKt.setCoRadius(ivBadge, 2.0F);
            layoutContent.setOnClickListener(clickCallback1);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivAvatar, avatarDrawable);
            // ivAvatar's visibility is set here and again in the 0x1000 block; both use the
            // playingFlag just recomputed from slot 5.
            BindingAdaptersKt.setVisibleOrGone(ivAvatar, playingFlag);
            ivCover.setOnClickListener(coverClickHandler);
            BindingAdaptersKt.setVisibleOrGone(ivCover, isRecommended);
            TextViewBindingAdapter.setText(tvSummary, infoText);
            ImageView badge = this.ivBadge;
            // The placeholder is shown through loadImage; a null firstPic is passed as is.
            BindingAdaptersKt.loadImage(badge, firstPic, null, AppCompatResources.getDrawable(badge.getContext(), DrawableIds.placeholderImage), null, null);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            // With no theme all three values are 0, so the divider gets a ColorDrawable of colour
            // 0, which is transparent.
            BindingAdaptersKt.setTint(ivCover, coverTint);
            tvSummary.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((0x230L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(ivArrow, iconVisible);
        }
        if ((0x1000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(ivAvatar, playingFlag);
        }
        if (selectedIndexDirty != 0L) {
            // Runs on a selectedIndex change or a full invalidate, since 0x300 holds both bits.
            BindingAdaptersKt.setLayoutWidth(ivBadge, badgeWidth);
        }
        if ((0x228L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivArrow, arrowDrawable);
        }
        if ((0x224L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(divider, nextVisible);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            tvTitle.setTextColor(summaryTextColor);
        }
    }

    /**
     * Click listener for ivCover; one instance is kept per binding and only its target is swapped
     * between binds.
     */
    public static class ClickHandler implements View.OnClickListener {
        public ArticleInfoOptions target;

        // returns null when there is no view model, so no listener gets set
        public ClickHandler bind(ArticleInfoOptions ViewModel) {
            this.target = ViewModel;
            return (ViewModel == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            ClickTracker.trackClick(view);
            VdsAgent.onClick(this, view);
            // target is non-null here, because executeBindings only calls bind with a non-null
            // view model, and a null bind result means no listener is installed.
            target.adjustImageHeight(view);
        }
    }
}
