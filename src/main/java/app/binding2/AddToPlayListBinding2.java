/*
 * Binds the add-to-playlist screen's views to a view model (the handler) and to a fragment.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the editing, theme, collapsed
 * and loading LiveData and the top padding from the handler, and updates only the views whose
 * masks match. Three IndexedClickListener instances carry indexes 1 to 3 back into onIndexedClick,
 * which forwards each click to the current fragment. invalidateAll, called at the end of
 * construction, sets the bit that attaches those listeners and refreshes every view.
 */
package app.binding2;

import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.StringRes;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements IndexedClickCallback so that the click listeners created in the constructor can route
 * their index back to this binding.
 */
public class AddToPlayListBinding2 extends ChooseColumnAudioAddToPlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag: contentFrame, refreshLayout,
        // recyclerView and refreshFooter land in bindings slots 6 to 9, matching the casts in the
        // three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.contentFrame, 6);
        sViewsWithIds.put(ViewIds.refreshLayout, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
        sViewsWithIds.put(ViewIds.refreshFooter, 9);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    /**
     * Bit set of pending changes, decoded in the flag mapping at the end of the class. The initial
     * -1 is replaced by 0x40 when the constructor calls invalidateAll, and every access goes
     * through synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Outer layout taken from slot 0; executeBindings sets its background to the theme's
     * background color.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public AddToPlayListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull  android.view.View root) {
        // Asks mapBindings for 10 slots: slots 0 to 5 come from tagged views and slots 6 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AddToPlayListBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observed fields, one for each localFieldId case 0 to 3 in
        // onFieldChange. The order of the view arguments must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 4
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
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.addButton.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        // Links the binding to its root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 2);
        mCallback0 = new IndexedClickListener(this, 1);
        // Must come after the listeners are created, because the rebind it requests sets them on
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone falls inside every view mask below, so a
                // full pass still recomputes everything. For example, 0x40 & 0x53 is nonzero, so
                // the editing block runs.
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
        // Any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setHandler((FmViewModel) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable FmViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings except 0x180 and 0x40, so a new handler
            // re-reads all of its LiveData and re-registers the observers without reattaching the
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No view mask in executeBindings includes 0x20. The fragment is read only when a
            // click arrives, so this rebind refreshes no view on its account.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration: 0 editing, 1
        // theme, 2 collapsed, 3 loading. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEditingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeThemeState((ThemeState) object, fieldId);
            case 2 :
                return onChangeCollapsedState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEditingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingState, int fieldId) {
        // Only the _all field id marks the editing bit 0x1. Returning true tells the base binding
        // that a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Same pattern as the editing callback, using bit 0x2. That bit reaches the color mask
        // 0x52 and the button mask 0x53.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCollapsedState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CollapsedState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by setters or observers during this pass
        // stay in mDirtyFlags and cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accentColor = 0;
        java.lang.String titleValue = null;
        int backgroundColor = 0;
        boolean coverVisible = false;
        int contentColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> handlerLoadingState = null;
        java.lang.Boolean handlerLoadingStateValue = null;
        boolean handlerNotLoading = false;
        boolean handlerCollapsed = false;
        int rootLayoutColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> handlerTheme = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> handlerCollapsedState = null;
        FmViewModel handler = this.handler;
        java.lang.Boolean handlerCollapsedStateValue = null;
        boolean handlerEnabled = false;
        int addButtonColor = 0;
        ThemeColors handlerThemeValue = null;
        androidx.lifecycle.LiveData<ThemeColors> handlerTheme1 = null;
        java.lang.Boolean handlerEditingStateValue = null;
        int enabledButtonColor = 0;
        int disabledButtonColor = 0;
        int handlerTopPadding = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> handlerEditingState = null;

        // 0x5f covers invalidateAll, handler and the four LiveData bits; a fragment-only change
        // (0x20) skips this whole block.
        if ((dirtyFlags & 0x5fL) != 0) {

                // 0x53 is editing, theme, handler or invalidateAll. Theme is included because the
                // button color chosen from the editing state also depends on the theme.
                if ((dirtyFlags & 0x53L) != 0) {
                    if (handler != null) {
                        // read handler.editingState
                        handlerEditingState = handler.isEditing();
                    }
                    // Registering even a null LiveData drops the observer on the previous one, so
                    // replacing the handler stops updates from the old one.
                    updateLiveDataRegistration(0, handlerEditingState);

                    if (handlerEditingState != null) {
                        // read handler.editingState.value
                        handlerEditingStateValue = handlerEditingState.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(handler.editingState.value)
                    handlerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(handlerEditingStateValue);
                    // safeUnbox turns a null value into false. The local-only bits 0x100 and 0x80
                    // record which button color is needed. For example, editing true sets 0x100,
                    // so only the enabled color is picked further down.
                    if((dirtyFlags & 0x53L) != 0) {
                        if(handlerEnabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // 0x52 is theme, handler or invalidateAll. If the theme value is null, all four
                // colors stay 0.
                if ((dirtyFlags & 0x52L) != 0) {

                        if (handler != null) {
                            // read handler.theme
                            handlerTheme1 = handler.getTheme();
                        }
                        updateLiveDataRegistration(1, handlerTheme1);

                        if (handlerTheme1 != null) {
                            // read handler.theme.value
                            handlerThemeValue = handlerTheme1.getValue();
                        }

                        // pickColor receives a pair of color strings and returns an int; the
                        // accent pair passes the same string twice.
                        if (handlerThemeValue != null) {
                            // read handler.theme.value.pickColor(#FFF5F6F8,#FF121212)
                            backgroundColor = handlerThemeValue.pickColor("#FFF5F6F8", "#FF121212");
                            // read handler.theme.value.pickColor(#FFFFFFFF,#FF1F1F1F)
                            rootLayoutColor = handlerThemeValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                            // read handler.theme.value.pickColor(#1A5EE6,#1A5EE6)
                            accentColor = handlerThemeValue.pickColor("#1A5EE6", "#1A5EE6");
                            // read handler.theme.value.pickColor(#FF181818,#FFE0E0E0)
                            contentColor = handlerThemeValue.pickColor("#FF181818", "#FFE0E0E0");
                        }
                }

                // The collapsed state selects the title string. A null value unboxes to false and
                // selects expandedTitle. Bits 0x400 and 0x200 record the outcome in the same way
                // as the editing bits.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (handler != null) {
                        // read handler.collapsedState
                        handlerCollapsedState = handler.isCollapsed();
                    }
                    updateLiveDataRegistration(2, handlerCollapsedState);

                    if (handlerCollapsedState != null) {
                        // read handler.collapsedState.value
                        handlerCollapsedStateValue = handlerCollapsedState.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(handler.collapsedState.value)
                    handlerCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(handlerCollapsedStateValue);
                    if((dirtyFlags & 0x54L) != 0) {
                        if(handlerCollapsed) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if (handlerCollapsed) {
                        titleValue = this.titleText.getResources().getString(StringRes.collapsedTitle);
                    }
                    else {
                        titleValue = this.titleText.getResources().getString(StringRes.expandedTitle);
                    }
                }

                // Top padding comes from a plain getter, not LiveData, so it refreshes only on a
                // handler change or invalidateAll, never from an observer. With no handler it is
                // 0.
                if ((dirtyFlags & 0x50L) != 0) {

                        if (handler != null) {
                            // read handler.topPadding
                            handlerTopPadding = handler.getTopPadding();
                        }
                }

                // The loading state drives cover visibility inversely. True hides the cover, while
                // false or a null value shows it: getValue() null gives safeUnbox false, so
                // handlerNotLoading is true and the cover is visible.
                if ((dirtyFlags & 0x58L) != 0) {
                    if (handler != null) {
                        // read handler.loadingState
                        handlerLoadingState = handler.isLoading();
                    }
                    updateLiveDataRegistration(3, handlerLoadingState);

                    if (handlerLoadingState != null) {
                        // read handler.loadingState.value
                        handlerLoadingStateValue = handlerLoadingState.getValue();
                    }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(handler.loadingState.value)
                    handlerNotLoading = !androidx.databinding.ViewDataBinding.safeUnbox(handlerLoadingStateValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(handler.loadingState.value))
                    coverVisible = androidx.databinding.ViewDataBinding.safeUnbox(handlerNotLoading);
                }
        }

        // Theme is read again because the button color needs it even when only editing state
        // changed. Example: dirty 0x1 matches 0x53 but skips the 0x52 theme block, so without this
        // read handlerThemeValue would be null here.
        if ((dirtyFlags & 0x180L) != 0) {

                    // Runs on every pass where the editing block ran, because that block always
                    // sets 0x100 or 0x80. Slot 1 is registered again with whatever
                    // handler.getTheme() returns now.
                    if (handler != null) {
                        // read handler.theme
                        handlerTheme = handler.getTheme();
                    }
                    updateLiveDataRegistration(1, handlerTheme);

                    if (handlerTheme != null) {
                        // read handler.theme.value
                        handlerThemeValue = handlerTheme.getValue();
                    }

                    // Only the color for the current editing state is picked; the other one stays
                    // 0 and the selection below does not use it.
                    if((dirtyFlags & 0x100L) != 0) {
                        if (handlerThemeValue != null) {
                            // read handler.theme.value.pickColor(#1A5EE6,#1A5EE6)
                            enabledButtonColor = handlerThemeValue.pickColor("#1A5EE6", "#1A5EE6");
                        }
                    }

                    if((dirtyFlags & 0x80L) != 0) {
                        if (handlerThemeValue != null) {
                            // read handler.theme.value.pickColor(#CBCBCB,#33CBCBCB)
                            disabledButtonColor = handlerThemeValue.pickColor("#CBCBCB", "#33CBCBCB");
                        }
                    }
        }

        if ((dirtyFlags & 0x53L) != 0) {
            // For example, editing false sets 0x80, so disabledButtonColor is picked and becomes
            // the button background. With a null theme either color is 0.
            addButtonColor = (handlerEnabled) ? enabledButtonColor : disabledButtonColor;
        }
        // Listeners are set only on a full invalidate, not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton.setOnClickListener(mCallback2);
            this.coverImage.setOnClickListener(mCallback0);
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The enabled state follows editing only; mask 0x51 leaves out theme, unlike the
            // background mask 0x53.
            this.addButton.setEnabled(handlerEnabled);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView addButton = this.addButton;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(addButton, androidx.databinding.adapters.Converters.convertColorToDrawable(addButtonColor));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            android.widget.ImageView coverImage = this.coverImage;
            BindingAdaptersKt.setVisibleOrGone(coverImage, coverVisible);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            android.widget.ImageView coverImage1 = this.coverImage;
            // All theme-driven colors are applied together. contentColor tints the cover and
            // colors the empty-state text, and accentColor colors the title.
            BindingAdaptersKt.setTint(coverImage1, contentColor);
            android.widget.TextView titleText = this.titleText;
            titleText.setTextColor(accentColor);
            androidx.constraintlayout.widget.ConstraintLayout root1 = this.root;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(root1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            android.view.View rootLayout = this.rootLayout;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
            android.widget.TextView emptyText = this.emptyText;
            emptyText.setTextColor(contentColor);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            android.widget.TextView titleText1 = this.titleText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText1, titleValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.view.View rootLayout1 = this.rootLayout;
            // Changes only the top padding of rootLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(rootLayout1, handlerTopPadding);
        }
    }
    @Override
    public final void onIndexedClick(int callbackArg_0, android.view.View callbackArg_1) {

        // Indexes match the constructor: 3 is the add button, 2 the title and 1 the cover. Each
        // case reads this.fragment at click time and does nothing while it is null. Any other
        // index is ignored.
        switch(callbackArg_0) {
            case 3: {
                boolean fragmentJavaLangObjectNull = false;
                com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitSelection();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.refreshAdapter();
                }
                break;
            }
            case 1: {
                boolean fragmentJavaLangObjectNull = false;
                com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeFragment();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler.editingState
        flag 1 (0x2L): handler.theme
        flag 2 (0x4L): handler.collapsedState
        flag 3 (0x8L): handler.loadingState
        flag 4 (0x10L): handler
        flag 5 (0x20L): fragment
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): handler.editingState.value is false
        flag 8 (0x100L): handler.editingState.value is true
        flag 9 (0x200L): handler.collapsedState.value is false
        flag 10 (0x400L): handler.collapsedState.value is true
    flag mapping end*/
}
