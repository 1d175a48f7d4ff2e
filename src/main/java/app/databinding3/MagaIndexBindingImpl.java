/*
 * Binds the magazine index screen to a MagazineIndexViewModel and sends three click listeners to a
 * MagaIndexFragment. LiveData change callbacks and the two setters only set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots the bits, reads and observes only the
 * view-model values those bits cover, and writes the matching views. The fragment plays no part in
 * drawing; it is read when a click arrives.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download2.ViewResIds;
import app.magazine.MagazineIndexViewModel;
import com.zenmenix.android.component_download.magazine.MagaIndexFragment;
import theme.ThemeColors;
import theme.ThemeState;

public class MagaIndexBindingImpl extends MagaIndexBinding implements app.ui.click.ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id map, which puts
        // tertiaryId's view, the RecyclerViewExtend, in slot 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.tertiaryId, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView31;
    @NonNull
    public final android.widget.TextView titleView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mboundView2androidClickAndroidViewViewOnClickListener;
    @Nullable
    public final android.view.View.OnClickListener mboundView3androidClickAndroidViewViewOnClickListener;
    @Nullable
    public final android.view.View.OnClickListener mboundView4androidClickAndroidViewViewOnClickListener;

    public MagaIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 come from layout tags and 9 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MagaIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, ids 0 to 4, one per LiveData observed in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        this.countView.setTag(null);
        this.imageView.setTag(null);
        // imageView31 and titleView3 exist only in this subclass and are taken from slots 2 and 3.
        this.imageView31 = (android.widget.ImageView) bindings[2];
        this.imageView31.setTag(null);
        this.relativeLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.titleView3 = (android.widget.TextView) bindings[3];
        this.titleView3.setTag(null);
        // Listener ids match onItemClick's cases: countView gets 2 (openWeeklyDetail), titleView 3
        // (showDeleteFragment) and imageView31 1 (goBack). executeBindings attaches them.
        setRootTag(root);
        // listeners
        mboundView2androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 2);
        mboundView3androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 3);
        mboundView4androidClickAndroidViewViewOnClickListener = new app.ui.click.ItemClickListener(this, 1);
        // Leaves only the full-rebind bit 0x80 set for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, and it alone attaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no child binding, so only this object's flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 getMagazineId→0x1, 1 getTitle→0x2, 2
        // getTheme→0x4, 3 getDateText→0x8, 4 getTotalSize→0x10. Go by the slot, not the handler
        // name. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTheme((theme.ThemeState) object, fieldId);
            case 3 :
                return onChangeDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only whole-value changes (BR._all) mark a bit; other field ids report false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // 0x2 reloads imageView from getTitle's value under mask 0xc2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTheme(theme.ThemeState ViewModelTheme, int fieldId) {
        // 0x4 reapplies every theme color under mask 0xc4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // 0x8 and 0x10 share mask 0xd8, so a change to either the date or the timestamp rebuilds
        // the subtitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable MagaIndexFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is outside every mask in executeBindings (0xdf excludes it), so the
            // fragment matters only at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MagazineIndexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-value mask, so a new view model rereads all its values and
            // moves each LiveData observer to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the fragment and viewModel ids; other ids return false, and a value of the
        // wrong type fails at the cast.
        if (BR.fragment == variableId) {
            setFragment((MagaIndexFragment) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((MagazineIndexViewModel) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single copy serves the whole pass. The defaults below (null, 0) are what views get
        // when viewModel, a LiveData or its value is null; with no theme value, for example, every
        // color is 0.
        MagazineIndexViewModel viewModel = mViewModel;
        java.lang.String viewModelFormatDateStageViewModelTimestampGetValueViewModelDateGetValue = null;
        java.lang.String viewModelName1 = null;
        java.lang.String viewModelDescription = null;
        int viewModelTopPadding = 0;
        int countTextColor = 0;
        int subtitleTextColor = 0;
        int backgroundColor = 0;
        int backTintColor = 0;
        int titleTextColor = 0;

        // 0xdf covers every bit except the fragment bit 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getMagazineId();
                }
                // Registering null when viewModel is null drops the old observer for this slot.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelName1 = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.String> viewModelDescription1 = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelDescription1);

                if (viewModelDescription1 != null) {
                    // read viewModel.description.value
                    viewModelDescription = viewModelDescription1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ThemeState viewModelTheme6 = null;
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme6 = viewModel.getTheme();
                }
                updateLiveDataRegistration(2, viewModelTheme6);

                ThemeColors viewModelThemeGetThemeColorsValue = null;
                if (viewModelTheme6 != null) {
                    // read viewModel.theme.value
                    viewModelThemeGetThemeColorsValue = viewModelTheme6.getValue();
                }

                // Each color comes from ThemeColors.getColor on a pair of color strings.
                // titleTextColor and subtitleTextColor are shared by several views below.
                if (viewModelThemeGetThemeColorsValue != null) {
                    countTextColor = viewModelThemeGetThemeColorsValue.getColor("FF666666", "FF9F9F9F");
                    subtitleTextColor = viewModelThemeGetThemeColorsValue.getColor("FF999999", "FF747474");
                    backgroundColor = viewModelThemeGetThemeColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    backTintColor = viewModelThemeGetThemeColorsValue.getColor("#FF181818", "#FFE0E0E0");
                    titleTextColor = viewModelThemeGetThemeColorsValue.getColor("FF181818", "FFE0E0E0");
                }
            }
            // Mask 0xd8 covers the date (0x8), the timestamp (0x10), the view model and a full
            // rebind.
            if ((dirtyFlags & 0xd8L) != 0) {
                LiveData<java.lang.String> viewModelDate1 = null;
                LiveData<java.lang.Long> viewModelTimestamp = null;
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate1 = viewModel.getDateText();
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTotalSize();
                }
                updateLiveDataRegistration(3, viewModelDate1);
                updateLiveDataRegistration(4, viewModelTimestamp);

                java.lang.String viewModelDate = viewModelDate1 != null ? viewModelDate1.getValue() : null;
                // A null timestamp unboxes to 0L, so a date with no timestamp calls
                // formatDateStage(0L, date).
                long safeUnboxTimestamp = ViewDataBinding.safeUnbox(viewModelTimestamp != null ? viewModelTimestamp.getValue() : null);

                if (viewModel != null) {
                    viewModelFormatDateStageViewModelTimestampGetValueViewModelDateGetValue = viewModel.formatDateStage(safeUnboxTimestamp, viewModelDate);
                }
            }
            // Top padding is not LiveData, so only 0x40 or 0x80 rereads it.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.topPadding
                viewModelTopPadding = viewModel.getTopPadding();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // backTintColor tints imageView31, and titleTextColor goes to titleView3 and timeView.
            // subtitleTextColor goes to titleView, subtitleView and the applyBackground call, and
            // countTextColor to countView.
            ViewBindingAdapter.setBackground(this.constraintLayout, Converters.convertColorToDrawable(backgroundColor));
            BindingAdaptersKt.setTint(this.imageView31, backTintColor);
            this.titleView3.setTextColor(titleTextColor);
            this.titleView.setTextColor(subtitleTextColor);
            BindingAdaptersKt.applyBackground(this.titleView, null, null, 2.0F, null, null, null, null, 1.0F, subtitleTextColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.subtitleView.setTextColor(subtitleTextColor);
            this.timeView.setTextColor(titleTextColor);
            this.countView.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // imageView is loaded from the getTitle string through loadImage; every other argument
            // is null.
            BindingAdaptersKt.loadImage(this.imageView, viewModelDescription, null, null, null, null);
        }
        // Listeners are set once per full rebind and read mFragment at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView31.setOnClickListener(mboundView4androidClickAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(mboundView3androidClickAndroidViewViewOnClickListener);
            this.countView.setOnClickListener(mboundView2androidClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.relativeLayout, viewModelTopPadding);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            // subtitleView shows formatDateStage's result, while timeView below shows
            // getMagazineId's value.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFormatDateStageViewModelTimestampGetValueViewModelDateGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelName1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the countView listener.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.magazine.MagaIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.openWeeklyDetail();
                }
                break;
            }
            // Id 3 is the titleView listener.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.magazine.MagaIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showDeleteFragment();
                }
                break;
            }
            // Id 1 is the imageView31 listener.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_download.magazine.MagaIndexFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
