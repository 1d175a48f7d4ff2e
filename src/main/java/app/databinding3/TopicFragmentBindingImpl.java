/*
 * Binds a topic screen to a TopicViewModel and a TopicFragment: the view model's LiveData values
 * and its ThemeState drive texts, colors, icons, padding and visibility, and nine click listeners
 * forward taps to fragment methods. Setters and change callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, reads only the values whose
 * bits are set, re-registers each LiveData under its local field id and updates only the views
 * that depend on them. The included phone-size binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one.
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

import com.zenmenix.android.component_download.topic.TopicFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.LayoutIds;
import app.download2.ViewResIds;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicViewModel;

/**
 * Implements ItemClickCallback so that each ItemClickListener built in the constructor reports
 * back to onItemClick with the id it was created with.
 */
public class TopicFragmentBindingImpl extends TopicFragmentBinding implements app.ui.click.ItemClickListener.ItemClickCallback {

    /**
     * Twenty binding slots, matching the count that the first constructor passes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Views located by resource id instead of by binding tag, each with the slot its view is
     * stored in.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 9 holds the layout that includes the phone-size layout, and that include's binding
        // is stored in slot 18.
        sIncludes.setIncludes(9, new String[] {"component_download_phone_size_layout"}, new int[] {18}, new int[] {LayoutIds.component_download_phone_size_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with id tertiaryId goes to slot 19, which the array constructor casts to
        // RecyclerViewExtend.
        sViewsWithIds.put(ViewResIds.tertiaryId, 19);
    }

    /**
     * Bitmask guarded by synchronized(this). Bits 0x1 to 0x4000 belong to local field ids 0 to 14
     * (bit = 1 << id), 0x8000 marks a new view model, 0x10000 a new fragment and 0x20000 a full
     * invalidation. Bits from 0x40000 up are set only inside executeBindings to record which
     * branch of a boolean was taken. The field starts at -1 (all bits), and the constructor's
     * invalidateAll replaces that with 0x20000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    /**
     * Binding of the layout stored in slot 18. This binding forwards invalidation, pending checks,
     * the lifecycle owner, the view model and execution to it.
     */
    @Nullable
    public final PhoneSizeLayoutBinding phoneSizeLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Resolves the 20 slots from the inflated root with the include and id tables above, then
     * passes the resulting array to the second constructor.
     */
    public TopicFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public TopicFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of locally observed fields, matching local ids 0 to 14 in onFieldChange
        // and updateLiveDataRegistration. Views are taken from fixed slots of the array.
        super(bindingComponent, root, 15
            , (View) bindings[13]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[12]
            , (ImageView) bindings[11]
            , (RecyclerViewExtend) bindings[19]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (View) bindings[8]
            );
        // Tags are cleared once each view has been taken from its slot.
        this.emptyView.setTag(null);
        this.titleText.setTag(null);
        this.topContainer.setTag(null);
        this.middleContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.countText.setTag(null);
        this.expandIcon.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // mboundView4 is read from slot 6, not slot 4.
        this.mboundView4 = (ImageView) bindings[6];
        this.mboundView4.setTag(null);
        this.phoneSizeLayout = (PhoneSizeLayoutBinding) bindings[18];
        // Registers the include as a child of this binding.
        setContainedBinding(this.phoneSizeLayout);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.dateText.setTag(null);
        this.sourceText.setTag(null);
        this.authorText.setTag(null);
        this.commentText.setTag(null);
        this.shareText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ItemClickListener(this, 6);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback9 = new ItemClickListener(this, 9);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback7 = new ItemClickListener(this, 7);
        // Marks everything dirty, so the first executeBindings reads every value and attaches all
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x20000. That bit is
                // part of every read mask in executeBindings and of the listener mask, so it
                // forces a full pass.
                mDirtyFlags = 0x20000L;
        }
        // The include is invalidated too, and its work runs in the same pass through
        // executeBindingsOn.
        phoneSizeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any bit remains here, or while the included binding reports
            // its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneSizeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel and fragment ids. Any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException, while null is
            // accepted and clears the view model.
            setViewModel((TopicViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((TopicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x8000 is in every read mask, so the
        // next executeBindings reads every view-model value again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells property listeners that the viewModel variable changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable TopicFragment Fragment) {
        // Bit 0x10000 lies outside the 0x2ffff read mask, so a new fragment updates no view.
        // mFragment is read only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include, so its LiveData observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        phoneSizeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, and
        // each case marks bit 1 << id. Example: a change to the LiveData registered under id 7
        // sets 0x80. Ids outside 0 to 14 return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFollowed((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalSize((MutableLiveData<Long>) object, fieldId);
            case 8 :
                // Id 8 is a ThemeState. It is registered through updateLiveDataRegistration in the
                // same way as the LiveData fields.
                return onChangeViewModelTheme((ThemeState) object, fieldId);
            case 9 :
                return onChangeViewModelIcon((LiveData<Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelSumData((MediatorLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelSortAsc((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for the LiveData from getSelectAll. Returns true only for BR._all, and any
     * other fieldId leaves the flags untouched and returns false.
     */
    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is for the LiveData from getCheckedAll, whose value picks the expandIcon drawable.
     */
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is for the LiveData from getSortChecked, which sets the visibility of emptyView and
     * middleContainer.
     */
    public final boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is for the LiveData from getPartChecked, which sets the color of commentText.
     */
    public final boolean onChangeViewModelExpanded(MutableLiveData<Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is for the LiveData from getSelectionState, which sets the color of authorText.
     */
    public final boolean onChangeViewModelChecked(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is for the LiveData from getSortLabel, which supplies the sourceText string.
     */
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is for the LiveData from getHasSelection, which chooses the color of sourceText.
     */
    public final boolean onChangeViewModelFollowed(MutableLiveData<Boolean> ViewModelFollowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is for the total size. It shares the summary text with the count bit 0x400, so a
     * change to either one recomputes it.
     */
    public final boolean onChangeViewModelTotalSize(MutableLiveData<Long> ViewModelTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is for the theme. It appears in every mask for a theme-colored view, including the
     * four option texts.
     */
    public final boolean onChangeViewModelTheme(ThemeState ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is for the LiveData from getIcon, whose drawable goes into mboundView4.
     */
    public final boolean onChangeViewModelIcon(LiveData<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is for the count, which is read together with the total size.
     */
    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is for the LiveData from getEditMode, which sets six views' visibility.
     */
    public final boolean onChangeViewModelEditMode(MutableLiveData<Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is for the LiveData from getTitle, which supplies the dateText string.
     */
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is for the LiveData from getSumData, whose integer tints mboundView4.
     */
    public final boolean onChangeViewModelSumData(MediatorLiveData<Integer> ViewModelSumData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is for the LiveData from getSortAsc, which chooses the color of shareText.
     */
    public final boolean onChangeViewModelSortAsc(MutableLiveData<Boolean> ViewModelSortAsc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once, so every step below uses the same instance.
        TopicViewModel viewModel = mViewModel;
        ThemeState viewModelTheme = null;
        boolean viewModelSortAscValue;
        String viewModelSubtitleValue;
        int editButtonTextColor;
        boolean viewModelEditModeValue;
        String viewModelTitleValue;
        boolean viewModelVisibleValue;
        boolean viewModelFollowedValue;
        boolean viewModelCheckedValue;
        boolean viewModelSelectedValue;
        int backIconTint;
        Drawable viewModelIconValue;
        int deleteBackgroundColor;
        int backgroundColor;
        int dividerColor;
        int viewModelStatusBarHeight;
        String viewModelSelectionText;
        ThemeColors viewModelThemeValue;
        boolean viewModelExpandedValue;
        int deleteTextColor;
        int viewModelSumDataValue;
        Drawable viewModelCheckDrawable;
        int textColor;
        boolean viewModelNotEditMode;

        // 0x2ffff covers the fifteen observed fields, the view-model bit and the invalidation bit,
        // but not the fragment bit. When none of these is set, every value takes its default and
        // no view is touched.
        if ((dirtyFlags & 0x2ffffL) != 0L) {
            // Each value is read when its own bit, the view-model bit 0x8000 or the invalidation
            // bit 0x20000 is set. For id 0, those three bits make up 0x28001.
            if ((dirtyFlags & 0x28001L) != 0L) {
                LiveData<Boolean> viewModelVisible;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getSelectAll();
                } else {
                    viewModelVisible = null;
                }
                // Registers the LiveData returned now under id 0 and drops the previous observer.
                // When the view model is null, null is passed.
                updateLiveDataRegistration(0, viewModelVisible);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            } else {
                viewModelVisibleValue = false;
            }
            if ((dirtyFlags & 0x28002L) != 0L) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getCheckedAll();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // The drawable comes from getSortIcon applied to the getCheckedAll value, with
                // null counting as false. With no view model it stays null.
                if (viewModel != null) {
                    // read viewModel.getSortIcon(viewModel.loading.getValue())
                    viewModelCheckDrawable = viewModel.getSortIcon(viewModelLoadingValue);
                } else {
                    viewModelCheckDrawable = null;
                }
            } else {
                viewModelCheckDrawable = null;
            }
            if ((dirtyFlags & 0x28004L) != 0L) {
                LiveData<Boolean> viewModelSelected;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSortChecked();
                } else {
                    viewModelSelected = null;
                }
                updateLiveDataRegistration(2, viewModelSelected);
                viewModelSelectedValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
            } else {
                viewModelSelectedValue = false;
            }
            // getStatusBarHeight is a plain getter and is not observed. It is refreshed only when
            // a view model is set or everything is invalidated, and otherwise it stays 0 and is
            // not applied.
            viewModelStatusBarHeight = (dirtyFlags & 0x28000L) != 0L && viewModel != null ? viewModel.getStatusBarHeight() : 0;
            // The mask includes the theme bit 0x100 because commentText's color depends on both
            // this value and the theme colors.
            long expandedFlags = dirtyFlags & 0x28108L;
            if (expandedFlags != 0L) {
                LiveData<Boolean> viewModelExpanded;
                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.getPartChecked();
                } else {
                    viewModelExpanded = null;
                }
                updateLiveDataRegistration(3, viewModelExpanded);
                viewModelExpandedValue = ViewDataBinding.safeUnbox(viewModelExpanded != null ? viewModelExpanded.getValue() : null);
                if (expandedFlags != 0L) {
                    // Records the branch taken: 0x2000000 for true, 0x1000000 for false. The color
                    // block below uses these bits to fetch only the colors the branch needs.
                    dirtyFlags |= viewModelExpandedValue ? 0x2000000L : 0x1000000L;
                }
            } else {
                viewModelExpandedValue = false;
            }
            // Uses the same pattern for authorText, with theme bit 0x100 in the mask. True sets
            // 0x800000 and false sets 0x400000.
            long checkedFlags = dirtyFlags & 0x28110L;
            if (checkedFlags != 0L) {
                LiveData<Boolean> viewModelChecked;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getSelectionState();
                } else {
                    viewModelChecked = null;
                }
                updateLiveDataRegistration(4, viewModelChecked);
                viewModelCheckedValue = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
                if (checkedFlags != 0L) {
                    dirtyFlags |= viewModelCheckedValue ? 0x800000L : 0x400000L;
                }
            } else {
                viewModelCheckedValue = false;
            }
            if ((dirtyFlags & 0x28020L) != 0L) {
                LiveData<String> viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSortLabel();
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleValue = null;
                }
            } else {
                viewModelSubtitleValue = null;
            }
            // Uses the same pattern for sourceText. True sets 0x200000 and false sets 0x100000,
            // and each selects a different sort-label color below.
            long followedFlags = dirtyFlags & 0x28140L;
            if (followedFlags != 0L) {
                LiveData<Boolean> viewModelFollowed;
                if (viewModel != null) {
                    // read viewModel.followed
                    viewModelFollowed = viewModel.getHasSelection();
                } else {
                    viewModelFollowed = null;
                }
                updateLiveDataRegistration(6, viewModelFollowed);
                viewModelFollowedValue = ViewDataBinding.safeUnbox(viewModelFollowed != null ? viewModelFollowed.getValue() : null);
                if (followedFlags != 0L) {
                    if (viewModelFollowedValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                viewModelFollowedValue = false;
            }
            // Total size and count are read together because the summary needs both. Example:
            // count holding 3 and total size holding null give getSelectionSummary(3, 0L).
            if ((dirtyFlags & 0x28480L) != 0L) {
                LiveData<Long> viewModelTotalSize;
                LiveData<Integer> viewModelCount;
                if (viewModel != null) {
                    // read viewModel.totalSize and viewModel.count
                    viewModelTotalSize = viewModel.getTotalSize();
                    viewModelCount = viewModel.getCount();
                } else {
                    viewModelTotalSize = null;
                    viewModelCount = null;
                }
                updateLiveDataRegistration(7, viewModelTotalSize);
                updateLiveDataRegistration(10, viewModelCount);
                Long viewModelTotalSizeGet = viewModelTotalSize != null ? viewModelTotalSize.getValue() : null;
                Integer viewModelCountGet = viewModelCount != null ? viewModelCount.getValue() : null;
                long viewModelTotalSizeValue = ViewDataBinding.safeUnbox(viewModelTotalSizeGet);
                int viewModelCountValue = ViewDataBinding.safeUnbox(viewModelCountGet);
                if (viewModel != null) {
                    // read viewModel.getSelectionSummary(count, totalSize)
                    viewModelSelectionText = viewModel.getSelectionSummary(viewModelCountValue, viewModelTotalSizeValue);
                } else {
                    viewModelSelectionText = null;
                }
            } else {
                viewModelSelectionText = null;
            }
            if ((dirtyFlags & 0x28100L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                } else {
                    viewModelTheme = null;
                }
                // The ThemeState is registered under id 8, so a theme change sets bit 0x100.
                updateLiveDataRegistration(8, viewModelTheme);
                if (viewModelTheme != null) {
                    viewModelThemeValue = viewModelTheme.getValue();
                } else {
                    viewModelThemeValue = null;
                }
                // Without theme colors every color stays 0, which is a fully transparent color
                // when the setters below apply it.
                if (viewModelThemeValue != null) {
                    // colors for light and dark theme
                    editButtonTextColor = viewModelThemeValue.getColor("FF666666", "FF9F9F9F");
                    dividerColor = viewModelThemeValue.getColor("#1A000820", "#14F1F3FA");
                    deleteTextColor = viewModelThemeValue.getColor("FFFFFFFF", "FFF6F6F6");
                    backgroundColor = viewModelThemeValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    textColor = viewModelThemeValue.getColor("FF181818", "FFE0E0E0");
                    deleteBackgroundColor = viewModelThemeValue.getColor("#E01D0F", "#E01D0F");
                    backIconTint = viewModelThemeValue.getColor("#FF181818", "#FFE0E0E0");
                } else {
                    editButtonTextColor = 0;
                    dividerColor = 0;
                    deleteTextColor = 0;
                    backgroundColor = 0;
                    textColor = 0;
                    deleteBackgroundColor = 0;
                    backIconTint = 0;
                }
            } else {
                viewModelTheme = null;
                viewModelThemeValue = null;
                editButtonTextColor = 0;
                backIconTint = 0;
                dividerColor = 0;
                deleteTextColor = 0;
                backgroundColor = 0;
                textColor = 0;
                deleteBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x28200L) != 0L) {
                LiveData<Drawable> viewModelIcon;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                } else {
                    viewModelIcon = null;
                }
                updateLiveDataRegistration(9, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconValue = viewModelIcon.getValue();
                } else {
                    viewModelIconValue = null;
                }
            } else {
                viewModelIconValue = null;
            }
            if ((dirtyFlags & 0x28800L) != 0L) {
                LiveData<Boolean> viewModelEditMode;
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                } else {
                    viewModelEditMode = null;
                }
                updateLiveDataRegistration(11, viewModelEditMode);
                // A missing LiveData or null value counts as false here, so viewModelNotEditMode
                // becomes true.
                viewModelEditModeValue = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
                // read !viewModel.editMode.getValue()
                viewModelNotEditMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelEditModeValue));
            } else {
                viewModelEditModeValue = false;
                viewModelNotEditMode = false;
            }
            // 0x29000 is the title bit together with the view-model and invalidation bits.
            if ((dirtyFlags & 0x29000L) != 0L) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(12, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x2a000L) != 0L) {
                LiveData<Integer> viewModelSumData;
                if (viewModel != null) {
                    // read viewModel.sumData
                    viewModelSumData = viewModel.getSumData();
                } else {
                    viewModelSumData = null;
                }
                updateLiveDataRegistration(13, viewModelSumData);
                // A null sum value unboxes to 0, and that 0 is then passed as the tint.
                viewModelSumDataValue = ViewDataBinding.safeUnbox(viewModelSumData != null ? viewModelSumData.getValue() : null);
            } else {
                viewModelSumDataValue = 0;
            }
            // The mask includes theme bit 0x100 because shareText's color comes from the theme.
            // True sets 0x80000 and false sets 0x40000.
            long sortAscFlags = dirtyFlags & 0x2c100L;
            if (sortAscFlags != 0L) {
                LiveData<Boolean> viewModelSortAsc;
                if (viewModel != null) {
                    // read viewModel.sortAsc
                    viewModelSortAsc = viewModel.getSortAsc();
                } else {
                    viewModelSortAsc = null;
                }
                updateLiveDataRegistration(14, viewModelSortAsc);
                viewModelSortAscValue = ViewDataBinding.safeUnbox(viewModelSortAsc != null ? viewModelSortAsc.getValue() : null);
                if (sortAscFlags != 0L) {
                    dirtyFlags |= viewModelSortAscValue ? 0x80000L : 0x40000L;
                }
            } else {
                viewModelSortAscValue = false;
            }
        } else {
            viewModelSelectionText = null;
            viewModelCheckDrawable = null;
            viewModelThemeValue = null;
            viewModelIconValue = null;
            viewModelTitleValue = null;
            viewModelSubtitleValue = null;
            viewModelSortAscValue = false;
            editButtonTextColor = 0;
            viewModelEditModeValue = false;
            deleteTextColor = 0;
            backIconTint = 0;
            viewModelNotEditMode = false;
            viewModelSelectedValue = false;
            viewModelFollowedValue = false;
            viewModelCheckedValue = false;
            viewModelExpandedValue = false;
            viewModelVisibleValue = false;
            viewModelStatusBarHeight = 0;
            viewModelSumDataValue = 0;
            dividerColor = 0;
            backgroundColor = 0;
            textColor = 0;
            deleteBackgroundColor = 0;
        }
        int sortLabelAccentColor;
        int sortLabelColor;
        int accentColor;
        // colors that depend on the branch flags set above
        if ((dirtyFlags & 0x3fc0000L) != 0L) {
            // The theme is read again and re-registered under id 8 because this block needs theme
            // colors whenever a branch bit is set. With no view model it falls back to the earlier
            // values, which are then null.
            ThemeState viewModelThemeState = viewModel != null ? viewModel.getTheme() : viewModelTheme;
            updateLiveDataRegistration(8, viewModelThemeState);
            ThemeColors themeColors = viewModelThemeState != null ? viewModelThemeState.getValue() : viewModelThemeValue;
            // 0x1440000 collects the false bits of the three option values from getPartChecked,
            // getSelectionState and getSortAsc. Each false branch shows textColor, so textColor is
            // fetched again here. When themeColors is null, textColor keeps the value computed
            // above.
            if ((dirtyFlags & 0x1440000L) != 0L && themeColors != null) {
                textColor = themeColors.getColor("FF181818", "FFE0E0E0");
            }
            // 0x2880000 collects the matching true bits, and each true branch shows this accent
            // color.
            if ((dirtyFlags & 0x2880000L) != 0L && themeColors != null) {
                accentColor = themeColors.getColor("FF173FD7", "FF1C369C");
            } else {
                accentColor = 0;
            }
            // The true branch of the getHasSelection value uses this accent version of the
            // sort-label color.
            if ((dirtyFlags & 0x200000L) != 0L && themeColors != null) {
                sortLabelAccentColor = themeColors.getColor("#FF173FD7", "#FF1C369C");
            } else {
                sortLabelAccentColor = 0;
            }
            // The false branch of the getHasSelection value uses this plainer sort-label color.
            if ((dirtyFlags & 0x100000L) != 0L && themeColors != null) {
                sortLabelColor = themeColors.getColor("#FF666666", "#FF9F9F9F");
            } else {
                sortLabelColor = 0;
            }
        } else {
            sortLabelColor = 0;
            accentColor = 0;
            sortLabelAccentColor = 0;
        }
        // Example: getSortAsc holding true gives shareText the accent color. A value of false or
        // null gives it textColor.
        long secondOptionFlags = dirtyFlags & 0x2c100L;
        int secondOptionColor;
        if (secondOptionFlags != 0L) {
            if (viewModelSortAscValue) {
                secondOptionColor = accentColor;
            } else {
                secondOptionColor = textColor;
            }
        } else {
            secondOptionColor = 0;
        }
        // sortLabelColor already holds the false-branch color. A true value replaces it with the
        // accent version, and when the mask is clear the color is 0 and is not applied.
        long sortLabelFlags = dirtyFlags & 0x28140L;
        if (sortLabelFlags != 0L) {
            if (viewModelFollowedValue) {
                sortLabelColor = sortLabelAccentColor;
            }
        } else {
            sortLabelColor = 0;
        }
        long firstOptionFlags = dirtyFlags & 0x28110L;
        // authorText gets the accent color when the getSelectionState value is true and textColor
        // otherwise.
        int firstOptionColor = firstOptionFlags != 0L ? viewModelCheckedValue ? accentColor : textColor : 0;
        long thirdOptionFlags = dirtyFlags & 0x28108L;
        // accentColor is reused for commentText here, so this step must come after
        // secondOptionColor and firstOptionColor have read it. Moving it earlier would give
        // shareText and authorText textColor in place of the accent color whenever the
        // getPartChecked value is false.
        if (thirdOptionFlags != 0L) {
            if (!viewModelExpandedValue) {
                accentColor = textColor;
            }
        } else {
            accentColor = 0;
        }
        // Listeners are attached only on full invalidation, because the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.emptyView.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback4);
            this.countText.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback1);
            this.headerLayout.setOnClickListener(mCallback3);
            this.dateText.setOnClickListener(mCallback2);
            this.authorText.setOnClickListener(mCallback7);
            this.commentText.setOnClickListener(mCallback9);
            this.shareText.setOnClickListener(mCallback8);
        }
        // emptyView and middleContainer both follow the getSortChecked value.
        if ((dirtyFlags & 0x28004L) != 0L) {
            BindingAdaptersKt.setVisible(this.emptyView, viewModelSelectedValue);
            BindingAdaptersKt.setVisible(this.middleContainer, viewModelSelectedValue);
        }
        // The selection summary is shown in titleText.
        if ((dirtyFlags & 0x28480L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectionText);
        }
        // These colors depend only on the theme, so they are applied only when the theme,
        // view-model or invalidation bit is set.
        if ((dirtyFlags & 0x28100L) != 0L) {
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.topContainer, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.middleContainer, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.countText, Converters.convertColorToDrawable(deleteBackgroundColor));
            this.countText.setTextColor(deleteTextColor);
            BindingAdaptersKt.setTint(this.mboundView2, backIconTint);
            this.mboundView3.setTextColor(textColor);
            this.dateText.setTextColor(editButtonTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        // setVisible receives the edit-mode value for the first four views, including the
        // include's root, and its negation for headerLayout and divider.
        if ((dirtyFlags & 0x28800L) != 0L) {
            BindingAdaptersKt.setVisible(this.titleText, viewModelEditModeValue);
            BindingAdaptersKt.setVisible(this.countText, viewModelEditModeValue);
            BindingAdaptersKt.setVisible(this.expandIcon, viewModelEditModeValue);
            BindingAdaptersKt.setVisible(this.phoneSizeLayout.getRoot(), viewModelEditModeValue);
            BindingAdaptersKt.setVisible(this.headerLayout, viewModelNotEditMode);
            BindingAdaptersKt.setVisible(this.divider, viewModelNotEditMode);
        }
        if ((dirtyFlags & 0x28002L) != 0L) {
            // expandIcon shows the drawable chosen by getSortIcon, which is null when there is no
            // view model.
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, viewModelCheckDrawable);
        }
        if ((dirtyFlags & 0x28200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIconValue);
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            // The integer from getSumData is used directly as the tint of mboundView4.
            BindingAdaptersKt.setTint(this.mboundView4, viewModelSumDataValue);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // Passes the view model to the include, and the footer's top padding takes the status
            // bar height read above.
            this.phoneSizeLayout.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.footerLayout, viewModelStatusBarHeight);
        }
        if ((dirtyFlags & 0x29000L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, viewModelTitleValue);
        }
        // dateText's visibility follows the getSelectAll value.
        if ((dirtyFlags & 0x28001L) != 0L) {
            BindingAdaptersKt.setVisible(this.dateText, viewModelVisibleValue);
        }
        if ((dirtyFlags & 0x28020L) != 0L) {
            TextViewBindingAdapter.setText(this.sourceText, viewModelSubtitleValue);
        }
        // Each option text gets a color only when its mask is dirty, so an option whose inputs did
        // not change keeps its current color.
        if (sortLabelFlags != 0L) {
            this.sourceText.setTextColor(sortLabelColor);
        }
        if (firstOptionFlags != 0L) {
            this.authorText.setTextColor(firstOptionColor);
        }
        if (thirdOptionFlags != 0L) {
            this.commentText.setTextColor(accentColor);
        }
        if (secondOptionFlags != 0L) {
            this.shareText.setTextColor(secondOptionColor);
        }
        // Runs the include's pending updates in the same pass, after this binding's views are set.
        executeBindingsOn(phoneSizeLayout);
    }

    // dispatches the click listeners created in the constructor by their id
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Ids match the views set in executeBindings: 1 mboundView2, 2 dateText, 3 headerLayout, 4
        // titleText, 5 countText, 6 emptyView, 7 authorText, 8 shareText, 9 commentText. mFragment
        // is copied to a local so that the null check and the call use the same reference, and a
        // null fragment makes the tap do nothing.
        switch (sourceId) {
            case 1: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleEditMode();
                }
                break;
            }
            case 3: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleEditBar();
                }
                break;
            }
            case 4: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.toggleSelectAll();
                }
                break;
            }
            case 5: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.deleteSelected();
                }
                break;
            }
            case 6: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.hideEditBar();
                }
                break;
            }
            case 7: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.sortByDownloadTime();
                }
                break;
            }
            case 8: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.sortByCreateTimeAsc();
                }
                break;
            }
            case 9: {
                TopicFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.sortByCreateTimeDesc();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }
}
