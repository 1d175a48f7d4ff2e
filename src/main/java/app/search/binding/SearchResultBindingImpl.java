/*
 * Keeps the search result layout's views in step with the LiveData exposed by
 * SearchResultViewModel. Each observed LiveData, and the view model itself, owns one bit in
 * mDirtyFlags. Observer callbacks and setters set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads only the affected values, re-registers observers, and pushes
 * colors, drawables and visibility to the views. Every read and write of mDirtyFlags is
 * synchronized on the binding, so bits set while a pass runs are kept for the next pass. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package app.search.binding;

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

import com.zenmenix.android.component_search.search.SearchResultFragment;

import adapters.BindingAdaptersKt;
import app.attrs.BindingVariables;
import app.attrs.DrawableIds;
import app.attrs.ViewIds;
import app.search.SearchResultViewModel;
import theme.ThemeColors;

public class SearchResultBindingImpl extends SearchResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views located by id instead of by binding tag. resultPager takes slot 19 of the
     * 20-slot array that the array constructor reads back by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.resultPager, 19);
    }
    /**
     * Bits 0x1 through 0x800 stand for observable slots 0 to 11, 0x1000 for the view model, and
     * 0x4000 for a full invalidate. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x4000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (index 0) is the other bound view kept only in this class. This ConstraintLayout
     * (index 12) follows refreshing and takes the theme background.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    /**
     * This image's drawable is chosen by tabAll and its tint comes from the theme.
     */
    @NonNull
    public final android.widget.ImageView mboundView9;

    /**
     * Maps the inflated hierarchy into a 20-slot array, one slot per bound or id-tracked view, and
     * hands it to the array constructor.
     */
    public SearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The indices here must line up with the base constructor's parameter order. The 12 passed to
     * super is the observable slot count, and it matches ids 0 to 11 in onFieldChange and
     * updateLiveDataRegistration.
     */
    public SearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.zenmenix.android.lib_depend.widgets.tab.TabLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Drops the layout tags that mapBindings matched to locate each bound view.
        this.loadingMask.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.closeButton.setTag(null);
        this.hintText.setTag(null);
        this.headerLayout.setTag(null);
        this.historyList.setTag(null);
        this.emptyText.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        this.resultList.setTag(null);
        this.sortLabel.setTag(null);
        this.filterLabel.setTag(null);
        this.countText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than OR-ing it in. Every mask tested in executeBindings contains
     * 0x4000, so the next pass recomputes every value and re-registers every observer.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((SearchResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. executeBindings never reads mFragment, so no dirty bit is set and
     * no rebind is requested.
     */
    public void setFragment(@Nullable SearchResultFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeaderShownChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTabVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onIconChanged((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onCountChanged((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onFilterChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onDrawableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onThemeColorsChanged((theme.ThemeState) object, fieldId);
            case 9 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (_all, which is how LiveData reports) marks the slot dirty. Any
     * other field id returns false and causes no rebind.
     */
    public final boolean onEmptyStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderShownChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderShown, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTabVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIconChanged(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFilterChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFilter, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDrawableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDrawable, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 feeds the theme block. Its bit 0x100 is also in the 0x5300 mask, so a theme change
     * recomputes the count text color as well.
     */
    public final boolean onThemeColorsChanged(theme.ThemeState ViewModelThemeColors, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, then works only from the local copy. A
        // change that arrives mid-pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null view model leaves every LiveData null, so each
        // value falls back to false, 0 or null through safeUnbox.
        SearchResultViewModel viewModel = mViewModel;
        Drawable dividerDrawable = null;
        boolean defaultChecked = false;
        boolean checked = false;
        int filterLabelTextColor = 0;
        int sortLabelTextColor = 0;
        boolean refreshing = false;
        int filterLabelBackgroundColor = 0;
        boolean empty = false;
        int tabAllTint = 0;
        boolean safeUnboxNetworkMissing = false;
        Boolean networkValue = null;
        int primaryTextColor = 0;
        int backgroundColor = 0;
        int dividerColor = 0;
        boolean networkMissing = false;
        Drawable checkIcon = null;
        int closeButtonTint = 0;
        int hintTextColor = 0;
        int sortLabelBackgroundColor = 0;
        Drawable tabAllDrawable = null;
        int indicatorColor = 0;
        LiveData viewModelNetwork = null;
        LiveData viewModelThemeColors = null;
        ThemeColors themeColors = null;
        boolean retry = false;
        boolean loading = false;
        boolean error = false;
        // Each inner block runs when its own slot bit, the view model bit 0x1000 or the invalidate
        // bit 0x4000 is set. For example, after setViewModel the flags hold 0x1000 and every block
        // runs.
        if ((dirtyFlags & 0x5fffL) != 0) {

                if ((dirtyFlags & 0x5001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.network
                            viewModelNetwork = viewModel.getNetwork();
                        }
                        // Registration happens on every read, even with null, so slot 0 observes
                        // the LiveData the view model returns now and drops any older one.
                        updateLiveDataRegistration(0, viewModelNetwork);

                        if (viewModelNetwork != null) {
                            networkValue = (Boolean) viewModelNetwork.getValue();
                        }

                        // A null network value unboxes to false, so networkMissing becomes true.
                        // Example: with no view model, networkValue is null, networkMissing is
                        // true, and tabLayout receives true at the end of the pass.
                        networkMissing = !ViewDataBinding.safeUnbox(networkValue);
                    safeUnboxNetworkMissing = ViewDataBinding.safeUnbox(Boolean.valueOf(networkMissing));
                }
                if ((dirtyFlags & 0x5002L) != 0) {
                        LiveData viewModelRefreshing = null;
                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.getRefreshing();
                        }
                        updateLiveDataRegistration(1, viewModelRefreshing);

                        refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                        LiveData viewModelError = null;
                        if (viewModel != null) {
                            // read viewModel.error
                            viewModelError = viewModel.getError();
                        }
                        updateLiveDataRegistration(2, viewModelError);

                        error = ViewDataBinding.safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null);
                }
                if ((dirtyFlags & 0x5008L) != 0) {
                        LiveData<Drawable> viewModelCheckIcon = null;
                        if (viewModel != null) {
                            // read viewModel.checkIcon
                            viewModelCheckIcon = viewModel.getCheckIcon();
                        }
                        updateLiveDataRegistration(3, viewModelCheckIcon);

                        if (viewModelCheckIcon != null) {
                            // checkIcon stays null when there is no value, and that null is later
                            // passed to setImageDrawable on iconView.
                            checkIcon = viewModelCheckIcon.getValue();
                        }
                }
                if ((dirtyFlags & 0x5010L) != 0) {
                        LiveData viewModelRetry = null;
                        if (viewModel != null) {
                            // read viewModel.retry
                            viewModelRetry = viewModel.getRetry();
                        }
                        updateLiveDataRegistration(4, viewModelRetry);

                        retry = ViewDataBinding.safeUnbox(viewModelRetry != null ? (Boolean) viewModelRetry.getValue() : null);
                }
                if ((dirtyFlags & 0x5020L) != 0) {
                        LiveData viewModelIndicatorColorMediator = null;
                        if (viewModel != null) {
                            // read viewModel.indicatorColorMediator
                            viewModelIndicatorColorMediator = viewModel.getIndicatorColorMediator();
                        }
                        updateLiveDataRegistration(5, viewModelIndicatorColorMediator);

                        // Defaults to 0 when the mediator or its value is null, and that 0 is
                        // still passed to setTint below.
                        indicatorColor = ViewDataBinding.safeUnbox(viewModelIndicatorColorMediator != null ? (Integer) viewModelIndicatorColorMediator.getValue() : null);
                }
                // This block also runs when slot 0 (0x1) is dirty, because the divider result
                // depends on both defaultChecked and the network value. It then records the branch
                // in the local flags: 0x100000 when defaultChecked is true, 0x80000 otherwise.
                // Only 0x100000 leads to the network re-read further down.
                if ((dirtyFlags & 0x5041L) != 0) {
                        LiveData viewModelDefaultChecked = null;
                        if (viewModel != null) {
                            // read viewModel.defaultChecked
                            viewModelDefaultChecked = viewModel.getDefaultChecked();
                        }
                        updateLiveDataRegistration(6, viewModelDefaultChecked);

                        defaultChecked = ViewDataBinding.safeUnbox(viewModelDefaultChecked != null ? (Boolean) viewModelDefaultChecked.getValue() : null);
                    if ((dirtyFlags & 0x5041L) != 0) {
                        if (defaultChecked) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x5080L) != 0) {
                        LiveData viewModelTabAll = null;
                        if (viewModel != null) {
                            // read viewModel.tabAll
                            viewModelTabAll = viewModel.getTabAll();
                        }
                        updateLiveDataRegistration(7, viewModelTabAll);

                        boolean tabAll = ViewDataBinding.safeUnbox(viewModelTabAll != null ? (Boolean) viewModelTabAll.getValue() : null);
                    if ((dirtyFlags & 0x5080L) != 0) {
                        dirtyFlags |= tabAll ? 0x10000L : 0x8000L;
                    }
                    // Chooses between two drawable resources by tabAll. A null LiveData or value
                    // makes tabAll false, which selects the unselected drawable.
                    tabAllDrawable = AppCompatResources.getDrawable(mboundView9.getContext(), tabAll ? DrawableIds.tabAllSelected : DrawableIds.tabAllUnselected);
                }
                // Slot 8 holds the current ThemeColors. If the LiveData or its value is null,
                // every color below stays 0 and is still written to the views in the theme
                // section.
                if ((dirtyFlags & 0x5100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getThemeColors()
                            viewModelThemeColors = viewModel.getThemeColors();
                        }
                        updateLiveDataRegistration(8, viewModelThemeColors);

                        if (viewModelThemeColors != null) {
                            themeColors = (ThemeColors) viewModelThemeColors.getValue();
                        }

                        if (themeColors != null) {
                            // Each pickColor call takes two color strings and returns the int
                            // color that ThemeColors selects. These ints are used only in the
                            // theme section of the view writes.
                            filterLabelTextColor = themeColors.pickColor("#FFFFFFFF", "#FFF6F6F6");
                            dividerColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                            sortLabelBackgroundColor = themeColors.pickColor("#FFF0F1F3", "#FF2F2F2F");
                            backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                            hintTextColor = themeColors.pickColor("FF999999", "FF747474");
                            primaryTextColor = themeColors.pickColor("FF181818", "FFE0E0E0");
                            tabAllTint = themeColors.pickColor("#808080", "#898989");
                            closeButtonTint = themeColors.pickColor("#CCCCCC", "#4B4B4B");
                            filterLabelBackgroundColor = themeColors.pickColor("#FF0050F2", "#FF173FD7");
                            sortLabelTextColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                        }
                }
                // The mask includes the theme bit 0x100, so checked is re-read whenever theme
                // colors change, since the count color depends on both. The branch is recorded as
                // 0x40000 (checked) or 0x20000 (unchecked).
                if ((dirtyFlags & 0x5300L) != 0) {
                        LiveData viewModelChecked = null;
                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getChecked();
                        }
                        updateLiveDataRegistration(9, viewModelChecked);

                        checked = ViewDataBinding.safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.getValue() : null);
                    if ((dirtyFlags & 0x5300L) != 0) {
                        if (checked) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x5400L) != 0) {
                        LiveData viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(10, viewModelLoading);

                        loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                }
                if ((dirtyFlags & 0x5800L) != 0) {
                        LiveData viewModelEmpty = null;
                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.getEmpty();
                        }
                        updateLiveDataRegistration(11, viewModelEmpty);

                        empty = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null);
                }
        }
        // The divider drawable depends only on the theme bits. Without ThemeColors it stays null,
        // and setBackground then clears the divider's background.
        long themeFlags = dirtyFlags & 0x5100L;
        if (themeFlags != 0) {
            int dividerLight = DrawableIds.dividerLight;
            int dividerDark = DrawableIds.dividerDark;
            if (themeColors != null) {
                dividerDrawable = themeColors.pickDrawable(dividerLight, dividerDark);
            }
        }
        // the network state is only needed for the divider while defaultChecked is true
        if ((dirtyFlags & 0x100000L) != 0) {
            // When only slot 6 changed, the first block did not run, so viewModelNetwork and
            // networkMissing still hold defaults. This re-read fetches the current network
            // LiveData, re-registers slot 0, and falls back to networkValue if the LiveData is
            // null.
            if (viewModel != null) {
                viewModelNetwork = viewModel.getNetwork();
            }
            updateLiveDataRegistration(0, viewModelNetwork);
            networkMissing = !ViewDataBinding.safeUnbox(viewModelNetwork != null ? (Boolean) viewModelNetwork.getValue() : networkValue);
        }
        int checkedCountTextColor;
        int countTextColor;
        // Runs when the checked block recorded a branch. Theme colors are re-read because the
        // theme block may not have run this pass, for example when only slot 9 changed. Only the
        // color for the recorded branch is computed; the other stays 0.
        if ((dirtyFlags & 0x60000L) != 0) {
            if (viewModel != null) {
                viewModelThemeColors = viewModel.getThemeColors();
            }
            updateLiveDataRegistration(8, viewModelThemeColors);
            if (viewModelThemeColors != null) {
                themeColors = (ThemeColors) viewModelThemeColors.getValue();
            }
            if ((dirtyFlags & 0x40000L) != 0 && themeColors != null) {
                checkedCountTextColor = themeColors.pickColor("#FF173FD7", "#FF1C369C");
            } else {
                checkedCountTextColor = 0;
            }
            if ((dirtyFlags & 0x20000L) != 0 && themeColors != null) {
                countTextColor = themeColors.pickColor("#FF666666", "#FF9F9F9F");
            } else {
                countTextColor = 0;
            }
        } else {
            countTextColor = 0;
            checkedCountTextColor = 0;
        }
        // Picks the final count color. Example: checked false sets 0x20000, the second pickColor
        // supplies countTextColor, and it is kept as is. When checkedFlags is 0 the value is never
        // used, because countText is written only under the same mask.
        long checkedFlags = dirtyFlags & 0x5300L;
        if (checkedFlags != 0) {
            if (checked) {
                countTextColor = checkedCountTextColor;
            }
        } else {
            countTextColor = 0;
        }
        // The divider receives true only when defaultChecked is true and the network value is
        // false or missing. Example: defaultChecked true with network false gives true, while
        // defaultChecked false always gives false.
        long dividerFlags = dirtyFlags & 0x5041L;
        boolean dividerVisible;
        if (dividerFlags != 0) {
            dividerVisible = !defaultChecked ? false : networkMissing;
        } else {
            dividerVisible = false;
        }
        // The view writes that follow are each guarded by the mask that computed their value, so a
        // view is touched only when its inputs changed or on a full pass.
        if ((dirtyFlags & 0x5002L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.loadingMask, refreshing);
            BindingAdaptersKt.setVisibleOrGone(this.mboundView12, refreshing);
        }
        if (themeFlags != 0) {
            this.titleText.setTextColor(primaryTextColor);
            // Background colors are wrapped by Converters.convertColorToDrawable into a
            // ColorDrawable. Without ThemeColors the wrapped int is 0.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(backgroundColor));
            BindingAdaptersKt.setTint(this.mboundView9, tabAllTint);
            BindingAdaptersKt.setTint(this.closeButton, closeButtonTint);
            this.hintText.setTextColor(hintTextColor);
            this.emptyText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, dividerDrawable);
            this.sortLabel.setTextColor(sortLabelTextColor);
            BindingAdaptersKt.setShapeBackground(this.sortLabel, null, sortLabelBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.filterLabel.setTextColor(filterLabelTextColor);
            BindingAdaptersKt.setShapeBackground(this.filterLabel, null, filterLabelBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.titleText, empty);
            BindingAdaptersKt.setVisibleOrGone(this.resultList, empty);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, checkIcon);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            BindingAdaptersKt.setTint(this.iconView, indicatorColor);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, tabAllDrawable);
        }
        // Each pair of views below takes its value from one LiveData, so both views of a pair
        // always receive the same visibility value.
        if ((dirtyFlags & 0x5010L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.closeButton, retry);
            BindingAdaptersKt.setVisibleOrGone(this.hintText, retry);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.headerLayout, loading);
            BindingAdaptersKt.setVisibleOrGone(this.bottomDivider, loading);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.historyList, error);
            BindingAdaptersKt.setVisibleOrGone(this.emptyText, error);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.tabLayout, safeUnboxNetworkMissing);
        }
        if (dividerFlags != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.divider, dividerVisible);
        }
        // The checked mask includes the theme bit, so a theme switch recolors countText even when
        // checked itself did not change.
        if (checkedFlags != 0) {
            this.countText.setTextColor(countTextColor);
        }
    }
}
