/*
 * Abstract base for the login icon binding. It holds the image view and the bindable login type
 * that subclasses set and render.
 */
package binding.generated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;

    public abstract void setLoginType(@Nullable com.zenmenix.android.component_one_click_login.LoginTypeInfo LoginType);

    /**
     * Written by setLoginType in subclasses. Assigning it directly sets no dirty bit and schedules
     * no rebind.
     */
    @Bindable
    public  com.zenmenix.android.component_one_click_login.LoginTypeInfo mLoginType;

    public LoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
