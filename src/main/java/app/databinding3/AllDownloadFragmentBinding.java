/*
 * Binds a download-list screen layout to an AllDownloadViewModel and an AllDownloadFragment,
 * tracking what must be redrawn in the long bit mask dirtyFlags. Setting the view model, setting
 * the fragment, calling invalidateAll, or a change in any of the 22 observed fields (local ids 0
 * to 21) only ORs a bit into dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears that mask, rereads each observed value whose bit is set, re-registers its observer, and
 * writes text, colors, drawables, visibility and click listeners into the views. Clicks come back
 * through onItemClick, which turns a numeric source id into one fragment call. The included
 * phone-size binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.zenmenix.android.component_download.all.AllDownloadFragment;

import adapters.BindingAdaptersKt;
import app.download.all.AllDownloadViewModel;
import app.download2.BR;
import binding.DataBindingBase;
import app.download2.LayoutIds;
import app.download2.ViewResIds;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Bit layout of dirtyFlags: bit 1 << id (0x1 up to 0x200000) marks local field id 0 to 21,
 * 0x400000 marks a new view model, 0x800000 a new fragment, and 0x1000000 a full rebind. Bits from
 * 0x2000000 up to 0x40000000000 are never stored in the field. executeBindings ORs them only into
 * its local copy, to record which colored branch a boolean picked.
 */
