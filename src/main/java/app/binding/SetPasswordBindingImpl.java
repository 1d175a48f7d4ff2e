/*
 * Binds the set-password screen. Setters and LiveData callbacks record changes as bits in
 * mDirtyFlags, and executeBindings reads and clears them so only the affected views are refreshed.
 * Bit 1 is the theme colors, 2 getPasswordVisible, 4 getPasswordValid and 8
 * getConfirmPasswordVisible (local fields 0 to 3); bit 16 is the fragment, 32 the view model and
 * 64 a full invalidation. Four click handlers route taps to _internalCallbackOnClick, which
 * forwards each one to whatever fragment is set at the time of the tap.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.DrawableIds;
import app.generated.ViewIds;
import click.ClickHandler;
import password.SetPasswordViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_usercenter.password.SetPasswordFragment;
import com.google.android.material.appbar.AppBarLayout;

public class SetPasswordBindingImpl extends SetPasswordBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout passwordPanel;
    @NonNull
    public final TextView hintText;

    /**
     * Created once in the constructor and installed only during a full-invalidation pass.
     */
    @Nullable
    public final View.OnClickListener visibilityListener;
    @Nullable
    public final View.OnClickListener nextListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener clearListener;

    static {
        // Maps the scroll view's id to slot 11 of the array that mapBindings fills.
        sViewsWithIds.put(ViewIds.scrollView, 11);
    }

    public SetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 root coordinator, 1 app bar, 2 password panel, 3 back button, 4 hint text, 5
        // password input, 6 clear button, 7 visibility toggle, 8 content view, 9 submit button, 10
        // title text, 11 scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each LiveData that executeBindings observes.
        super(bindingComponent, root, 4, (ImageView) bindings[3], (TextView) bindings[10], (View) bindings[8],
                (EditText) bindings[5], (ImageView) bindings[7], (TextView) bindings[9], (ImageView) bindings[6],
                (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[11], (AppBarLayout) bindings[1]);

        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.contentView.setTag(null);
        this.passwordPanel = (RelativeLayout) bindings[2];
        this.passwordPanel.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.passwordInput.setTag(null);
        this.visibilityToggle.setTag(null);
        this.submitButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);

        // The numbers are the ids _internalCallbackOnClick switches on: 1 for the back button, 2
        // for the clear button, 3 for the visibility toggle and 4 for the title text.
        this.visibilityListener = new ClickHandler(this, 3);
        this.nextListener = new ClickHandler(this, 4);
        this.backListener = new ClickHandler(this, 1);
        this.clearListener = new ClickHandler(this, 2);

        // Sets bit 64, the only bit that installs the listeners, so they are attached on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 64 is part of every dirty mask, so every binding runs again
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.fragment == variableId) {
            setFragment((SetPasswordFragment) value);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((SetPasswordViewModel) value);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask except the listener-only mask 64, so a new view model
            // registers all four LiveData again and refreshes colors, visibility, icon and
            // padding.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SetPasswordFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 16 is in no mask in executeBindings, so this schedules a pass that changes no
            // view; clicks still reach the new fragment because they read the field when tapped.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 theme, 1 getPasswordVisible,
        // 2 getPasswordValid, 3 getConfirmPasswordVisible.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
            case 1:
                return onPasswordVisibleChanged((MutableLiveData) object, fieldId);
            case 2:
                return onErrorStateChanged((MutableLiveData) object, fieldId);
            case 3:
                return onEnabledChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState state, int fieldId) {
        // Each of these handlers marks its own bit only for a whole-value change (BR._all) and
        // returns true so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPasswordVisibleChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onErrorStateChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int textColor = 0;
        int hintColor = 0;
        int backgroundColor = 0;
        int accentColor = 0;
        int titleColor = 0;
        int iconColor = 0;
        int panelColor = 0;
        boolean visibilityMode = false;
        int topMargin = 0;
        Boolean passwordVisible;
        Drawable visibilityDrawable = null;
        boolean isVisible = false;
        boolean isValid;

        // Read and cleared under the lock so updates that arrive mid-pass set new bits and cause
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SetPasswordViewModel viewModelRef = viewModel;
        // Mask 111 is bits 1, 2, 4, 8, 32 and 64. Each value is computed only under its own mask
        // and applied below under that same mask, so a value left at its default is applied only
        // when its own bits are dirty.
        if ((dirtyFlags & 111L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                // Mask 97 is bits 1, 32 and 64. A null view model unregisters slot 0 and leaves
                // all seven colors at 0.
                LiveData<ThemeColors> liveData = viewModelRef != null ? viewModelRef.getThemeColors() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    ThemeColors colors = liveData.getValue();
                    if (colors != null) {
                        // select chooses one string from each pair; while the LiveData holds no
                        // value, every color stays 0 and is still applied below.
                        accentColor = colors.select("FFE22001", "#FFE22001");
                        titleColor = colors.select("#FFFFFFFF", "#FFF6F6F6");
                        backgroundColor = colors.select("#1A000820", "#14F1F3FA");
                        hintColor = colors.select("#FFCCCCCC", "#FF4A4A4A");
                        iconColor = colors.select("#FF555555", "#FFE0E0E0");
                        panelColor = colors.select("#FFFFFFFF", "#FF202022");
                        textColor = colors.select("#FF181818", "#FFE0E0E0");
                    }
                }
            }

            if ((dirtyFlags & 98L) != 0) {
                // Mask 98 is bits 2, 32 and 64. safeUnbox turns a null value into false, so
                // setVisibleOrGone gets false for the submit button until the LiveData holds true.
                LiveData<Boolean> liveData = viewModelRef != null ? viewModelRef.getPasswordVisible() : null;
                updateLiveDataRegistration(1, liveData);
                passwordVisible = liveData != null ? liveData.getValue() : null;
                isVisible = ViewDataBinding.safeUnbox(passwordVisible);
            }

            // Mask 96 is bits 32 and 64 only: the top padding is read once for each new view model
            // and is not observed, and it stays 0 when there is no view model.
            if ((dirtyFlags & 96L) != 0 && viewModelRef != null) {
                topMargin = viewModelRef.getTopPadding();
            }

            if ((dirtyFlags & 100L) != 0) {
                // Mask 100 is bits 4, 32 and 64. A true value picks passwordVisibleIcon for the
                // clear button, and false or null picks passwordHiddenIcon.
                LiveData<Boolean> liveData = viewModelRef != null ? viewModelRef.getPasswordValid() : null;
                updateLiveDataRegistration(2, liveData);
                passwordVisible = liveData != null ? liveData.getValue() : null;
                isValid = ViewDataBinding.safeUnbox(passwordVisible);
                if ((dirtyFlags & 100L) != 0) {
                    dirtyFlags |= isValid ? 256L : 128L;
                }

                if (isValid) {
                    visibilityDrawable = AppCompatResources.getDrawable(this.clearButton.getContext(),
                            DrawableIds.passwordVisibleIcon);
                } else {
                    visibilityDrawable = AppCompatResources.getDrawable(this.clearButton.getContext(),
                            DrawableIds.passwordHiddenIcon);
                }
            }

            if ((dirtyFlags & 104L) != 0) {
                // Mask 104 is bits 8, 32 and 64; the unboxed value, false when null, sets the
                // visibility of both the toggle and the clear button.
                LiveData<Boolean> liveData = viewModelRef != null ? viewModelRef.getConfirmPasswordVisible() : null;
                updateLiveDataRegistration(3, liveData);
                passwordVisible = liveData != null ? liveData.getValue() : null;
                visibilityMode = ViewDataBinding.safeUnbox(passwordVisible);
            }
        }

        // The listeners and the title's shape background depend on no variable, so they are
        // applied only on a full invalidation.
        if ((dirtyFlags & 64L) != 0) {
            backButton.setOnClickListener(this.backListener);
            titleText.setOnClickListener(this.nextListener);
            BindingAdaptersKt.setShapeBackground(titleText, null, "#1A5EE6", 2.0F, null, null, null, null, null,
                    null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            visibilityToggle.setOnClickListener(this.visibilityListener);
            clearButton.setOnClickListener(this.clearListener);
        }

        if ((dirtyFlags & 97L) != 0) {
            BindingAdaptersKt.setTint(backButton, textColor);
            titleText.setTextColor(titleColor);
            Drawable contentBackground = Converters.convertColorToDrawable(backgroundColor);
            ViewBindingAdapter.setBackground(contentView, contentBackground);
            hintText.setTextColor(textColor);
            passwordInput.setTextColor(textColor);
            passwordInput.setHintTextColor(hintColor);
            BindingAdaptersKt.setTint(visibilityToggle, hintColor);
            submitButton.setTextColor(accentColor);
            BindingAdaptersKt.setTint(clearButton, iconColor);

            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(panelColor));
            ViewBindingAdapter.setBackground(appBarLayout, Converters.convertColorToDrawable(panelColor));
        }

        if ((dirtyFlags & 96L) != 0) {
            // Applied as top padding of the password panel; it is 0 when no view model was set.
            ViewBindingAdapter.setPaddingTop(passwordPanel, topMargin);
        }

        if ((dirtyFlags & 104L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(visibilityToggle, visibilityMode);
            BindingAdaptersKt.setVisibleOrGone(clearButton, visibilityMode);
        }

        if ((dirtyFlags & 98L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(submitButton, isVisible);
        }

        if ((dirtyFlags & 100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(clearButton, visibilityDrawable);
        }
    }

    /**
     * viewId comes from the ClickHandler built in the constructor; each branch ignores the tap
     * while no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        SetPasswordFragment fragment;
        boolean hasFragment;

        if (viewId == 1) {
            fragment = this.fragment;
            hasFragment = fragment != null;
            if (hasFragment) {
                fragment.closePage();
            }
            return;
        }

        // Id 2 belongs to the clear button's handler, which calls togglePasswordVisibility.
        if (viewId == 2) {
            fragment = this.fragment;
            hasFragment = fragment != null;
            if (hasFragment) {
                fragment.togglePasswordVisibility();
            }
            return;
        }

        // Id 3 belongs to the visibility toggle's handler, which calls clearPassword.
        if (viewId == 3) {
            fragment = this.fragment;
            hasFragment = fragment != null;
            if (hasFragment) {
                fragment.clearPassword();
            }
            return;
        }

        // Id 4 belongs to the title text's handler, which calls checkPassword.
        if (viewId == 4) {
            fragment = this.fragment;
            hasFragment = fragment != null;
            if (hasFragment) {
                fragment.checkPassword();
            }
        }
    }
}
