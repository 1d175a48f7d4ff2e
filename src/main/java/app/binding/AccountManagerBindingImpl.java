/*
 * Binds the account-management screen's views to a fragment and a view model. It hands the located
 * views to its parent class, observes nested LiveData from the view model, and reapplies theme
 * colors, a toggle label, visibility and top padding when they change. Each change path sets bits
 * in mDirtyFlags under a lock and asks for a rebind. executeBindings then reads and clears those
 * bits in one step and updates only the views whose mask matches. Clicks on three views pass
 * through ClickHandler into _internalCallbackOnClick, which forwards them to the fragment that is
 * set at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import click.ClickHandler;
import app.generated.BR;
import app.generated.StringRes;
import app.generated.ViewIds;
import theme.ThemeColors;

public class AccountManagerBindingImpl extends AccountManagerBinding implements ClickHandler.ClickCallback {

    /**
     * Null because no included layouts are mapped; it is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by tag; slots 9, 10 and 11 are read by the constructor as the scroll view, recycler view
        // and guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 9);
        sViewsWithIds.put(ViewIds.recyclerView, 10);
        sViewsWithIds.put(ViewIds.guideline, 11);
    }
    /**
     * Dirty bits: 0x1 and 0x8 are the outer and inner hasMobileLiveData, 0x2 the theme, 0x4 and
     * 0x10 the inner and outer hasPasswordLiveData, 0x20 the fragment, 0x40 the view model and
     * 0x80 a full invalidate. The field starts at -1 (all bits set), and the constructor's
     * invalidateAll replaces that with 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mainLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Builds a 12-slot bindings array from the inflated root and delegates to the three-argument
     * constructor.
     */
    public AccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AccountManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registration ids 0 to 4 used in
        // executeBindings and dispatched by onFieldChange; each view argument is cast from its
        // slot in the bindings array.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Only the views located by tag have their tag cleared here; the three views found by id
        // (slots 9 to 11) keep theirs.
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mainLayout = (android.widget.RelativeLayout) bindings[2];
        this.mainLayout.setTag(null);
        this.closeButton.setTag(null);
        this.settingsButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.nameView.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Each ClickHandler carries the source id (1, 2 or 3) that _internalCallbackOnClick
        // switches on; the listeners are attached to views only in executeBindings, under bit
        // 0x80.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the full-invalidate bit, so the first executeBindings attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them: 0x80 alone is enough because every mask tested in
     * executeBindings includes it, so all sections run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id. A value of the
     * wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_usercenter.account.AccountManagerFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((account.AccountManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings includes bit 0x20, so a new fragment changes no view. It takes
     * effect because _internalCallbackOnClick reads this.fragment on each click.
     */
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.account.AccountManagerFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every section mask of executeBindings, so a new view model re-reads all
     * values and moves the observer registrations to its LiveData. It does not reattach click
     * listeners, because that needs 0x80.
     */
    @Override
    public void setViewModel(@Nullable account.AccountManagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a change from observable slot localFieldId, as registered in executeBindings, to
     * the handler that sets that slot's dirty bit. The cast matches the object registered in that
     * slot. Returns true only when a bit was set, and false for an unknown slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMutableStatus((androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeThemeState((theme.ThemeState) object, fieldId);
            case 2 :
                return onChangeSwitchLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatusLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSwitchLiveData_Mutable((androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the outer hasMobileLiveData. Only fieldId BR.all marks bit 0x1; any other field
     * id is ignored and returns false.
     */
    public final boolean onChangeMutableStatus(androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> MutableStatus, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the theme LiveData; BR.all marks bit 0x2.
     */
    public final boolean onChangeThemeState(theme.ThemeState ThemeState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the inner LiveData taken from hasPasswordLiveData; BR.all marks bit 0x4.
     */
    public final boolean onChangeSwitchLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> SwitchLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the inner LiveData taken from hasMobileLiveData; BR.all marks bit 0x8.
     */
    public final boolean onChangeStatusLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> StatusLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the outer hasPasswordLiveData; BR.all marks bit 0x10.
     */
    public final boolean onChangeSwitchLiveData_Mutable(androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> SwitchLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes first and applies second. The first block reads values only for sections whose mask
     * hits a dirty bit, and the second block writes them to views under the same masks, so
     * sections that did not change keep their current view state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSwitchLiveDataGetValueSettingsTextViewAndroidStringSettingsOnViewModelSwitchLiveDataGetValueStringToggleOnStringToggleOff = null;
        int viewModelThemeColorsBackground = 0;
        int viewModelThemeColorsSecondaryText = 0;
        int viewModelThemeColorsSurface = 0;
        int viewModelThemeColorsPrimaryText = 0;
        LiveData<?> viewModelThemeLiveData = null;
        ThemeColors viewModelThemeLiveDataValue = null;
        LiveData<LiveData<Boolean>> viewModelSwitchLiveData = null;
        LiveData<Boolean> viewModelSwitchLiveData1 = null;
        java.lang.Boolean viewModelSwitchLiveDataGetValue = null;
        boolean viewModelSwitchLiveDataGetValue1 = false;
        LiveData<Boolean> viewModelMutableSwitchGetValue = null;
        java.lang.Boolean viewModelMutableSwitchGetValueGetValue = null;
        boolean viewModelMutableSwitchGetValueGetValue1 = false;
        int viewModelTopPadding = 0;
        account.AccountManagerViewModel viewModel = this.viewModel;

        // 0xdf is every bit except 0x20, so a change that only replaces the fragment skips all
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xc9 = 0x80 | 0x40 | 0x8 | 0x1: a full invalidate, a new view model, or a change at
            // either level of hasMobileLiveData.
            if ((dirtyFlags & 0xc9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasMobileLiveData()
                    viewModelSwitchLiveData = viewModel.getHasMobileLiveData();
                }

                // Re-registering on each pass moves slot 0's observer to the current outer
                // LiveData, or drops it when there is no view model.
                this.updateLiveDataRegistration(0, viewModelSwitchLiveData);

                if(viewModelSwitchLiveData!=null) {
                    // read viewModel.hasMobileLiveData().getValue()
                    viewModelSwitchLiveData1 = viewModelSwitchLiveData.getValue();
                }

                // The outer LiveData holds another LiveData. Slot 3 observes that inner one, so a
                // change to the inner value alone also triggers a rebind (bit 0x8).
                this.updateLiveDataRegistration(3, viewModelSwitchLiveData1);


                    if(viewModelSwitchLiveData1!=null) {
                        // read viewModel.hasMobileLiveData().getValue().getValue()
                        viewModelSwitchLiveDataGetValue = viewModelSwitchLiveData1.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // empty LiveData at either level yields false.
                    viewModelSwitchLiveDataGetValue1 = ViewDataBinding.safeUnbox(viewModelSwitchLiveDataGetValue);
            }
            // 0xc2 = 0x80 | 0x40 | 0x2, so this section reacts to theme changes and not to the
            // switch values.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }

                this.updateLiveDataRegistration(1, viewModelThemeLiveData);

                if (viewModelThemeLiveData != null) {
                    viewModelThemeLiveDataValue = (ThemeColors) viewModelThemeLiveData.getValue();
                }
                // When the theme value is null, the four colors stay 0 and are still applied in
                // the 0xc2 section below.
                if (viewModelThemeLiveDataValue != null) {
                    // each color is chosen by the current theme
                    viewModelThemeColorsBackground = viewModelThemeLiveDataValue.resolveColor("#FFF5F6F8", "#FF121212");
                    viewModelThemeColorsSecondaryText = viewModelThemeLiveDataValue.resolveColor("#FFBBBBBB", "#FF555555");
                    viewModelThemeColorsSurface = viewModelThemeLiveDataValue.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                    viewModelThemeColorsPrimaryText = viewModelThemeLiveDataValue.resolveColor("#FF181818", "#FFE0E0E0");
                }
            }
            // The top padding is a plain read that nothing observes, so it updates only on a full
            // invalidate or a new view model (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                    if(viewModel!=null) {
                        // read viewModel.topPadding
                        viewModelTopPadding = viewModel.getTopPadding();
                    }
            }
            // 0xd4 = 0x80 | 0x40 | 0x10 | 0x4: a change at either level of hasPasswordLiveData.
            if ((dirtyFlags & 0xd4L) != 0) {

                    // The variable still holds the hasMobileLiveData object; clearing it stops a
                    // null view model from registering that object in slot 4.
                    viewModelSwitchLiveData = null;
                if (viewModel != null) {
                    // read viewModel.hasPasswordLiveData()
                    viewModelSwitchLiveData = viewModel.getHasPasswordLiveData();
                }

                this.updateLiveDataRegistration(4, viewModelSwitchLiveData);


                if(viewModelSwitchLiveData!=null) {
                    // read viewModel.hasPasswordLiveData().getValue()
                    viewModelMutableSwitchGetValue = viewModelSwitchLiveData.getValue();
                }

                // Slot 2 observes the inner LiveData, so a change in its value sets bit 0x4.
                this.updateLiveDataRegistration(2, viewModelMutableSwitchGetValue);


                    if(viewModelMutableSwitchGetValue!=null) {
                        // read viewModel.hasPasswordLiveData().getValue().getValue()
                        viewModelMutableSwitchGetValueGetValue = viewModelMutableSwitchGetValue.getValue();
                    }


                    viewModelMutableSwitchGetValueGetValue1 = ViewDataBinding.safeUnbox(viewModelMutableSwitchGetValueGetValue);
                if ((dirtyFlags & 0xd4L) != 0) {
                        if(viewModelMutableSwitchGetValueGetValue1) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                }


                    // Worked case: if only the inner hasPassword value changes to true, bit 0x4
                    // passes 0xdf and 0xd4 but no other mask. Only this label is recomputed, as
                    // the toggleOn string from subtitleView's resources.
                    viewModelSwitchLiveDataGetValueSettingsTextViewAndroidStringSettingsOnViewModelSwitchLiveDataGetValueStringToggleOnStringToggleOff = ((viewModelMutableSwitchGetValueGetValue1) ? (subtitleView.getResources().getString(StringRes.toggleOn)) : (subtitleView.getResources().getString(StringRes.toggleOff)));
            }
        }

        // Listeners are attached only on a full invalidate; other passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback3);
            this.subtitleView.setOnClickListener(mCallback2);
        }
        // The surface color fills the title, subtitle and app bar backgrounds. The primary text
        // color sets text colors and tints the avatar, the secondary text color tints the close
        // and settings buttons, and the background color fills the coordinator layout.
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdaptersKt.setTint(this.avatarView, viewModelThemeColorsPrimaryText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsSurface));
            this.titleView.setTextColor(viewModelThemeColorsPrimaryText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsSurface));
            this.subtitleView.setTextColor(viewModelThemeColorsPrimaryText);
            BindingAdaptersKt.setTint(this.closeButton, viewModelThemeColorsSecondaryText);
            BindingAdaptersKt.setTint(this.settingsButton, viewModelThemeColorsSecondaryText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coordinatorLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsBackground));
            this.nameView.setTextColor(viewModelThemeColorsPrimaryText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBarLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsSurface));
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSwitchLiveDataGetValueSettingsTextViewAndroidStringSettingsOnViewModelSwitchLiveDataGetValueStringToggleOnStringToggleOff);
        }
        // The subtitle view and the settings button both follow the hasMobile value, which becomes
        // false when it is missing.
        if ((dirtyFlags & 0xc9L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.subtitleView, viewModelSwitchLiveDataGetValue1);
            BindingAdaptersKt.setVisibleOrGone(this.settingsButton, viewModelSwitchLiveDataGetValue1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mainLayout, viewModelTopPadding);
        }
    }

    /**
     * Source ids match those wired in executeBindings: 1 from avatarView calls onClickBack, 2 from
     * subtitleView calls onClickPassword, and 3 from titleView calls showAccountCancellation. With
     * no fragment set, a click does nothing, and an unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentNull = false;
        // fragment != null
        boolean fragmentNull1 = false;
        // fragment
        com.zenmenix.android.component_usercenter.account.AccountManagerFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentNull2 = false;

        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentNull = (fragment) != (null);
                if (fragmentNull) {



                    fragment.showAccountCancellation();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentNull2 = (fragment) != (null);
                if (fragmentNull2) {



                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentNull1 = (fragment) != (null);
                if (fragmentNull1) {



                    fragment.onClickPassword();
                }
                break;
            }
        }
    }
}
