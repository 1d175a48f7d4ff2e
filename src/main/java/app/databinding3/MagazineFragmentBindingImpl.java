/*
 * Binds a magazine list screen's views to a MagazineViewModel and sends their clicks to a
 * MagazineFragment. Each observed LiveData owns one bit of dirtyFlags, and onFieldChange and the
 * two setters set bits and request a rebind. executeBindings takes and clears the whole mask under
 * the lock, re-reads only the values whose bit (or the view-model or full-refresh bit) is set, and
 * writes text, colors, visibility and drawables to the matching views. Boolean reads also set
 * derived bits at 0x40000 and above, which choose the theme colors a second pass fetches. Nine
 * ItemClickListener instances share one callback, onItemClick, keyed by source ids 1 to 9, and the
 * included phone-size binding is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.LayoutIds;
import app.download2.ViewResIds;
import app.magazine.MagazineViewModel;
import app.ui.click.ItemClickListener;
import com.zenmenix.android.component_download.magazine.MagazineFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements ItemClickCallback so every ItemClickListener built in the constructor calls back into
 * onItemClick with the id it was given.
 */
public class MagazineFragmentBindingImpl extends MagazineFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Static tables shared by every instance, which mapBindings reads to size and fill the binding
     * array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The array has twenty slots; the view in slot 9 holds the included
        // component_download_phone_size_layout, whose binding goes into slot 18.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(9, new String[]{"component_download_phone_size_layout"}, new int[]{18}, new int[]{LayoutIds.component_download_phone_size_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The one view found by resource id rather than by tag lands in slot 19, which the
        // constructor casts to RecyclerViewExtend.
        VIEWS_WITH_IDS.put(ViewResIds.tertiaryId, 19);
    }

    /**
     * Each listener is final and built once in the constructor; the number in its name is the
     * source id it passes to onItemClick.
     */
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener9;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;

    /**
     * Included binding taken from slot 18. Invalidation, the pending-bindings check, the lifecycle
     * owner and execution are all passed on to it from this binding.
     */
    @Nullable
    public final PhoneSizeLayoutBinding phoneSizeLayout;

    /**
     * These three views are held here rather than in the parent class; they come from binding
     * slots 2, 3 and 6.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView coverView;

    /**
     * One bit per pending change. Bits 0x1 to 0x4000 are 1 << localFieldId for slots 0 to 14 (slot
     * 7 gives 0x80). 0x8000 marks a new view model, 0x10000 a new fragment and 0x20000 a full
     * refresh. Bits 0x40000 to 0x2000000 are set only on the local copy inside executeBindings.
     * The initial -1 is replaced by 0x20000 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MagazineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 20-element array using INCLUDES and
        // VIEWS_WITH_IDS; the other constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    public MagazineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the count of local observable slots; it matches onFieldChange's cases 0 to 14
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 15,
                (View) bindings[13], (TextView) bindings[10], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[9], (TextView) bindings[12],
                (ImageView) bindings[11], (RecyclerViewExtend) bindings[19], (LinearLayout) bindings[5],
                (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[16], (View) bindings[8]);
        // Clearing each tag removes the marker that mapBindings matched the view by.
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.coverImage.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.coverView = (ImageView) bindings[6];
        this.coverView.setTag(null);
        this.phoneSizeLayout = (PhoneSizeLayoutBinding) bindings[18];
        // Registers the included binding as contained in this one, so it is treated as a child of
        // this binding.
        setContainedBinding(this.phoneSizeLayout);
        this.toolbarLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.pageNumberText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.tipText.setTag(null);
        this.shadowView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener7 = new ItemClickListener(this, 7);
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener8 = new ItemClickListener(this, 8);
        this.clickListener6 = new ItemClickListener(this, 6);
        this.clickListener9 = new ItemClickListener(this, 9);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener1 = new ItemClickListener(this, 1);
        this.clickListener2 = new ItemClickListener(this, 2);
        // Requests the first full bind. It sets bit 0x20000, so every block in executeBindings
        // runs once, including the one that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every read and write mask below contains 0x20000, so
            // this single bit already forces every value to be read and every view to be written,
            // which makes any earlier bits redundant.
            dirtyFlags = 0x20000L;
        }
        // The included layout gets its own full refresh, because its dirty state is tracked
        // separately.
        this.phoneSizeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with the writes made in the markDirty methods and
        // the setters.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so this returns true even when only the included
        // binding still needs a rebind.
        if (this.phoneSizeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two variable ids handled here; any other id changes nothing
        // and returns false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.magazineViewModel == variableId) {
            setMagazineViewModel((MagazineViewModel) variable);
        } else if (BR.magazineFragment == variableId) {
            setMagazineFragment((MagazineFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes its LiveData with the same lifecycle as
        // this one.
        this.phoneSizeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case casts object to the type registered in that slot and sets bit 1 << localFieldId;
        // for example, slot 13 (selectedCount) sets 0x2000. Ids outside 0 to 14 return false and
        // request nothing.
        switch (localFieldId) {
            case 0:
                return markDirtyBooleanBit1((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return markDirtyBooleanBit2((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return markDirtyBooleanBit4((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return markDirtyBooleanBit8((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return markDirtyBooleanBit16((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return markDirtyStringBit32((MutableLiveData<String>) object, fieldId);
            case 6:
                return markDirtyBooleanBit64((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return markDirtyLongField((MutableLiveData<Long>) object, fieldId);
            case 8:
                return markDirtyTheme((ThemeState) object, fieldId);
            case 9:
                return markDirtyDrawable((LiveData<Drawable>) object, fieldId);
            case 10:
                return markDirtyIntField((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return markDirtyBooleanBit2048((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return markDirtyStringField((MutableLiveData<String>) object, fieldId);
            case 13:
                return markDirtyMediatorInt((MediatorLiveData<Integer>) object, fieldId);
            case 14:
                return markDirtyBooleanBit16384((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every markDirty method has this shape. Only a change reported as BR._all sets its bit (here
     * 0x200 for slot 9); any other field id returns false. The bit is set under the same lock that
     * executeBindings uses to take the mask.
     */
    public final boolean markDirtyDrawable(LiveData<Drawable> viewModelSortIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The theme bit 0x100 also appears in the read masks for checkedIconVisible, sortAscending,
     * sortChecked and emptyVisible, so a theme change re-reads those flags and recolors their
     * texts as well.
     */
    public final boolean markDirtyTheme(ThemeState viewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * totalSize (0x80) and checkedCount (0x400) share one read block, so a change to either one
     * rebuilds the selection text from both values.
     */
    public final boolean markDirtyLongField(MutableLiveData<Long> viewModelTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyIntField(MutableLiveData<Integer> viewModelCheckedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit2048(MutableLiveData<Boolean> viewModelSelectAllChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyStringField(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit2(MutableLiveData<Boolean> viewModelDeleteButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is registered as a MediatorLiveData. Its bit 0x2000 drives only the coverView tint.
     */
    public final boolean markDirtyMediatorInt(MediatorLiveData<Integer> viewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit1(MutableLiveData<Boolean> viewModelSelectAllEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit4(MutableLiveData<Boolean> viewModelDeleteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit16(MutableLiveData<Boolean> viewModelSortAscending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyStringBit32(MutableLiveData<String> viewModelSortText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean markDirtyBooleanBit16384(MutableLiveData<Boolean> viewModelEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads checkedIconVisible. The outcome then decides which theme color nameText
     * gets, through the derived bits set in executeBindings.
     */
    public final boolean markDirtyBooleanBit8(MutableLiveData<Boolean> viewModelCheckedIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads sortChecked, whose outcome chooses the dateText color.
     */
    public final boolean markDirtyBooleanBit64(MutableLiveData<Boolean> viewModelSortChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is snapshotted and cleared under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so every block in this pass works on the same
        // instance.
        MagazineViewModel viewModel = this.mMagazineViewModel;
        ThemeState viewModelTheme = null;
        boolean viewModelEmptyVisible;
        String viewModelSortText;
        int viewModelThemeValuePickFF666666FF9F9F9F;
        boolean viewModelSelectAllChecked;
        String viewModelTitle;
        boolean pViewModelSelectAllEnabled;
        boolean viewModelSortChecked;
        boolean viewModelSortAscending;
        boolean viewModelDeleteEnabled;
        int viewModelThemeValuePickFF181818FFE0E0E01;
        Drawable viewModelSortIconValue;
        int viewModelThemeValuePickE01D0FE01D0F;
        int viewModelThemeValuePickFFFFFFFFFF1F1F1F;
        int viewModelThemeValuePick1A00082014F1F3FA;
        int viewModelListPaddingTop;
        String viewModelSelectionText;
        ThemeColors viewModelThemeValue;
        boolean viewModelCheckedIconVisible;
        int viewModelThemeValuePickFFFFFFFFFFF6F6F6;
        int viewModelSelectedCountUnbox;
        Drawable viewModelSortDrawable;
        int viewModelThemeValuePickFF181818FFE0E0E0;
        boolean viewModelSelectAllCheckedBooleanFalse;

        // Mask 0x2ffff covers slots 0 to 14, the view-model bit 0x8000 and the full-refresh bit
        // 0x20000, but not 0x10000. When only the fragment was set, nothing is read and no view
        // block below runs.
        if ((dirtyFlags & 0x2ffffL) != 0L) {
            // Each read mask is the field's own bit plus 0x8000 and 0x20000. For example, 0x28001
            // = 0x20000 | 0x8000 | 0x1, so a new view model or a full refresh re-reads every
            // field.
            if ((dirtyFlags & 0x28001L) != 0L) {
                // read this.mMagazineViewModel.selectAllEnabled
                LiveData<Boolean> viewModelSelectAllEnabled = viewModel != null ? viewModel.getSelectAllEnabled() : null;
                // Points slot 0's observer at the current LiveData, so changes to the current view
                // model's selectAllEnabled arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSelectAllEnabled);
                // safeUnbox turns a missing LiveData or a null value into false.
                pViewModelSelectAllEnabled = ViewDataBinding.safeUnbox(viewModelSelectAllEnabled != null ? viewModelSelectAllEnabled.getValue() : null);
            } else {
                pViewModelSelectAllEnabled = false;
            }
            if ((dirtyFlags & 0x28002L) != 0L) {
                // read this.mMagazineViewModel.deleteButtonEnabled
                LiveData<Boolean> viewModelDeleteButtonEnabled = viewModel != null ? viewModel.getDeleteButtonEnabled() : null;
                updateLiveDataRegistration(1, viewModelDeleteButtonEnabled);
                // This flag is not shown directly. It is passed to getSortDrawable, and only the
                // returned drawable reaches coverImage, in the 0x28002 write block.
                boolean viewModelDeleteButtonEnabledUnbox = ViewDataBinding.safeUnbox(viewModelDeleteButtonEnabled != null ? viewModelDeleteButtonEnabled.getValue() : null);
                if (viewModel != null) {
                    viewModelSortDrawable = viewModel.getSortDrawable(viewModelDeleteButtonEnabledUnbox);
                } else {
                    viewModelSortDrawable = null;
                }
            } else {
                viewModelSortDrawable = null;
            }
            if ((dirtyFlags & 0x28004L) != 0L) {
                // read this.mMagazineViewModel.deleteEnabled
                LiveData<Boolean> viewModelDeleteEnabledData = viewModel != null ? viewModel.getDeleteEnabled() : null;
                updateLiveDataRegistration(2, viewModelDeleteEnabledData);
                viewModelDeleteEnabled = ViewDataBinding.safeUnbox(viewModelDeleteEnabledData != null ? viewModelDeleteEnabledData.getValue() : null);
            } else {
                viewModelDeleteEnabled = false;
            }
            // read this.mMagazineViewModel.listPaddingTop
            viewModelListPaddingTop = (dirtyFlags & 0x28000L) != 0L && viewModel != null ? viewModel.getListPadding() : 0;
            // Mask 0x28108 adds the theme bit 0x100 because the nameText color chosen from this
            // flag also depends on the theme.
            long checkedIconDirty = dirtyFlags & 0x28108L;
            if (checkedIconDirty != 0L) {
                // read this.mMagazineViewModel.checkedIconVisible
                LiveData<Boolean> viewModelCheckedIconVisibleData = viewModel != null ? viewModel.getCheckedIconVisible() : null;
                updateLiveDataRegistration(3, viewModelCheckedIconVisibleData);
                viewModelCheckedIconVisible = ViewDataBinding.safeUnbox(viewModelCheckedIconVisibleData != null ? viewModelCheckedIconVisibleData.getValue() : null);
                if (checkedIconDirty != 0L) {
                    // Records the outcome as a derived bit on the local mask: 0x2000000 when true
                    // and 0x1000000 when false. The second pass reads these bits to fetch only the
                    // colors the chosen branch needs.
                    dirtyFlags |= viewModelCheckedIconVisible ? 33554432L : 16777216L;
                }
            } else {
                viewModelCheckedIconVisible = false;
            }
            long sortAscendingDirty = dirtyFlags & 0x28110L;
            if (sortAscendingDirty != 0L) {
                // read this.mMagazineViewModel.sortAscending
                LiveData<Boolean> viewModelSortAscendingData = viewModel != null ? viewModel.getSortAscending() : null;
                updateLiveDataRegistration(4, viewModelSortAscendingData);
                viewModelSortAscending = ViewDataBinding.safeUnbox(viewModelSortAscendingData != null ? viewModelSortAscendingData.getValue() : null);
                if (sortAscendingDirty != 0L) {
                    // Same pattern for the price color: 0x800000 when ascending and 0x400000
                    // otherwise. Mask 0x28110 again includes the theme bit.
                    dirtyFlags |= viewModelSortAscending ? 8388608L : 4194304L;
                }
            } else {
                viewModelSortAscending = false;
            }
            if ((dirtyFlags & 0x28020L) != 0L) {
                // read this.mMagazineViewModel.sortText
                LiveData<String> viewModelSortTextData = viewModel != null ? viewModel.getSortText() : null;
                updateLiveDataRegistration(5, viewModelSortTextData);
                // String values are not unboxed, so a null LiveData or value stays null and is
                // passed to setText as it is.
                viewModelSortText = viewModelSortTextData != null ? viewModelSortTextData.getValue() : null;
            } else {
                viewModelSortText = null;
            }
            long sortCheckedDirty = dirtyFlags & 0x28140L;
            // Outcome bits 0x200000 (true) and 0x100000 (false) decide which of the two date
            // colors the second pass fetches.
            if (sortCheckedDirty != 0L) {
                // read this.mMagazineViewModel.sortChecked
                LiveData<Boolean> viewModelSortCheckedData = viewModel != null ? viewModel.getSortChecked() : null;
                updateLiveDataRegistration(6, viewModelSortCheckedData);
                viewModelSortChecked = ViewDataBinding.safeUnbox(viewModelSortCheckedData != null ? viewModelSortCheckedData.getValue() : null);
                if (sortCheckedDirty != 0L) {
                    if (viewModelSortChecked) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                viewModelSortChecked = false;
            }
            // Shared mask 0x28480 = 0x20000 | 0x8000 | 0x400 | 0x80. Slots 7 and 10 are both
            // re-registered, and buildSelectionText receives the count first and the size second,
            // with nulls unboxed to 0 and 0L.
            if ((dirtyFlags & 0x28480L) != 0L) {
                // read this.mMagazineViewModel.totalSize and this.mMagazineViewModel.checkedCount
                LiveData<Long> viewModelTotalSize;
                LiveData<Integer> viewModelCheckedCount;
                if (viewModel != null) {
                    viewModelTotalSize = viewModel.getTotalSize();
                    viewModelCheckedCount = viewModel.getCheckedCount();
                } else {
                    viewModelTotalSize = null;
                    viewModelCheckedCount = null;
                }
                updateLiveDataRegistration(7, viewModelTotalSize);
                updateLiveDataRegistration(10, viewModelCheckedCount);
                Long viewModelTotalSizeValue = viewModelTotalSize != null ? viewModelTotalSize.getValue() : null;
                Integer viewModelCheckedCountValue = viewModelCheckedCount != null ? viewModelCheckedCount.getValue() : null;
                long viewModelTotalSizeUnbox = ViewDataBinding.safeUnbox(viewModelTotalSizeValue);
                int viewModelCheckedCountUnbox = ViewDataBinding.safeUnbox(viewModelCheckedCountValue);
                if (viewModel != null) {
                    viewModelSelectionText = viewModel.buildSelectionText(viewModelCheckedCountUnbox, viewModelTotalSizeUnbox);
                } else {
                    viewModelSelectionText = null;
                }
            } else {
                viewModelSelectionText = null;
            }
            if ((dirtyFlags & 0x28100L) != 0L) {
                // read this.mMagazineViewModel.theme
                viewModelTheme = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(8, viewModelTheme);
                viewModelThemeValue = viewModelTheme != null ? viewModelTheme.getValue() : null;
                // If the theme is present but its value is null, every pick stays 0, and those
                // zeros are still written to the views in the theme write block.
                if (viewModelThemeValue != null) {
                    viewModelThemeValuePickFF666666FF9F9F9F = viewModelThemeValue.pick("FF666666", "FF9F9F9F");
                    viewModelThemeValuePick1A00082014F1F3FA = viewModelThemeValue.pick("#1A000820", "#14F1F3FA");
                    viewModelThemeValuePickFFFFFFFFFFF6F6F6 = viewModelThemeValue.pick("FFFFFFFF", "FFF6F6F6");
                    viewModelThemeValuePickFFFFFFFFFF1F1F1F = viewModelThemeValue.pick("#FFFFFFFF", "#FF1F1F1F");
                    viewModelThemeValuePickFF181818FFE0E0E0 = viewModelThemeValue.pick("FF181818", "FFE0E0E0");
                    viewModelThemeValuePickE01D0FE01D0F = viewModelThemeValue.pick("#E01D0F", "#E01D0F");
                    viewModelThemeValuePickFF181818FFE0E0E01 = viewModelThemeValue.pick("#FF181818", "#FFE0E0E0");
                } else {
                    viewModelThemeValuePickFF666666FF9F9F9F = 0;
                    viewModelThemeValuePick1A00082014F1F3FA = 0;
                    viewModelThemeValuePickFFFFFFFFFFF6F6F6 = 0;
                    viewModelThemeValuePickFFFFFFFFFF1F1F1F = 0;
                    viewModelThemeValuePickFF181818FFE0E0E0 = 0;
                    viewModelThemeValuePickE01D0FE01D0F = 0;
                    viewModelThemeValuePickFF181818FFE0E0E01 = 0;
                }
            } else {
                viewModelTheme = null;
                viewModelThemeValue = null;
                viewModelThemeValuePickFF666666FF9F9F9F = 0;
                viewModelThemeValuePickFF181818FFE0E0E01 = 0;
                viewModelThemeValuePick1A00082014F1F3FA = 0;
                viewModelThemeValuePickFFFFFFFFFFF6F6F6 = 0;
                viewModelThemeValuePickFFFFFFFFFF1F1F1F = 0;
                viewModelThemeValuePickFF181818FFE0E0E0 = 0;
                viewModelThemeValuePickE01D0FE01D0F = 0;
            }
            if ((dirtyFlags & 0x28200L) != 0L) {
                // read this.mMagazineViewModel.sortIcon
                LiveData<Drawable> viewModelSortIcon = viewModel != null ? viewModel.getSortIcon() : null;
                updateLiveDataRegistration(9, viewModelSortIcon);
                viewModelSortIconValue = viewModelSortIcon != null ? viewModelSortIcon.getValue() : null;
            } else {
                viewModelSortIconValue = null;
            }
            if ((dirtyFlags & 0x28800L) != 0L) {
                // read this.mMagazineViewModel.selectAllChecked
                LiveData<Boolean> viewModelSelectAllCheckedData = viewModel != null ? viewModel.getSelectAllChecked() : null;
                updateLiveDataRegistration(11, viewModelSelectAllCheckedData);
                viewModelSelectAllChecked = ViewDataBinding.safeUnbox(viewModelSelectAllCheckedData != null ? viewModelSelectAllCheckedData.getValue() : null);
                // Holds the negation of selectAllChecked. It shows toolbarLayout and shadowView
                // with the opposite flag to the title-area views.
                viewModelSelectAllCheckedBooleanFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelSelectAllChecked));
            } else {
                viewModelSelectAllChecked = false;
                viewModelSelectAllCheckedBooleanFalse = false;
            }
            if ((dirtyFlags & 0x29000L) != 0L) {
                // read this.mMagazineViewModel.title
                LiveData<String> viewModelTitleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(12, viewModelTitleData);
                viewModelTitle = viewModelTitleData != null ? viewModelTitleData.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x2a000L) != 0L) {
                // read this.mMagazineViewModel.selectedCount
                LiveData<Integer> viewModelSelectedCount = viewModel != null ? viewModel.getSelectedCount() : null;
                updateLiveDataRegistration(13, viewModelSelectedCount);
                // A null selectedCount unboxes to 0, and that 0 is still passed to setTint when
                // the 0x2a000 block runs.
                viewModelSelectedCountUnbox = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null);
            } else {
                viewModelSelectedCountUnbox = 0;
            }
            // Mask 0x2c100 includes the theme bit for the tip color. The outcome is recorded as
            // 0x80000 when true and 0x40000 when false.
            long emptyVisibleDirty = dirtyFlags & 0x2c100L;
            if (emptyVisibleDirty != 0L) {
                // read this.mMagazineViewModel.emptyVisible
                LiveData<Boolean> viewModelEmptyVisibleData = viewModel != null ? viewModel.getEmptyVisible() : null;
                updateLiveDataRegistration(14, viewModelEmptyVisibleData);
                viewModelEmptyVisible = ViewDataBinding.safeUnbox(viewModelEmptyVisibleData != null ? viewModelEmptyVisibleData.getValue() : null);
                if (emptyVisibleDirty != 0L) {
                    dirtyFlags |= viewModelEmptyVisible ? 524288L : 262144L;
                }
            } else {
                viewModelEmptyVisible = false;
            }
        } else {
            // Defaults so that every local is assigned. With only the fragment bit set, none of
            // the view-writing blocks below runs either, because every one of their masks misses
            // 0x10000.
            viewModelSelectionText = null;
            viewModelSortDrawable = null;
            viewModelThemeValue = null;
            viewModelSortIconValue = null;
            viewModelTitle = null;
            viewModelSortText = null;
            viewModelEmptyVisible = false;
            viewModelThemeValuePickFF666666FF9F9F9F = 0;
            viewModelSelectAllChecked = false;
            viewModelThemeValuePickFFFFFFFFFFF6F6F6 = 0;
            viewModelThemeValuePickFF181818FFE0E0E01 = 0;
            viewModelSelectAllCheckedBooleanFalse = false;
            viewModelDeleteEnabled = false;
            viewModelSortChecked = false;
            viewModelSortAscending = false;
            viewModelCheckedIconVisible = false;
            pViewModelSelectAllEnabled = false;
            viewModelListPaddingTop = 0;
            viewModelSelectedCountUnbox = 0;
            viewModelThemeValuePick1A00082014F1F3FA = 0;
            viewModelThemeValuePickFFFFFFFFFF1F1F1F = 0;
            viewModelThemeValuePickFF181818FFE0E0E0 = 0;
            viewModelThemeValuePickE01D0FE01D0F = 0;
        }
        int viewModelThemeValuePickFF173FD7FF1C369C1;
        int viewModelThemeValuePickFF666666FF9F9F9F1;
        int viewModelThemeValuePickFF173FD7FF1C369C;
        // colors that depend on the flags resolved above
        if ((dirtyFlags & 0x3fc0000L) != 0L) {
            ThemeState viewModelThemeData = viewModel != null ? viewModel.getTheme() : viewModelTheme;
            updateLiveDataRegistration(8, viewModelThemeData);
            ThemeColors viewModelThemeValue1 = viewModelThemeData != null ? viewModelThemeData.getValue() : viewModelThemeValue;
            // 0x1440000 = 0x1000000 | 0x400000 | 0x40000, the three false outcomes. Any of them
            // fetches the FF181818/FFE0E0E0 pick; otherwise the value from the theme block above
            // is kept, and that value is 0 unless 0x100, 0x8000 or 0x20000 was set.
            if ((dirtyFlags & 0x1440000L) != 0L && viewModelThemeValue1 != null) {
                viewModelThemeValuePickFF181818FFE0E0E0 = viewModelThemeValue1.pick("FF181818", "FFE0E0E0");
            }
            // 0x2880000 = 0x2000000 | 0x800000 | 0x80000, the three true outcomes. The checked,
            // ascending and empty states all share this single FF173FD7/FF1C369C pick.
            if ((dirtyFlags & 0x2880000L) != 0L && viewModelThemeValue1 != null) {
                viewModelThemeValuePickFF173FD7FF1C369C = viewModelThemeValue1.pick("FF173FD7", "FF1C369C");
            } else {
                viewModelThemeValuePickFF173FD7FF1C369C = 0;
            }
            // The two sortChecked outcomes each fetch their own pick: 0x200000 fetches
            // #FF173FD7/#FF1C369C and 0x100000 fetches #FF666666/#FF9F9F9F.
            if ((dirtyFlags & 0x200000L) != 0L && viewModelThemeValue1 != null) {
                viewModelThemeValuePickFF173FD7FF1C369C1 = viewModelThemeValue1.pick("#FF173FD7", "#FF1C369C");
            } else {
                viewModelThemeValuePickFF173FD7FF1C369C1 = 0;
            }
            if ((dirtyFlags & 0x100000L) != 0L && viewModelThemeValue1 != null) {
                viewModelThemeValuePickFF666666FF9F9F9F1 = viewModelThemeValue1.pick("#FF666666", "#FF9F9F9F");
            } else {
                viewModelThemeValuePickFF666666FF9F9F9F1 = 0;
            }
        } else {
            viewModelThemeValuePickFF666666FF9F9F9F1 = 0;
            viewModelThemeValuePickFF173FD7FF1C369C = 0;
            viewModelThemeValuePickFF173FD7FF1C369C1 = 0;
        }
        // tipColorDirty uses the same mask as the emptyVisible read, so the tip color is computed
        // exactly when that flag was read. True gives the FF173FD7 pick and false gives the
        // FF181818 pick.
        long tipColorDirty = dirtyFlags & 0x2c100L;
        int tipTextColor;
        if (tipColorDirty != 0L) {
            if (viewModelEmptyVisible) {
                tipTextColor = viewModelThemeValuePickFF173FD7FF1C369C;
            } else {
                tipTextColor = viewModelThemeValuePickFF181818FFE0E0E0;
            }
        } else {
            tipTextColor = 0;
        }
        long dateColorDirty = dirtyFlags & 0x28140L;
        // This reuses the variable that already holds the false-case pick from 0x100000. When
        // sortChecked is true, it is replaced with the pick from 0x200000.
        if (dateColorDirty != 0L) {
            if (viewModelSortChecked) {
                viewModelThemeValuePickFF666666FF9F9F9F1 = viewModelThemeValuePickFF173FD7FF1C369C1;
            }
        } else {
            viewModelThemeValuePickFF666666FF9F9F9F1 = 0;
        }
        long priceColorDirty = dirtyFlags & 0x28110L;
        // Same choice as the tip color, driven by sortAscending: true gives the FF173FD7 pick and
        // false gives the FF181818 pick.
        int priceTextColor = priceColorDirty != 0L
                ? viewModelSortAscending ? viewModelThemeValuePickFF173FD7FF1C369C : viewModelThemeValuePickFF181818FFE0E0E0
                : 0;
        long nameColorDirty = dirtyFlags & 0x28108L;
        // nameText reuses the accent variable in place, swapping in the FF181818 pick only when
        // the icon is hidden. This has to come after tipTextColor and priceTextColor copy the
        // accent value; run earlier, it would change their colors too.
        if (nameColorDirty != 0L) {
            if (!viewModelCheckedIconVisible) {
                viewModelThemeValuePickFF173FD7FF1C369C = viewModelThemeValuePickFF181818FFE0E0E0;
            }
        } else {
            viewModelThemeValuePickFF173FD7FF1C369C = 0;
        }

        // Listeners are attached only on a full refresh. onItemClick reads mMagazineFragment at
        // click time, so setting a new fragment needs no reattachment.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.dividerView.setOnClickListener(this.clickListener6);
            this.titleText.setOnClickListener(this.clickListener4);
            this.subtitleText.setOnClickListener(this.clickListener5);
            this.imageView.setOnClickListener(this.clickListener1);
            this.toolbarLayout.setOnClickListener(this.clickListener3);
            this.pageNumberText.setOnClickListener(this.clickListener2);
            this.priceText.setOnClickListener(this.clickListener7);
            this.nameText.setOnClickListener(this.clickListener9);
            this.tipText.setOnClickListener(this.clickListener8);
        }
        if ((dirtyFlags & 0x28004L) != 0L) {
            // deleteEnabled shows or hides dividerView and contentLayout together.
            BindingAdaptersKt.setVisibleOrGone(this.dividerView, viewModelDeleteEnabled);
            BindingAdaptersKt.setVisibleOrGone(this.contentLayout, viewModelDeleteEnabled);
        }
        if ((dirtyFlags & 0x28480L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectionText);
        }
        if ((dirtyFlags & 0x28100L) != 0L) {
            // titleText and titleView share the FF181818/FFE0E0E0 pick. Background colors go
            // through convertColorToDrawable before setBackground.
            this.titleText.setTextColor(viewModelThemeValuePickFF181818FFE0E0E0);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(viewModelThemeValuePickFFFFFFFFFF1F1F1F));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(viewModelThemeValuePickFFFFFFFFFF1F1F1F));
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(viewModelThemeValuePickE01D0FE01D0F));
            this.subtitleText.setTextColor(viewModelThemeValuePickFFFFFFFFFFF6F6F6);
            BindingAdaptersKt.setTint(this.imageView, viewModelThemeValuePickFF181818FFE0E0E01);
            this.titleView.setTextColor(viewModelThemeValuePickFF181818FFE0E0E0);
            this.pageNumberText.setTextColor(viewModelThemeValuePickFF666666FF9F9F9F);
            ViewBindingAdapter.setBackground(this.shadowView, Converters.convertColorToDrawable(viewModelThemeValuePick1A00082014F1F3FA));
        }
        if ((dirtyFlags & 0x28800L) != 0L) {
            // The title-area group (titleText, subtitleText, coverImage and the included root)
            // gets the flag, while toolbarLayout and shadowView get its negation.
            BindingAdaptersKt.setVisibleOrGone(this.titleText, viewModelSelectAllChecked);
            BindingAdaptersKt.setVisibleOrGone(this.subtitleText, viewModelSelectAllChecked);
            BindingAdaptersKt.setVisibleOrGone(this.coverImage, viewModelSelectAllChecked);
            BindingAdaptersKt.setVisibleOrGone(this.phoneSizeLayout.getRoot(), viewModelSelectAllChecked);
            BindingAdaptersKt.setVisibleOrGone(this.toolbarLayout, viewModelSelectAllCheckedBooleanFalse);
            BindingAdaptersKt.setVisibleOrGone(this.shadowView, viewModelSelectAllCheckedBooleanFalse);
        }
        if ((dirtyFlags & 0x28002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, viewModelSortDrawable);
        }
        if ((dirtyFlags & 0x28200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.coverView, viewModelSortIconValue);
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            // The unboxed selectedCount value is passed as the tint for coverView.
            BindingAdaptersKt.setTint(this.coverView, viewModelSelectedCountUnbox);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // On a view-model change or a full refresh, the whole view model is handed to the
            // include, and emptyLayout's top padding is set from getListPadding.
            this.phoneSizeLayout.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.emptyLayout, viewModelListPaddingTop);
        }
        if ((dirtyFlags & 0x29000L) != 0L) {
            TextViewBindingAdapter.setText(this.pageNumberText, viewModelTitle);
        }
        if ((dirtyFlags & 0x28001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.pageNumberText, pViewModelSelectAllEnabled);
        }
        if ((dirtyFlags & 0x28020L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, viewModelSortText);
        }
        // The date, price, name and tip writes use the masks saved before the second pass, so each
        // text color is written exactly when its flag was read in this pass.
        if (dateColorDirty != 0L) {
            this.dateText.setTextColor(viewModelThemeValuePickFF666666FF9F9F9F1);
        }
        if (priceColorDirty != 0L) {
            this.priceText.setTextColor(priceTextColor);
        }
        if (nameColorDirty != 0L) {
            this.nameText.setTextColor(viewModelThemeValuePickFF173FD7FF1C369C);
        }
        if (tipColorDirty != 0L) {
            this.tipText.setTextColor(tipTextColor);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views are set.
        ViewDataBinding.executeBindingsOn(this.phoneSizeLayout);
    }

    /**
     * Dispatches by the id each listener was built with: 1 imageView deleteSelected, 2
     * pageNumberText goBack, 3 toolbarLayout sortByDownloadTime, 4 titleText dismissBottomBar, 5
     * subtitleText toggleSelectAll, 6 dividerView toggleEditMode, 7 priceText toggleBottomBar, 8
     * tipText sortByCreateTimeDesc, 9 nameText sortByCreateTimeAsc. The fragment is read at click
     * time, so a click with no fragment set does nothing, as does any id outside 1 to 9.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.deleteSelected();
                }
                break;
            }
            case 2: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.goBack();
                }
                break;
            }
            case 3: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.sortByDownloadTime();
                }
                break;
            }
            case 4: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.dismissBottomBar();
                }
                break;
            }
            case 5: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.toggleSelectAll();
                }
                break;
            }
            case 6: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.toggleEditMode();
                }
                break;
            }
            case 7: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.toggleBottomBar();
                }
                break;
            }
            case 8: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.sortByCreateTimeDesc();
                }
                break;
            }
            case 9: {
                MagazineFragment magazineFragment = this.mMagazineFragment;
                if (magazineFragment != null) {
                    magazineFragment.sortByCreateTimeAsc();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets bit 0x8000, which every read mask contains, so the next pass re-reads all fifteen slots
     * from the new instance and moves their registrations to it. Observers of this binding are
     * told through notifyPropertyChanged.
     */
    @Override
    public void setMagazineViewModel(@Nullable MagazineViewModel magazineViewModel) {
        this.mMagazineViewModel = magazineViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.magazineViewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 appears in no read or write mask. The fragment is used only by onItemClick, so
     * the rebind requested here leaves every view unchanged.
     */
    @Override
    public void setMagazineFragment(@Nullable MagazineFragment magazineFragment) {
        this.mMagazineFragment = magazineFragment;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.magazineFragment);
        super.requestRebind();
    }
}
