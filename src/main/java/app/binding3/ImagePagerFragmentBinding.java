/*
 * Binds an image-pager layout to a ContentViewModel, an Image and an ImagePagerFragment. Setters
 * and LiveData observers only record changes as bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, recomputes only the values whose masks
 * are hit, and pushes them into the views. Bits 0x1 to 0x8 mark observed LiveData changes; 0x10,
 * 0x20 and 0x40 mark new view-model, image and fragment values; 0x80 marks a full invalidation,
 * and higher bits are set only inside executeBindings to record which branch was taken. Two
 * PositionClickListener instances route clicks back through onPositionClick to the fragment.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_content.content.image.ImagePagerFragment;
import com.zenmenix.android.component_content.content.info.Image;
import com.growingio.android.sdk.autoburry.VdsAgent;

import adapters.BindingAdaptersKt;
import app.content.listener.PositionClickListener;
import app.resources2.BR;
import resources.LayoutIds;
import theme.ThemeColors;
import theme.ThemeState;
import app.content.ui.ContentViewModel;

/**
 * 图集分页页面的数据绑定
 */
public class ImagePagerFragmentBinding extends ImagePagerBinding2 implements PositionClickListener.PositionCallback {

    @Nullable
    public final static ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps the layout IDs of views found by ID to their slots, 11 to 21, in the 22-slot array that
     * mapBindings fills.
     */
    @Nullable
    public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(LayoutIds.titleView, 11);
        VIEW_ID_MAP.put(LayoutIds.subtitleView, 12);
        VIEW_ID_MAP.put(LayoutIds.bottomContainer, 13);
        VIEW_ID_MAP.put(LayoutIds.scrollContainer, 14);
        VIEW_ID_MAP.put(LayoutIds.summaryView, 15);
        VIEW_ID_MAP.put(LayoutIds.captionView, 16);
        VIEW_ID_MAP.put(LayoutIds.sourceView, 17);
        VIEW_ID_MAP.put(LayoutIds.timeView, 18);
        VIEW_ID_MAP.put(LayoutIds.loadingView, 19);
        VIEW_ID_MAP.put(LayoutIds.descriptionView, 20);
        VIEW_ID_MAP.put(LayoutIds.iconView, 21);
    }

    /**
     * Passes actionId 2 to onPositionClick; it is attached to contentLayout on a full
     * invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener onPreviousClickListener;
    /**
     * Passes actionId 1 to onPositionClick; it is attached to titleText on a full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener onNextClickListener;

    /**
     * Pending-change bitmask, guarded by synchronizing on this; the constructor's call to
     * invalidateAll replaces the -1 start value with 0x80.
     */
    public long dirtyFlags = -1L;

    public ImagePagerFragmentBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // Collects the 22 views of the inflated layout, using VIEW_ID_MAP for those found by ID,
        // and hands the array to the other constructor.
        this(root, view, mapBindings(root, view, 22, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public ImagePagerFragmentBinding(DataBindingComponent root, View view, Object[] objects) {
        // The 4 is the number of observable local field slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; each array index is cast to the view type
        // the base class expects in that position.
        super(root, view, 4
                , (ConstraintLayout) objects[0]
                , (android.widget.LinearLayout) objects[9]
                , (android.widget.ImageView) objects[21]
                , (com.zenmenix.android.component_content.view.photoview.PhotoView) objects[1]
                , (android.widget.ProgressBar) objects[19]
                , (android.widget.LinearLayout) objects[13]
                , (androidx.appcompat.widget.AppCompatTextView) objects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
                , (androidx.appcompat.widget.AppCompatTextView) objects[12]
                , (androidx.appcompat.widget.AppCompatTextView) objects[11]
                , (androidx.appcompat.widget.AppCompatTextView) objects[16]
                , (androidx.appcompat.widget.AppCompatTextView) objects[17]
                , (androidx.appcompat.widget.AppCompatTextView) objects[18]
                , (android.widget.FrameLayout) objects[8]
                , (androidx.appcompat.widget.AppCompatTextView) objects[15]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[5]
                , (androidx.core.widget.NestedScrollView) objects[14]
                , (androidx.appcompat.widget.AppCompatTextView) objects[6]
                , (androidx.appcompat.widget.AppCompatTextView) objects[4]
                , (androidx.appcompat.widget.AppCompatTextView) objects[7]
                , (com.zenmenix.android.lib_core.widgets.EllipsizeTextView) objects[10]
                , (com.zenmenix.android.lib_core.widgets.EllipsizeTextView) objects[20]
        );

        // Clears the tags that mapBindings used to locate these views.
        this.bottomLayout.setTag(null);
        this.photoView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.footerText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);

        // Links this binding to the root view so data-binding lookups from that view find it.
        setRootTag(view);

        // Each listener is created once per binding; the number passed in is the actionId later
        // received by onPositionClick.
        this.onPreviousClickListener = new PositionClickListener(this, 2);
        this.onNextClickListener = new PositionClickListener(this, 1);

        // Guarantees the first executeBindings pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs: 0x80 lies in every update mask in executeBindings, so the
            // next pass recomputes and reapplies everything.
            this.dirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True from any setter, observer or invalidation until executeBindings clears the
            // mask.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int bindingFieldId, @Nullable Object bindingFieldValue) {

        // Routes a generic variable set to the typed setter; an unknown id returns false so the
        // caller knows it was not handled, and a value of the wrong type makes the cast throw.
        if (BR.viewModel == bindingFieldId) {

            this.setViewModel((ContentViewModel) bindingFieldValue);
        }
        else if (BR.fragment == bindingFieldId) {

            this.setImagePagerFragment((ImagePagerFragment) bindingFieldValue);
        }
        else if (BR.image == bindingFieldId) {

            this.setImage((Image) bindingFieldValue);
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public boolean onFieldChange(int bindingFieldLocalId, @Nullable Object bindingFieldObj, int bindingFieldId) {

        // The local id is the slot passed to updateLiveDataRegistration in executeBindings: slot 0
        // holds the VIP-intro LiveData, slot 1 the theme LiveData, slots 2 and 3 the
        // background-playing LiveData.
        switch (bindingFieldLocalId) {
            case 0: {

                return this.onLoadingChanged((MutableLiveData<Boolean>) bindingFieldObj, bindingFieldId);
            }
            case 1: {

                return this.onThemeChanged((ThemeState) bindingFieldObj, bindingFieldId);
            }
            case 2: {

                return this.onPlayingChanged((MutableLiveData<Boolean>) bindingFieldObj, bindingFieldId);
            }
            case 3: {

                return this.onPausedChanged((MutableLiveData<Boolean>) bindingFieldObj, bindingFieldId);
            }
            default: {

                return false;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {

        // Bit 0x10 lies in the 0x95, 0x92, 0x98 and 0xb0 masks, so a new view model refreshes
        // every view-model value and moves each LiveData registration to the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setImagePagerFragment(@Nullable ImagePagerFragment imagePagerFragment) {

        // Bit 0x40 is tested by no mask in executeBindings: the fragment is read only when a click
        // arrives, so changing it updates no view.
        this.imagePagerFragment = imagePagerFragment;

        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(BR.fragment);

        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable Image image) {

        // Bit 0x20 triggers the 0xb0 and 0xa0 branches: the position text, the power-type
        // visibility and the editor name.
        this.image = image;

        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(BR.image);

        super.requestRebind();
    }

    /**
     * Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class a
     * rebind is needed, false means the change is ignored.
     */
    public final boolean onLoadingChanged(@Nullable MutableLiveData<Boolean> loading, int localId) {

        if (localId == BR._all) {

            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Marks bit 0x4, which of the specific masks only 0x95, the coordinatorLayout visibility,
     * reads.
     */
    public final boolean onPlayingChanged(@Nullable MutableLiveData<Boolean> playing, int localId) {

        if (localId == BR._all) {

            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Marks bit 0x8, read by the 0x98 mask that drives photoView and leftText visibility.
     */
    public final boolean onPausedChanged(@Nullable MutableLiveData<Boolean> paused, int localId) {

        if (localId == BR._all) {

            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Marks bit 0x2, read by the 0x92 mask that sets the three text colors.
     */
    public final boolean onThemeChanged(@Nullable ThemeState theme, int localId) {

        if (localId == BR._all) {

            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Action 1 comes from titleText and action 2 from contentLayout; with no fragment set the
     * click does nothing.
     */
    @Override
    public final void onPositionClick(int actionId, @NonNull View view) {

        if (actionId == 1) {

            ImagePagerFragment imagePagerFragment = this.imagePagerFragment;
            boolean imagePagerFragmentJavaNull = (imagePagerFragment) != null;

            if (imagePagerFragmentJavaNull) {

                imagePagerFragment.refreshPayState();
            }
        }
        else if (actionId == 2) {

            ImagePagerFragment imagePagerFragment = this.imagePagerFragment;
            boolean imagePagerFragmentJavaNull = (imagePagerFragment) != null;

            if (imagePagerFragmentJavaNull) {

                imagePagerFragment.handlePowerType();
            }
        }
    }

    @Override
    public void executeBindings() {

        long prev;

        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            prev = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once so every branch in this pass works on the same objects even if a setter runs
        // meanwhile.
        ContentViewModel viewModel = this.viewModel;
        Image image = this.image;

        boolean isVipIntroShown;
        int themeTextColor;
        boolean isBgPlaying;

        // 0xbf covers every input bit except the fragment bit 0x40; if none is set, all view-model
        // values fall back to their defaults.
        if ((prev & 0xbfL) != 0L) {

            long vipIntroDirty = prev & 0x95L;
            if (vipIntroDirty != 0L) {

                LiveData<Boolean> viewModelIsVipIntroShown;
                if (viewModel != null) {
                    viewModelIsVipIntroShown = viewModel.getIsVipIntroShown();
                } else {
                    viewModelIsVipIntroShown = null;
                }

                // Registering in slot 0 moves the observer to the current LiveData; a null
                // LiveData or null value unboxes to false.
                this.updateLiveDataRegistration(0, viewModelIsVipIntroShown);
                isVipIntroShown = ViewDataBinding.safeUnbox(viewModelIsVipIntroShown != null ? viewModelIsVipIntroShown.getValue() : null);

                // 0x2000 records that the intro is shown, which enables the background-playing
                // lookup further down; otherwise 0x1000 is set.
                if (vipIntroDirty != 0L) {
                    if (isVipIntroShown) {
                        prev |= 0x2000L;
                    } else {
                        prev |= 0x1000L;
                    }
                }
            } else {
                isVipIntroShown = false;
            }

            if ((prev & 0x92L) != 0L) {

                LiveData<ThemeColors> theme;
                if (viewModel != null) {
                    theme = viewModel.getTheme();
                } else {
                    theme = null;
                }

                // Registered in slot 1, so a theme change sets bit 0x2 through onFieldChange.
                this.updateLiveDataRegistration(1, theme);

                ThemeColors themeColors;
                if (theme != null) {
                    themeColors = theme.getValue();
                } else {
                    themeColors = null;
                }

                if (themeColors != null) {
                    // The chosen color is applied to rightText, footerText and leftText; with no
                    // view model or theme value it stays 0, which setTextColor treats as fully
                    // transparent.
                    themeTextColor = themeColors.resolveColor("#FFFFFFFF", "#FFF6F6F6");
                } else {
                    themeTextColor = 0;
                }
            } else {
                themeTextColor = 0;
            }

            if ((prev & 0x98L) != 0L) {

                LiveData<Boolean> viewModelIsBgPlaying;
                if (viewModel != null) {
                    viewModelIsBgPlaying = viewModel.getIsBgPlaying();
                } else {
                    viewModelIsBgPlaying = null;
                }

                // Registered in slot 3; the same LiveData can also be registered in slot 2 below,
                // and each slot sets its own dirty bit.
                this.updateLiveDataRegistration(3, viewModelIsBgPlaying);
                isBgPlaying = ViewDataBinding.safeUnbox(viewModelIsBgPlaying != null ? viewModelIsBgPlaying.getValue() : null);
            } else {
                isBgPlaying = false;
            }
        } else {
            themeTextColor = 0;
            isBgPlaying = false;
            isVipIntroShown = false;
        }

        String imageSumText;
        String imageEditorName;
        int imagePowerVisibility;
        boolean hasEditorName;

        // 0xb0 (full, view model or image) recomputes the position text; the nested 0xa0 leaves
        // out the view-model bit because power type and editor name depend on the image alone.
        if ((prev & 0xb0L) != 0L) {

            Integer sum;
            Integer currentPosition;
            if (image != null) {
                sum = image.getSum();
                currentPosition = image.getCurrentPosition();
            } else {
                sum = null;
                currentPosition = null;
            }

            // Missing values unbox to 0, e.g. an image at position 3 with no sum yields
            // formatImageSum(3, 0); with no view model the text is null.
            int sumValue = ViewDataBinding.safeUnbox(sum);
            int currentPositionValue = ViewDataBinding.safeUnbox(currentPosition);
            imageSumText = viewModel != null ? viewModel.formatImageSum(currentPositionValue, sumValue) : null;

            long imageDirty = prev & 0xa0L;
            if (imageDirty != 0L) {

                int powerType;
                if (image != null) {
                    powerType = image.getPowerType();
                    imageEditorName = image.getEditorName();
                } else {
                    imageEditorName = null;
                    powerType = 0;
                }

                boolean hasPowerType;
                if (powerType != 0) {
                    hasPowerType = true;
                } else {
                    hasPowerType = false;
                }

                hasEditorName = imageEditorName != null;

                if (imageDirty != 0L) {
                    prev |= hasPowerType ? 0x800L : 0x400L;
                }

                if (hasPowerType) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so frameLayout keeps its space
                    // when the power type is 0.
                    imagePowerVisibility = 0;
                } else {
                    imagePowerVisibility = 4;
                }
            } else {
                imageEditorName = null;
                imagePowerVisibility = 0;
                hasEditorName = false;
            }
        } else {
            imageEditorName = null;
            imageSumText = null;
            imagePowerVisibility = 0;
            hasEditorName = false;
        }

        boolean isShownAndPlaying;
        // Runs only when the intro was found shown in this pass; observing background playing in
        // slot 2 makes its later changes set bit 0x4.
        if ((prev & 0x2000L) != 0L) {

            LiveData<Boolean> viewModelIsBgPlaying;
            if (viewModel != null) {
                viewModelIsBgPlaying = viewModel.getIsBgPlaying();
            } else {
                viewModelIsBgPlaying = null;
            }

            this.updateLiveDataRegistration(2, viewModelIsBgPlaying);
            isShownAndPlaying = ViewDataBinding.safeUnbox(viewModelIsBgPlaying != null ? viewModelIsBgPlaying.getValue() : null);
        } else {
            isShownAndPlaying = false;
        }

        // coordinatorLayout is shown (0) only when the intro is shown and background playing is
        // true; any other combination gives 8, View.GONE, e.g. intro shown with playing false
        // gives 8.
        long playingDirty = prev & 0x95L;
        int playingVisibility;
        if (playingDirty != 0L) {

            if (!isVipIntroShown) {
                isShownAndPlaying = false;
            }

            if (playingDirty != 0L) {
                prev |= isShownAndPlaying ? 0x200L : 0x100L;
            }

            if (!isShownAndPlaying) {
                playingVisibility = 8;
            } else {
                playingVisibility = 0;
            }
        } else {
            playingVisibility = 0;
        }

        // Both views follow the slot-3 background-playing value.
        if ((prev & 0x98L) != 0L) {
            BindingAdaptersKt.setVisible(this.photoView, isBgPlaying);
            BindingAdaptersKt.setVisible(this.leftText, isBgPlaying);
        }

        // The listeners are final, so they are attached only on a full invalidation.
        if ((prev & 0x80L) != 0L) {
            this.titleText.setOnClickListener(this.onNextClickListener);
            this.contentLayout.setOnClickListener(this.onPreviousClickListener);
        }

        if ((prev & 0xa0L) != 0L) {
            View frameLayout = this.frameLayout;
            frameLayout.setVisibility(imagePowerVisibility);
            // Reports the visibility change to the VdsAgent SDK after applying it.
            VdsAgent.onSetViewVisibility(frameLayout, imagePowerVisibility);
            // A null editor name clears the text, and descriptionText's visibility follows whether
            // a name exists.
            TextViewBindingAdapter.setText(this.descriptionText, imageEditorName);
            BindingAdaptersKt.setVisible(this.descriptionText, hasEditorName);
        }

        if ((prev & 0x95L) != 0L) {
            View coordinatorLayout = this.coordinatorLayout;
            coordinatorLayout.setVisibility(playingVisibility);
            VdsAgent.onSetViewVisibility(coordinatorLayout, playingVisibility);
        }

        if ((prev & 0x92L) != 0L) {
            this.rightText.setTextColor(themeTextColor);
            this.footerText.setTextColor(themeTextColor);
            this.leftText.setTextColor(themeTextColor);
        }

        // footerText receives the position text, which is null when no view model is set.
        if ((prev & 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, imageSumText);
        }
    }
}
