/*
 * Binds a fragment layout with a header, a header button, a divider, a state text and a
 * RecyclerView. The view model's theme colors these views, and its checked and loading LiveData
 * decide their visibility. The setters and the three observed LiveData each set a bit in
 * mDirtyFlags and request a rebind: 0x1 checked, 0x2 loading, 0x4 theme, 0x8 fragment, 0x10 view
 * model and 0x20 full invalidation. executeBindings takes those bits and redoes only the groups
 * they select. Clicks on the header button and the divider carry source ids 1 and 2 into
 * _internalCallbackOnClick, which forwards them to the bound BoughtFragment.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.BoughtClickListener;
import app.resources3.Spacing;
import bought.list.BoughtFragmentViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_bought.bought.BoughtFragment;

public class BoughtFragmentBinding extends AbstractBoughtFragmentBinding implements BoughtClickListener.BoughtClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView bought__header_action_button;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView bought__header_action_text;
    @NonNull
    public final android.widget.TextView bought__action_button_state_text;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener listenerIncludeHeaderOnClick;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public BoughtFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: 0 container, 1 header, 2 header button, 3 title text, 4 divider,
        // 5 header action text, 6 recyclerView, 7 state text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BoughtFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching the LiveData slots used in executeBindings: 0 checked, 1
        // loading and 2 theme.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.divider.setTag(null);
        bought__header_action_button = (android.widget.ImageView) bindings[2];
        this.bought__header_action_button.setTag(null);
        mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        bought__header_action_text = (android.widget.TextView) bindings[5];
        this.bought__header_action_text.setTag(null);
        bought__action_button_state_text = (android.widget.TextView) bindings[7];
        this.bought__action_button_state_text.setTag(null);
        this.recyclerView.setTag(null);
        this.header.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Both
        // listeners exist before invalidateAll schedules the first pass that attaches them.
        this.listenerIncludeHeaderOnClick = new BoughtClickListener(this, 1);
        this.mCallback2 = new BoughtClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone lies in every mask tested in executeBindings (0x31, 0x32, 0x34,
                // 0x30), so the next pass redoes every group; it is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Spacing.spacingMedium and Spacing.spacingLarge serve as the variable ids; an unknown id
        // changes nothing and returns false.
        if (Spacing.spacingMedium == variableId) {
            setBoughtFragment((BoughtFragment) variable);
        }
        else if (Spacing.spacingLarge == variableId) {
            setViewModel((BoughtFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoughtFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask, so a new view model re-reads the checked, loading,
            // theme and header padding values and re-registers all three LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Spacing.spacingLarge);
        super.requestRebind();
    }
    @Override
    public void setBoughtFragment(@Nullable BoughtFragment BoughtFragment) {
        this.mBoughtFragment = BoughtFragment;
        synchronized(this) {
            // 0x8 is in no mask that executeBindings tests, so the pass it requests redraws
            // nothing; the fragment is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Spacing.spacingMedium);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks only its own bit, so a theme change recolors without touching
        // visibility, and a loading change leaves the colors alone.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStyleChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStyleChanged(ThemeState StyleUI, int fieldId) {
        // Only changes reported under Spacing.spacingNone set a bit; other ids return false and
        // ask for no rebind. The two handlers below follow the same rule.
        if (fieldId == Spacing.spacingNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading, int fieldId) {
        if (fieldId == Spacing.spacingNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> checked, int fieldId) {
        if (fieldId == Spacing.spacingNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change that lands during this
            // pass set fresh bits and earn another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> checked = null;
        BoughtFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ThemeColors> svod = null;
        ThemeColors svodValue = null;

        int colorMainContainer = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
        boolean viewModelLoadingNot = false;
        int colorTitleText = 0;
        int colorDescribeText = 0;
        int colorBackground = 0;
        int colorIcon = 0;
        int drawabinding_bought_action_button_stateBought = 0;
        java.lang.Boolean viewModelCheckedValue = null;
        java.lang.Boolean viewModelLoadingValue = null;
        int paddingTopHeight = 0;

        // 0x37 is the union of every bit that needs view model data, so a pass caused only by 0x8
        // skips this whole block.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // isVisible supplies the checked LiveData; with no view model, null is
                        // registered and the previous observation at slot 0 is dropped.
                        checked = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(0, checked);


                    viewModelCheckedValue = checked != null ? checked.getValue() : null;
                    // safeUnbox turns a null value into false, so a missing or unset LiveData
                    // passes false to the visibility of the divider and the header action text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        loading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, loading);


                    viewModelLoadingValue = loading != null ? loading.getValue() : null;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                    // This is just the negation. With loading true, the state text gets false and
                    // recyclerView gets true; with a null value it is the reverse.
                    viewModelLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        svod = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(2, svod);


                    svodValue = svod != null ? svod.getValue() : null;
                    // With no theme value, all six colors stay 0, a fully transparent color.
                    if (svodValue != null) {
                        colorMainContainer = svodValue.getColor("#FFF5F6F8", "#FF121212");
                        drawabinding_bought_action_button_stateBought = svodValue.getColor("FF999999", "FF747474");
                        colorBackground = svodValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                        colorIcon = svodValue.getColor("#FF181818", "#FFE0E0E0");
                        colorTitleText = svodValue.getColor("FF181818", "FFE0E0E0");
                        colorDescribeText = svodValue.getColor("#FF666666", "#FF9F9F9F");
                    }
            }
        // getHeaderPaddingTop returns a plain int that is not observed, so a later change shows
        // only after a new view model is set or everything is invalidated.
        if((dirtyFlags & 0x30L) != 0) {
                if(viewModel != null) {
                    paddingTopHeight = viewModel.getHeaderPaddingTop();
                }
        }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            adapters.BindingAdaptersKt.setVisibleOrGone(this.bought__action_button_state_text, viewModelLoadingNot);
            // recyclerView follows the loading value itself while the state text takes its
            // negation, so exactly one of the two is flagged visible.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These are set only on passes that carry 0x20, that is after invalidateAll, because
            // the listeners are final and never change.
            this.divider.setOnClickListener(mCallback2);
            this.bought__header_action_button.setOnClickListener(listenerIncludeHeaderOnClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // colorBackground paints both the divider and the header, while the container gets
            // colorMainContainer.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            adapters.BindingAdaptersKt.setTint(this.bought__header_action_button, colorIcon);
            this.mboundView3.setTextColor(colorTitleText);
            this.bought__header_action_text.setTextColor(colorDescribeText);
            this.bought__action_button_state_text.setTextColor(drawabinding_bought_action_button_stateBought);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.header, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(colorMainContainer));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The checked value drives the visibility of both the divider and the header action
            // text.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.divider, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.bought__header_action_text, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // For example, a view model whose getHeaderPaddingTop returns 24 sets the header's top
            // padding to 24 on the pass after it is bound.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.header, paddingTopHeight);
        }
    }
    // dispatches clicks from the two listeners created in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean boughtFragmentJavaLangObjectNull = false;
        BoughtFragment boughtFragment = mBoughtFragment;
        switch(sourceId) {
            case 1: {
                // A click that arrives before any fragment is bound is dropped; id 1, from the
                // header button, calls onClickBack.
                boughtFragmentJavaLangObjectNull = (boughtFragment) != (null);
                if (boughtFragmentJavaLangObjectNull) {
                    boughtFragment.onClickBack();
                }
                break;
            }
            case 2: {
                // Id 2 comes from the divider's listener and calls onClickCourse.
                boughtFragmentJavaLangObjectNull = (boughtFragment) != (null);
                if (boughtFragmentJavaLangObjectNull) {
                    boughtFragment.onClickCourse();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
