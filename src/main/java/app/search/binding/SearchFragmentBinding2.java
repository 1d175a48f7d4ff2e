/*
 * Binds the search screen layout to a SearchHotViewModel and a SearchFragment. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later reads
 * the model, registers one observer per LiveData slot and updates only the views whose bits are
 * set. Bits 0x1 to 0x100 belong to observed slots 0 to 8, 0x200 to the fragment, 0x400 to the view
 * model and 0x800 to a full rebind. Higher bits are set only inside executeBindings, to record
 * which way a Boolean went. Clicks on five views go through ClickHandler into
 * _internalCallbackOnClick, which forwards them to the fragment.
 */
package app.search.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.attrs.BindingVariables;
import app.attrs.DrawableIds;
import app.attrs.ViewIds;
import adapters.BindingAdaptersKt;
import app.click.ClickHandler;
import app.search.SearchHotViewModel;
import theme.ThemeColors;

public class SearchFragmentBinding2 extends SearchFragmentBinding   implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the scroll view is located by its id; mapBindings stores it at index 15, which the
        // array constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These are views the abstract base class does not hold; the constructor fills them from
     * bindings indexes 0, 3 and 6.
     */
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView searchIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callbackTwo;
    /**
     * Each callback field is a ClickHandler built in the constructor with a source id from 1 to 5,
     * and that id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackFive;
    @Nullable
    public final android.view.View.OnClickListener callbackOne;
    @Nullable
    public final android.view.View.OnClickListener callbackFour;
    @Nullable
    public final android.view.View.OnClickListener callbackThree;

    /**
     * mapBindings collects the 16 views of the inflated layout into an array whose indexes the
     * array constructor relies on.
     */
    public SearchFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SearchFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of observable slots, matching the
        // localFieldId cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (com.zenmenix.android.component_search.view.TagFlowLayout) bindings[8]
            , (com.zenmenix.android.component_search.view.TagFlowLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // The tag of each mapped view is cleared once the view has been found; setRootTag then
        // marks the root so this binding can be found from it.
        this.fragmentContainer.setTag(null);
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[3];
        this.backIcon.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[6];
        this.searchIcon.setTag(null);
        this.resultList.setTag(null);
        this.searchBar.setTag(null);
        this.searchInput.setTag(null);
        this.historyTags.setTag(null);
        this.hotTags.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        callbackTwo = new app.click.ClickHandler(this, 2);
        callbackFive = new app.click.ClickHandler(this, 5);
        callbackOne = new app.click.ClickHandler(this, 1);
        callbackFour = new app.click.ClickHandler(this, 4);
        callbackThree = new app.click.ClickHandler(this, 3);
        // This replaces the all-ones initial value of dirtyFlags with the full-rebind bit, so the
        // first pass sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits. Every view mask in
                // executeBindings includes 0x800, so this single bit still forces a full pass.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits are checked, because there are no child bindings to ask.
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
     * Dispatches by variable id to the typed setters. Any other id returns false so the caller
     * knows this layout lacks that variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_search.search.SearchFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((app.search.SearchHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_search.search.SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view mask in executeBindings tests 0x200, so a new fragment alone updates no
            // view. The click handlers read mFragment at click time instead.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.search.SearchHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every view mask, so a new view model rereads all its LiveData. Each
            // slot is re-registered, which drops the observers on the previous model's data.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the ones passed to updateLiveDataRegistration in
        // executeBindings. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onColorsChanged((theme.ThemeState) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onHasMoreChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onTagsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit, 1 << n for slot n (slot 3 gives 0x8), but only when
     * fieldId is _all. It returns true so the base class schedules a rebind; any other field id is
     * ignored and returns false.
     */
    public final boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onColorsChanged(theme.ThemeState viewModelColors, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelError, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelected, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasMoreChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasMore, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTagsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTags, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being set then raises fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every branch below uses this one read of the view model, even if setViewModel runs
        // during the pass.
        SearchHotViewModel viewModel = this.mViewModel;
        boolean viewModelTagsInverse;
        boolean viewModelSelectedValue;
        boolean viewModelErrorValue;
        int rootBackgroundColor;
        boolean viewModelRefreshingValue;
        int searchInputTextColor;
        Boolean viewModelTagsValue;
        int searchInputHintColor;
        boolean viewModelLoadingValue;
        String viewModelTitleValue;
        int dividerColor;
        int emptyTextColor;
        int searchInputBackgroundColor;
        int searchIconTint;
        int secondaryTextColor;
        Drawable searchIconDrawable;
        int paddingTop;
        LiveData viewModelTags;

        // 0xdff is every source bit except the fragment's 0x200. When only the fragment changed,
        // the else branch fills defaults and no view mask below matches.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xd01L) != 0) {
                // Without a view model the LiveData reference is null. Registering null drops any
                // observer left in slot 0, and safeUnbox turns the missing value into false.
                LiveData viewModelRefreshing = viewModel != null ? viewModel.getShowEmpty() : null;
                updateLiveDataRegistration(0, viewModelRefreshing);
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
                // This records which way the value went: 0x2000 for true, 0x1000 for false. Only
                // 0x2000 is tested later, to reread the tags slot before choosing the result
                // views.
                if (viewModelRefreshingValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            else {
                viewModelRefreshingValue = false;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData viewModelLoading = viewModel != null ? viewModel.getShowClear() : null;
                updateLiveDataRegistration(1, viewModelLoading);
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }
            else {
                viewModelLoadingValue = false;
            }
            // The value stays null when the colors mask is clean; the colors then fall to 0, but
            // they are not applied because the same mask guards the color updates.
            ThemeColors viewModelColorsValue = null;
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData viewModelColors = viewModel != null ? viewModel.getThemeColors() : null;
                updateLiveDataRegistration(2, viewModelColors);
                if (viewModelColors != null) {
                    viewModelColorsValue = (ThemeColors) viewModelColors.getValue();
                }
            }
            // Each color comes from ThemeColors.getColor with a pair of color strings. Without
            // theme colors every color is 0.
            if (viewModelColorsValue != null) {
                dividerColor = viewModelColorsValue.getColor("#1A000820", "#14F1F3FA");
                searchIconTint = viewModelColorsValue.getColor("#808080", "#898989");
                searchInputHintColor = viewModelColorsValue.getColor("#FF999999", "#FF747474");
                rootBackgroundColor = viewModelColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                searchInputBackgroundColor = viewModelColorsValue.getColor("#F0F1F3", "#2F2F2F");
                secondaryTextColor = viewModelColorsValue.getColor("FF808080", "FF898989");
                searchInputTextColor = viewModelColorsValue.getColor("#FF181818", "#FFE0E0E0");
                emptyTextColor = viewModelColorsValue.getColor("FF181818", "FFE0E0E0");
            }
            else {
                searchInputTextColor = 0;
                emptyTextColor = 0;
                dividerColor = 0;
                searchIconTint = 0;
                searchInputHintColor = 0;
                rootBackgroundColor = 0;
                searchInputBackgroundColor = 0;
                secondaryTextColor = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(3, viewModelTitle);
                viewModelTitleValue = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
            }
            else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData viewModelError = viewModel != null ? viewModel.getShowRecommend() : null;
                updateLiveDataRegistration(4, viewModelError);
                viewModelErrorValue = ViewDataBinding.safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null);
            }
            else {
                viewModelErrorValue = false;
            }
            // The top padding is a plain getter, not an observed LiveData. It is read again only
            // when a view model is set or on a full rebind, never when other data changes.
            paddingTop = (dirtyFlags & 0xc00L) != 0 && viewModel != null ? viewModel.getPaddingTop() : 0;
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData viewModelSelected = viewModel != null ? viewModel.getShowHistory() : null;
                updateLiveDataRegistration(5, viewModelSelected);
                viewModelSelectedValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? (Boolean) viewModelSelected.getValue() : null);
            }
            else {
                viewModelSelectedValue = false;
            }
            // Slot 7 also chooses the search icon, loaded from the icon's own context: true loads
            // searchIconSelected and false loads searchIconNormal.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData viewModelEmpty = viewModel != null ? viewModel.getShowHot() : null;
                updateLiveDataRegistration(7, viewModelEmpty);
                boolean viewModelEmptyValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null);
                if (viewModelEmptyValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                searchIconDrawable = AppCompatResources.getDrawable(searchIcon.getContext(),
                        viewModelEmptyValue ? DrawableIds.searchIconSelected : DrawableIds.searchIconNormal);
            }
            else {
                searchIconDrawable = null;
            }
            // Slot 8 registers getShowClear again, beside slot 1. Mask 0xd40 includes slot 6's
            // bit, so a getShowHistory change also rereads it. An inverse of true sets 0x20000,
            // which is what lets the history tags read their slot; otherwise 0x10000 is set.
            if ((dirtyFlags & 0xd40L) != 0) {
                viewModelTags = viewModel != null ? viewModel.getShowClear() : null;
                updateLiveDataRegistration(8, viewModelTags);
                viewModelTagsValue = viewModelTags != null ? (Boolean) viewModelTags.getValue() : null;
                viewModelTagsInverse = !ViewDataBinding.safeUnbox(viewModelTagsValue);
                if (viewModelTagsInverse) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            else {
                viewModelTagsInverse = false;
                viewModelTags = null;
                viewModelTagsValue = null;
            }
        }
        else {
            // This branch is reached only when at most 0x200 is set. None of the view updates
            // below then run, so these defaults are never applied.
            searchIconDrawable = null;
            viewModelTagsValue = null;
            viewModelTags = null;
            viewModelTitleValue = null;
            searchInputHintColor = 0;
            viewModelSelectedValue = false;
            viewModelErrorValue = false;
            searchInputTextColor = 0;
            emptyTextColor = 0;
            secondaryTextColor = 0;
            viewModelLoadingValue = false;
            viewModelRefreshingValue = false;
            paddingTop = 0;
            dividerColor = 0;
            searchIconTint = 0;
            rootBackgroundColor = 0;
            searchInputBackgroundColor = 0;
            viewModelTagsInverse = false;
        }

        // refreshing is true: tags are read again for the result views
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelTags = viewModel.getShowClear();
            }
            updateLiveDataRegistration(8, viewModelTags);
            // When the slot reference is null this falls back to viewModelTagsValue. If slot 8 was
            // not reread that value is also null, and safeUnbox yields false, so the inverse comes
            // out true.
            viewModelTagsInverse = !ViewDataBinding.safeUnbox(viewModelTags != null ? (Boolean) viewModelTags.getValue() : viewModelTagsValue);
            // The history-tag bits are refreshed here only when the tags views are due for update.
            if ((dirtyFlags & 0xd40L) != 0) {
                if (viewModelTagsInverse) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // Worked example: getShowEmpty true and getShowClear false give an inverse of true, so
        // clearButton, resultList and divider become visible. getShowEmpty false hides all three
        // whatever the tags say.
        long refreshingDirty = dirtyFlags & 0xd01L;
        boolean showResults;
        if (refreshingDirty != 0 && viewModelRefreshingValue) {
            showResults = viewModelTagsInverse;
        }
        else {
            showResults = false;
        }
        boolean showHotTags;
        // Slot 6 observes getShowHistory and is read only when 0x20000 is set, that is, when the
        // tags inverse came out true. Otherwise its registration is left as it was.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData viewModelHasMore = viewModel != null ? viewModel.getShowHistory() : null;
            updateLiveDataRegistration(6, viewModelHasMore);
            showHotTags = ViewDataBinding.safeUnbox(viewModelHasMore != null ? (Boolean) viewModelHasMore.getValue() : null);
        }
        else {
            showHotTags = false;
        }
        long tagsDirty = dirtyFlags & 0xd40L;
        // Hot tags show only when the tags views are due for update and the inverse is true. For
        // example, getShowClear false with getShowHistory true makes historyTags and countText
        // visible.
        if (tagsDirty == 0 || !viewModelTagsInverse) {
            showHotTags = false;
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            // The fragment container follows getShowRecommend from slot 4.
            BindingAdaptersKt.setVisibleOrGone(this.fragmentContainer, viewModelErrorValue);
        }
        // The listeners never change, so they are attached only on a full rebind, such as the
        // first one started by the constructor.
        if ((dirtyFlags & 0x800L) != 0) {
            this.backButton.setOnClickListener(callbackFive);
            this.backIcon.setOnClickListener(callbackOne);
            this.searchIcon.setOnClickListener(callbackFour);
            this.emptyText.setOnClickListener(callbackTwo);
            this.hintText.setOnClickListener(callbackThree);
        }
        // Slot 5, getShowHistory, shows or hides the back button, search icon and hint text
        // together.
        if ((dirtyFlags & 0xc20L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.backButton, viewModelSelectedValue);
            BindingAdaptersKt.setVisibleOrGone(this.searchIcon, viewModelSelectedValue);
            BindingAdaptersKt.setVisibleOrGone(this.hintText, viewModelSelectedValue);
        }
        // This uses the mask saved before the history read, so these three views update whenever
        // slot 0, slot 8, the view model or a full rebind is dirty.
        if (refreshingDirty != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.clearButton, showResults);
            BindingAdaptersKt.setVisibleOrGone(this.resultList, showResults);
            BindingAdaptersKt.setVisibleOrGone(this.divider, showResults);
        }
        // All colors are applied together whenever the colors slot, the view model or a full
        // rebind is dirty.
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            BindingAdaptersKt.setTint(this.searchIcon, searchIconTint);
            this.searchInput.setTextColor(searchInputTextColor);
            this.searchInput.setHintTextColor(searchInputHintColor);
            BindingAdaptersKt.applyBackground(this.searchInput, null, searchInputBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.emptyText.setTextColor(emptyTextColor);
            this.hintText.setTextColor(secondaryTextColor);
            this.countText.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        // The back icon follows getShowClear from slot 1.
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.backIcon, viewModelLoadingValue);
        }
        // searchIconDrawable is null only when this mask is clean, and then this call is skipped.
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.searchBar, paddingTop);
        }
        // The input hint follows getTitle from slot 3; a null value clears it.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.searchInput.setHint(viewModelTitleValue);
        }
        // historyTags and countText always share one visibility value.
        if (tagsDirty != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.historyTags, showHotTags);
            BindingAdaptersKt.setVisibleOrGone(this.countText, showHotTags);
        }
    }

    /**
     * Source ids come from each view's ClickHandler: 1 backIcon, 2 emptyText, 3 hintText, 4
     * searchIcon, 5 backButton. Each branch calls the fragment only if one has been set, so clicks
     * before setFragment do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenmenix.android.component_search.search.SearchFragment fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeActivity();
                }
                break;
            }
            case 5: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.resetSearch();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.refreshHistory();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.toggleExpand();
                }
                break;
            }
            // Ids 3 and 4 both call toggleExpand, so the hint text and the search icon behave
            // alike.
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.toggleExpand();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
