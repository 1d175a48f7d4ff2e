/*
 * Binds the channel-audio chooser screen to an FmViewModel. Four LiveData from the model drive the
 * title button's color and enabled state, the themed colors of icons, text and backgrounds, the
 * title string and the back icon's visibility, and the model's top padding is applied on each
 * viewModel change. Every change is recorded as a bit in dirtyFlags under the binding's lock, by
 * the four field-change handlers, the two setters or invalidateAll. executeBindings later takes
 * the bits, reads and re-registers only the LiveData those bits touch, and updates only the views
 * that depend on them. Three indexed click listeners route taps to the held fragment.
 */
package app.binding2;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.StringRes;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

public class ChooseChannelAudioAddToPlayListBindingImpl extends ChooseChannelAudioAddToPlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots 6 to 9 have no binding tag and are found by these ids; slots 0 to 5 are found by
        // tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.container, 6);
        viewsWithIds.put(ViewIds.refreshLayout, 7);
        viewsWithIds.put(ViewIds.recyclerView, 8);
        viewsWithIds.put(ViewIds.footer, 9);
    }


    /**
     * Outer root view from slot 0, separate from rootLayout in slot 1; executeBindings paints this
     * one with the root background color and rootLayout with the content color.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    @Nullable
    public final android.view.View.OnClickListener firstCallback;
    @Nullable
    public final android.view.View.OnClickListener secondCallback;
    @Nullable
    public final android.view.View.OnClickListener thirdCallback;


    /**
     * Bit map: 0x1 slot 0 (isEditing), 0x2 slot 1 (theme colors), 0x4 slot 2 (isCollapsed), 0x8
     * slot 3 (isLoading), 0x10 viewModel, 0x20 fragment, 0x40 full invalidation; executeBindings
     * adds 0x80/0x100 for editing false/true and 0x200/0x400 for collapsed false/true to its local
     * copy only.
     */
    public long dirtyFlags = -1;

    public ChooseChannelAudioAddToPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the six tagged views plus the four found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public ChooseChannelAudioAddToPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four LiveData slots registered in executeBindings.
        super(bindingComponent, root, 4
            , (com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[4], (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
        );
        this.titleButton.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);

        setRootTag(root);

        // Source ids: 1 is the back icon (clickBack), 2 is the title text (clearAdapter), 3 is the
        // title button (clickAddToPlayList). They are attached in executeBindings.
        firstCallback = new IndexedClickListener(this, 2);
        secondCallback = new IndexedClickListener(this, 1);
        thirdCallback = new IndexedClickListener(this, 3);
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
            // 0x40 is in every mask that updates views, so a full invalidation recomputes every
            // view and is the only case that attaches the click listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 isEditing, 1 theme colors, 2
        // isCollapsed, 3 isLoading; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((ThemeState) object, fieldId);
            case 2 :
                return onPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 2 (isCollapsed): only a change of the LiveData's own value,
     * BindingVariables.observable, counts; it sets 0x4 so the title text is recomputed, and
     * returning true asks the runtime for a rebind.
     */
    public final boolean onPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 (isEditing): sets 0x1, which reaches the title button's background color and enabled
     * state.
     */
    public final boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (isLoading): sets 0x8, which reaches the back icon's visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (theme colors): sets 0x2, which refreshes every themed color, including the title
     * button background.
     */
    public final boolean onTitleChanged(ThemeState ViewModel, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false and change nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmViewModel) variable);
        }
        else if (BindingVariables.channelFragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No mask in executeBindings contains 0x20; click handlers read the field when tapped,
            // so no view needs rebinding.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.channelFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every model-dependent mask, so a new model re-reads all four LiveData and
            // replaces each slot's previous registration.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock; anything set while this pass runs stays in
        // the field for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FmViewModel viewModel = this.viewModel;
        boolean viewModelEditingStateValue;
        ThemeColors viewModelThemeColors;
        int contentBackgroundColor;
        int accentColor;
        int textColor;
        java.lang.String titleString;
        int viewModelTopPadding;
        boolean notLoading;
        int rootBackgroundColor;
        LiveData viewModelThemeState;

        // 0x5f covers slots 0 to 3, viewModel and full invalidation. When none of these is set,
        // every derived value defaults to 0, false or null, and the update blocks below are
        // skipped because each of their masks is a subset of 0x5f.
        if ((dirtyFlags & 0x5fL) != 0) {
            // The theme bit 0x2 is included because the title button's color comes from the theme
            // even when the editing state has not changed.
            long editingFlags = dirtyFlags & 0x53L;
            if (editingFlags != 0) {
                LiveData viewModelEditingState;
                if (viewModel != null) {
                    viewModelEditingState = viewModel.isEditing();
                } else {
                    viewModelEditingState = null;
                }
                updateLiveDataRegistration(0, viewModelEditingState);
                // A null model, null LiveData or null value unboxes to false, so editing is off by
                // default.
                viewModelEditingStateValue = ViewDataBinding.safeUnbox(viewModelEditingState != null ? (Boolean) viewModelEditingState.getValue() : null);
                if (editingFlags != 0) {
                    // Records which color branch applies, 0x100 for editing and 0x80 otherwise;
                    // the 0x180 block below reads these bits.
                    if (viewModelEditingStateValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelEditingStateValue = false;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    viewModelThemeState = viewModel.getThemeColors();
                } else {
                    viewModelThemeState = null;
                }
                updateLiveDataRegistration(1, viewModelThemeState);
                if (viewModelThemeState != null) {
                    viewModelThemeColors = (ThemeColors) viewModelThemeState.getValue();
                } else {
                    viewModelThemeColors = null;
                }
                // Without theme colors every color stays 0, which convertColorToDrawable turns
                // into a fully transparent drawable.
                if (viewModelThemeColors != null) {
                    rootBackgroundColor = viewModelThemeColors.select("#FFF5F6F8", "#FF121212");
                    contentBackgroundColor = viewModelThemeColors.select("#FFFFFFFF", "#FF1F1F1F");
                    accentColor = viewModelThemeColors.select("#1A5EE6", "#1A5EE6");
                    textColor = viewModelThemeColors.select("#FF181818", "#FFE0E0E0");
                } else {
                    rootBackgroundColor = 0;
                    contentBackgroundColor = 0;
                    accentColor = 0;
                    textColor = 0;
                }
            } else {
                viewModelThemeState = null;
                rootBackgroundColor = 0;
                contentBackgroundColor = 0;
                accentColor = 0;
                viewModelThemeColors = null;
                textColor = 0;
            }
            long collapsedFlags = dirtyFlags & 0x54L;
            if (collapsedFlags != 0) {
                LiveData viewModelCollapsedState;
                if (viewModel != null) {
                    viewModelCollapsedState = viewModel.isCollapsed();
                } else {
                    viewModelCollapsedState = null;
                }
                updateLiveDataRegistration(2, viewModelCollapsedState);
                boolean viewModelCollapsedStateValue = ViewDataBinding.safeUnbox(viewModelCollapsedState != null ? (Boolean) viewModelCollapsedState.getValue() : null);
                if (collapsedFlags != 0) {
                    dirtyFlags |= viewModelCollapsedStateValue ? 0x400L : 0x200L;
                }
                Resources resources;
                int titleRes;
                // Example: isCollapsed true picks StringRes.collapsedTitle; false, null or no
                // model picks StringRes.expandedTitle. Both are resolved through the title text's
                // resources.
                if (viewModelCollapsedStateValue) {
                    resources = titleText.getResources();
                    titleRes = StringRes.collapsedTitle;
                } else {
                    resources = titleText.getResources();
                    titleRes = StringRes.expandedTitle;
                }
                titleString = resources.getString(titleRes);
            } else {
                titleString = null;
            }
            // Top padding is not LiveData: it is read only when the model or a full invalidation
            // is dirty, so later changes to it appear only after setViewModel or invalidateAll.
            viewModelTopPadding = (dirtyFlags & 0x50L) != 0 && viewModel != null ? viewModel.getTopPadding() : 0;
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.isLoading();
                } else {
                    viewModelLoadingState = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingState);
                // Inverts isLoading: a null or false value gives true, so the back icon is shown
                // unless loading is true.
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelLoadingState != null
                        ? (Boolean) viewModelLoadingState.getValue() : null)));
            } else {
                notLoading = false;
            }
        } else {
            notLoading = false;
            rootBackgroundColor = 0;
            titleString = null;
            viewModelThemeState = null;
            contentBackgroundColor = 0;
            accentColor = 0;
            viewModelEditingStateValue = false;
            viewModelThemeColors = null;
            textColor = 0;
            viewModelTopPadding = 0;
        }
        int disabledColor;
        // This second pass picks the title button color. When only isEditing changed (bit 0x1),
        // the theme block above was skipped and left the theme state null; here the theme LiveData
        // is fetched again, slot 1 is re-registered, and its colors are read.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewModel != null) {
                viewModelThemeState = viewModel.getThemeColors();
            }
            updateLiveDataRegistration(1, viewModelThemeState);
            if (viewModelThemeState != null) {
                viewModelThemeColors = (ThemeColors) viewModelThemeState.getValue();
            }
            // With 0x100 set, the accent color is read again from the theme, because the theme
            // block may have left it at 0.
            if ((dirtyFlags & 0x100L) != 0 && viewModelThemeColors != null) {
                accentColor = viewModelThemeColors.select("#1A5EE6", "#1A5EE6");
            }
            if ((dirtyFlags & 0x80L) != 0 && viewModelThemeColors != null) {
                disabledColor = viewModelThemeColors.select("#CBCBCB", "#33CBCBCB");
            } else {
                disabledColor = 0;
            }
        } else {
            disabledColor = 0;
        }
        long titleButtonFlags = dirtyFlags & 0x53L;
        // Example: editing true gives the accent color and false gives the disabled color; with no
        // model or no theme value both are 0.
        int titleButtonColor = titleButtonFlags != 0 ? viewModelEditingStateValue ? accentColor : disabledColor : 0;
        if (titleButtonFlags != 0) {
            ViewBindingAdapter.setBackground(this.titleButton, Converters.convertColorToDrawable(titleButtonColor));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // 0x51 leaves out the theme bit because the enabled state depends only on editing.
            this.titleButton.setEnabled(viewModelEditingStateValue);
        }
        // Listeners are attached only on a full invalidation and stay attached through later
        // passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleButton.setOnClickListener(this.thirdCallback);
            this.backIcon.setOnClickListener(this.secondCallback);
            this.titleText.setOnClickListener(this.firstCallback);
        }
        // All five themed views share the theme mask, so one theme change recolors them together.
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdaptersKt.setTint(this.backIcon, textColor);
            this.titleText.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(this.rootLayout6, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            this.emptyText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // notLoading is passed to setVisibleOrGone for the back icon.
            BindingAdaptersKt.setVisibleOrGone(this.backIcon, notLoading);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, viewModelTopPadding);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at tap time; a null fragment turns every tap into a no-op, and an
        // unknown sourceId matches no case and has no effect.
        com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull;

        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickBack();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clearAdapter();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickAddToPlayList();
                }
                break;
            }
        }
    }
}
