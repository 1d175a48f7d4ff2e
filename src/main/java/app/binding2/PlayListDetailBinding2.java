/*
 * Binds the play-list detail layout to a view model and a fragment. It colours the header and list
 * area from a theme colours LiveData, shows a selected-count text, and swaps views between two
 * modes driven by a Boolean LiveData. Six click listeners are routed to fragment actions. The four
 * LiveData values observed in local slots 0-3 set dirty bits 0x1, 0x2, 0x4 and 0x8; setViewModel
 * sets 0x10, setFragment 0x20 and invalidateAll 0x40. executeBindings takes and clears the bits
 * under the lock and derives only the values whose inputs changed. It then adds 0x80 or 0x100 to
 * pick the count text colour and writes each view group whose mask meets the dirty bits.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment;
import com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.brids.StringIds;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Each IndexedClickListener calls back into onIndexedClick with the fixed number it was created
 * with.
 */
public class PlayListDetailBinding2 extends PlayListDetailBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * sIncludes stays null. sViewsWithIds, filled in the static block, assigns slots 11 to 15 to
     * views that have an id but no bound expression, so mapBindings finds them by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root view, from slot 0 of the bindings array, kept outside the super constructor's
     * views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The number given to each listener is the case in onIndexedClick that handles its click.
     */
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener3;


    public PlayListDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 10 are views found by binding tag, and 11 to 15 are the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PlayListDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots observed: theme colours, selected count and two
        // Boolean states.
        super(bindingComponent, root, 4
            , (DrawableTextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (View) bindings[10]
            , (ClassicsFooter) bindings[13]
            , (SmartRefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used on the eleven bound views; the id-only views are not
        // touched.
        this.subscribeButton.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.durationText.setTag(null);
        this.countText.setTag(null);
        this.shareIcon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener5 = new IndexedClickListener(this, 5);
        this.clickListener1 = new IndexedClickListener(this, 1);
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener6 = new IndexedClickListener(this, 6);
        this.clickListener3 = new IndexedClickListener(this, 3);
        // Bit 0x40 is in every input mask of executeBindings, so the first pass computes every
        // value and attaches the listeners.
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 theme
        // colours, 1 getSelectedCount, 2 isCollapsed, 3 isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Each handler marks its own bit only for an _all change and returns true, so the base
        // class requests a rebind; other field ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelSelectedCount, int fieldId) {
        // Bit 0x2 recomputes only the selected-count text (mask 0x52).
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // Bit 0x4 recomputes only the share icon (mask 0x54).
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelCollapsedState, int fieldId) {
        // Bit 0x8 feeds mask 0x59: mode-dependent visibility, the toggle text and the count text
        // colour.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step lets changes arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FmViewModel viewModel = this.viewModel;
        LiveData themeState = null;
        int colorSelectItemDivider;
        int colorNewWhite;
        int colorBackground;
        int colorNewRed;
        boolean notCollapsed;
        String toggleText;
        boolean collapsed;
        int subscribeVisibility;
        int colorNewMainText;
        int viewModelPaddingTop;
        Drawable playIcon;
        ThemeColors themeColors;
        String selectedText;
        int colorMainText;
        int colorGray6;
        int colorStatusBg;
        // 0x5f covers bits 0x1-0x8, 0x10 and 0x40. When only the fragment bit 0x20 is set, nothing
        // is derived, because clicks read fragment at click time.
        if ((0x5fL & dirtyFlags) != 0L) {
            // Inside the labeled block, a present theme value picks all eight colours, and break
            // skips the zeroing. Otherwise every colour falls to 0, which is transparent: when no
            // theme bit is dirty, when the view model is null or when the LiveData holds no value.
            readColors: {
                if ((dirtyFlags & 0x51L) != 0L) {
                    if (viewModel != null) {
                        themeState = viewModel.getThemeColors();
                    } else {
                        themeState = null;
                    }
                    // Registering slot 0 on each pass makes the observer follow the current view
                    // model's LiveData; null unregisters it.
                    updateLiveDataRegistration(0, themeState);
                    if (themeState != null) {
                        themeColors = (ThemeColors) themeState.getValue();
                    } else {
                        themeColors = null;
                    }
                    if (themeColors != null) {
                        colorGray6 = themeColors.select("FF666666", "FF9F9F9F");
                        colorSelectItemDivider = themeColors.select("#1A000820", "#14F1F3FA");
                        colorNewWhite = themeColors.select("FFFFFFFF", "FFF6F6F6");
                        colorBackground = themeColors.select("#FFFFFFFF", "#FF1F1F1F");
                        colorStatusBg = themeColors.select("#FFF5F6F8", "#FF121212");
                        colorNewRed = themeColors.select("#E01D0F", "#E01D0F");
                        colorMainText = themeColors.select("#FF181818", "#FFE0E0E0");
                        colorNewMainText = themeColors.select("FF181818", "FFE0E0E0");
                        break readColors;
                    }
                } else {
                    themeState = null;
                    themeColors = null;
                }
                colorMainText = 0;
                colorNewMainText = 0;
                colorGray6 = 0;
                colorNewWhite = 0;
                colorBackground = 0;
                colorSelectItemDivider = 0;
                colorStatusBg = 0;
                colorNewRed = 0;
            }
            // Padding depends only on a new view model or a full invalidate (0x50); a null view
            // model gives 0.
            viewModelPaddingTop = (dirtyFlags & 0x50L) != 0L && viewModel != null ? viewModel.getPaddingTop() : 0;
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData viewModelSelectedCount;
                if (viewModel != null) {
                    viewModelSelectedCount = viewModel.getSelectedCount();
                } else {
                    viewModelSelectedCount = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedCount);
                // A LiveData without a value unboxes to 0, so formatSelectedText receives 0 until
                // a count arrives; a null view model leaves the text null.
                int selectedCountValue = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? (Integer) viewModelSelectedCount.getValue() : null);
                if (viewModel != null) {
                    selectedText = viewModel.formatSelectedText(selectedCountValue);
                } else {
                    selectedText = null;
                }
            } else {
                selectedText = null;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                LiveData viewModelLoadingState;
                if (viewModel != null) {
                    // the all-checked flag: the header's check icon, as getPlayIcon draws a row's
                    viewModelLoadingState = viewModel.isCollapsed();
                } else {
                    viewModelLoadingState = null;
                }
                updateLiveDataRegistration(2, viewModelLoadingState);
                // A missing value unboxes to false, so getPlayIcon(false) supplies the icon until
                // the LiveData is set.
                boolean loadingStateValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                if (viewModel != null) {
                    playIcon = viewModel.getPlayIcon(loadingStateValue);
                } else {
                    playIcon = null;
                }
            } else {
                playIcon = null;
            }
            // 0x59 is theme, this Boolean, view model and invalidate. The theme bit is included
            // because the count text colour depends on both the mode and the theme.
            long collapsedDirty = dirtyFlags & 0x59L;
            if (collapsedDirty != 0L) {
                LiveData viewModelCollapsedState;
                if (viewModel != null) {
                    // the edit mode (the rows' flag too): the bottom bar shows, back and add hide
                    viewModelCollapsedState = viewModel.isLoading();
                } else {
                    viewModelCollapsedState = null;
                }
                updateLiveDataRegistration(3, viewModelCollapsedState);
                // collapsed holds the value of isLoading(); a null value unboxes to false.
                collapsed = ViewDataBinding.safeUnbox(viewModelCollapsedState != null ? (Boolean) viewModelCollapsedState.getValue() : null);
                // 0x100 / 0x80 select which theme color the count text reads
                if (collapsedDirty != 0L) {
                    if (collapsed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x58L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (collapsed) {
                        flags = dirtyFlags | 0x400L;
                        extraFlags = 4096L;
                    } else {
                        flags = dirtyFlags | 0x200L;
                        extraFlags = 2048L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Text and visibility depend only on the mode, so a theme-only change (0x1) skips
                // them here and at the 0x58 view check below.
                if ((dirtyFlags & 0x58L) != 0L) {
                    boolean notCollapsedValue = !collapsed;
                    if (collapsed) {
                        // Both labels come from countText's resources; collapsed picks
                        // collapsedLabel, otherwise expandedLabel.
                        toggleText = countText.getResources().getString(StringIds.collapsedLabel);
                    } else {
                        toggleText = countText.getResources().getString(StringIds.expandedLabel);
                    }
                    // The subscribe button keeps its space in the layout when collapsed.
                    subscribeVisibility = collapsed ? View.INVISIBLE : View.VISIBLE;
                    notCollapsed = ViewDataBinding.safeUnbox(Boolean.valueOf(notCollapsedValue));
                } else {
                    toggleText = null;
                    notCollapsed = false;
                    subscribeVisibility = 0;
                }
            } else {
                toggleText = null;
                subscribeVisibility = 0;
                notCollapsed = false;
                collapsed = false;
            }
        } else {
            selectedText = null;
            playIcon = null;
            toggleText = null;
            themeColors = null;
            subscribeVisibility = 0;
            notCollapsed = false;
            collapsed = false;
            colorNewMainText = 0;
            colorNewWhite = 0;
            colorBackground = 0;
            colorSelectItemDivider = 0;
            colorStatusBg = 0;
            colorNewRed = 0;
            colorMainText = 0;
            colorGray6 = 0;
            viewModelPaddingTop = 0;
        }
        // Second read for the count text colour. When bit 0x8 changed without a theme bit,
        // readColors zeroed every colour, so the one colour chosen by 0x100 or 0x80 is read again.
        // Example: only 0x8 dirty and isLoading() true gives 0x100, colorGray6 is reselected and
        // the count text receives it.
        if ((dirtyFlags & 0x180L) != 0L) {
            LiveData colorState = viewModel != null ? viewModel.getThemeColors() : themeState;
            updateLiveDataRegistration(0, colorState);
            if (colorState != null) {
                themeColors = (ThemeColors) colorState.getValue();
            }
            if ((dirtyFlags & 0x100L) != 0L && themeColors != null) {
                colorGray6 = themeColors.select("FF666666", "FF9F9F9F");
            }
            if ((dirtyFlags & 0x80L) != 0L && themeColors != null) {
                colorMainText = themeColors.select("#FF181818", "#FFE0E0E0");
            }
        }
        boolean collapsedChanged = (dirtyFlags & 0x59L) != 0L;
        // Stays 0 when none of the mode inputs changed, and then the count text colour is not
        // written.
        int countTextColor = collapsedChanged ? collapsed ? colorGray6 : colorMainText : 0;
        // Bit 0x40 comes only from invalidateAll, so listeners are attached after construction or
        // a full invalidate, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.subscribeButton.setOnClickListener(this.clickListener4);
            this.coverImage.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener2);
            this.authorText.setOnClickListener(this.clickListener5);
            this.durationText.setOnClickListener(this.clickListener6);
            this.countText.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            View subscribeButton = this.subscribeButton;
            // The subscribe button's visibility is set directly and then reported through
            // VdsAgent.onSetViewVisibility; the other views go through setVisible.
            subscribeButton.setVisibility(subscribeVisibility);
            VdsAgent.onSetViewVisibility(subscribeButton, subscribeVisibility);
            // The cover image shows in one mode; title, author, duration, share icon and divider
            // show in the other.
            BindingAdaptersKt.setVisible(this.coverImage, notCollapsed);
            BindingAdaptersKt.setVisible(this.titleText, collapsed);
            BindingAdaptersKt.setVisible(this.authorText, collapsed);
            BindingAdaptersKt.setVisible(this.durationText, collapsed);
            TextViewBindingAdapter.setText(this.countText, toggleText);
            BindingAdaptersKt.setVisible(this.shareIcon, collapsed);
            BindingAdaptersKt.setVisible(this.divider, collapsed);
        }
        // Colours apply on a theme change, a new view model or an invalidate; without a theme
        // value they are all 0.
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdaptersKt.setTint(this.coverImage, colorMainText);
            this.titleText.setTextColor(colorGray6);
            ViewBindingAdapter.setBackground(this.authorText, Converters.convertColorToDrawable(colorBackground));
            this.authorText.setTextColor(colorNewMainText);
            ViewBindingAdapter.setBackground(this.durationText, Converters.convertColorToDrawable(colorNewRed));
            this.durationText.setTextColor(colorNewWhite);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorSelectItemDivider));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorStatusBg));
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(colorBackground));
            this.emptyText.setTextColor(colorMainText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The author text shows formatSelectedText's result; a null view model writes null.
            TextViewBindingAdapter.setText(this.authorText, selectedText);
        }
        if (collapsedChanged) {
            this.countText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The share icon shows the drawable chosen from the isCollapsed() value.
            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, playIcon);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Header padding follows getPaddingTop only when the view model changes or everything
            // is invalidated.
            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelPaddingTop);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        // sourceId is the listener's number: 1 cover image, 2 title, 3 count text, 4 subscribe
        // button, 5 author text, 6 duration text. The fragment is read at click time, and a null
        // fragment ignores the click.
        switch(sourceId) {
            case 2: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.toggleEditing();
                }
                break;
            }
            case 5: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.toggleAll();
                }
                break;
            }
            case 1: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.clickBack();
                }
                break;
            }
            case 4: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.showAudioChooser();
                }
                break;
            }
            case 6: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.deleteSelected();
                }
                break;
            }
            case 3: {
                boolean fragmentNotNull = false;
                DetailPlayListFragment fragment = this.fragment;


                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {



                    fragment.toggleSortMode();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so pending bits are replaced by 0x40; every input mask in
                // executeBindings includes it, so nothing is skipped.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment-only 0x20 that changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmViewModel) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((DetailPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FmViewModel ViewModel) {
        // Bit 0x10 is in every derived-value mask, so a new view model redoes all LiveData
        // registrations, colours, texts, icon and padding, but not the listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable DetailPlayListFragment Fragment) {
        // Bit 0x20 appears in no view mask; the fragment is only read inside onIndexedClick.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor reads for the refresh layout,
        // list, footer and the two other id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 11);
        sViewsWithIds.put(ViewIds.recyclerView, 12);
        sViewsWithIds.put(ViewIds.classicsFooter, 13);
        sViewsWithIds.put(ViewIds.subscribeContainer, 14);
        sViewsWithIds.put(ViewIds.emptyImage, 15);
    }
}
