/*
 * Binds a delete screen's views to a DeleteViewModel and a DeleteFragment. A phone-size layout is
 * included inside the content area. Setters and LiveData change hooks each set one bit in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and reads
 * only the view-model values whose bits are set. It then registers the LiveData it read, so later
 * changes come back through onFieldChange, and pushes the results into the views. Clicks on four
 * views arrive in onItemClick, which forwards them to whatever fragment is held at click time.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_download.delete.DeleteFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.LayoutIds;
import app.download2.ViewResIds;
import app.download4.DeleteViewModel;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Serves as the click callback for its own four listeners, so every view click in this layout is
 * routed through onItemClick.
 */
public class DeleteFragmentBindingImpl extends DeleteFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots in total. Layout slot 5, which becomes contentLayout,
        // hosts the phone-size include, and that include's binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5
            , new String[] {"component_download_phone_size_layout"}
            , new int[] {9}
            , new int[] {LayoutIds.component_download_phone_size_layout});
        // Some views are found by id instead of by binding tag. The view with tertiaryId lands in
        // slot 10, which is the RecyclerViewExtend passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.tertiaryId, 10);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    /**
     * Holds the binding of the included phone-size layout. It keeps its own dirty flags and is
     * invalidated, checked for pending work and executed alongside this binding.
     */
    @Nullable
    public final PhoneSizeLayoutBinding mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;


    /**
     * Maps the inflated root into the eleven slots using the include table and the id table, then
     * hands the array to the main constructor.
     */
    public DeleteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeleteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching local field ids 0 to 7 in
        // onFieldChange and updateLiveDataRegistration. Slots 6, 0, 5, 8, 7, 10, 1 and 4 become
        // the superclass view fields in argument order.
        super(bindingComponent, root, 8
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (RecyclerViewExtend) bindings[10]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the binding tag left on each bound view by inflation. mboundView9 is a binding
        // rather than a view, so it is attached with setContainedBinding instead.
        this.titleText.setTag(null);
        this.deleteLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (PhoneSizeLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.bottomLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 2);
        // The second argument is the case number onItemClick switches on. executeBindings attaches
        // mCallback5 (1) to mboundView2, mCallback4 (2) to emptyText, mCallback6 (3) to titleText
        // and mCallback7 (4) to progressText.
        mCallback6 = new ItemClickListener(this, 3);
        mCallback7 = new ItemClickListener(this, 4);
        mCallback5 = new ItemClickListener(this, 1);
        // Starts with only the full-rebind bit set, so the first executeBindings fills every view
        // and wires the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed because bit 0x400 is part of every apply
                // mask in executeBindings. That bit alone forces every value to be recomputed and
                // applied, which makes any other pending bits redundant. This also overwrites the
                // initial -1 during construction.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated too, because its own flags decide what it rebinds when
        // executeBindingsOn runs at the end of executeBindings.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here, since executeBindings
        // is what runs it.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the fragment and viewModel variable ids are accepted. Any other id returns false,
        // so the caller learns that this layout has no such variable.
        boolean variableSet = true;
            if (BR.fragment == variableId) {
                setFragment((DeleteFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((DeleteViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeleteFragment Fragment) {
        // Bit 0x100 is in no mask inside executeBindings, so setting the fragment changes no view.
        // The fragment is only read when a click arrives in onItemClick.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeleteViewModel ViewModel) {
        // Bit 0x200 is in every value mask. A new view model therefore recomputes every value and
        // re-registers each LiveData slot against the new model's LiveData. It also re-sets the
        // include's phone size and the bottom padding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 getLoading, 1
        // getSelectAll, 2 getThemeLiveData, 3 getSelectedCount, 4 getEditMode, 5 getTitle, 6
        // getSubtitle, 7 getTotalSize. Each handler sets bit 1 shifted left by its slot. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingStatusLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedCountLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelThemeLiveData((ThemeState) object, fieldId);
            case 3 :
                return onChangeViewModelDownloadCountLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckAllLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDeleteTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDeleteTitleDetailLiveData((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalSizeLiveData((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * In each of these handlers, only a BR._all notification marks the value dirty. Any other
     * field id is ignored and returns false, so no rebind follows from it. Bit 0x1 drives
     * emptyText's visibility from getLoading.
     */
    public final boolean onChangeViewModelLoadingStatusLiveData(MutableLiveData<Boolean> ViewModelLoadingStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes iconImage's drawable, which the view model picks from the getSelectAll
     * boolean via getCheckIcon.
     */
    public final boolean onChangeViewModelCheckedCountLiveData(MutableLiveData<Boolean> ViewModelCheckedCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives every color in executeBindings, so a theme change repaints all themed views
     * in one pass.
     */
    public final boolean onChangeViewModelThemeLiveData(ThemeState ViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares the 0x688 mask with total size. A count change therefore also re-reads the
     * size and rebuilds titleText's delete hint.
     */
    public final boolean onChangeViewModelDownloadCountLiveData(MutableLiveData<Integer> ViewModelDownloadCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 shows or hides titleText, progressText, iconImage and the include's root together.
     */
    public final boolean onChangeViewModelCheckAllLiveData(MutableLiveData<Boolean> ViewModelCheckAllLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes emptyText's text from getTitle.
     */
    public final boolean onChangeViewModelDeleteTitleLiveData(MutableLiveData<String> ViewModelDeleteTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes mboundView3's text from getSubtitle.
     */
    public final boolean onChangeViewModelDeleteTitleDetailLiveData(MutableLiveData<String> ViewModelDeleteTitleDetailLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 shares the 0x688 mask with the selected count, because the hint needs both values.
     */
    public final boolean onChangeViewModelTotalSizeLiveData(MutableLiveData<Long> ViewModelTotalSizeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance
        // even if setViewModel runs meanwhile.
        DeleteViewModel viewModel = mViewModel;
        int textViewEmptyColor;
        int progressTextColor;
        int layoutDeleteTitleBackgroundColor;
        int progressTextBackgroundColor;
        int iconTintColor;
        boolean viewModelCheckAll;
        String viewModelDeleteTitleDetail;
        String viewModelSelectTitle;
        boolean viewModelLoadingStatus;
        Drawable viewModelCheckedDrawable;
        int titleTextColor;
        String viewModelDeleteTitle;
        int viewModelBuildPhoneSizeLayoutPadding;

        // 0x6ff covers every bit except the fragment bit 0x100. When it misses, all values take
        // the defaults below, but no apply block runs either, because each apply mask is contained
        // in 0x6ff. For example, a title change sets only 0x20, so only the 0x620 block reads a
        // value and only emptyText's text is set.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData viewModelLoadingStatusLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingStatusLiveData = viewModel.getLoading();
                }
                // Registering, even with null, replaces whatever slot 0 observed before, so a
                // swapped or removed view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelLoadingStatusLiveData);
                // safeUnbox turns a missing or null value into false.
                viewModelLoadingStatus = ViewDataBinding.safeUnbox(viewModelLoadingStatusLiveData != null ? (Boolean) viewModelLoadingStatusLiveData.getValue() : null);
            } else {
                viewModelLoadingStatus = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData viewModelCheckedCountLiveData = null;
                if (viewModel != null) {
                    viewModelCheckedCountLiveData = viewModel.getSelectAll();
                }
                updateLiveDataRegistration(1, viewModelCheckedCountLiveData);
                boolean viewModelChecked = ViewDataBinding.safeUnbox(viewModelCheckedCountLiveData != null ? (Boolean) viewModelCheckedCountLiveData.getValue() : null);
                if (viewModel != null) {
                    // With no view model, iconImage receives a null drawable.
                    viewModelCheckedDrawable = viewModel.getCheckIcon(viewModelChecked);
                } else {
                    viewModelCheckedDrawable = null;
                }
            } else {
                viewModelCheckedDrawable = null;
            }
            // Declared outside the theme block so that it stays null when bit 0x4 is not set. The
            // zero colors that result are never applied, because the color apply block also
            // requires 0x604.
            ThemeColors viewModelThemeLiveDataGetValue = null;
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData viewModelThemeLiveData = null;
                if (viewModel != null) {
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(2, viewModelThemeLiveData);
                if (viewModelThemeLiveData != null) {
                    viewModelThemeLiveDataGetValue = (ThemeColors) viewModelThemeLiveData.getValue();
                }
            }
            // colors stay 0 until a theme value is available
            if (viewModelThemeLiveDataGetValue != null) {
                textViewEmptyColor = viewModelThemeLiveDataGetValue.getColor("FF666666", "FF9F9F9F");
                progressTextColor = viewModelThemeLiveDataGetValue.getColor("FFFFFFFF", "FFF6F6F6");
                layoutDeleteTitleBackgroundColor = viewModelThemeLiveDataGetValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                progressTextBackgroundColor = viewModelThemeLiveDataGetValue.getColor("#E01D0F", "#E01D0F");
                iconTintColor = viewModelThemeLiveDataGetValue.getColor("#FF181818", "#FFE0E0E0");
                titleTextColor = viewModelThemeLiveDataGetValue.getColor("FF181818", "FFE0E0E0");
            } else {
                iconTintColor = 0;
                titleTextColor = 0;
                textViewEmptyColor = 0;
                progressTextColor = 0;
                layoutDeleteTitleBackgroundColor = 0;
                progressTextBackgroundColor = 0;
            }
            // The top padding depends only on the view model itself, so LiveData changes leave it
            // alone. A null view model gives a padding of 0.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelBuildPhoneSizeLayoutPadding = viewModel.getTopPadding();
            } else {
                viewModelBuildPhoneSizeLayoutPadding = 0;
            }
            if ((dirtyFlags & 0x688L) != 0) {
                LiveData viewModelDownloadCountLiveData;
                LiveData viewModelTotalSizeLiveData;
                if (viewModel != null) {
                    viewModelDownloadCountLiveData = viewModel.getSelectedCount();
                    viewModelTotalSizeLiveData = viewModel.getTotalSize();
                } else {
                    viewModelTotalSizeLiveData = null;
                    viewModelDownloadCountLiveData = null;
                }
                // Both slots are registered together. With a null view model, both registrations
                // are cleared.
                updateLiveDataRegistration(3, viewModelDownloadCountLiveData);
                updateLiveDataRegistration(7, viewModelTotalSizeLiveData);
                Integer viewModelDownloadCountLiveDataGetValue = viewModelDownloadCountLiveData != null ? (Integer) viewModelDownloadCountLiveData.getValue() : null;
                Long viewModelTotalSizeLiveDataGetValue = viewModelTotalSizeLiveData != null ? (Long) viewModelTotalSizeLiveData.getValue() : null;
                int viewModelDownloadCount = ViewDataBinding.safeUnbox(viewModelDownloadCountLiveDataGetValue);
                // A missing count or size becomes 0 before getDeleteHint sees it.
                long viewModelTotalSize = ViewDataBinding.safeUnbox(viewModelTotalSizeLiveDataGetValue);
                if (viewModel != null) {
                    // Example: a count LiveData holding 3 and a size LiveData with no value yet
                    // give getDeleteHint(3, 0).
                    viewModelSelectTitle = viewModel.getDeleteHint(viewModelDownloadCount, viewModelTotalSize);
                } else {
                    viewModelSelectTitle = null;
                }
            } else {
                viewModelSelectTitle = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData viewModelCheckAllLiveData = null;
                if (viewModel != null) {
                    viewModelCheckAllLiveData = viewModel.getEditMode();
                }
                updateLiveDataRegistration(4, viewModelCheckAllLiveData);
                viewModelCheckAll = ViewDataBinding.safeUnbox(viewModelCheckAllLiveData != null ? (Boolean) viewModelCheckAllLiveData.getValue() : null);
            } else {
                viewModelCheckAll = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData viewModelDeleteTitleLiveData = null;
                if (viewModel != null) {
                    viewModelDeleteTitleLiveData = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelDeleteTitleLiveData);
                if (viewModelDeleteTitleLiveData != null) {
                    // A title LiveData that has no value yet yields null text for emptyText.
                    viewModelDeleteTitle = (String) viewModelDeleteTitleLiveData.getValue();
                } else {
                    viewModelDeleteTitle = null;
                }
            } else {
                viewModelDeleteTitle = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData viewModelDeleteTitleDetailLiveData = null;
                if (viewModel != null) {
                    viewModelDeleteTitleDetailLiveData = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(6, viewModelDeleteTitleDetailLiveData);
                if (viewModelDeleteTitleDetailLiveData != null) {
                    viewModelDeleteTitleDetail = (String) viewModelDeleteTitleDetailLiveData.getValue();
                } else {
                    viewModelDeleteTitleDetail = null;
                }
            } else {
                viewModelDeleteTitleDetail = null;
            }
        } else {
            viewModelSelectTitle = null;
            viewModelCheckAll = false;
            viewModelDeleteTitle = null;
            textViewEmptyColor = 0;
            progressTextColor = 0;
            titleTextColor = 0;
            viewModelBuildPhoneSizeLayoutPadding = 0;
            viewModelCheckedDrawable = null;
            viewModelDeleteTitleDetail = null;
            layoutDeleteTitleBackgroundColor = 0;
            progressTextBackgroundColor = 0;
            iconTintColor = 0;
            viewModelLoadingStatus = false;
        }
        // click listeners are only set on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            this.titleText.setOnClickListener(mCallback6);
            this.progressText.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback5);
            this.emptyText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x688L) != 0) {
            // titleText shows the delete hint built from count and size, unlike emptyText, which
            // shows getTitle.
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectTitle);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // titleText and mboundView3 share one color. The two backgrounds are turned into color
            // drawables, so a 0 color, when no theme value exists, gives a transparent background.
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.deleteLayout, Converters.convertColorToDrawable(layoutDeleteTitleBackgroundColor));
            ViewBindingAdapter.setBackground(this.progressText, Converters.convertColorToDrawable(progressTextBackgroundColor));
            this.progressText.setTextColor(progressTextColor);
            BindingAdaptersKt.setImageTint(this.mboundView2, iconTintColor);
            this.mboundView3.setTextColor(titleTextColor);
            this.emptyText.setTextColor(textViewEmptyColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // One editMode flag controls four views, including the include's root, which is why
            // that view is reached through getRoot.
            BindingAdaptersKt.setVisibleOrGone(this.titleText, viewModelCheckAll);
            BindingAdaptersKt.setVisibleOrGone(this.progressText, viewModelCheckAll);
            BindingAdaptersKt.setVisibleOrGone(this.iconImage, viewModelCheckAll);
            BindingAdaptersKt.setVisibleOrGone(this.mboundView9.getRoot(), viewModelCheckAll);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelCheckedDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDeleteTitleDetail);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The include receives this same DeleteViewModel as its phone-size model. This happens
            // only on a new view model or a full rebind.
            this.mboundView9.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.bottomLayout, viewModelBuildPhoneSizeLayoutPadding);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelDeleteTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // emptyText's visibility follows getLoading, separately from its text, which follows
            // getTitle.
            BindingAdaptersKt.setVisibleOrGone(this.emptyText, viewModelLoadingStatus);
        }
        // Runs the include's pending bindings now, after its phone size has been set above.
        executeBindingsOn(mboundView9);
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The fragment is read once per click, so a fragment set or cleared later affects only
        // later clicks. When there is no fragment, every click is ignored.
        DeleteFragment fragment = mFragment;

        // the callback id tells which view was clicked
        switch(callbackArg_0) {
            // Case numbers match the second argument given to each ItemClickListener in the
            // constructor. The View argument is not used, and ids outside 1 to 4 do nothing.
            case 1: {
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.toggleEditMode();
                }
                break;
            }
            case 3: {
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.toggleSelectAll();
                }
                break;
            }
            case 4: {
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.deleteSelected();
                }
                break;
            }
        }
    }
}
