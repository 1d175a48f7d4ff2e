/*
 * Binds a title text view, a separator and a root container to an ArticleInfoOptions view model, a
 * title string and an expanded flag. Setters and LiveData observers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * sources whose bits are set, and writes only the affected views. Three LiveData objects from the
 * view model (next-visible, theme and text color) are watched as local fields 0, 1 and 2, and each
 * is re-registered whenever its section of executeBindings runs.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;

public class HeaderBinding extends CardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // contentFrame has no binding expression, so it is found by its view id and stored in slot
        // 3 of the bindings array; the other slots are located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentFrame, 3);
    }

    public HeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a four-slot array covering the root and the views that expressions or
        // ids reference, and that array goes to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three LiveData slots handled in
        // onFieldChange; array slots map as 3 content frame, 1 title, 2 separator, 0 root
        // container.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views; contentFrame is skipped
        // because it was found by id.
        this.titleView.setTag(null);
        this.separatorView.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so a full invalidation runs all sections; assigning instead of OR-ing is enough
                // once that bit is set.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = false;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ArticleInfoOptions) variable);
            variableSet = true;
        }
        else if (BindingVariables.headerTitle == variableId) {
            setTitle((String) variable);
            variableSet = true;
        }
        else if (BindingVariables.expanded == variableId) {
            setExpanded((Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x49, 0x4a and 0x4c masks, so a new view model re-reads and
            // re-registers all three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Example: with only 0x20 set, 0x20 & 0x60 != 0 and no other mask matches, so only the
            // title's visibility is recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 2 holds the view model's getTextColor() LiveData; its bit 0x4 re-reads that value and
     * recolors the title.
     */
    public final boolean onCountChanged(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the theme section, repainting the separator and root container
     * backgrounds.
     */
    public final boolean onThemeChanged(androidx.lifecycle.LiveData<ThemeColors> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds getNextVisible(); bit 0x1 recomputes the separator's visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x10 pairs only with 0x40 in the 0x50 mask, so a title change touches just the title
            // text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.headerTitle);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter or observer firing
            // mid-pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> viewModelThemeLiveData = null;
        ArticleInfoOptions viewModel = this.viewModel;
        java.lang.String title = this.title;
        java.lang.Boolean expanded = this.expanded;
        ThemeColors themeGetValueThemeColors = null;
        java.lang.Boolean viewModelNextVisibleGetValue = null;
        java.lang.Integer viewModelTextColorGetValue = null;
        LiveData viewModelTextColor = null;
        int titleViewColorHexFF181818ColorHexFFBFBFBF = 0;
        int rootContainerColorHexFFFFFFFFColorHexFF121212ColorDrawable = 0;
        boolean safeUnboxNextVisible = false;
        boolean isBoolean0 = false;
        int separatorViewColorHexFFCCCCCCColorHexFF333333 = 0;
        LiveData viewModelNextVisible = null;

        // 0x4f covers every source read from the view model: its own bit 0x8, the three LiveData
        // bits and the full-refresh bit 0x40.
        if ((dirtyFlags & 0x4fL) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {

                        // With a null view model the LiveData stays null, so the registration
                        // below drops any earlier observer and safeUnbox turns the missing value
                        // into false.
                        if (viewModel != null) {
                            // read viewModel.getNextVisible()
                            viewModelNextVisible = viewModel.getNextVisible();
                        }
                        // Registering on every pass through this section keeps the observer on
                        // whichever LiveData the current view model returns.
                        updateLiveDataRegistration(0, viewModelNextVisible);


                        if (viewModelNextVisible != null) {
                            // read viewModel.getNextVisible().getValue()
                            viewModelNextVisibleGetValue = (java.lang.Boolean) viewModelNextVisible.getValue();
                        }
                        safeUnboxNextVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextVisibleGetValue);
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getThemeLiveData()
                            viewModelThemeLiveData = viewModel.getThemeLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelThemeLiveData);


                        if (viewModelThemeLiveData != null) {
                            // read viewModel.getThemeLiveData().getValue()
                            themeGetValueThemeColors = viewModelThemeLiveData.getValue();
                        }


                        // If the theme has no value yet, both colors stay 0, which becomes fully
                        // transparent background drawables below.
                        if (themeGetValueThemeColors != null) {
                            // read viewModel.getThemeLiveData().getValue().color("#FFFFFFFF", "#FF18181A")
                            rootContainerColorHexFFFFFFFFColorHexFF121212ColorDrawable = themeGetValueThemeColors.color("#FFFFFFFF", "#FF18181A");
                            // read viewModel.getThemeLiveData().getValue().color("#1A000820", "#14F1F3FA")
                            separatorViewColorHexFFCCCCCCColorHexFF333333 = themeGetValueThemeColors.color("#1A000820", "#14F1F3FA");
                        }
                }
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextColor()
                            viewModelTextColor = viewModel.getTextColor();
                        }
                        updateLiveDataRegistration(2, viewModelTextColor);


                        if (viewModelTextColor != null) {
                            // read viewModel.getTextColor().getValue()
                            viewModelTextColorGetValue = (java.lang.Integer) viewModelTextColor.getValue();
                        }
                        // A missing text color unboxes to 0, a fully transparent ARGB value.
                        titleViewColorHexFF181818ColorHexFFBFBFBF = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGetValue);
                }
        }

        if ((dirtyFlags & 0x60L) != 0) {
                // Example: expanded is null, so safeUnbox gives false and the title gets false for
                // its visibility.
                isBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.titleView.setTextColor(titleViewColorHexFF181818ColorHexFFBFBFBF);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.titleView, isBoolean0);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorView, androidx.databinding.adapters.Converters.convertColorToDrawable(separatorViewColorHexFFCCCCCCColorHexFF333333));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(rootContainerColorHexFFFFFFFFColorHexFF121212ColorDrawable));
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The separator follows the next-visible LiveData; a null view model or value yields
            // false.
            BindingAdaptersKt.setVisibleOrGone(this.separatorView, safeUnboxNextVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNextVisible()
        flag 1 (0x2L): viewModel.getThemeLiveData()
        flag 2 (0x4L): viewModel.getTextColor()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): title
        flag 5 (0x20L): expanded
        flag 6 (0x40L): null
    flag mapping end*/
}
