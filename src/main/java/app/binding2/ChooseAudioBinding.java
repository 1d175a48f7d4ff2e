/*
 * Binds the choose-audio screen header. It reads five Boolean or theme LiveData from the view
 * model and uses them for the title text and visibility, the add button's color and enabled state,
 * cover visibility, backgrounds and top padding. Each LiveData is registered under its own local
 * field id (0 to 4) during executeBindings, and a later change routes through onFieldChange to a
 * handler that sets its own dirty bit. Three click listeners are created once in the constructor
 * and attached on a full invalidation; they forward clicks to the fragment read at click time.
 */
package app.binding2;

public class ChooseAudioBinding extends ChooseAudioAddToPlayerBinding2
        implements app.listener2.IndexedClickListener.IndexedClickCallback {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id: mapBindings places them in slots 6 to 9, and the
        // constructor passes those slots to the base class without clearing any tags.
        sViewsWithIds.put(app.generated2.ViewIds.container, 6);
        sViewsWithIds.put(app.generated2.ViewIds.refreshLayout, 7);
        sViewsWithIds.put(app.generated2.ViewIds.recyclerView, 8);
        sViewsWithIds.put(app.generated2.ViewIds.refreshFooter, 9);
    }

    /**
     * Bits 0x1 to 0x10 stand for LiveData local fields 0 to 4 (sorting, theme, collapsed, editing
     * and loading, as registered in executeBindings). 0x20 means viewModel set, 0x40 fragment set
     * and 0x80 a full invalidation. executeBindings adds 0x100/0x200 and 0x400/0x800 to its local
     * copy from the collapsed and editing values.
     */
    public long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Each listener is built with this binding as callback and a fixed id, and onIndexedClick
     * switches on that id to pick the fragment method.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;

    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;

    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ChooseAudioBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Ten slots; the casts below depend on each slot holding the expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ChooseAudioBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per case in onFieldChange.
        super(bindingComponent, root, 5
            , (com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.addButton.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.listener2.IndexedClickListener(this, 2);
        mCallback1 = new app.listener2.IndexedClickListener(this, 1);
        mCallback3 = new app.listener2.IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every mask executeBindings tests except 0xc00, so one full pass
                // recomputes all views and reattaches the listeners.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.generated2.BindingVariables.viewModel == variableId) {
            setViewModel((app.generated2.FmViewModel) variable);
        }
        else if (app.generated2.BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x40 appears in no view mask, since the fragment is read only when a click
            // arrives. The rebind request still runs a pass, and that pass skips every write.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.generated2.BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable app.generated2.FmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask (0xbf, 0xa1, 0xa2, 0xa4, 0xa0, 0xaa, 0xb0 and
            // 0xa8). A new view model therefore re-reads and re-registers all five LiveData and
            // rewrites every bound view except the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.generated2.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration slots in executeBindings: 0 sorting, 1
        // theme, 2 collapsed, 3 editing and 4 loading.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onInfoChanged((theme.ThemeState) object, fieldId);
            case 2 :
                return onPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPauseChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other four handlers, this one reacts only to a whole-object (_all) change and
     * returns true so a rebind follows. Bit 0x4 reaches mask 0xa4, the collapsed-dependent title
     * text.
     */
    public final boolean onPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 sits in 0xaa and 0xa8, so the editing value, the add-button color and its enabled
     * state are redone.
     */
    public final boolean onPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPause, int fieldId) {
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only mask 0xb0, the coverImage visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 reaches only mask 0xa1, which re-reads the sorting value and sets titleText
     * visibility.
     */
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches 0xa2 for the theme colors and 0xaa for the add-button color.
     */
    public final boolean onInfoChanged(theme.ThemeState ViewModelInfo, int fieldId) {
        if (fieldId == app.generated2.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. The local copy then gains derived bits without
            // touching mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        app.generated2.FmViewModel viewModel = this.viewModel;
        boolean sortingVisible;
        androidx.lifecycle.LiveData themeData;
        theme.ThemeColors themeColors;
        int headerBackgroundColor;
        int accentColor;
        int rootBackgroundColor;
        int textColor;
        java.lang.String toggleTitle;
        int topPadding;
        boolean editing;
        boolean notLoading;

        // 0xbf is every input bit except fragment (0x40). When none is set, all values take
        // defaults that the gated writes below never use.
        if ((dirtyFlags & 0xbfL) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> sortingState = viewModel != null ? viewModel.isSorting() : null;
                updateLiveDataRegistration(0, sortingState);
                // safeUnbox turns a null LiveData or a null value into false, so titleText stays
                // gone until sorting is true.
                sortingVisible = androidx.databinding.ViewDataBinding.safeUnbox(sortingState != null ? sortingState.getValue() : null);
            } else {
                sortingVisible = false;
            }
            // Theme colors are fetched only under 0xa2. On other passes themeColors stays null and
            // the four colors fall to 0; the writes under 0xa2 don't run then, and accentColor for
            // the add button is fetched again further down.
            if ((dirtyFlags & 0xa2L) != 0L) {
                themeData = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(1, themeData);
                themeColors = themeData != null ? (theme.ThemeColors) themeData.getValue() : null;
            } else {
                themeColors = null;
                themeData = null;
            }
            // colors are picked as (light, dark) pairs
            if (themeColors != null) {
                headerBackgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                accentColor = themeColors.pickColor("#1A5EE6", "#1A5EE6");
                rootBackgroundColor = themeColors.pickColor("#FFF5F6F8", "#FF121212");
                textColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
            } else {
                headerBackgroundColor = 0;
                accentColor = 0;
                textColor = 0;
                rootBackgroundColor = 0;
            }
            long collapsedFlags = dirtyFlags & 0xa4L;
            if (collapsedFlags != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> collapsedState = viewModel != null ? viewModel.isCollapsed() : null;
                updateLiveDataRegistration(2, collapsedState);
                boolean collapsed = androidx.databinding.ViewDataBinding.safeUnbox(collapsedState != null ? collapsedState.getValue() : null);
                if (collapsedFlags != 0L) {
                    dirtyFlags |= collapsed ? 0x200L : 0x100L;
                }
                // A true collapsed value selects the collapsedTitle string, and false or null
                // selects expandedTitle; titleText gets it under the same 0xa4 mask.
                toggleTitle = this.titleText.getResources().getString(collapsed ? app.generated2.StringRes.collapsedTitle : app.generated2.StringRes.expandedTitle);
            } else {
                toggleTitle = null;
            }
            // A plain getter, not LiveData: padding is read again only when a view model is set or
            // on a full invalidation.
            topPadding = (dirtyFlags & 0xa0L) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
            long editingFlags = dirtyFlags & 0xaaL;
            if (editingFlags != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> editingState = viewModel != null ? viewModel.isEditing() : null;
                updateLiveDataRegistration(3, editingState);
                editing = androidx.databinding.ViewDataBinding.safeUnbox(editingState != null ? editingState.getValue() : null);
                if (editingFlags != 0L) {
                    // The 0x800 (editing) or 0x400 (not editing) bit steers the block below to
                    // pick accentColor or disabledColor for addButton.
                    dirtyFlags |= editing ? 0x800L : 0x400L;
                }
            } else {
                editing = false;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(4, loadingState);
                // A null loading state unboxes to false and is then negated, so a missing value
                // leaves coverImage visible.
                notLoading = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(loadingState != null
                        ? loadingState.getValue() : null)));
            } else {
                notLoading = false;
            }
        } else {
            editing = false;
            notLoading = false;
            sortingVisible = false;
            themeColors = null;
            themeData = null;
            headerBackgroundColor = 0;
            accentColor = 0;
            textColor = 0;
            toggleTitle = null;
            rootBackgroundColor = 0;
            topPadding = 0;
        }

        int disabledColor;
        // Runs whenever the editing value was read, and fetches the theme again because
        // themeColors is null when 0xa2 was clear. For example, an editing-only change (0x8)
        // reaches here with no colors yet.
        if ((dirtyFlags & 0xc00L) != 0L) {
            if (viewModel != null) {
                themeData = viewModel.getTheme();
            }
            // Registering field 1 again keeps the theme observed even on passes that skipped the
            // 0xa2 block.
            updateLiveDataRegistration(1, themeData);
            if (themeData != null) {
                themeColors = (theme.ThemeColors) themeData.getValue();
            }
            if ((dirtyFlags & 0x800L) != 0L && themeColors != null) {
                accentColor = themeColors.pickColor("#1A5EE6", "#1A5EE6");
            }
            // Only the branch matching the editing bit is computed; the other color is not used by
            // the choice below.
            if ((dirtyFlags & 0x400L) != 0L && themeColors != null) {
                disabledColor = themeColors.pickColor("#CBCBCB", "#33CBCBCB");
            } else {
                disabledColor = 0;
            }
        } else {
            disabledColor = 0;
        }

        long addButtonFlags = dirtyFlags & 0xaaL;
        // Gives 0 when neither editing nor theme changed. Otherwise it uses accentColor while
        // editing and disabledColor when not; editing false with a theme present gives
        // disabledColor.
        int addButtonColor = addButtonFlags != 0L ? editing ? accentColor : disabledColor : 0;
        if (addButtonFlags != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addButton, androidx.databinding.adapters.Converters.convertColorToDrawable(addButtonColor));
        }
        // The enabled state follows the editing value but not the theme, hence mask 0xa8 rather
        // than 0xaa.
        if ((dirtyFlags & 0xa8L) != 0L) {
            this.addButton.setEnabled(editing);
        }
        // Only a full invalidation attaches the listeners, since they never change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.addButton.setOnClickListener(mCallback3);
            this.coverImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
        // textColor both tints coverImage and colors emptyText, while the root and header
        // backgrounds use two separate theme colors.
        if ((dirtyFlags & 0xa2L) != 0L) {
            adapters.BindingAdaptersKt.setTint(this.coverImage, textColor);
            this.titleText.setTextColor(accentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
            this.emptyText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.coverImage, notLoading);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, toggleTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, sortingVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, topPadding);
        }
    }

    @Override
    public final void onIndexedClick(int fieldId, android.view.View callbackArg_0) {
        // Ids match the listeners: 1 from coverImage calls clickBack, 2 from titleText calls
        // clearSelection and 3 from addButton calls submitSelected. With no fragment set, the
        // click does nothing.
        switch(fieldId) {
            case 1 : {
                com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickBack();
                }
                break;
            }
            case 2 : {
                com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearSelection();
                }
                break;
            }
            case 3 : {
                com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.submitSelected();
                }
                break;
            }
        }
    }
}
