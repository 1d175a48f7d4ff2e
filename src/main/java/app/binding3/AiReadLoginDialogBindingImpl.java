/*
 * Binds the AI-reading login dialog layout. It locates the eight views once, recolours them from
 * the view model's theme LiveData, shows or hides the buttons from the loading LiveData, and sends
 * four clicks to the dialog. Setters and LiveData callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings later takes the bits under the lock and refreshes only the
 * views those bits touch. Bit 0x1 is theme, 0x2 loading, 0x4 viewModel, 0x8 dialog and 0x10 a full
 * refresh.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_content.content.dialog.AiReadLoginDialog;
import app.content.listener.PositionClickListener;
import app.resources2.BR;
import theme.ThemeColors;
import theme.ThemeState;
import dialog.viewmodel.PairedReadingViewModel;

public class AiReadLoginDialogBindingImpl extends AiReadLoginDialogBinding implements PositionClickListener.PositionCallback  {

    /**
     * With no included layouts and no views found only by id, all eight slots are located through
     * binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Created once in the constructor but attached to views only on a full refresh (bit 0x10);
     * each wraps this binding with the id that onPositionClick switches on.
     */
    @Nullable
    public final View.OnClickListener registerClickListener;
    @Nullable
    public final View.OnClickListener subtitleClickListener;
    @Nullable
    public final View.OnClickListener loginClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;

    /**
     * Every access goes through synchronized(this), because setters and LiveData callbacks may set
     * bits while a rebind is reading them.
     */
    public long dirtyFlags = -1;

    public AiReadLoginDialogBindingImpl(@Nullable final DataBindingComponent vm, @NonNull final View root) {
        // Eight slots: 0 root, 1 content layout, 2 agreement text, 3 close icon, 4 title, 5
        // subtitle, 6 login button, 7 register button.
        this(vm, root, mapBindings(vm, root, 8, sIncludes, sViewsWithIds));
    }
    public AiReadLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the theme LiveData and 1 holds the loading LiveData,
        // matching the ids used in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
        );

        // The tags were needed only to find the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.closeView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.agreementView.setTag(null);
        setRootTag(root);
        // listeners
        registerClickListener = new PositionClickListener(this, 4);
        subtitleClickListener = new PositionClickListener(this, 2);
        loginClickListener = new PositionClickListener(this, 3);
        closeClickListener = new PositionClickListener(this, 1);
        // Runs last so every field and listener exists before the first rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because every mask tested in
            // executeBindings includes 0x10.
            dirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes mark the theme dirty and slot 1 changes mark loading dirty; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeSource((ThemeState) object, fieldId);
            case 1:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<Boolean> loadingLiveData = null;
        LiveData<ThemeColors> themeSourcePublishModelValue = null;
        ThemeColors themeSourcePublishModelValueGetValue = null;
        int titleViewAndroidColorBlack = 0;
        int contentLayoutColorFF1f1f1f = 0;
        int closeViewTintColor = 0;
        boolean loadingLiveDataGetValueViewDataBindingSafeUnboxLoadingLiveDataGetValue = false;
        PairedReadingViewModel viewModel = this.viewModel;
        boolean loadingLiveDataDataBindingSafeUnboxLoadingLiveDataGetValue1 = false;
        int titleViewColorFF222222 = 0;
        int loginButtonColorFfffffff = 0;
        Boolean loadingLiveDataGetValue1 = null;

        // 0x17 is theme, loading, viewModel and full refresh; only the dialog bit alone skips this
        // block.
        if ((dirtyFlags & 0x17L) != 0) {

            // For example setViewModel sets 0x4, and both 0x4 & 0x15 and 0x4 & 0x16 are nonzero,
            // so theme and loading are both re-read.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.getTheme()
                    if (viewModel != null) {
                        themeSourcePublishModelValue = viewModel.getTheme();
                    }
                    // Re-points observation slot 0 at the current view model's theme LiveData, so
                    // a replaced view model stops driving this binding.
                    updateLiveDataRegistration(0, themeSourcePublishModelValue);

                    if (themeSourcePublishModelValue != null) {
                        themeSourcePublishModelValueGetValue = themeSourcePublishModelValue.getValue();
                    }

                    // When there is no view model or no theme value yet, every colour stays 0 and
                    // is still applied below, which gives a fully transparent ARGB colour.
                    if (themeSourcePublishModelValueGetValue != null) {
                        loginButtonColorFfffffff = themeSourcePublishModelValueGetValue.pickColor("#FFFFFFFF", "#FFF6F6F6");
                        titleViewColorFF222222 = themeSourcePublishModelValueGetValue.pickColor("#FF222222", "#FFE0E0E0");
                        closeViewTintColor = themeSourcePublishModelValueGetValue.pickColor("#FFBBBBBB", "FF555555");
                        titleViewAndroidColorBlack = themeSourcePublishModelValueGetValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                        contentLayoutColorFF1f1f1f = themeSourcePublishModelValueGetValue.pickColor("#FF666666", "#FF9F9F9F");
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // read viewModel.getLoadingLiveData()
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                }
                // Slot 1 follows the loading LiveData the same way slot 0 follows the theme.
                updateLiveDataRegistration(1, loadingLiveData);

                if (loadingLiveData != null) {
                    loadingLiveDataGetValue1 = loadingLiveData.getValue();
                }

                // A null Boolean unboxes to false, so a missing view model or an unset loading
                // value counts as not loading.
                loadingLiveDataGetValueViewDataBindingSafeUnboxLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(loadingLiveDataGetValue1);

                loadingLiveDataDataBindingSafeUnboxLoadingLiveDataGetValue1 = ViewDataBinding.safeUnbox(!loadingLiveDataGetValueViewDataBindingSafeUnboxLoadingLiveDataGetValue);
            }
        }
        // The colour chosen from "#FF666666"/"#FF9F9F9F" goes to both title and subtitle text, and
        // the one from "#FFFFFFFF"/"#FF1F1F1F" becomes the content layout background.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.setTint(this.closeView, closeViewTintColor);
            this.titleView.setTextColor(contentLayoutColorFF1f1f1f);
            this.subtitleView.setTextColor(contentLayoutColorFF1f1f1f);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(titleViewAndroidColorBlack));
            this.loginButton.setTextColor(loginButtonColorFfffffff);
            this.registerButton.setTextColor(loginButtonColorFfffffff);
            this.agreementView.setTextColor(titleViewColorFF222222);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // When loading is true the subtitle and login button are gone and the register button
            // is shown; when it is false or null the reverse holds.
            BindingAdaptersKt.setVisibleOrGone(this.subtitleView, loadingLiveDataDataBindingSafeUnboxLoadingLiveDataGetValue1);
            BindingAdaptersKt.setVisibleOrGone(this.loginButton, loadingLiveDataDataBindingSafeUnboxLoadingLiveDataGetValue1);
            BindingAdaptersKt.setVisibleOrGone(this.registerButton, loadingLiveDataGetValueViewDataBindingSafeUnboxLoadingLiveDataGetValue);
        }
        // Listeners and corner radii (6 for the content, 2 for each button) never depend on data,
        // so they are applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeView.setOnClickListener(closeClickListener);
            this.subtitleView.setOnClickListener(subtitleClickListener);
            BindingAdaptersKt.setCoRadius(this.contentLayout, 6F);
            this.loginButton.setOnClickListener(loginClickListener);
            BindingAdaptersKt.setCoRadius(this.loginButton, 2F);
            this.registerButton.setOnClickListener(registerClickListener);
            BindingAdaptersKt.setCoRadius(this.registerButton, 2F);
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the theme dirty; per-property ids return false
     * and cause no rebind.
     */
    public final boolean onChangeThemeSource(ThemeState ThemeSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PairedReadingViewModel viewModel) {
        // Bit 0x4 re-reads theme and loading but does not re-attach listeners, because 0x4 & 0x10
        // is zero.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable AiReadLoginDialog dialog) {
        // Bit 0x8 matches no mask in executeBindings, so no view changes; the new dialog takes
        // effect on the next click, since the click handler reads this field then.
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PairedReadingViewModel) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((AiReadLoginDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                AiReadLoginDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.close();
                }
                break;
            }
            case 2: {
                AiReadLoginDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.openLoginPage();
                }
                break;
            }
            case 3: {
                AiReadLoginDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.openLoginPage();
                }
                break;
            }
            case 4: {
                AiReadLoginDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.onSubscribeClick();
                }
                break;
            }
        }
    }
}
