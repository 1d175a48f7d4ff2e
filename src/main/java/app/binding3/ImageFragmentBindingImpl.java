/*
 * Binds the image viewer screen's views to a ContentViewModel and an ImageFragment with a
 * dirty-bit scheme. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and clears them, reads only the
 * LiveData values whose bits are set, resolves theme colors and drawables, and writes the results
 * to the views. Each of the eight LiveData sources has a local field slot 0–7 and its own bit
 * 0x1–0x80, while 0x100 marks a new view model, 0x200 a new fragment and 0x400 a full refresh.
 * Clicks on nine views go through numbered PositionClickListener objects to onPositionClick, which
 * forwards them to the current fragment.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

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

import adapters.BindingAdaptersKt;
import app.content.listener.PositionClickListener;
import app.content.ui.ContentViewModel;
import app.resources2.BR;
import app.resources2.Drawables;
import app.resources2.Strings;
import app.resources2.ViewIds;
import com.zenmenix.android.component_content.content.image.ImageFragment;
import theme.ThemeColors;

/**
 * Implements PositionCallback so that each numbered click listener built in the constructor
 * reports back to onPositionClick on this same object.
 */
public class ImageFragmentBindingImpl extends ImageFragmentBinding implements PositionClickListener.PositionCallback {

    /**
     * Set to null in the static block, so mapBindings is given no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13–15 of the bindings array, for views that get a typed field but
     * carry no expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners, each a PositionClickListener tagged with the number that onPositionClick
     * switches on. They are created once in the constructor and attached to views only when the
     * 0x400 bit is processed.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Pending-work bitmask, read and written under synchronized(this). Bits 0x1–0x80 follow
     * LiveData slots 0–7, 0x100 the view model, 0x200 the fragment and 0x400 a full refresh. The
     * initial -1 is replaced by 0x400 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // views that have an id but no binding expression
        sViewsWithIds.put(ViewIds.dropdownCloseView, 13);
        sViewsWithIds.put(ViewIds.viewPager, 14);
        sViewsWithIds.put(ViewIds.frameLayout, 15);
    }

    /**
     * mapBindings finds the 16 views (slots 0–15) under root, using sViewsWithIds for slots 13–15,
     * and passes the array to the main constructor.
     */
    public ImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, matching the slots 0–7 used with
        // updateLiveDataRegistration. The array index decides which view fills each parameter, so
        // the order must agree with the slots mapBindings fills.
        super(bindingComponent, root, 8,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[3],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[8],
                (com.zenmenix.android.component_content.view.DropdownCloseView) bindings[13],
                (android.widget.ImageView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.viewpager2.widget.ViewPager2) bindings[14],
                (android.widget.FrameLayout) bindings[15]);
        // Clears the tags that data binding layouts put on bound views, now that the views have
        // been mapped.
        this.backButton.setTag(null);
        this.root.setTag(null);
        this.pageImage.setTag(null);
        this.thumbnail.setTag(null);
        this.pageNumber.setTag(null);
        this.title.setTag(null);
        this.shadow.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.zoomButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.backgroundImage.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 9);
        // Queues the first full bind. The mCallback fields must already be assigned, because the
        // 0x400 pass attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x400 alone makes executeBindings enter every
     * block, because each test mask there includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 marks every binding as dirty
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. The read is locked for the same reason the writers are.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters. It returns false for any other id, so the
     * caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((ImageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x200 and requests a rebind. No mask in executeBindings tests 0x200; the click
     * handlers read this.fragment when a click arrives, so the next click uses the new fragment.
     */
    @Override
    public void setFragment(@Nullable ImageFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Sets bit 0x100, which every view-model mask in executeBindings includes (0x5ff, 0x503, 0x502
     * and the rest). The next pass therefore rereads all eight LiveData sources from the new model
     * and re-registers observers on them.
     */
    @Override
    public void setViewModel(@Nullable ContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration. Slot 0 holds getIsArticleTypeRegular, 1 getTheme, 2
     * getZoomButtonVisible, 3 getBackgroundImageVisible, 4 getPageImageActive, 5
     * getPageImageVisible, 6 getRootVisible and 7 getMenuType. Dispatch is by slot number, and
     * each handler sets bit 1<<slot. Returns true when a rebind is needed; an unknown slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeThemeState((theme.ThemeState) object, fieldId);
            case 2:
                return onChangeRetryLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeEmptyLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeErrorLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeMenuLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80. Only the whole-object notification BR._all marks the bit; other field ids
     * are ignored and return false, as in every handler below.
     */
    public final boolean onChangeMenuLiveData(androidx.lifecycle.MutableLiveData<Integer> MenuLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10. Through mask 0x512 it decides which page image drawable is shown.
     */
    public final boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1. Through mask 0x503 it decides which fullscreen button drawable is shown.
     */
    public final boolean onChangeVisibleLiveData(androidx.lifecycle.MutableLiveData<Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40. Mask 0x540 refreshes the root view's visibility.
     */
    public final boolean onChangeErrorLiveData(androidx.lifecycle.MutableLiveData<Boolean> ErrorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4. Mask 0x504 refreshes the zoom button's visibility.
     */
    public final boolean onChangeRetryLiveData(androidx.lifecycle.MutableLiveData<Boolean> RetryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20. Mask 0x520 refreshes the page image's visibility.
     */
    public final boolean onChangeEmptyLiveData(androidx.lifecycle.MutableLiveData<Boolean> EmptyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2. A theme change recolors views through mask 0x502, and it also chooses the
     * fullscreen and page image drawables again, because masks 0x503 and 0x512 include this bit.
     */
    public final boolean onChangeThemeState(theme.ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8. Mask 0x508 refreshes the background image's visibility.
     */
    public final boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<Boolean> TitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases. It computes values for the set bits, then resolves the themed toggle
     * drawables chosen through the local bits 0x800–0x4000, then writes to each view only where
     * that view's mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears the flags under the lock. A change that arrives mid-run
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Kept in a local so a concurrent setViewModel cannot swap the model halfway through the
        // pass.
        ContentViewModel viewModel = this.viewModel;
        boolean fullscreenActive;
        int titleBackgroundColor;
        int backButtonTint;
        int titleTextColor;
        int pageNumberTextColor;
        boolean pageImageActive;
        int pageNumberBackgroundColor;
        Drawable prevButtonDrawable;
        boolean pageImageVisible;
        Drawable thumbnailDrawable;
        boolean rootVisible;
        LiveData themeState;
        boolean backgroundImageVisible;
        ThemeColors themeColors;
        boolean zoomButtonVisible;
        String titleText;
        // 0x5ff covers all eight slots, the view model and the full refresh, but not the fragment
        // bit 0x200. When only the fragment changed, every value keeps its default and no view is
        // written.
        if ((dirtyFlags & 0x5ffL) != 0L) {
            // Reading slot 0 and registering it also drops the observer on any earlier LiveData
            // held in that slot. Example: dirty 0x1 gives 0x1 & 0x503 != 0, so this block runs
            // although the theme block below does not.
            if ((dirtyFlags & 0x503L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsArticleTypeRegular();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                fullscreenActive = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // selects which fullscreen drawable is resolved below
                if (fullscreenActive) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            } else {
                fullscreenActive = false;
            }

            // The theme is read only for 0x502. Otherwise themeColors stays null, every color
            // falls to 0 and every drawable to null, but the 0x502 apply step is then skipped as
            // well.
            if ((dirtyFlags & 0x502L) != 0L) {
                if (viewModel != null) {
                    themeState = viewModel.getTheme();
                } else {
                    themeState = null;
                }
                updateLiveDataRegistration(1, themeState);
                if (themeState != null) {
                    themeColors = (ThemeColors) themeState.getValue();
                } else {
                    themeColors = null;
                }
            } else {
                themeState = null;
                themeColors = null;
            }
            // Colors and the thumbnail and previous-button drawables are resolved only when theme
            // colors are available; each call gives ThemeColors two candidates.
            if (themeColors != null) {
                titleBackgroundColor = themeColors.pickColor("#FF202022", "#FF202022");
                backButtonTint = themeColors.pickColor("#FFFFFF", "#FFFFFF");
                titleTextColor = themeColors.pickColor("#FF555555", "#FF555555");
                pageNumberTextColor = themeColors.pickColor("#FFFFFFFF", "FFF6F6F6");
                thumbnailDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(thumbnail.getContext(), Drawables.thumbnailIcon),
                        AppCompatResources.getDrawable(thumbnail.getContext(), Drawables.thumbnailIcon));
                pageNumberBackgroundColor = themeColors.pickColor("#FFE01D0F", "FF9A0000");
                prevButtonDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(prevButton.getContext(), Drawables.prevIcon),
                        AppCompatResources.getDrawable(prevButton.getContext(), Drawables.prevIcon));
            } else {
                // With no theme colors, the colors fall back to 0 and the drawables to null.
                prevButtonDrawable = null;
                thumbnailDrawable = null;
                titleBackgroundColor = 0;
                pageNumberBackgroundColor = 0;
                backButtonTint = 0;
                titleTextColor = 0;
                pageNumberTextColor = 0;
            }

            if ((dirtyFlags & 0x504L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getZoomButtonVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                zoomButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                zoomButtonVisible = false;
            }

            if ((dirtyFlags & 0x508L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBackgroundImageVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                backgroundImageVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                backgroundImageVisible = false;
            }

            // Mask 0x512 also includes the theme bit 0x2. A theme change therefore rereads slot 4
            // and chooses the page image drawable again even when slot 4 did not emit.
            if ((dirtyFlags & 0x512L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPageImageActive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                pageImageActive = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // Records which page image drawable the second phase must load: 0x1000 for on,
                // 0x800 for off.
                if (pageImageActive) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                pageImageActive = false;
            }

            if ((dirtyFlags & 0x520L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPageImageVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                pageImageVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                pageImageVisible = false;
            }

            if ((dirtyFlags & 0x540L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRootVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                rootVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                rootVisible = false;
            }

            if ((dirtyFlags & 0x580L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMenuType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // A null value or missing LiveData unboxes to 0, which is not 1, so
                // content_screen_title is used. Only a value of exactly 1 selects
                // content_screen_search.
                boolean menuTypeOne = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) == 1;
                if (menuTypeOne) {
                    // Bits 0x10000 and 0x8000 are recorded, but no later mask tests them.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                titleText = title.getResources().getString(menuTypeOne ? Strings.content_screen_search : Strings.content_screen_title);
            } else {
                titleText = null;
            }
        } else {
            // Defaults only. Every apply step below is guarded by a mask inside 0x5ff, so none of
            // these values reaches a view.
            prevButtonDrawable = null;
            titleText = null;
            thumbnailDrawable = null;
            themeState = null;
            themeColors = null;
            backgroundImageVisible = false;
            titleBackgroundColor = 0;
            rootVisible = false;
            pageImageVisible = false;
            backButtonTint = 0;
            titleTextColor = 0;
            pageNumberTextColor = 0;
            zoomButtonVisible = false;
            fullscreenActive = false;
            pageNumberBackgroundColor = 0;
            pageImageActive = false;
        }

        Drawable fullscreenOnDrawable;
        Drawable fullscreenOffDrawable;
        Drawable pageImageOnDrawable;
        Drawable pageImageOffDrawable;
        // Second phase, entered only when the first phase set a toggle bit. The theme is fetched
        // and registered again because the first phase skips it unless 0x502 is set. For example,
        // dirty 0x10 sets 0x1000 above but leaves themeColors null.
        if ((dirtyFlags & 0x7800L) != 0L) {
            if (viewModel != null) {
                themeState = viewModel.getTheme();
            }
            updateLiveDataRegistration(1, themeState);
            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }
            // Only the drawable for the chosen state is loaded. The other stays null and is never
            // shown, because the selection below picks by the same boolean.
            if ((dirtyFlags & 0x4000L) != 0L && themeColors != null) {
                fullscreenOnDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(fullscreenButton.getContext(), Drawables.fullscreenOnIcon),
                        AppCompatResources.getDrawable(fullscreenButton.getContext(), Drawables.fullscreenOnIcon));
            } else {
                fullscreenOnDrawable = null;
            }
            if ((dirtyFlags & 0x2000L) != 0L && themeColors != null) {
                fullscreenOffDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(fullscreenButton.getContext(), Drawables.fullscreenOffIcon),
                        AppCompatResources.getDrawable(fullscreenButton.getContext(), Drawables.fullscreenOffIcon));
            } else {
                fullscreenOffDrawable = null;
            }
            if ((dirtyFlags & 0x800L) != 0L && themeColors != null) {
                pageImageOffDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(pageImage.getContext(), Drawables.pageImageOffIcon),
                        AppCompatResources.getDrawable(pageImage.getContext(), Drawables.pageImageOffIcon));
            } else {
                pageImageOffDrawable = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L && themeColors != null) {
                pageImageOnDrawable = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(pageImage.getContext(), Drawables.pageImageOnIcon),
                        AppCompatResources.getDrawable(pageImage.getContext(), Drawables.pageImageOnIcon));
            } else {
                pageImageOnDrawable = null;
            }
        } else {
            pageImageOnDrawable = null;
            pageImageOffDrawable = null;
            fullscreenOnDrawable = null;
            fullscreenOffDrawable = null;
        }

        // Each apply step reuses the mask that computed its value, so a view is written only when
        // its inputs were dirty. Example: dirty 0x2 gives 0x2 & 0x512 != 0, so pageImageActive is
        // reread and the page image drawable is set again from the new theme.
        long pageImageFlags = dirtyFlags & 0x512L;
        Drawable pageImageDrawable = pageImageFlags != 0L ? (pageImageActive ? pageImageOnDrawable : pageImageOffDrawable) : null;
        long fullscreenFlags = dirtyFlags & 0x503L;
        Drawable fullscreenDrawable = fullscreenFlags != 0L ? (fullscreenActive ? fullscreenOnDrawable : fullscreenOffDrawable) : null;

        // Only a full refresh attaches the listeners and the fixed pageNumber and title
        // backgrounds; setViewModel or a LiveData change never runs this again. The listener
        // numbers map 1 back button, 2 title, 3 thumbnail, 4 page image, 5 fullscreen, 6 next, 7
        // zoom, 8 previous and 9 background image.
        if ((dirtyFlags & 0x400L) != 0L) {
            backButton.setOnClickListener(mCallback1);
            pageImage.setOnClickListener(mCallback4);
            thumbnail.setOnClickListener(mCallback3);
            BindingAdaptersKt.setBackgroundDrawable(pageNumber, null, null, 1.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            title.setOnClickListener(this.mCallback2);
            BindingAdaptersKt.setBackgroundDrawable(title, null, null, 3.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            prevButton.setOnClickListener(mCallback8);
            this.nextButton.setOnClickListener(mCallback6);
            zoomButton.setOnClickListener(mCallback7);
            fullscreenButton.setOnClickListener(mCallback5);
            this.backgroundImage.setOnClickListener(mCallback9);
        }
        // Theme-only outputs. The shadow view reuses the title background color.
        if ((dirtyFlags & 0x502L) != 0L) {
            BindingAdaptersKt.setTintColor(backButton, backButtonTint);
            ImageViewBindingAdapter.setImageDrawable(thumbnail, thumbnailDrawable);
            ViewBindingAdapter.setBackground(pageNumber, Converters.convertColorToDrawable(pageNumberBackgroundColor));
            pageNumber.setTextColor(pageNumberTextColor);
            ViewBindingAdapter.setBackground(title, Converters.convertColorToDrawable(titleBackgroundColor));
            title.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(shadow, Converters.convertColorToDrawable(titleBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(prevButton, prevButtonDrawable);
        }
        if ((0x540L & dirtyFlags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.root, rootVisible);
        }
        if (pageImageFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(pageImage, pageImageDrawable);
        }
        if ((0x520L & dirtyFlags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(pageImage, pageImageVisible);
        }
        if ((0x580L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(title, titleText);
        }
        if ((0x504L & dirtyFlags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(zoomButton, zoomButtonVisible);
        }
        if (fullscreenFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(fullscreenButton, fullscreenDrawable);
        }
        if ((0x508L & dirtyFlags) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.backgroundImage, backgroundImageVisible);
        }
    }

    // sourceId is the position each listener was created with in the constructor
    @Override
    public final void onPositionClick(int sourceId, View viewSource) {
        // A null fragment makes the click do nothing, and an id outside 1–9 matches no case and
        // has no effect.
        ImageFragment fragment;
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.handleBackPress();
                }
                break;
            }
            case 2: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickComment();
                }
                break;
            }
            case 3: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.showCommentList();
                }
                break;
            }
            case 4: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickCollect();
                }
                break;
            }
            case 5: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickShare();
                }
                break;
            }
            // Ids 6 and 7, the next and zoom buttons, both call showContentDialog.
            case 6: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.showContentDialog();
                }
                break;
            }
            case 7: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.showContentDialog();
                }
                break;
            }
            // Id 8, the previous button, opens the poster dialog instead.
            case 8: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.showPosterDialog();
                }
                break;
            }
            // Ids 5 and 9, the fullscreen button and the background image, both call clickShare.
            case 9: {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickShare();
                }
                break;
            }
        }
    }
}
