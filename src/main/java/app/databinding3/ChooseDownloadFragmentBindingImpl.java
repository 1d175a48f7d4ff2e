/*
 * Binds the choose-download screen's views to a ChooseDownloadViewModel and routes four click
 * listeners to a ChooseDownloadFragment. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits, reads just the
 * view-model values the set bits cover, observes the LiveData it reads, and writes only the
 * matching views. An included phone-size binding is kept in step: it is invalidated, checked for
 * pending work, given the lifecycle owner and executed in the same pass. Clicks read the current
 * fragment only at the moment they happen.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.LayoutIds;
import app.download2.ViewResIds;
import app.download3.ChooseDownloadViewModel;
import com.zenmenix.android.component_download.choose.ChooseDownloadFragment;
import theme.ThemeColors;
import theme.ThemeState;

public class ChooseDownloadFragmentBindingImpl extends ChooseDownloadBinding implements app.ui.click.ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all. The root (index 0) includes
        // component_download_phone_size_layout in slot 9, and mapBindings turns that slot into a
        // child binding object rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"component_download_phone_size_layout"},
            new int[] {9},
            new int[] {LayoutIds.component_download_phone_size_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with id tertiaryId has no binding expression but is still stored in slot 10, so
        // the constructor can hand it to the superclass as the RecyclerView.
        sViewsWithIds.put(ViewResIds.tertiaryId, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView sizeView;
    @Nullable
    public final PhoneSizeLayoutBinding phoneSizeLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mboundView2androidClickAndroidViewViewOnClickListener;
    @Nullable
    public final android.view.View.OnClickListener mboundView3androidClickAndroidViewViewOnClickListener;
    @Nullable
    public final android.view.View.OnClickListener mboundView4androidClickAndroidViewViewOnClickListener;
    @Nullable
    public final android.view.View.OnClickListener mboundView6androidClickAndroidViewViewOnClickListener;

    public ChooseDownloadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 11-slot array by tag, include and id. The
        // three-argument constructor then takes each view out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChooseDownloadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, ids 0 to 6, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            );
        // Clearing each bound view's tag drops the marker mapBindings used to find it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.phoneSizeLayout = (PhoneSizeLayoutBinding) bindings[9];
        // Records the included binding as a child of this one.
        setContainedBinding(this.phoneSizeLayout);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.sizeView = (android.widget.TextView) bindings[4];
        this.sizeView.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        // setRootTag stores this binding on root. The four listeners below carry ids 1 to 4,
        // matching onItemClick's cases: imageView gets 1 (onClickBack), sizeView 2
        // (clickDownload), titleText 3 (openDownloadManager) and subtitleText 4 (toggleSelectAll),
        // as attached in executeBindings.
        setRootTag(root);
        // listeners
        mboundView2androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 1);
        mboundView3androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 2);
        mboundView4androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 3);
        mboundView6androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 4);
        // Leaves only the full-rebind bit 0x200 set, so the first executeBindings pass fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit: every mask tested on the stored bits in
                // executeBindings includes it, and the click listeners are attached only under it.
                mDirtyFlags = 0x200L;
        }
        // The child is invalidated too, or its views would keep old values after a full rebind.
        phoneSizeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked before the child's; either one non-zero means a rebind is still
        // due.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit, 0→0x1 up to 6→0x40. The ids are the slots
        // passed to updateLiveDataRegistration: 0 selectAll, 1 theme, 2 isAllDownload, 3
        // chooseCount, 4 getDownloadIcon, 5 getTitle, 6 totalSize. Go by the slot, not the handler
        // name; for example, slot 3 lands in onChangeProgress. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTheme((theme.ThemeState) object, fieldId);
            case 2 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSize((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectAll, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other fieldId is ignored and
        // reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTheme(theme.ThemeState ViewModelTheme, int fieldId) {
        // Slot 1 (theme) sets 0x2, which drives both the color block (mask 0x302) and the title
        // color (mask 0x306).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Slot 2 (isAllDownload) sets 0x4, which reruns the title-color choice under mask 0x306.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Slot 3 (chooseCount) sets 0x8, one of the bits of mask 0x349 that rebuilds the title
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Slot 4 (getDownloadIcon) sets 0x10, which refreshes iconView under mask 0x310.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Slot 5 (getTitle) sets 0x20, and its value goes to sizeView under mask 0x320.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSize(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelSize, int fieldId) {
        // Slot 6 (totalSize) sets 0x40, also part of the title-text mask 0x349.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable ChooseDownloadFragment Fragment) {
        // Bit 0x80 is in no mask checked by executeBindings. The stored fragment is read only when
        // a click arrives, so changing it redraws nothing.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChooseDownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-value mask, so a new view model rereads all its values
            // and moves each LiveData observer to the new instance.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the fragment and viewModel ids. A value of the wrong type fails
        // with ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((ChooseDownloadFragment) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ChooseDownloadViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow this
        // screen's lifecycle.
        phoneSizeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving while views are written sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy, so the whole pass works on a single view-model instance.
        ChooseDownloadViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) are what the views receive when viewModel or a LiveData
        // value is null.
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelTitleGetValue = null;
        ThemeState viewModelTheme = null;
        ThemeColors viewModelThemeStateGetValue = null;
        Drawable viewModelGetStateIcon = null;
        boolean viewModelAllDownloadGetValue = false;
        int viewModelTopPadding = 0;
        int dividerColor = 0;
        int buttonTextColor = 0;
        int backgroundColor = 0;
        int sizeTextColor = 0;
        int buttonBackgroundColor = 0;
        int iconTintColor = 0;
        int textColor = 0;
        int disabledTextColor = 0;

        // 0x37f covers bits 0x1 to 0x40, 0x100 and 0x200, that is everything except the fragment
        // bit 0x80.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Title text reruns when selectAll (0x1), chooseCount (0x8), totalSize (0x40), the
            // view model or a full rebind changes.
            if ((dirtyFlags & 0x349L) != 0) {
                LiveData<java.lang.Boolean> viewModelSelectAll = null;
                LiveData<java.lang.Integer> viewModelChooseCount = null;
                LiveData<java.lang.Long> viewModelTotalSize = null;
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelSelectAll = viewModel.getSelectAll();
                    // read viewModel.chooseCount
                    viewModelChooseCount = viewModel.getChooseCount();
                    // read viewModel.totalSize
                    viewModelTotalSize = viewModel.getTotalSize();
                }
                // Re-registering each slot, even with null, moves the observer to the current
                // LiveData and drops the one on the old instance.
                updateLiveDataRegistration(0, viewModelSelectAll);
                updateLiveDataRegistration(3, viewModelChooseCount);
                updateLiveDataRegistration(6, viewModelTotalSize);

                java.lang.Boolean viewModelSelectAllGetValue = viewModelSelectAll != null ? viewModelSelectAll.getValue() : null;
                java.lang.Integer viewModelChooseCountGetValue = viewModelChooseCount != null ? viewModelChooseCount.getValue() : null;
                java.lang.Long viewModelTotalSizeGetValue = viewModelTotalSize != null ? viewModelTotalSize.getValue() : null;

                // safeUnbox turns null into false, 0 or 0L. For example, selectAll unset, count 3
                // and size unset give getTitleText(false, 3, 0L).
                boolean safeUnboxSelectAll = ViewDataBinding.safeUnbox(viewModelSelectAllGetValue);
                int safeUnboxChooseCount = ViewDataBinding.safeUnbox(viewModelChooseCountGetValue);
                long safeUnboxTotalSize = ViewDataBinding.safeUnbox(viewModelTotalSizeGetValue);

                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText(safeUnboxSelectAll, safeUnboxChooseCount, safeUnboxTotalSize);
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Theme is registered in slot 1, so a theme value change comes back through
                // onFieldChange as bit 0x2.
                updateLiveDataRegistration(1, viewModelTheme);

                if (viewModelTheme != null) {
                    // read viewModel.theme.value
                    viewModelThemeStateGetValue = viewModelTheme.getValue();
                }

                // With no theme value every color stays 0. Each color comes from
                // ThemeColors.getColor given a pair of color strings.
                if (viewModelThemeStateGetValue != null) {
                    dividerColor = viewModelThemeStateGetValue.getColor("#1A000820", "#14F1F3FA");
                    buttonTextColor = viewModelThemeStateGetValue.getColor("FFFFFFFF", "FFF6F6F6");
                    backgroundColor = viewModelThemeStateGetValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    sizeTextColor = viewModelThemeStateGetValue.getColor("FF0050F2", "FF173FD7");
                    buttonBackgroundColor = viewModelThemeStateGetValue.getColor("#FF0050F2", "#FF173FD7");
                    iconTintColor = viewModelThemeStateGetValue.getColor("#FF181818", "#FFE0E0E0");
                    textColor = viewModelThemeStateGetValue.getColor("FF181818", "FFE0E0E0");
                }
            }
            // Mask 0x306 covers theme, isAllDownload, the view model and a full rebind, since the
            // title color depends on both values.
            if ((dirtyFlags & 0x306L) != 0) {
                LiveData<java.lang.Boolean> viewModelAllDownload = null;
                if (viewModel != null) {
                    viewModelAllDownload = viewModel.isAllDownload();
                }
                updateLiveDataRegistration(2, viewModelAllDownload);

                viewModelAllDownloadGetValue = ViewDataBinding.safeUnbox(viewModelAllDownload != null ? viewModelAllDownload.getValue() : null);
                // pick which title color is resolved below
                if((dirtyFlags & 0x306L) != 0) {
                    if(viewModelAllDownloadGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Top padding is a plain getter, not LiveData, so only a new view model or a full
            // rebind rereads it.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topPadding
                        viewModelTopPadding = viewModel.getTopPadding();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<java.lang.Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getDownloadIcon();
                }
                // Slot 4 holds getDownloadIcon's LiveData. Its value is unboxed (null→0) and
                // passed to getStateIcon for iconView.
                updateLiveDataRegistration(4, viewModelCount);

                int safeUnboxCount = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);

                if (viewModel != null) {
                    viewModelGetStateIcon = viewModel.getStateIcon(safeUnboxCount);
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 5 holds getTitle, and its raw string is later written into sizeView.
                updateLiveDataRegistration(5, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // Runs only when 0x306 picked a title color. Theme is read and registered again because
        // the 0x302 block may have been skipped; if only isAllDownload changed (0x4), for
        // instance, viewModelTheme is still null here.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (viewModel != null) {
                viewModelTheme = viewModel.getTheme();
            }
            updateLiveDataRegistration(1, viewModelTheme);

            if (viewModelTheme != null) {
                viewModelThemeStateGetValue = viewModelTheme.getValue();
            }
            // 0x800 resolves the disabled color, and 0x400 resolves textColor from the same pair
            // the 0x302 block uses.
            if ((dirtyFlags & 0x800L) != 0 && viewModelThemeStateGetValue != null) {
                disabledTextColor = viewModelThemeStateGetValue.getColor("FFCCCCCC", "FF4A4A4A");
            }
            if ((dirtyFlags & 0x400L) != 0 && viewModelThemeStateGetValue != null) {
                textColor = viewModelThemeStateGetValue.getColor("FF181818", "FFE0E0E0");
            }
        }
        // Example: isAllDownload true sets 0x800, so titleTextColor is disabledTextColor. When
        // 0x306 did not match, 0 is computed but never written.
        int titleTextColor = (dirtyFlags & 0x306L) != 0 ? (viewModelAllDownloadGetValue ? disabledTextColor : textColor) : 0;

        // Listeners are attached once per full rebind; because they read mFragment at click time,
        // no later pass needs to reattach them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.titleText.setOnClickListener(mboundView4androidClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(mboundView6androidClickAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(mboundView2androidClickAndroidViewViewOnClickListener);
            this.sizeView.setOnClickListener(mboundView3androidClickAndroidViewViewOnClickListener);
        }
        // Each write is gated by the same mask as the read that fed it, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x349L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x306L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        // All theme colors are applied together, and backgrounds take the color converted to a
        // drawable.
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.subtitleText.setTextColor(buttonTextColor);
            BindingAdaptersKt.setTint(this.imageView, iconTintColor);
            this.nameView.setTextColor(textColor);
            this.sizeView.setTextColor(sizeTextColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelGetStateIcon);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The view model itself is handed to the included layout.
            phoneSizeLayout.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelTopPadding);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, viewModelTitleGetValue);
        }
        // Runs the child's pending bindings in this same pass, after setPhoneSize has given it the
        // current view model.
        ViewDataBinding.executeBindingsOn(phoneSizeLayout);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the sizeView listener.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.choose.ChooseDownloadFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.clickDownload();
                }
                break;
            }
            // Id 3 is the titleText listener.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.choose.ChooseDownloadFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.openDownloadManager();
                }
                break;
            }
            // Id 4 is the subtitleText listener.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.choose.ChooseDownloadFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.toggleSelectAll();
                }
                break;
            }
            // Id 1 is the imageView listener.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.choose.ChooseDownloadFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