public class AllDownloadFragmentBinding extends DataBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array. Its single
     * entry puts the view with id tertiaryId at slot 32, which the second constructor casts to
     * RecyclerViewExtend.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    @NonNull
    public final ImageView coverImage;
    @Nullable
    public final PhoneSizeLayoutBinding phoneSizeLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView statusImage;
    /**
     * Describes the layouts included in this one for a 33-slot bindings array. The static block
     * fills it before any constructor can hand it to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
    /**
     * Fifteen listeners, one per source id 1 to 15, all built in the constructor. executeBindings
     * attaches them to views only when the full-rebind bit is set, and each one leads to a single
     * case in onItemClick.
     */
    @Nullable
    public final View.OnClickListener clickListener15;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener13;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener14;
    @Nullable
    public final View.OnClickListener clickListener11;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener12;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener9;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener10;
    @Nullable
    public final View.OnClickListener clickListener6;
    // Bit set of the bindings that still have to be executed
    public long dirtyFlags;

    static {
        // The view at slot 12 hosts the included component_download_phone_size_layout. Its binding
        // object lands at slot 31, which the constructor later casts to PhoneSizeLayoutBinding.
        INCLUDES.setIncludes(12, new String[] {"component_download_phone_size_layout"}, new int[] {31}, new int[] {LayoutIds.component_download_phone_size_layout});
        // Filled in the same static block so both tables are ready before the first mapBindings
        // call reads them.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(ViewResIds.tertiaryId, 32);
    }

    /**
     * Entry point used when inflating. It resolves every view and included binding once, then
     * passes the resulting array to the second constructor.
     */
    public AllDownloadFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 33 slots: tagged views by their tag index,
        // the included binding as described by INCLUDES, and untagged ids through VIEW_ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, INCLUDES, VIEW_ID_INDEX));
    }

    /**
     * Casts slots to their view types and hands them to the superclass together with 22, the
     * number of locally observed fields; that matches the 22 cases in onFieldChange. The order of
     * steps matters: views are taken from the array, then the included binding is attached, and
     * invalidateAll runs last so the first executeBindings sees the full-rebind bit.
     */
    public AllDownloadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
        ,(android.view.View) bindings[16]
        ,(android.widget.TextView) bindings[13]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        ,(android.widget.TextView) bindings[15]
        ,(android.widget.ImageView) bindings[14]
        ,(android.widget.ImageView) bindings[28]
        ,(android.widget.ImageView) bindings[26]
        ,(android.widget.ImageView) bindings[24]
        ,(com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend) bindings[32]
        ,(android.widget.RelativeLayout) bindings[8]
        ,(android.widget.RelativeLayout) bindings[5]
        ,(android.widget.RelativeLayout) bindings[1]
        ,(android.widget.TextView) bindings[29]
        ,(android.widget.TextView) bindings[30]
        ,(android.widget.TextView) bindings[4]
        ,(android.widget.TextView) bindings[27]
        ,(android.widget.TextView) bindings[9]
        ,(android.widget.TextView) bindings[6]
        ,(android.widget.TextView) bindings[18]
        ,(android.widget.TextView) bindings[20]
        ,(android.widget.TextView) bindings[19]
        ,(android.widget.TextView) bindings[22]
        ,(android.widget.TextView) bindings[25]
        ,(android.widget.TextView) bindings[23]
        ,(android.view.View) bindings[11]
        );
        // Set to all ones here, but invalidateAll at the end of the constructor replaces it with
        // exactly 0x1000000.
        this.dirtyFlags = -1L;
        // mapBindings found these views through their tags. Once they are held in fields, each tag
        // is reset to null.
        this.view4.setTag(null);
        this.countText.setTag(null);
        this.bottomBar.setTag(null);
        this.deleteButtonLayout.setTag(null);
        this.titleHeader.setTag(null);
        this.toolbarLayout.setTag(null);
        this.createTimeSortText.setTag(null);
        this.selectAllIcon.setTag(null);
        this.editIcon.setTag(null);
        this.screenIcon.setTag(null);
        this.sortIcon.setTag(null);
        // These four views are assigned here rather than in the superclass call, and slot 10, slot
        // 2, slot 3 and slot 7 must hold the view types cast here.
        this.coverImage = (android.widget.ImageView) bindings[10];
        this.coverImage.setTag(null);
        // Slot 31 holds a binding object, not a view. setContainedBinding registers it as
        // contained by this binding. This class also forwards invalidateAll, hasPendingBindings
        // and setLifecycleOwner to it, and executes it at the end of executeBindings.
        this.phoneSizeLayout = (PhoneSizeLayoutBinding) bindings[31];
        setContainedBinding(this.phoneSizeLayout);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[7];
        this.statusImage.setTag(null);
        this.deleteLayout.setTag(null);
        this.selectAllLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.view3.setTag(null);
        this.view2.setTag(null);
        this.deleteText.setTag(null);
        this.flagYText.setTag(null);
        this.editTimeSortText.setTag(null);
        this.normalSortText.setTag(null);
        this.sortLabelText.setTag(null);
        this.screenText.setTag(null);
        this.sortText.setTag(null);
        this.partialText.setTag(null);
        this.screenLabelText.setTag(null);
        this.flagXText.setTag(null);
        this.divider.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The number given to each listener is the source id that onItemClick switches on. For
        // example, clickListener1 carries 1, and case 1 there calls navigateBack.
        clickListener15 = new ItemClickListener(this, 15);
        clickListener3 = new ItemClickListener(this, 3);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener13 = new ItemClickListener(this, 13);
        clickListener1 = new ItemClickListener(this, 1);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener14 = new ItemClickListener(this, 14);
        clickListener11 = new ItemClickListener(this, 11);
        clickListener7 = new ItemClickListener(this, 7);
        clickListener12 = new ItemClickListener(this, 12);
        clickListener5 = new ItemClickListener(this, 5);
        clickListener9 = new ItemClickListener(this, 9);
        clickListener8 = new ItemClickListener(this, 8);
        clickListener10 = new ItemClickListener(this, 10);
        clickListener6 = new ItemClickListener(this, 6);
        // Marks everything dirty, so the first pass attaches the click listeners and reads every
        // observed field.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-rebind bit 0x1000000 instead of ORing it in. Every
     * mask tested in executeBindings contains that bit, so all reads and writes run again,
     * including the block that attaches the click listeners. The included binding is invalidated
     * first, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against concurrent ORs from the field handlers and setters.
        synchronized(this) {
                dirtyFlags = 0x1000000L;
        }
        phoneSizeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding has pending
     * work of its own. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked after this one, so its pending state counts even when
        // this mask is zero.
        if (phoneSizeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. It routes the two known ids to their typed setters and
     * returns false for any other id, leaving state untouched. A value of the wrong type for a
     * known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AllDownloadViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((AllDownloadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then ORs bit 0x400000. Every per-field mask in executeBindings includes
     * that bit, so a new model, or null, makes the next pass re-read and re-register every
     * LiveData against it. With null, each boolean falls back to false, each color to 0 and each
     * text or drawable to null.
     */
    @Override
    public void setViewModel(@Nullable AllDownloadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed rather than assigned, so bits already pending from field changes survive until
            // the next executeBindings.
            dirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that the viewModel variable changed. The rebind request
        // follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the fragment and ORs bit 0x800000. Only the outer 0x17fffff test in executeBindings
     * includes that bit, and no view write depends on it, because onItemClick reads the fragment
     * field at the moment of each click.
     */
    @Override
    public void setFragment(@Nullable AllDownloadFragment fragment) {
        // The field is read without the lock in onItemClick, which copies it into a local before
        // the null check.
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner, so its LiveData observers follow the same
     * lifecycle as this binding's. Without an owner, LiveData registered through
     * updateLiveDataRegistration is not observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        phoneSizeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under local id 0 to 21 reports a change. Each id maps to
     * one handler that ORs bit 1 << id; for example, id 12 sets 0x1000 and id 21 sets 0x200000. Go
     * by the ids: executeBindings registers id 0 for getSelectAllEnabled and id 17 for getCount,
     * whatever the handler names say. An unknown id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCheckedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onPausedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onHiddenChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onIconChanged((LiveData<Drawable>) object, fieldId);
            case 6 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onProgressChanged((MediatorLiveData<Integer>) object, fieldId);
            case 8 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onFinishedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onSizeChanged((MutableLiveData<Long>) object, fieldId);
            case 12 :
                return onThemeChanged((ThemeState) object, fieldId);
            case 13 :
                return onExpandedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onDeletingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onImageChanged((LiveData<Drawable>) object, fieldId);
            case 16 :
                return onEmptyChanged((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onPercentChanged((MediatorLiveData<Integer>) object, fieldId);
            case 21 :
                return onActiveChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows this pattern. A change reported with fieldId BR._all, which is
     * how LiveData changes arrive, marks the bit and returns true, which requests a rebind. Any
     * other fieldId is ignored and returns false.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCheckedChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPausedChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHiddenChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIconChanged(LiveData<Drawable> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * MediatorLiveData differs only in the parameter type. The object itself is not read, so the
     * bit 0x80 is all that carries the change.
     */
    public final boolean onProgressChanged(MediatorLiveData<Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibleChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNameChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFinishedChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSizeChanged(MutableLiveData<Long> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is part of every mask that feeds a themed color, and of the plain theme mask
     * 0x1401000. A single theme change therefore recomputes and rewrites every color in the next
     * pass.
     */
    public final boolean onThemeChanged(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onExpandedChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDeletingChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onImageChanged(LiveData<Drawable> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmptyChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Shares its effect with id 11. The label mask 0x1420800 contains both 0x800 and this 0x20000,
     * so a change in either rebuilds the count label.
     */
    public final boolean onCountChanged(MutableLiveData<Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEditableChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPercentChanged(MediatorLiveData<Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onActiveChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the source id each listener got in the constructor. executeBindings attaches
     * the listeners; for example, clickListener7 sits on view4 and leads to refreshSelectAllState.
     * With no fragment set, or an id outside 1 to 15, the click does nothing.
     */
    @Override
    public void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AllDownloadFragment fragment = this.fragment;
                // A null fragment means setFragment was never called or was given null. The click
                // is then dropped without error.
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            case 2: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleEditMode();
                }
                break;
            }
            case 3: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleCheckedAll();
                }
                break;
            }
            case 4: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.togglePartialChecked();
                }
                break;
            }
            case 5: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleSelectAll();
                }
                break;
            }
            case 6: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.deleteSelectedArticles();
                }
                break;
            }
            case 7: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.refreshSelectAllState();
                }
                break;
            }
            case 8: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showNormalSort();
                }
                break;
            }
            case 9: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showEditTimeSort();
                }
                break;
            }
            case 10: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showCreateTimeSort();
                }
                break;
            }
            case 11: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleSortVisible();
                }
                break;
            }
            case 12: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleScreenVisible();
                }
                break;
            }
            case 13: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.toggleDeleteVisible();
                }
                break;
            }
            case 14: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.refreshDeleteState();
                }
                break;
            }
            case 15: {
                AllDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.filterByChooseState();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs in two phases. First, for each observed field whose bit is in the mask, it fetches the
     * LiveData from the view model, re-registers it under its local id and unboxes the value.
     * Booleans that pick a color also OR a branch bit into the local mask copy. Second, it fetches
     * only the theme colors those branch bits need and writes each view whose mask is set. Values
     * left at their defaults are never written, because each write is gated by the same mask as
     * its read.
     */
    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local. A setViewModel on another thread during this pass affects only
        // the next pass, whose bit it sets.
        AllDownloadViewModel viewModel = this.viewModel;
        Boolean noValue = null;
        boolean deleteEnabled;
        int dividerColor;
        int borderColor;
        int panelBackgroundColor;
        int accentBorderColor;
        int warningColor;
        LiveData themeLiveData;
        boolean screenChecked;
        Boolean partialCheckedValue;
        LiveData partialCheckedLiveData;
        boolean sortIconChecked;
        Drawable screenIconDrawable;
        boolean selectAllEnabled;
        String sortLabel;
        boolean sortChecked;
        boolean deleteVisible;
        int lightTextColor;
        Drawable sortIconDrawable;
        String title;
        int sortTextColor;
        boolean sortVisible;
        boolean screenIconChecked;
        int screenTextColor;
        boolean screenVisible;
        String countLabel;
        ThemeColors themeColors;
        int topPadding;
        boolean checkedAll;
        int primaryTextColor;
        Drawable sortDrawable;
        int secondaryTextColor;
        int whiteTextColor;
        int normalTextColor;
        boolean partialChecked;
        boolean editMode;
        boolean notEditMode;
        // 0x17fffff covers every field bit, both variable bits and the full-rebind bit. When none
        // of them is set, the else branch only fills defaults, no branch bit gets set, and no view
        // write below fires.
        if ((0x17fffffL & dirtyFlags) != 0L) {
            // Mask 0x1400001 is full rebind 0x1000000, new model 0x400000 and local field 0x1. So
            // this block runs after invalidateAll, after setViewModel, or when the LiveData
            // registered as id 0 changes.
            if ((dirtyFlags & 0x1400001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectAllEnabled();
                } else {
                    liveData = null;
                }
                // Re-registering replaces the observer held under id 0. Passing null, as when
                // there is no view model, removes it. The id must equal the one onFieldChange maps
                // to this bit, or changes would mark the wrong block.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null LiveData or a null value into false, so a value that is
                // not yet set hides or disables the view instead of throwing.
                selectAllEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                selectAllEnabled = false;
            }
            if ((dirtyFlags & 0x1400002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEmptyVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean emptyVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // The view model derives the drawable from the boolean. With no model it stays
                // null, and selectAllIcon receives no image.
                if (viewModel != null) {
                    sortDrawable = viewModel.getSortDrawable(emptyVisible);
                } else {
                    sortDrawable = null;
                }
            } else {
                sortDrawable = null;
            }
            // Theme bit 0x1000 is in this mask because the color chosen for screenLabelText
            // depends on both screenVisible and the theme.
            long maskScreenVisible = dirtyFlags & 0x1401004L;
            if (maskScreenVisible != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getScreenVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                screenVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskScreenVisible != 0L) {
                    // Branch bits record which color this result needs. True sets 0x10000000000,
                    // which is in the checkedColor mask 0x50450000000; false sets 0x8000000000,
                    // which is in the uncheckedColor mask 0x28228000000. The theme block further
                    // down fetches only the colors whose branch bits are set.
                    dirtyFlags |= screenVisible ? 0x10000000000L : 0x8000000000L;
                }
            } else {
                screenVisible = false;
            }
            // Bit 0x10000 (id 16) is in this mask because the visibility of view4 combines
            // checkedAll with partialChecked.
            long maskCheckedAll = dirtyFlags & 0x1410008L;
            if (maskCheckedAll != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCheckedAll();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                checkedAll = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskCheckedAll != 0L) {
                    // These branch bits pick no color; neither lies in the color mask
                    // 0x79ffe000000. The false bit 0x2000000000 instead triggers the re-read of
                    // partialChecked after the theme block.
                    if (checkedAll) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                checkedAll = false;
            }
            // A plain value, not LiveData. It is read only on a full rebind or a new model, and no
            // observer is registered, so it updates only then.
            topPadding = (dirtyFlags & 0x1400000L) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
            long maskSortVisible = dirtyFlags & 0x1401010L;
            if (maskSortVisible != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                sortVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskSortVisible != 0L) {
                    // True sets 0x400000000 and false sets 0x200000000, selecting checkedColor or
                    // uncheckedColor for flagXText.
                    dirtyFlags |= sortVisible ? 0x400000000L : 0x200000000L;
                }
            } else {
                sortVisible = false;
            }
            // No branch bit is needed here: the drawable goes straight to coverImage, and a
            // missing model or value leaves it null.
            if ((dirtyFlags & 0x1400020L) != 0L) {
                LiveData<Drawable> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getScreenIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    screenIconDrawable = liveData.getValue();
                } else {
                    screenIconDrawable = null;
                }
            } else {
                screenIconDrawable = null;
            }
            long maskScreenIconChecked = dirtyFlags & 0x1401040L;
            if (maskScreenIconChecked != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getScreenIconChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                screenIconChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskScreenIconChecked != 0L) {
                    // True sets 0x1000000000, which is in the highlight mask 0x1104000000; false
                    // sets 0x800000000, which is in the normal-text mask 0x882000000. Together
                    // they pick the color for screenText.
                    dirtyFlags |= screenIconChecked ? 0x1000000000L : 0x800000000L;
                }
            } else {
                screenIconChecked = false;
            }
            if ((dirtyFlags & 0x1400080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getScreenTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // A null Integer unboxes to 0, which becomes the tint applied to coverImage.
                screenTextColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                screenTextColor = 0;
            }
            long maskDeleteEnabled = dirtyFlags & 0x1401100L;
            if (maskDeleteEnabled != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDeleteEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                deleteEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskDeleteEnabled != 0L) {
                    // True sets 0x100000000, which leads to highlightColor; false sets 0x80000000,
                    // which leads to normalTextColor. Either one colors sortLabelText.
                    dirtyFlags |= deleteEnabled ? 0x100000000L : 0x80000000L;
                }
            } else {
                deleteEnabled = false;
            }
            if ((0x1400200L & dirtyFlags) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    // Passed to normalSortText as is, so a null value reaches setText as null.
                    sortLabel = (String) liveData.getValue();
                } else {
                    sortLabel = null;
                }
            } else {
                sortLabel = null;
            }
            long maskSortChecked = dirtyFlags & 0x1401400L;
            if (maskSortChecked != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                sortChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskSortChecked != 0L) {
                    // True sets 0x10000000 (checkedColor) and false sets 0x8000000
                    // (uncheckedColor) for normalSortText.
                    dirtyFlags |= sortChecked ? 0x10000000L : 0x8000000L;
                }
            } else {
                sortChecked = false;
            }
            // Two LiveData under two ids, total size as id 11 and count as id 17. Both are
            // re-registered together whenever either is dirty, so neither observer is dropped when
            // only one of them changed.
            if ((dirtyFlags & 0x1420800L) != 0L) {
                LiveData totalSizeLiveData;
                LiveData countLiveData;
                if (viewModel != null) {
                    totalSizeLiveData = viewModel.getTotalSize();
                    countLiveData = viewModel.getCount();
                } else {
                    totalSizeLiveData = null;
                    countLiveData = null;
                }
                updateLiveDataRegistration(11, totalSizeLiveData);
                updateLiveDataRegistration(17, countLiveData);
                Long totalSize = totalSizeLiveData != null ? (Long) totalSizeLiveData.getValue() : null;
                Integer count;
                if (countLiveData != null) {
                    count = (Integer) countLiveData.getValue();
                } else {
                    count = null;
                }
                // Missing values become 0L and 0 before buildCountLabel sees them, so a label is
                // built even before any data has arrived.
                long totalSizeValue = ViewDataBinding.safeUnbox(totalSize);
                int countValue = ViewDataBinding.safeUnbox(count);
                if (viewModel != null) {
                    // The label text is owned by the view model. Without a model, countText is set
                    // to null text.
                    countLabel = viewModel.buildCountLabel(countValue, totalSizeValue);
                } else {
                    countLabel = null;
                }
            } else {
                countLabel = null;
            }
            // Reads the theme once for every plain themed color. Each getColor call gets a pair of
            // color strings. A null ThemeColors, as when the LiveData has no value yet, leaves
            // every color 0.
            if ((0x1401000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    themeLiveData = viewModel.getThemeColors();
                } else {
                    themeLiveData = null;
                }
                // Id 12 is registered here and again in the second phase with the same LiveData,
                // so the theme observer stays in place after each pass.
                updateLiveDataRegistration(12, themeLiveData);
                if (themeLiveData != null) {
                    themeColors = (ThemeColors) themeLiveData.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    secondaryTextColor = themeColors.getColor("FF666666", "FF9F9F9F");
                    whiteTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                    lightTextColor = themeColors.getColor("FFFFFFFF", "FFF6F6F6");
                    borderColor = themeColors.getColor("#FFF0F1F3", "#FF2F2F2F");
                    panelBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    normalTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
                    accentBorderColor = themeColors.getColor("#FF0050F2", "#FF173FD7");
                    warningColor = themeColors.getColor("#E01D0F", "#E01D0F");
                    primaryTextColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                } else {
                    secondaryTextColor = 0;
                    whiteTextColor = 0;
                    dividerColor = 0;
                    lightTextColor = 0;
                    borderColor = 0;
                    panelBackgroundColor = 0;
                    normalTextColor = 0;
                    accentBorderColor = 0;
                    warningColor = 0;
                    primaryTextColor = 0;
                }
            } else {
                themeLiveData = null;
                themeColors = null;
                secondaryTextColor = 0;
                primaryTextColor = 0;
                whiteTextColor = 0;
                dividerColor = 0;
                lightTextColor = 0;
                borderColor = 0;
                panelBackgroundColor = 0;
                normalTextColor = 0;
                accentBorderColor = 0;
                warningColor = 0;
            }
            long maskDeleteVisible = dirtyFlags & 0x1403000L;
            if (maskDeleteVisible != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDeleteVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                deleteVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskDeleteVisible != 0L) {
                    // True sets 0x40000000000 and false sets 0x20000000000, selecting checkedColor
                    // or uncheckedColor for flagYText.
                    dirtyFlags |= deleteVisible ? 0x40000000000L : 0x20000000000L;
                }
            } else {
                deleteVisible = false;
            }
            long maskScreenChecked = dirtyFlags & 0x1405000L;
            if (maskScreenChecked != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getScreenChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                screenChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (maskScreenChecked != 0L) {
                    // True sets 0x40000000 and false sets 0x20000000, selecting checkedColor or
                    // uncheckedColor for editTimeSortText.
                    dirtyFlags |= screenChecked ? 0x40000000L : 0x20000000L;
                }
            } else {
                screenChecked = false;
            }
            if ((0x1408000L & dirtyFlags) != 0L) {
                LiveData<Drawable> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    sortIconDrawable = liveData.getValue();
                } else {
                    sortIconDrawable = null;
                }
            } else {
                sortIconDrawable = null;
            }
            // The LiveData and its raw value are kept in outer locals. The later re-read of
            // partialChecked can then fall back to them when the view model is null.
            if ((dirtyFlags & 0x1410000L) != 0L) {
                if (viewModel != null) {
                    partialCheckedLiveData = viewModel.getPartialChecked();
                } else {
                    partialCheckedLiveData = null;
                }
                updateLiveDataRegistration(16, partialCheckedLiveData);
                if (partialCheckedLiveData != null) {
                    partialCheckedValue = (Boolean) partialCheckedLiveData.getValue();
                } else {
                    partialCheckedValue = null;
                }
                partialChecked = ViewDataBinding.safeUnbox(partialCheckedValue);
            } else {
                partialCheckedValue = null;
                partialCheckedLiveData = null;
                partialChecked = false;
            }
            if ((dirtyFlags & 0x1440000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEditMode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                editMode = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // When this block runs, notEditMode is always the negation of editMode. Outside it
                // both are false, but their writes are gated by the same mask, so neither is used
                // then.
                notEditMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!editMode));
            } else {
                editMode = false;
                notEditMode = false;
            }
            if ((dirtyFlags & 0x1480000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    title = (String) liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Mask 0x1500000 pairs the model bit with id 20 (0x100000), the LiveData that supplies
            // the tint of statusImage.
            if ((dirtyFlags & 0x1500000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                sortTextColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                sortTextColor = 0;
            }
            long maskSortIconChecked = dirtyFlags & 0x1601000L;
            if (maskSortIconChecked != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSortIconChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // Uses the null held in noValue as its fallback, which unboxes to false like the
                // other reads.
                sortIconChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : noValue);
                if (maskSortIconChecked != 0L) {
                    // True sets 0x4000000 (highlightColor) and false sets 0x2000000
                    // (normalTextColor) for sortText.
                    dirtyFlags |= sortIconChecked ? 0x4000000L : 0x2000000L;
                }
            } else {
                sortIconChecked = false;
            }
        } else {
            countLabel = null;
            themeColors = null;
            sortDrawable = null;
            themeLiveData = null;
            partialCheckedValue = null;
            partialCheckedLiveData = null;
            screenIconDrawable = null;
            sortIconDrawable = null;
            title = null;
            sortLabel = null;
            sortChecked = false;
            sortIconChecked = false;
            deleteVisible = false;
            secondaryTextColor = 0;
            editMode = false;
            whiteTextColor = 0;
            primaryTextColor = 0;
            lightTextColor = 0;
            screenVisible = false;
            checkedAll = false;
            sortVisible = false;
            deleteEnabled = false;
            selectAllEnabled = false;
            screenIconChecked = false;
            sortTextColor = 0;
            topPadding = 0;
            screenTextColor = 0;
            dividerColor = 0;
            notEditMode = false;
            borderColor = 0;
            panelBackgroundColor = 0;
            normalTextColor = 0;
            accentBorderColor = 0;
            warningColor = 0;
            screenChecked = false;
            partialChecked = false;
        }
        int checkedColor;
        int uncheckedColor;
        int highlightColor;
        // Bits above 0x1000000 mark which branch of a checked/unchecked color is needed
        if ((dirtyFlags & 0x79ffe000000L) != 0L) {
            // Fetches the theme again from the model when one is set, otherwise reuses the
            // LiveData from the first phase. It is re-registered under id 12 so the observer
            // survives this pass.
            LiveData liveData = viewModel != null ? viewModel.getThemeColors() : themeLiveData;
            updateLiveDataRegistration(12, liveData);
            // Falls back to the ThemeColors from the first phase when the LiveData is null.
            ThemeColors colors = liveData != null ? (ThemeColors) liveData.getValue() : themeColors;
            // normalTextColor is refreshed here only when a false branch bit (0x800000000,
            // 0x80000000 or 0x2000000) is set. Otherwise it keeps the value from the theme block,
            // which was built from the same pair of strings.
            if ((dirtyFlags & 0x882000000L) != 0L && colors != null) {
                normalTextColor = colors.getColor("FF181818", "FFE0E0E0");
            }
            // Worked case: sortIconChecked true sets 0x4000000, which is in 0x1104000000, so
            // highlightColor is fetched. If all three highlight booleans are false it stays 0 and
            // is chosen by no view.
            if ((0x1104000000L & dirtyFlags) != 0L && colors != null) {
                highlightColor = colors.getColor("FF173FD7", "FF1C369C");
            } else {
                highlightColor = 0;
            }
            // Collects the five true branches of the checked/unchecked pairs: sortChecked,
            // screenChecked, sortVisible, screenVisible and deleteVisible. One of them is enough
            // to fetch checkedColor once for all.
            if ((dirtyFlags & 0x50450000000L) != 0L && colors != null) {
                checkedColor = colors.getColor("#FF173FD7", "#FF1C369C");
            } else {
                checkedColor = 0;
            }
            // Mirrors the checked mask with the five false branches. When both branches occur in
            // one pass, both colors are fetched.
            if ((dirtyFlags & 0x28228000000L) != 0L && colors != null) {
                uncheckedColor = colors.getColor("#FF666666", "#FF9F9F9F");
            } else {
                uncheckedColor = 0;
            }
        } else {
            uncheckedColor = 0;
            highlightColor = 0;
            checkedColor = 0;
        }
        // Runs only when checkedAll was false. partialChecked is re-read so view4Visible gets a
        // current value even if id 16 was not dirty; for example, when only checkedAll (id 3, bit
        // 0x8) changed, the partialChecked block did not run.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getPartialChecked() : partialCheckedLiveData;
            updateLiveDataRegistration(16, liveData);
            partialChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : partialCheckedValue);
        }
        // Each color below pairs a boolean with its branch. For example, sortIconChecked true
        // gives highlightColor and false gives normalTextColor. The same mask gates the later
        // setTextColor, so a 0 default is never written.
        long maskSortIconChecked = dirtyFlags & 0x1601000L;
        int sortTextViewColor;
        if (maskSortIconChecked != 0L) {
            if (sortIconChecked) {
                sortTextViewColor = highlightColor;
            } else {
                sortTextViewColor = normalTextColor;
            }
        } else {
            sortTextViewColor = 0;
        }
        long maskSortChecked = dirtyFlags & 0x1401400L;
        int normalSortTextColor;
        if (maskSortChecked != 0L) {
            if (sortChecked) {
                normalSortTextColor = checkedColor;
            } else {
                normalSortTextColor = uncheckedColor;
            }
        } else {
            normalSortTextColor = 0;
        }
        long maskScreenChecked = dirtyFlags & 0x1405000L;
        int editTimeSortTextColor;
        if (maskScreenChecked != 0L) {
            editTimeSortTextColor = screenChecked ? checkedColor : uncheckedColor;
        } else {
            editTimeSortTextColor = 0;
        }
        long maskDeleteEnabled = dirtyFlags & 0x1401100L;
        int sortLabelTextColor;
        if (maskDeleteEnabled != 0L) {
            sortLabelTextColor = deleteEnabled ? highlightColor : normalTextColor;
        } else {
            sortLabelTextColor = 0;
        }
        long maskSortVisible = dirtyFlags & 0x1401010L;
        // Nested conditional: a clean mask gives 0, otherwise sortVisible chooses between
        // checkedColor and uncheckedColor.
        int flagXTextColor = maskSortVisible != 0L ? sortVisible ? checkedColor : uncheckedColor : 0;
        long maskScreenIconChecked = dirtyFlags & 0x1401040L;
        // The test is inverted but gives the same pairing as the others: unchecked gives
        // normalTextColor, checked gives highlightColor.
        int screenTextViewColor = maskScreenIconChecked != 0L ? !screenIconChecked ? normalTextColor : highlightColor : 0;
        long maskCheckedAll = dirtyFlags & 0x1410008L;
        boolean view4Visible;
        if (maskCheckedAll != 0L) {
            // view4 shows when every item or some items are checked. checkedAll true decides
            // alone, otherwise partialChecked decides.
            view4Visible = checkedAll ? true : partialChecked;
        } else {
            view4Visible = false;
        }
        long maskScreenVisible = dirtyFlags & 0x1401004L;
        int screenLabelTextColor = maskScreenVisible != 0L ? screenVisible ? checkedColor : uncheckedColor : 0;
        long maskDeleteVisible = dirtyFlags & 0x1403000L;
        int flagYTextColor;
        if (maskDeleteVisible != 0L) {
            flagYTextColor = deleteVisible ? checkedColor : uncheckedColor;
        } else {
            flagYTextColor = 0;
        }
        // Listeners are set only on a full rebind. They are final and reach the fragment through
        // its field at click time, so a new fragment needs no reattachment.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            this.view4.setOnClickListener(clickListener7);
            this.countText.setOnClickListener(clickListener5);
            this.createTimeSortText.setOnClickListener(clickListener6);
            this.iconImage.setOnClickListener(clickListener1);
            this.deleteLayout.setOnClickListener(clickListener4);
            this.selectAllLayout.setOnClickListener(clickListener3);
            this.view3.setOnClickListener(clickListener14);
            this.view2.setOnClickListener(clickListener15);
            this.deleteText.setOnClickListener(clickListener2);
            this.flagYText.setOnClickListener(clickListener13);
            this.sortLabelText.setOnClickListener(clickListener8);
            this.screenText.setOnClickListener(clickListener10);
            this.sortText.setOnClickListener(clickListener9);
            this.screenLabelText.setOnClickListener(clickListener12);
            this.flagXText.setOnClickListener(clickListener11);
        }
        // Uses mask 0x1410008, so view4 is updated after a change to either checkedAll (0x8) or
        // partialChecked (0x10000).
        if (maskCheckedAll != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.view4, view4Visible);
        }
        // Same two-id mask as the read, so a change in either size or count rewrites countText.
        if ((0x1420800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countLabel);
        }
        // Every plain themed color shares the theme mask 0x1401000, so a theme change rewrites all
        // of them together. convertColorToDrawable wraps each int color as a drawable for the
        // background calls.
        if ((0x1401000L & dirtyFlags) != 0L) {
            this.countText.setTextColor(normalTextColor);
            ViewBindingAdapter.setBackground(this.bottomBar, Converters.convertColorToDrawable(panelBackgroundColor));
            ViewBindingAdapter.setBackground(this.deleteButtonLayout, Converters.convertColorToDrawable(panelBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleHeader, Converters.convertColorToDrawable(panelBackgroundColor));
            ViewBindingAdapter.setBackground(this.createTimeSortText, Converters.convertColorToDrawable(warningColor));
            this.createTimeSortText.setTextColor(lightTextColor);
            BindingAdaptersKt.setTint(this.iconImage, primaryTextColor);
            this.titleText.setTextColor(normalTextColor);
            this.view3.setTextColor(primaryTextColor);
            // These applyBackground calls differ only in the view, the color and the float (2.0 or
            // 1.0). Every other argument is null or zero.
            BindingAdaptersKt.applyBackground(this.view3, null, borderColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.view2.setTextColor(whiteTextColor);
            BindingAdaptersKt.applyBackground(this.view2, null, accentBorderColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.deleteText.setTextColor(secondaryTextColor);
            BindingAdaptersKt.applyBackground(this.flagYText, null, borderColor, 1.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.partialText.setTextColor(primaryTextColor);
            BindingAdaptersKt.applyBackground(this.screenLabelText, null, borderColor, 1.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.applyBackground(this.flagXText, null, borderColor, 1.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        // The views fall into two groups: one gets editMode and the other its negation,
        // notEditMode, computed in the same block.
        if ((0x1440000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.countText, editMode);
            BindingAdaptersKt.setVisibleOrGone(this.createTimeSortText, editMode);
            BindingAdaptersKt.setVisibleOrGone(this.selectAllIcon, editMode);
            // The included layout's root is toggled from here. Its own content is bound by the
            // included binding, which receives the view model further down.
            BindingAdaptersKt.setVisibleOrGone(this.phoneSizeLayout.getRoot(), editMode);
            BindingAdaptersKt.setVisibleOrGone(this.deleteLayout, notEditMode);
            BindingAdaptersKt.setVisibleOrGone(this.selectAllLayout, notEditMode);
            BindingAdaptersKt.setVisibleOrGone(this.divider, notEditMode);
        }
        // Mask 0x1410000 is shared with the partialChecked read, so the value written here is
        // never the unread default.
        if ((0x1410000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.deleteButtonLayout, partialChecked);
        }
        if ((0x1400008L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.titleHeader, checkedAll);
        }
        // Gated like the read of the drawable. With a null model, selectAllIcon is cleared to a
        // null drawable.
        if ((dirtyFlags & 0x1400002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.selectAllIcon, sortDrawable);
        }
        if ((0x1402000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.editIcon, deleteVisible);
        }
        if ((0x1400004L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.screenIcon, screenVisible);
        }
        if ((0x1400010L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.sortIcon, sortVisible);
        }
        if ((0x1400020L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, screenIconDrawable);
        }
        if ((0x1400080L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setTint(this.coverImage, screenTextColor);
        }
        // Runs only on a full rebind or a new model. The included binding gets the same view model
        // object, and sortLayout gets the plain topPadding value.
        if ((dirtyFlags & 0x1400000L) != 0L) {
            this.phoneSizeLayout.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.sortLayout, topPadding);
        }
        if ((0x1408000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, sortIconDrawable);
        }
        if ((0x1500000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setTint(this.statusImage, sortTextColor);
        }
        if ((0x1480000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.deleteText, title);
        }
        if ((dirtyFlags & 0x1400001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.deleteText, selectAllEnabled);
        }
        // The masks computed for reading are reused here, so each text color is written in exactly
        // the passes where its boolean and color were computed.
        if (maskDeleteVisible != 0L) {
            this.flagYText.setTextColor(flagYTextColor);
        }
        if (maskScreenChecked != 0L) {
            this.editTimeSortText.setTextColor(editTimeSortTextColor);
        }
        if ((dirtyFlags & 0x1400200L) != 0L) {
            TextViewBindingAdapter.setText(this.normalSortText, sortLabel);
        }
        if (maskSortChecked != 0L) {
            this.normalSortText.setTextColor(normalSortTextColor);
        }
        if (maskDeleteEnabled != 0L) {
            this.sortLabelText.setTextColor(sortLabelTextColor);
        }
        if (maskScreenIconChecked != 0L) {
            this.screenText.setTextColor(screenTextViewColor);
        }
        if (maskSortIconChecked != 0L) {
            this.sortText.setTextColor(sortTextViewColor);
        }
        if (maskScreenVisible != 0L) {
            this.screenLabelText.setTextColor(screenLabelTextColor);
        }
        if (maskSortVisible != 0L) {
            this.flagXText.setTextColor(flagXTextColor);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views have been written.
        ViewDataBinding.executeBindingsOn(this.phoneSizeLayout);
    }
}
