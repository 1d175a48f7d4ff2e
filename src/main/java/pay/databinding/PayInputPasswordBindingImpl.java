/*
 * Binds a password entry screen to a fragment and a view model. The setters and the theme-data
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock. It re-reads the view model's theme LiveData and applies colors when bit
 * 0x1, 0x4 or 0x8 is set, and it wires click listeners and fixed backgrounds only on a full
 * invalidation (0x8). Clicks arrive through onItemClick, which forwards them to the current
 * fragment when there is one.
 */
package pay.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;
import ui.click.ClickDispatcher;

public class PayInputPasswordBindingImpl extends PayInputPasswordBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the theme LiveData, 0x2 the fragment, 0x4 the view model and 0x8 a full
     * invalidation. -1L keeps every bit set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the confirm button is looked up by id. It lands in slot 7 of the eight-slot array.
        sViewsWithIds.put(pay.ViewIds.CONFIRM_BUTTON, 7);
    }

    public PayInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PayInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Declares one observed field, index 0, which executeBindings fills with the theme
        // LiveData.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7]);
        this.passwordInput.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.closeIcon.setTag(null);
        this.clearText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ui.click.ClickDispatcher(this, 3);
        mCallback2 = new ui.click.ClickDispatcher(this, 2);
        mCallback1 = new ui.click.ClickDispatcher(this, 1);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-invalidation bit alone. executeBindings treats that bit as a
            // reason both to rewire listeners and to reapply theme colors.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (pay.Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment) variable);
        } else if (pay.Spacing.LARGE_MARGIN == variableId) {
            setViewModel((pay.vm.OrderSnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x2 lies outside the 0xd mask, so a new fragment alone skips the theme work. Clicks
            // read this.fragment at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(pay.Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable pay.vm.OrderSnViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls inside the 0xd mask, so the next executeBindings re-reads theme colors
            // from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(pay.Spacing.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme LiveData registered in executeBindings.
                return onChangeDataState(((theme.ThemeState) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeDataState(theme.ThemeState DataState, int fieldId) {
        // Only this property id sets the theme bit. Returning true tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == pay.Spacing.MIN_GRAVITY) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change made while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        int containerBackgroundColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;

        // 0xd is 0x1 | 0x4 | 0x8: theme data changed, view model replaced, or full invalidation.
        // For example, after setViewModel alone the flags are 0x4, so this block runs but the 0x8
        // block below does not.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData themeColorsData = null;
            if (viewModel != null) {
                // read viewModel.themeColors
                themeColorsData = viewModel.getThemeColors();
            }
            // Passing null when there is no view model drops any earlier observation. A new
            // LiveData replaces the old one at index 0.
            updateLiveDataRegistration(0, themeColorsData);
            ThemeColors themeColors = null;
            if (themeColorsData != null) {
                // read viewModel.themeColors.getValue()
                themeColors = (ThemeColors) themeColorsData.getValue();
            }
            // With no view model, or a LiveData that holds no value yet, the colors stay 0. That
            // is fully transparent, and the views below receive it.
            if (themeColors != null) {
                // Each getColor call receives two color strings, and ThemeColors decides which one
                // to return.
                titleTextColor = themeColors.getColor("#FFFFFFFF", "FFF6F6F6");
                subtitleTextColor = themeColors.getColor("#FF181818", "FFE0E0E0");
                containerBackgroundColor = themeColors.getColor("#FFFFFFFF", "FF1F1F1F");
            }
        }

        // Runs only on a full invalidation, because the listeners and the fixed-radius backgrounds
        // do not depend on either variable.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.applyBackground(this.passwordInput, null, null, 3.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.closeIcon.setOnClickListener(mCallback1);
            this.clearText.setOnClickListener(mCallback3);
            BindingAdaptersKt.applyBackground(this.clearText, null, null, 4.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.errorText.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so these locals are either freshly read or 0.
            ViewBindingAdapter.setBackground(this.linearContainer, Converters.convertColorToDrawable(containerBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }

    @Override
    public final void onItemClick(int item, android.view.View view) {
        switch(item)            {
        case 3: {
            com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // A click that arrives before setFragment, or after the fragment is set to null, does
            // nothing.
            fragmentJavaLangObjectNull = (fragment) != (null);

            if (fragmentJavaLangObjectNull) {
                fragment.clearInput();
            }
        break;
        }
        case 1: {
            com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);

            if (fragmentJavaLangObjectNull) {
                fragment.goBack();
            }
        break;
        }
        case 2: {
            com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);

            if (fragmentJavaLangObjectNull) {
                fragment.clickForgetPwd();
            }
        break;
        }
        }
    }
}
