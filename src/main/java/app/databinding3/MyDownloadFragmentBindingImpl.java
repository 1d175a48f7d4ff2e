/*
 * Binds a screen layout to a MyDownloadViewModel and a MyDownloadFragment. The layout holds an
 * icon, several clickable text views, a RecyclerView and an included sub-layout. The view model
 * supplies texts, theme colours and top padding, and the fragment handles clicks. Three LiveData
 * sources are watched: download text in slot 0, theme in slot 1 and title text in slot 2. Each
 * change sets a dirty bit through onFieldChange, and executeBindings reapplies only the dependent
 * views. Five ItemClickListener objects carry ids 1 to 5 and call onItemClick, which forwards to
 * the fragment present at click time. The included binding mboundView5 is invalidated, given the
 * lifecycle owner, checked and executed together with this one.
 */
package app.databinding3;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.ui.click.ItemClickListener;
import com.zenmenix.android.component_download.download.MyDownloadFragment;
import app.download2.BR;
import com.zenmenix.android.component_download.R;
import download.ui.MyDownloadViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class MyDownloadFragmentBindingImpl extends MyDownloadFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 download text, 0x2 theme, 0x4 title text, 0x8 fragment, 0x10 view model, 0x20 everything
    public long mDirtyFlags = -1L;
    /**
     * mboundView10 and mboundView12 are only tinted. mboundView2 and mboundView4 also carry click
     * callbacks 1 and 2.
     */
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    /**
     * Binding of the included layout. It receives the view model through setPhoneSize and runs
     * after this binding's own views.
     */
    @Nullable
    public final PhoneSizeLayoutBinding mboundView5;
    /**
     * Callbacks route by id through onItemClick: 1 on mboundView2, 2 on mboundView4, 3 on
     * textViewAll, 4 on textViewMagazine and 5 on textViewTopic.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    static {
        // The table covers all 14 binding slots. The view at index 5 hosts the included layout,
        // whose binding is stored at index 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"component_download_phone_size_layout"}, new int[]{13}, new int[]{R.layout.component_download_phone_size_layout});
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills 14 slots: indices 0 to 12 hold views and index 13 holds the included
     * binding.
     */
    public MyDownloadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed up matches the three observable slots 0, 1 and 2 registered in executeBindings.
     */
    public MyDownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
        );
        // phoneRoot is bindings[5], the include's host view, so its tag is cleared as well.
        this.phoneRoot.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (PhoneSizeLayoutBinding) bindings[13];
        // Makes the included binding part of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView5);
        this.textViewDowning.setTag(null);
        this.recyclerView.setTag(null);
        this.appBar.setTag(null);
        this.rootView.setTag(null);
        this.textViewAll.setTag(null);
        this.textViewTopic.setTag(null);
        this.textViewMagazine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback4 = new ItemClickListener(this, 4);
        // Sets only 0x20 and invalidates the included binding. The first pass then attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    /**
     * Slot 0 handler for the download text. BR._all marks bit 0x1 and requests a rebind.
     */
    public final boolean onChangeLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler for the title text, marking bit 0x4.
     */
    public final boolean onChangeMutableLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler for the theme, marking bit 0x2.
     */
    public final boolean onChangeObservable(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the fragment field at click time. A fragment set after the listeners were attached
     * still gets clicks, and with a null fragment every click does nothing. Example: tapping
     * textViewMagazine fires callback 4, which calls showMagazineFragment.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MyDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                MyDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showDownloadingFragment();
                }
                break;
            }
            case 3: {
                MyDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showAllDownloadFragment();
                }
                break;
            }
            case 4: {
                MyDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showMagazineFragment();
                }
                break;
            }
            case 5: {
                MyDownloadFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showTopicFragment();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x8 appears in no mask in executeBindings. A new fragment takes effect only through
     * onItemClick reading the field.
     */
    @Override
    public void setFragment(@Nullable MyDownloadFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Example: setViewModel sets 0x10. Because 0x10 & 0x37 is nonzero, the data block runs, and
     * 0x31, 0x32, 0x34 and 0x30 all match. Both texts, all colours, the padding and the included
     * binding's view model are refreshed, while the listener block (0x20) is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyDownloadViewModel viewModel = this.viewModelLazy;
        String downloadText = null;
        int pageBackgroundColor = 0;
        int secondaryTextColor = 0;
        int cardBackgroundColor = 0;
        int accentTextColor = 0;
        int iconTintColor = 0;
        int primaryTextColor = 0;
        int topPadding = 0;
        int minorIconTintColor = 0;
        String titleText = null;

        // 0x37 is every bit except the fragment bit 0x8.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> downloadTextData;
                if (viewModel != null) {
                    downloadTextData = viewModel.getDownloadText();
                } else {
                    downloadTextData = null;
                }
                // Slot numbers here must match the cases in onFieldChange: 0 for download text, 1
                // for theme, 2 for title text.
                updateLiveDataRegistration(0, downloadTextData);
                if (downloadTextData != null) {
                    downloadText = downloadTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData themeData;
                if (viewModel != null) {
                    themeData = viewModel.getTheme();
                } else {
                    themeData = null;
                }
                updateLiveDataRegistration(1, themeData);
                ThemeColors themeColors;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                // A null theme value leaves all seven colours at 0, and the 0x32 block still
                // applies them.
                if (themeColors != null) {
                    pageBackgroundColor = themeColors.getColor("#FFF5F6F8", "#FF121212");
                    secondaryTextColor = themeColors.getColor("FF999999", "FF747474");
                    minorIconTintColor = themeColors.getColor("#FFBBBBBB", "#FFE0E0E0");
                    cardBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    accentTextColor = themeColors.getColor("FF0050F2", "FF173FD7");
                    iconTintColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                    primaryTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
                }
            }
            // 0x34 rereads the title LiveData when it changes, when the view model changes or on
            // invalidateAll.
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData titleTextData;
                if (viewModel != null) {
                    titleTextData = viewModel.getTitleText();
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(2, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                }
            }
            // topPadding depends only on the view model, so it is read under 0x30 and stays 0 when
            // there is none.
            topPadding = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // mboundView10 and mboundView12 share minorIconTintColor, while mboundView2 uses
            // iconTintColor.
            BindingAdaptersKt.setTint(this.mboundView10, minorIconTintColor);
            BindingAdaptersKt.setTint(this.mboundView12, minorIconTintColor);
            BindingAdaptersKt.setTint(this.mboundView2, iconTintColor);
            this.mboundView3.setTextColor(primaryTextColor);
            this.mboundView4.setTextColor(accentTextColor);
            // The app bar, list and text buttons get card-coloured backgrounds, and rootView gets
            // the page colour.
            ViewBindingAdapter.setBackground(this.textViewDowning, Converters.convertColorToDrawable(cardBackgroundColor));
            this.textViewDowning.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(cardBackgroundColor));
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(cardBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(pageBackgroundColor));
            ViewBindingAdapter.setBackground(this.textViewAll, Converters.convertColorToDrawable(cardBackgroundColor));
            this.textViewAll.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.textViewTopic, Converters.convertColorToDrawable(cardBackgroundColor));
            this.textViewTopic.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.textViewMagazine, Converters.convertColorToDrawable(cardBackgroundColor));
            this.textViewMagazine.setTextColor(primaryTextColor);
        }
        // Only invalidateAll sets 0x20, so listeners are attached once and later data changes do
        // not reset them.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.textViewAll.setOnClickListener(mCallback3);
            this.textViewTopic.setOnClickListener(mCallback5);
            this.textViewMagazine.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // mboundView4 shows the download text and is also the target of callback 2.
            TextViewBindingAdapter.setText(this.mboundView4, downloadText);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Hands the view model itself to the included layout, which applies it in
            // executeBindingsOn below.
            this.mboundView5.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.appBar, topPadding);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The title text from slot 2 is shown on textViewAll, the target of callback 3.
            TextViewBindingAdapter.setText(this.textViewAll, titleText);
        }
        // Runs the included binding's pending work after the view model has been passed to it, so
        // it uses the new value in the same pass.
        executeBindingsOn(mboundView5);
    }

    /**
     * Pending if this binding has dirty bits or the included binding has pending work. The lock is
     * released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x20, which every mask includes, and invalidates the included
     * binding so both rebuild fully in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4 through the three handlers. Other
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<String>) object, fieldId);
            case 1:
                return onChangeObservable((ThemeState) object, fieldId);
            case 2:
                return onChangeMutableLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner so the included binding observes its LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView5.setLifecycleOwner(owner);
    }

    /**
     * Accepts only BR.fragment and BR.viewModel. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MyDownloadFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MyDownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 appears in every mask except the listener check, so a new view model re-registers
     * all three slots, re-reads padding and passes itself to the included layout.
     */
    @Override
    public void setViewModel(@Nullable MyDownloadViewModel viewModel) {
        this.viewModelLazy = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
