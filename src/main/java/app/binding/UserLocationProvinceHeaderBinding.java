/*
 * Binds a page with a back button and a padded header. The EmptyViewModel supplies a top padding
 * and a themeColors LiveData that colors four views, and the fragment is consulted only when the
 * back button is clicked. Setters and LiveData changes OR bits into dirtyFlags (0x1 theme change,
 * 0x2 fragment, 0x4 view model, 0x8 full invalidation) and request a rebind. executeBindings
 * snapshots and clears the bits and updates only the affected groups. A ClickHandler routes
 * back-button clicks to _internalCallbackOnClick, which calls closePage on the current fragment
 * when one is set.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.ViewIds;
import listener.ClickHandler;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.EmptyViewModel;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationProvinceFragment;
import com.google.android.material.appbar.AppBarLayout;

public class UserLocationProvinceHeaderBinding extends UserLocationProvinceBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is located by its view id, at index 5. The other five views are found
     * by layout tag, which is why it is the one view whose tag is not cleared below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    @NonNull
    public final RelativeLayout headerLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback;

    public long dirtyFlags = -1L;


    public UserLocationProvinceHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 come from layout tags and index 5 from the id lookup above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserLocationProvinceHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the coordinator, 1 the app bar, 2 the header layout, 3 the title, 4 the back
        // button and 5 the recycler. The 1 reserves one observed slot for themeColors.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[3]
            , (AppBarLayout) bindings[1]
            );
        this.backButton.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleView.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so assigning it alone
                // refreshes every group, including the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout has no such variable.
        if (BR.fragment == variableId) {
            setFragment((UserLocationProvinceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UserLocationProvinceFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 appears in no mask below. A new fragment changes no view, because the click
            // handler reads the field at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EmptyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xc, so a new view model refreshes the colors and the
            // top padding but does not reattach the listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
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
    public final boolean onChangeState(ThemeState state, int fieldId) {
        // Only a whole-object change of themeColors marks bit 0x1. Any other field id reports no
        // change and causes no rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.topPadding
        int viewModelTopPadding = 0;
        LiveData<ThemeColors> viewModelThemeColors = null;
        // viewModel.themeColors value
        ThemeColors viewModelThemeColors1 = null;
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // page background color
        int viewModelThemeColorsPageBackground = 0;
        // title text color
        int viewModelThemeColorsTitleTextColor = 0;
        // back button tint color
        int viewModelThemeColorsBackTint = 0;
        // app bar background color
        int viewModelThemeColorsBackgroundColor = 0;


        // 0xd is 0x1 | 0x4 | 0x8. For a LiveData change alone the flags are 0x1: the colors are
        // recomputed, but 0x1 & 0xc is 0, so topPadding is neither read nor applied.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.topPadding
                    viewModelTopPadding = viewModel.getTopPadding();
                }
                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Passing null when there is no view model or LiveData drops the earlier
                // observation, so a replaced model's colors no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelThemeColors);
                if (viewModelThemeColors != null) {
                    // read viewModel.themeColors.getValue()
                    viewModelThemeColors1 = viewModelThemeColors.getValue();
                }

                // Without a color value the four colors stay 0 and are applied as 0.
                if (viewModelThemeColors1 != null) {
                    viewModelThemeColorsPageBackground = viewModelThemeColors1.colorFor(("#FFF5F6F8"), ("#FF18181A"));
                    viewModelThemeColorsTitleTextColor = viewModelThemeColors1.colorFor(("#FF181818"), ("#FF999999"));
                    viewModelThemeColorsBackTint = viewModelThemeColors1.colorFor(("#FF181818"), ("#FFE0E0E0"));
                    viewModelThemeColorsBackgroundColor = viewModelThemeColors1.colorFor(("#FFFFFFFF"), ("#FF202022"));
                }
        }
        // Only a full invalidation reattaches the listener. The listener reads the current
        // fragment itself, so fragment changes need no work here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setTint(this.backButton, viewModelThemeColorsBackTint);
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(viewModelThemeColorsPageBackground));
            this.titleView.setTextColor(viewModelThemeColorsTitleTextColor);
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(viewModelThemeColorsBackgroundColor));
        }

        // Tested on its own, apart from 0xd, so the padding is written only on passes where
        // viewModelTopPadding was actually read.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelTopPadding);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        UserLocationProvinceFragment fragment = this.fragment;



        // sourceId is not checked because 1 is the only callback id this binding creates. A click
        // before any fragment is set, or after it is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.closePage();
        }
    }
}
