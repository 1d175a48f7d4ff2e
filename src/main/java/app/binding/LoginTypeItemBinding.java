/*
 * Binds one login-type item: its single icon image shows the icon of the LoginTypeInfo set on it.
 * setLoginType and setViewModel store their values, flag the binding dirty and request a rebind.
 * executeBindings then copies the icon into the image. The view model is stored, but
 * executeBindings never reads it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.BR;

/** Binding of component_usercenter_login_type_item_layout: the views found by tag, handed to LoginTypeBinding. */
public class LoginTypeItemBinding extends LoginTypeBinding {
    /**
     * Dirty bits: 0x1 from the setters and 0x2 from invalidateAll. Starting at all ones keeps
     * hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public LoginTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the icon image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoginTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the item watches no observable values; only the setters and
        // invalidateAll trigger rebinds.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        for (Object view : bindings) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. executeBindings does not test the bits and always
            // rebinds the icon.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.loginType == variableId) {
            setLoginType((com.zenmenix.android.component_usercenter.login.service.LoginTypeInfo) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((app.usercenter.login.LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoginType(@Nullable com.zenmenix.android.component_usercenter.login.service.LoginTypeInfo value) {
        // loginType and viewModel are fields of LoginTypeBinding that are written directly here.
        this.loginType = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginType);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.usercenter.login.LoginViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null loginType leaves whatever drawable the image already holds.
        if (loginType != null) iconImage.setImageDrawable(loginType.getIcon());
    }
}
