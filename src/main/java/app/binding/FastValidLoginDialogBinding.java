/*
 * Declares the base binding for a login dialog layout with ten views. It stores the views it is
 * given and two bindable variables, a FastValidLoginDialog and a FastLoginViewModel. Subclasses
 * set those variables through the abstract setters, and the getters only return whatever was
 * stored.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import fastlogin.FastLoginViewModel;

public abstract class FastValidLoginDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.CheckedTextView switchButton;
    @NonNull
    public final android.widget.ImageView wechatButton;
    @NonNull
    public final android.widget.ImageView qqButton;
    @NonNull
    public final android.widget.ImageView weiboButton;
    @NonNull
    public final android.widget.ImageView alipayButton;
    @NonNull
    public final android.widget.ImageView phoneButton;
    @NonNull
    public final android.widget.ImageView appleButton;
    @NonNull
    public final android.widget.ImageView emailButton;
    @NonNull
    public final android.widget.TextView headerText;
    @Bindable
    public com.zenmenix.android.component_usercenter.fast.FastValidLoginDialog mDialog;
    @Bindable
    public FastLoginViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a
     * subclass may register. Each view is stored as passed, with no check for null.
     */
    public FastValidLoginDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageView closeButton
            , android.widget.CheckedTextView switchButton
            , android.widget.ImageView wechatButton
            , android.widget.ImageView qqButton
            , android.widget.ImageView weiboButton
            , android.widget.ImageView alipayButton
            , android.widget.ImageView phoneButton
            , android.widget.ImageView appleButton
            , android.widget.ImageView emailButton
            , android.widget.TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.switchButton = switchButton;
        this.wechatButton = wechatButton;
        this.qqButton = qqButton;
        this.weiboButton = weiboButton;
        this.alipayButton = alipayButton;
        this.phoneButton = phoneButton;
        this.appleButton = appleButton;
        this.emailButton = emailButton;
        this.headerText = headerText;
    }

    /**
     * getDialog only returns mDialog, so an implementation that does not assign the field leaves
     * getDialog returning null.
     */
    public abstract void setDialog(@Nullable com.zenmenix.android.component_usercenter.fast.FastValidLoginDialog Dialog);

    /**
     * The same holds here: getViewModel returns mViewModel only as assigned by the implementation.
     */
    public abstract void setViewModel(@Nullable FastLoginViewModel ViewModel);

    public com.zenmenix.android.component_usercenter.fast.FastValidLoginDialog getDialog() {
        return mDialog;
    }

    public FastLoginViewModel getViewModel() {
        return mViewModel;
    }
}
