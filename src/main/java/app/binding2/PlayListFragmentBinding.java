/*
 * Binds a play list screen's back button, container colors and top padding. The view model and
 * fragment setters each set a dirty bit and request a rebind. executeBindings then reads the view
 * model's top padding and theme LiveData, observes that LiveData at slot 0, and applies tint,
 * background and padding by which bits are set. Theme updates come back through onFieldChange as
 * bit 0x1, and the single click target forwards to the fragment held when it is clicked.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import app.addaudio.AddAudioViewModel;
import com.zenmenix.android.component_fm.playlist.PlayListFragment;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class PlayListFragmentBinding extends PlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tabLayout and viewPager carry no bindings and are found by id into slots 3 and 4.
        sViewsWithIds.put(ViewIds.tabLayout, 3);
        sViewsWithIds.put(ViewIds.viewPager, 4);
    }
    // dirty bits of the pending rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PlayListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 for bound views, 3 and 4 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.imageView.setTag(null);
        // The root ConstraintLayout in slot 0 is not one of the parent's views, so it is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit 0x8; 0x1 is a theme value change, 0x2 a new fragment and 0x4 a new
            // view model.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // The fragment arrives under the handler id, not a fragment id; any other id returns
        // false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AddAudioViewModel) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.PlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddAudioViewModel ViewModel) {
        // No observer is registered here; executeBindings registers the theme LiveData when it
        // sees bit 0x4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.PlayListFragment Fragment) {
        // Bit 0x2 matches none of the masks in executeBindings, so this changes no views.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(ThemeState ViewModel, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock; later changes set fresh bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        LiveData viewModelGetThemeLiveData = null;
        ThemeColors viewModelGetLiveValue = null;
        int viewModelGetTopPadding = 0;
        int viewModelGetLiveValueBackgroundColor1 = 0;
        int viewModelGetLiveValuePrimaryColor1 = 0;

        // There are three masks: 0xd (theme, view model, full refresh) drives the colors, 0xc
        // (view model, full refresh) drives the padding, and 0x8 drives the listener. A theme
        // change leaves 0x1, which passes 0xd but not 0xc, so the colors update while the padding
        // is neither re-read nor reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTopPadding()
                        viewModelGetTopPadding = viewModel.getTopPadding();
                    }

            }

                if (viewModel != null) {
                    // read viewModel.getThemeLiveData()
                    viewModelGetThemeLiveData = viewModel.getThemeLiveData();
                }
                // Moves the slot 0 observer to the current view model's theme LiveData.
                updateLiveDataRegistration(0, viewModelGetThemeLiveData);
                if (viewModelGetThemeLiveData != null) {
                    viewModelGetLiveValue = (ThemeColors) viewModelGetThemeLiveData.getValue();
                }
                // With no theme value both colors stay 0 and are still applied; with no view model
                // the padding also stays 0.
                if (viewModelGetLiveValue != null) {
                    viewModelGetLiveValueBackgroundColor1 = viewModelGetLiveValue.selectColor("#FFFFFFFF", "#FF1F1F1F");
                    viewModelGetLiveValuePrimaryColor1 = viewModelGetLiveValue.selectColor("#FF181818", "#FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setTint(this.imageView, viewModelGetLiveValuePrimaryColor1);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelGetLiveValueBackgroundColor1));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setPaddingTop(this.container, viewModelGetTopPadding);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full refresh, since the listener itself never changes.
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // There is only one callback, so sourceId is not checked; a click with no fragment set
        // does nothing.
        PlayListFragment fragment = mFragment;
        // fragment != null
        java.lang.Boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);

        if (fragmentJavaLangObjectNull) {
            fragment.clickBack();
        }
    }
}
