/*
 * Binds a poster-sharing dialog layout to a view model and a dialog object. The constructors
 * collect 52 view slots, create 18 click listeners and call invalidateAll, which schedules the
 * first full pass. setHandler, setDialog and the LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, reads only the LiveData whose
 * bits are set, re-registers their observers, and applies theme colours, drawables, visibility and
 * listeners. Taps return through onItemClick, which acts on whichever dialog is set at tap time.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_poster.dialog.GeneratePosterDialog;

import app.DrawableIds;
import events.IndexedClickListener;
import app.poster.BR;
import app.poster.DrawableRes;
import adapters.BindingAdaptersKt;
import poster.dialog.GeneratePosterViewModel;
import poster.dialog.PosterState;
import theme.ThemeColors;

/**
 * Serves as the callback for every IndexedClickListener it creates, so every tap wired here ends
 * in onItemClick.
 */
public class PosterDialogBinding2 extends PosterDialogBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Null means mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs view ids with binding slots for views found by id. mapBindings stores each such view
     * at its paired slot, 47 through 51, all inside the 52-slot array the first constructor asks
     * for.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.poster.ViewIds.discountGroup, 47);
        sViewsWithIds.put(app.poster.ViewIds.priceGroup, 48);
        sViewsWithIds.put(app.poster.ViewIds.footerGroup, 49);
        sViewsWithIds.put(app.poster.ViewIds.topGroup, 50);
        sViewsWithIds.put(app.poster.ViewIds.noteGroup, 51);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Like rootLayout above, this frame and the four views after it are held on this class, not
     * the superclass. The second constructor fills them from slots 13 (frameTop), 16
     * (frameBottom), 33 (bannerLayout), 5 (frameLeft) and 9 (frameRight).
     */
    @NonNull
    public final android.widget.FrameLayout frameTop;
    @NonNull
    public final android.widget.FrameLayout frameBottom;
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    @NonNull
    public final android.widget.FrameLayout frameLeft;
    @NonNull
    public final android.widget.FrameLayout frameRight;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener15;
    /**
     * Like clickListener15, each listener field is created once in the constructor with a distinct
     * index from 1 to 18. Listeners are attached to views only in a full-rebind pass (bit 0x100).
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener16;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener13;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener14;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener11;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener12;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener17;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener10;
    @Nullable
    public final android.view.View.OnClickListener clickListener18;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;

    /**
     * mapBindings walks root and returns an array of 52 view slots, using sViewsWithIds for
     * id-matched views and sIncludes for includes. The result goes to the constructor below.
     */
    public PosterDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of local observer slots, matching registration ids 0 to
     * 4 used by updateLiveDataRegistration and onFieldChange. Each cast assumes the layout puts a
     * view of that type at that slot; a mismatched layout fails here with ClassCastException.
     */
    public PosterDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[48]
            );
        // Clearing each tag removes the binding marker that view lookup relied on, so the marker
        // does not stay on the view after construction.
        this.containerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.posterLayout.setTag(null);
        this.closeButton.setTag(null);
        this.shareBar.setTag(null);
        this.shareMomentsText.setTag(null);
        this.shareWechatText.setTag(null);
        this.shareWechatIcon.setTag(null);
        this.shareWeiboText.setTag(null);
        this.saveText.setTag(null);
        this.saveIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.dividerView.setTag(null);
        this.backgroundImage.setTag(null);
        this.topFrame.setTag(null);
        this.middleFrame.setTag(null);
        this.bottomFrame.setTag(null);
        this.contentFrame.setTag(null);
        this.leftDecorImage.setTag(null);
        this.rightDecorImage.setTag(null);
        // rootLayout and the other locally held frames are cast and stored here because the
        // superclass constructor has no parameter for them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameTop = (android.widget.FrameLayout) bindings[13];
        this.frameTop.setTag(null);
        this.frameBottom = (android.widget.FrameLayout) bindings[16];
        this.frameBottom.setTag(null);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[33];
        this.bannerLayout.setTag(null);
        this.frameLeft = (android.widget.FrameLayout) bindings[5];
        this.frameLeft.setTag(null);
        this.frameRight = (android.widget.FrameLayout) bindings[9];
        this.frameRight.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTitleText.setTag(null);
        this.footerSubtitleText.setTag(null);
        this.priceLayout.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceIcon.setTag(null);
        this.discountText.setTag(null);
        this.discountIcon.setTag(null);
        this.tagText.setTag(null);
        this.tagSubtitleText.setTag(null);
        this.tagIcon.setTag(null);
        this.tagDetailText.setTag(null);
        this.tagNoteText.setTag(null);
        this.tagArrowIcon.setTag(null);
        this.noteText.setTag(null);
        this.noteSubText.setTag(null);
        this.noteFooterText.setTag(null);
        this.topDivider.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        clickListener15 = new events.IndexedClickListener(this, 15);
        clickListener2 = new events.IndexedClickListener(this, 2);
        clickListener16 = new events.IndexedClickListener(this, 16);
        clickListener9 = new events.IndexedClickListener(this, 9);
        clickListener1 = new events.IndexedClickListener(this, 1);
        clickListener13 = new events.IndexedClickListener(this, 13);
        clickListener8 = new events.IndexedClickListener(this, 8);
        clickListener14 = new events.IndexedClickListener(this, 14);
        clickListener7 = new events.IndexedClickListener(this, 7);
        clickListener11 = new events.IndexedClickListener(this, 11);
        clickListener6 = new events.IndexedClickListener(this, 6);
        clickListener12 = new events.IndexedClickListener(this, 12);
        clickListener5 = new events.IndexedClickListener(this, 5);
        clickListener17 = new events.IndexedClickListener(this, 17);
        clickListener4 = new events.IndexedClickListener(this, 4);
        clickListener10 = new events.IndexedClickListener(this, 10);
        clickListener18 = new events.IndexedClickListener(this, 18);
        clickListener3 = new events.IndexedClickListener(this, 3);
        // Must come last: it sets the full-rebind bit and requests a rebind, and that pass
        // attaches the listeners and views assigned above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100, so pending bits are replaced. Every mask in executeBindings
     * (0x13f, 0x123, 0x124, 0x128, 0x130, 0x121) contains 0x100, so the next pass recomputes all
     * values and reattaches listeners. The only exception is the derived 0x400 step, which the
     * 0x123 block sets in turn.
     */
    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take this monitor, the same one executeBindings uses
        // for its snapshot.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including bit 0x80 alone, whose pass changes
     * no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a BR id from the binding framework. Unrecognised ids return false so the caller knows
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.posterViewModel == variableId) {
            setHandler((poster.dialog.GeneratePosterViewModel) variable);
        }
        else if (BR.status == variableId) {
            setStatus((poster.dialog.PosterState) variable);
        }
        else if (BR.posterDialog == variableId) {
            setDialog((GeneratePosterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets 0x20, which every value mask contains. The next pass therefore
     * re-reads all five LiveData from the new handler and moves each observer registration onto
     * it. A null handler unregisters them and turns every read value into false, 0 or null.
     */
    @Override
    public void setHandler(@Nullable poster.dialog.GeneratePosterViewModel Handler) {
        this.mPosterHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own properties that posterViewModel changed.
        notifyPropertyChanged(BR.posterViewModel);
        // Only schedules the pass; bits set by several calls before it runs are handled together
        // in one executeBindings.
        super.requestRebind();
    }
    public void setStatus(@Nullable poster.dialog.PosterState Status) {
        this.mStatus = Status;
    }
    /**
     * The dialog is read only in onItemClick at tap time. Its bit 0x80 falls outside every mask in
     * executeBindings, so the rebind requested here updates no view.
     */
    @Override
    public void setDialog(@Nullable GeneratePosterDialog Dialog) {
        this.mPosterDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.posterDialog);
        super.requestRebind();
    }

    /**
     * Receives changes from LiveData registered under a local id. The id is the first argument
     * given to updateLiveDataRegistration: 0 wxInstalled, 1 saveResult, 2 state, 3 theme, 4
     * loading. Returning true marks the binding dirty and schedules a rebind; unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPosterFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<poster.dialog.PosterState>) object, fieldId);
            case 3 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers acts only on BR._all, the id for a whole-value change, and sets
     * one bit: 0x1 here, then 0x2, 0x4, 0x8 and 0x10. Any other fieldId is ignored and returns
     * false.
     */
    public final boolean onLiveFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> PosterViewModelLiveFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in mask 0x123, so a saveResult change also re-reads wxInstalled. That value
     * then decides, through bit 0x400, whether saveResult itself is read.
     */
    public final boolean onPosterFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PosterViewModelPosterFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the 0x124 block, which recomputes the four state booleans and their
     * visibility.
     */
    public final boolean onStateChanged(androidx.lifecycle.MutableLiveData<poster.dialog.PosterState> PosterViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the 0x128 block, which reloads all colours and drawables together.
     */
    public final boolean onThemeChanged(theme.ThemeState PosterViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the 0x130 block, which controls footerLayout.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PosterViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Performs one binding pass. It snapshots the flags, computes values in blocks keyed to masks,
     * then applies them, touching each view only when its mask overlaps the snapshot.
     */
    @Override
    public void executeBindings() {
        // The snapshot is taken and zeroed under the lock. A change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same handler.
        GeneratePosterViewModel posterHandler = mPosterHandler;
        // These defaults stand when a block is skipped or its source is null: false, colour 0,
        // drawable null. Each apply step below uses the same mask as its compute block, or a
        // narrower one, so skipped values are never applied.
        boolean posterViewModelStateShare = false;
        boolean posterViewModelStateFail = false;
        boolean posterViewModelStateShot = false;
        boolean posterViewModelStateLoading = false;
        boolean posterViewModelWxInstalled = false;
        boolean posterViewModelSaveResult = false;
        boolean posterViewModelLoading = false;
        int themeBackgroundColor = 0;
        int themeContainerColor = 0;
        int themeDividerColor = 0;
        int themeFrameColor = 0;
        int themeTextColor = 0;
        int themeSubTextColor = 0;
        int themeMainTextColor = 0;
        Drawable closeDrawable = null;
        Drawable backgroundDrawable = null;
        Drawable saveIconDrawable = null;
        Drawable avatarDrawable = null;
        Drawable tagIconDrawable = null;
        Drawable tagArrowDrawable = null;

        // Joins the five value bits, handler bit 0x20 and full rebind 0x100. It leaves out 0x80,
        // so a dialog-only change reads nothing.
        if (((dirtyFlags & 0x13fL) != 0)) {
            // 0x123 is wxInstalled 0x1, saveResult 0x2, handler 0x20 and full rebind 0x100.
            // saveResult is included because its read below depends on the wxInstalled value
            // computed here.
            if (((dirtyFlags & 0x123L) != 0)) {
                    LiveData<Boolean> posterViewModelWxInstalledData = null;
                    if (posterHandler != null) {
                        // read posterViewModel.wxInstalled
                        posterViewModelWxInstalledData = posterHandler.getWxInstalledLiveData();
                    }
                    // Re-registering under id 0 moves the observer to the current handler's
                    // LiveData, or drops it when that is null. onFieldChange case 0 then receives
                    // its changes.
                    updateLiveDataRegistration(0, posterViewModelWxInstalledData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(posterViewModel.wxInstalled.getValue())
                    posterViewModelWxInstalled = ViewDataBinding.safeUnbox(posterViewModelWxInstalledData != null ? posterViewModelWxInstalledData.getValue() : null);
                // Records the branch in the local snapshot only: 0x400 when installed, 0x200
                // otherwise. These bits never reach mDirtyFlags. For example, a snapshot of 0x1
                // with wxInstalled true becomes 0x401, which enables the saveResult read below.
                if ((dirtyFlags & 0x123L) != 0) {
                    if (posterViewModelWxInstalled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x124 is state 0x4, handler 0x20 and full rebind 0x100.
            if (((dirtyFlags & 0x124L) != 0)) {
                    LiveData<PosterState> posterViewModelState1 = null;
                    PosterState posterViewModelStateGetValue = null;
                    if (posterHandler != null) {
                        // read posterViewModel.state
                        posterViewModelState1 = posterHandler.getStateLiveData();
                    }
                    // Registration id 2 routes state changes to onStateChanged and bit 0x4.
                    updateLiveDataRegistration(2, posterViewModelState1);

                    if (posterViewModelState1 != null) {
                        // read posterViewModel.state.getValue()
                        posterViewModelStateGetValue = posterViewModelState1.getValue();
                    }

                    // read posterViewModel.state.getValue() == PosterState.Share
                    posterViewModelStateShare = (posterViewModelStateGetValue) == (PosterState.Share);
                    // read posterViewModel.state.getValue() == PosterState.Fail
                    posterViewModelStateFail = (posterViewModelStateGetValue) == (PosterState.Fail);
                    // read posterViewModel.state.getValue() == PosterState.Shot
                    posterViewModelStateShot = (posterViewModelStateGetValue) == (PosterState.Shot);
                    // read posterViewModel.state.getValue() == PosterState.Loading
                    posterViewModelStateLoading = (posterViewModelStateGetValue) == (PosterState.Loading);
            }
            // 0x128 is theme 0x8, handler 0x20 and full rebind 0x100.
            if (((dirtyFlags & 0x128L) != 0)) {
                    LiveData posterViewModelTheme = null;
                    ThemeColors posterViewModelThemeValue = null;
                    if (posterHandler != null) {
                        // read posterViewModel.theme
                        posterViewModelTheme = posterHandler.getTheme();
                    }
                    // Registration id 3 routes theme changes back through onFieldChange case 3 and
                    // bit 0x8.
                    updateLiveDataRegistration(3, posterViewModelTheme);

                    if (posterViewModelTheme != null) {
                        // read posterViewModel.theme.getValue()
                        posterViewModelThemeValue = (ThemeColors) posterViewModelTheme.getValue();
                    }

                    // each pair is (light, night)
                    if (posterViewModelThemeValue != null) {
                        // Each pickColor and pickDrawable call takes the light value first and the
                        // night value second. Both drawables of a pair are loaded with the owning
                        // view's context before pickDrawable chooses. With a null theme value this
                        // block is skipped, leaving colours 0 and drawables null.
                        themeFrameColor = posterViewModelThemeValue.pickColor("#FFF0F1F3", "#FF2F2F2F");
                        closeDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(closeButton.getContext(), DrawableRes.closeIcon), AppCompatResources.getDrawable(closeButton.getContext(), DrawableRes.closeIconNight));
                        avatarDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(avatarImage.getContext(), DrawableIds.shareMoments), AppCompatResources.getDrawable(avatarImage.getContext(), DrawableIds.shareMomentsNight));
                        backgroundDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(backgroundImage.getContext(), DrawableRes.posterBackground), AppCompatResources.getDrawable(backgroundImage.getContext(), DrawableRes.posterBackgroundNight));
                        themeSubTextColor = posterViewModelThemeValue.pickColor("FF999999", "FF747474");
                        tagIconDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(tagIcon.getContext(), DrawableIds.shareWechat), AppCompatResources.getDrawable(tagIcon.getContext(), DrawableIds.shareWechatNight));
                        themeContainerColor = posterViewModelThemeValue.pickColor("FFFFFFFF", "FF1F1F1F");
                        themeTextColor = posterViewModelThemeValue.pickColor("FF181818", "FFE0E0E0");
                        tagArrowDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(tagArrowIcon.getContext(), DrawableIds.shareMoments), AppCompatResources.getDrawable(tagArrowIcon.getContext(), DrawableIds.shareMomentsNight));
                        themeDividerColor = posterViewModelThemeValue.pickColor("FFF0F1F3", "FF2F2F2F");
                        saveIconDrawable = posterViewModelThemeValue.pickDrawable(AppCompatResources.getDrawable(saveIcon.getContext(), DrawableIds.shareWechat), AppCompatResources.getDrawable(saveIcon.getContext(), DrawableIds.shareWechatNight));
                        themeBackgroundColor = posterViewModelThemeValue.pickColor("FFFFFF", "242424");
                        themeMainTextColor = posterViewModelThemeValue.pickColor("#FF666666", "#FF9F9F9F");
                    }
            }
            // 0x130 is loading 0x10, handler 0x20 and full rebind 0x100.
            if (((dirtyFlags & 0x130L) != 0)) {
                    LiveData<Boolean> posterViewModelVisible2 = null;
                    if (posterHandler != null) {
                        // read posterViewModel.loading
                        posterViewModelVisible2 = posterHandler.getLoadingLiveData();
                    }
                    // Registration id 4 routes loading changes to onVisibleChanged and bit 0x10.
                    updateLiveDataRegistration(4, posterViewModelVisible2);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(posterViewModel.loading.getValue())
                    posterViewModelLoading = ViewDataBinding.safeUnbox(posterViewModelVisible2 != null ? posterViewModelVisible2.getValue() : null);
            }
        }
        // saveResult is only observed while wxInstalled is true (flag 0x400)
        if (((dirtyFlags & 0x400L) != 0)) {
                // Reached only when the block above saw wxInstalled true in this pass. Otherwise
                // posterViewModelSaveResult stays false and registration slot 1 is left as it was.
                LiveData<Boolean> posterViewModelVisible1 = null;
                if (posterHandler != null) {
                    // read posterViewModel.saveResult
                    posterViewModelVisible1 = posterHandler.getSaveResultLiveData();
                }
                // Registration id 1 routes saveResult changes to onPosterFlagChanged and bit 0x2.
                updateLiveDataRegistration(1, posterViewModelVisible1);

                // read androidx.databinding.ViewDataBinding.safeUnbox(posterViewModel.saveResult.getValue())
                posterViewModelSaveResult = ViewDataBinding.safeUnbox(posterViewModelVisible1 != null ? posterViewModelVisible1.getValue() : null);
        }
        // Uses the wxInstalled block's mask, so the combined flag is applied only in passes that
        // recomputed wxInstalled.
        boolean wxInstalledDirty = (dirtyFlags & 0x123L) != 0;
        // read !safeUnbox(posterViewModel.wxInstalled.getValue()) ? false : safeUnbox(posterViewModel.saveResult.getValue())
        boolean posterViewModelWxInstalledAndSaveResult = wxInstalledDirty && posterViewModelWxInstalled && posterViewModelSaveResult;

        // Runs exactly when the theme block ran. A null theme value still reaches here, giving
        // colour 0 and null drawables.
        if ((dirtyFlags & 0x128L) != 0) {
            // convertColorToDrawable wraps the int colour in a drawable; colour 0 from a null
            // theme gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.posterLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeDrawable);
            ViewBindingAdapter.setBackground(this.shareBar, Converters.convertColorToDrawable(themeContainerColor));
            this.shareMomentsText.setTextColor(themeMainTextColor);
            this.shareWechatText.setTextColor(themeMainTextColor);
            this.shareWeiboText.setTextColor(themeMainTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.saveIcon, saveIconDrawable);
            this.titleText.setTextColor(themeMainTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, backgroundDrawable);
            // The eight frame views receive identical applyBackground arguments apart from the
            // view, so all of them follow themeFrameColor. Change them together to keep them
            // matching.
            BindingAdaptersKt.applyBackground(this.topFrame, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.middleFrame, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.bottomFrame, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.contentFrame, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.frameTop, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.frameBottom, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.frameLeft, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.frameRight, null, null, 100.0f, null, null, null, null, 1.0f, themeFrameColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(themeContainerColor));
            this.footerTitleText.setTextColor(themeTextColor);
            this.footerSubtitleText.setTextColor(themeSubTextColor);
            // priceLayout uses a different argument set from the frames and draws with
            // themeContainerColor instead of themeFrameColor.
            BindingAdaptersKt.applyBackground(this.priceLayout, null, themeContainerColor, null, 5.0f, 5.0f, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.priceText.setTextColor(themeTextColor);
            this.originalPriceText.setTextColor(themeMainTextColor);
            this.discountText.setTextColor(themeMainTextColor);
            this.tagText.setTextColor(themeMainTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.tagIcon, tagIconDrawable);
            this.tagDetailText.setTextColor(themeMainTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.tagArrowIcon, tagArrowDrawable);
            this.noteText.setTextColor(themeSubTextColor);
            this.noteSubText.setTextColor(themeSubTextColor);
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(themeDividerColor));
        }
        // Runs only in passes that follow invalidateAll. Corner radii and click listeners do not
        // depend on data, so value changes do not reapply them.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdaptersKt.setCoRadius(this.containerLayout, 6.0f);
            BindingAdaptersKt.setCoRadius(this.posterLayout, 6.0f);
            // The listener index links the view to its action. shareWechatText gets
            // clickListener16, and case 16 in onItemClick calls savePoster.
            this.shareWechatText.setOnClickListener(clickListener16);
            this.shareWechatIcon.setOnClickListener(clickListener15);
            this.shareWeiboText.setOnClickListener(clickListener12);
            BindingAdaptersKt.setCoRadius(this.saveText, 10.0f);
            this.saveIcon.setOnClickListener(clickListener11);
            this.titleText.setOnClickListener(clickListener14);
            BindingAdaptersKt.setCoRadius(this.subtitleText, 10.0f);
            this.avatarImage.setOnClickListener(clickListener13);
            // dividerView (listener 1) and priceText (listener 10) both lead to dismiss.
            this.dividerView.setOnClickListener(clickListener1);
            this.bannerLayout.setOnClickListener(clickListener17);
            this.priceText.setOnClickListener(clickListener10);
            this.originalPriceText.setOnClickListener(clickListener9);
            this.priceIcon.setOnClickListener(clickListener8);
            this.discountText.setOnClickListener(clickListener7);
            this.discountIcon.setOnClickListener(clickListener6);
            this.tagText.setOnClickListener(clickListener3);
            BindingAdaptersKt.setCoRadius(this.tagSubtitleText, 10.0f);
            this.tagIcon.setOnClickListener(clickListener2);
            this.tagDetailText.setOnClickListener(clickListener5);
            BindingAdaptersKt.setCoRadius(this.tagNoteText, 10.0f);
            this.tagArrowIcon.setOnClickListener(clickListener4);
            // noteFooterText's listener 18 is the only one that reaches openFeedback.
            this.noteFooterText.setOnClickListener(clickListener18);
        }
        // headerLayout follows Fail, posterLayout follows Loading, shareBar and rightDecorImage
        // follow Shot, and leftDecorImage and priceLayout follow Share.
        if ((dirtyFlags & 0x124L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.headerLayout, posterViewModelStateFail);
            BindingAdaptersKt.setVisibleOrGone(this.posterLayout, posterViewModelStateLoading);
            BindingAdaptersKt.setVisibleOrGone(this.shareBar, posterViewModelStateShot);
            BindingAdaptersKt.setVisibleOrGone(this.leftDecorImage, posterViewModelStateShare);
            BindingAdaptersKt.setVisibleOrGone(this.rightDecorImage, posterViewModelStateShot);
            BindingAdaptersKt.setVisibleOrGone(this.priceLayout, posterViewModelStateShare);
        }
        // 0x121 leaves out saveResult's 0x2, so a saveResult-only change does not reapply these
        // twelve views. Each of them follows wxInstalled alone.
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.shareWeiboText, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.saveIcon, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.titleText, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.avatarImage, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.bottomFrame, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.contentFrame, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.frameLeft, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.frameRight, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.tagText, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.tagIcon, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.tagDetailText, posterViewModelWxInstalled);
            BindingAdaptersKt.setVisibleOrGone(this.tagArrowIcon, posterViewModelWxInstalled);
        }
        // These four views need both wxInstalled and saveResult. With a null handler both are
        // false, so each view receives false.
        if (wxInstalledDirty) {
            BindingAdaptersKt.setVisibleOrGone(this.saveText, posterViewModelWxInstalledAndSaveResult);
            BindingAdaptersKt.setVisibleOrGone(this.subtitleText, posterViewModelWxInstalledAndSaveResult);
            BindingAdaptersKt.setVisibleOrGone(this.tagSubtitleText, posterViewModelWxInstalledAndSaveResult);
            BindingAdaptersKt.setVisibleOrGone(this.tagNoteText, posterViewModelWxInstalledAndSaveResult);
        }
        // footerLayout follows loading, which is false when the handler, the LiveData or its value
        // is null.
        if ((dirtyFlags & 0x130L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.footerLayout, posterViewModelLoading);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // posterDialog != null
        boolean posterDialogJavaLangObjectNull = false;
        // posterDialog
        GeneratePosterDialog posterDialog = mPosterDialog;

        // The null check is done once per tap; with no dialog set, every case does nothing.
        posterDialogJavaLangObjectNull = (posterDialog) != (null);
        // Index-to-action table: savePoster for 6, 7, 15 and 16; shareToWechat for 2, 3, 11 and
        // 12; shareToMoments for 4, 5, 13 and 14; shareToMore for 8, 9 and 17; dismiss for 1 and
        // 10; openFeedback for 18. An index with no case is ignored.
        switch(sourceId) {
            // Index 15 comes from shareWechatIcon.
            case 15: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.savePoster();
                }
                break;
            }
            // Index 2 comes from tagIcon.
            case 2: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToWechat();
                }
                break;
            }
            // Index 16 comes from shareWechatText.
            case 16: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.savePoster();
                }
                break;
            }
            // Index 9 comes from originalPriceText.
            case 9: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMore();
                }
                break;
            }
            // Index 1 comes from dividerView.
            case 1: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.dismiss();
                }
                break;
            }
            // Index 13 comes from avatarImage.
            case 13: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMoments();
                }
                break;
            }
            // Index 8 comes from priceIcon.
            case 8: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMore();
                }
                break;
            }
            // Index 14 comes from titleText.
            case 14: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMoments();
                }
                break;
            }
            // Index 7 comes from discountText.
            case 7: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.savePoster();
                }
                break;
            }
            // Index 11 comes from saveIcon.
            case 11: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToWechat();
                }
                break;
            }
            // Index 6 comes from discountIcon.
            case 6: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.savePoster();
                }
                break;
            }
            // Index 12 comes from shareWeiboText.
            case 12: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToWechat();
                }
                break;
            }
            // Index 5 comes from tagDetailText.
            case 5: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMoments();
                }
                break;
            }
            // Index 17 comes from bannerLayout, which is held on this class rather than the
            // superclass.
            case 17: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMore();
                }
                break;
            }
            // Index 4 comes from tagArrowIcon.
            case 4: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToMoments();
                }
                break;
            }
            // Index 10 comes from priceText.
            case 10: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.dismiss();
                }
                break;
            }
            // Index 18 comes from noteFooterText.
            case 18: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.openFeedback();
                }
                break;
            }
            // Index 3 comes from tagText.
            case 3: {
                // posterDialog != null
                if (posterDialogJavaLangObjectNull) {

                    posterDialog.shareToWechat();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: posterViewModel.wxInstalled
        0x2L: posterViewModel.saveResult
        0x4L: posterViewModel.state
        0x8L: posterViewModel.theme
        0x10L: posterViewModel.loading
        0x20L: posterViewModel
        0x80L: posterDialog
        0x100L: full rebind
        0x200L / 0x400L: wxInstalled is false / true
    flag mapping end*/
}
