/*
 * Binds the user location city layout to a view model and a fragment. The view model's theme
 * LiveData recolors the back image, the coordinator background, the title and the app bar. Its top
 * padding pads the header. One click listener on the back image pops the fragment's parent back
 * stack. Changes set bits in mDirtyFlags, which executeBindings takes under the lock and uses to
 * choose what to update; the city list is only located, not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationCityFragment;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.ViewIds;
import callback.ClickHandler;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.UserLocationCityViewModel;

public class UserLocationCityBinding extends BaseUserLocationCityBinding implements ClickHandler.ClickCallback {

    /**
     * viewIdMap sends the view with id ViewIds.cityList to slot 5, so mapBindings finds that view
     * by its id instead of by a binding tag.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.cityList, 5);
    }
    // bits 0x1: theme live data, 0x2: fragment, 0x4: view model, 0x8: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout headerLayout;
    
    // listeners
    @Nullable
    public final View.OnClickListener clickListener1;

    public UserLocationCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 coordinator root, 1 app bar, 2 header, 3 title, 4 background image, 5 city
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public UserLocationCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the theme LiveData, registered with id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[3]
            , (AppBarLayout) bindings[1]
            );
        // cityList has no tag cleared here because it was found by id.
        this.backgroundImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        // Sets only 0x8, so the first pass attaches the listener, recolors through the 0xd blocks
        // and pads through the 0xc blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x8, 0xd, 0xc) includes 0x8, so replacing pending
                // bits loses nothing.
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
        // Ids this layout does not declare return false; a value of the wrong type throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((UserLocationCityFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserLocationCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UserLocationCityFragment Fragment) {
        // The fragment bit 0x2 is in none of the executeBindings masks; only the click callback
        // reads mFragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserLocationCityViewModel ViewModel) {
        // Bit 0x4 is in both 0xd and 0xc, so a new view model re-registers the theme observer and
        // re-reads the padding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only one, the theme LiveData registered in executeBindings; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        // Only BR._all counts. Bit 0x1 falls under 0xd and recolors the views, but not under 0xc,
        // so padding is left alone.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Typed as BaseViewModel because only getTheme and getTopPadding are used.
        BaseViewModel viewModel = mViewModel;
        int paddingTop = 0;
        int themeColorsColorFFFFFFFFColorFF202022 = 0;
        int themeColorsColorFF181818ColorFF999999 = 0;
        int themeColorsColorFFF5F6F8ColorFF18181A = 0;
        int themeColorsColorFF181818ColorFFE0E0E0 = 0;

        // 0xd is full rebind, view model and theme; the fragment bit 0x2 never enters.
        if ((dirtyFlags & 0xdL) != 0) {

                // Padding is read only under 0xc. A theme-only pass leaves paddingTop at 0, but
                // the padding update below is skipped in that pass too.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    paddingTop = viewModel.getTopPadding();
                }
                ThemeColors themeColors = null;
                LiveData themeData = null;
                if (viewModel != null) {
                    themeData = viewModel.getTheme();
                }
                // A null themeData clears the observer; a missing theme leaves all four color ints
                // at 0.
                updateLiveDataRegistration(0, themeData);
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                }
                if (themeColors != null) {
                    themeColorsColorFFF5F6F8ColorFF18181A = themeColors.getColor("#FFF5F6F8", "#FF18181A");
                    themeColorsColorFF181818ColorFF999999 = themeColors.getColor("#FF181818", "#FF999999");
                    themeColorsColorFF181818ColorFFE0E0E0 = themeColors.getColor("#FF181818", "#FFE0E0E0");
                    themeColorsColorFFFFFFFFColorFF202022 = themeColors.getColor("#FFFFFFFF", "#FF202022");
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                this.backgroundImage.setOnClickListener(this.clickListener1);
        }
        // Uses the same 0xd mask as the read, so the colors read above are applied in that same
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {
                BindingAdaptersKt.setTint(this.backgroundImage, themeColorsColorFF181818ColorFFE0E0E0);
                ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(themeColorsColorFFF5F6F8ColorFF18181A));
                this.titleText.setTextColor(themeColorsColorFF181818ColorFF999999);
                ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(themeColorsColorFFFFFFFFColorFF202022));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBindingAdapter.setPaddingTop(this.headerLayout, paddingTop);
        }
    }

    // The only click callback comes from the back image
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is ignored because clickListener1 is the only listener. While no fragment is
        // set the click does nothing; otherwise popBackStack queues a pop on the parent fragment
        // manager.
        UserLocationCityFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
