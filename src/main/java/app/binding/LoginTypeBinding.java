/*
 * Declares the abstract binding for one entry in the login-type list: an icon view, the entry's
 * LoginTypeInfo and the shared LoginViewModel, with both set through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.login.service.LoginTypeInfo;

import app.usercenter.login.LoginViewModel;

public abstract class LoginTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    /**
     * Both bindable fields are public, so code can assign them directly, and doing so skips
     * whatever change tracking a subclass puts in its setters.
     */
    @Bindable
    public LoginTypeInfo loginType;
    @Bindable
    public LoginViewModel viewModel;

    public abstract void setLoginType(@Nullable LoginTypeInfo loginTypeInfo);

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    public LoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
}
