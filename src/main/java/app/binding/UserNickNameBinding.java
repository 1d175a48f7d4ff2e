/*
 * Declares the abstract data binding for a nickname editing screen. It holds the input field, its
 * clear button, the submit and hint texts and the scrolling app-bar layout around them. A subclass
 * sets these views once through the constructor, while the fragment and view model come later
 * through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserNickNameFragment;
import com.google.android.material.appbar.AppBarLayout;
import usercenter.NickNameViewModel;

public abstract class UserNickNameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final EditText nicknameInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppBarLayout appBar;
    @Bindable
    public UserNickNameFragment mFragment;
    @Bindable
    public NickNameViewModel mViewModel;

    /**
     * Hands the observable-slot count to ViewDataBinding and keeps each view exactly as passed,
     * with no null checks.
     */
    public UserNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView submitText
        , EditText nicknameInput
        , ImageView clearButton
        , CoordinatorLayout coordinatorLayout
        , NestedScrollView scrollView
        , TextView hintText
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitText = submitText;
        this.nicknameInput = nicknameInput;
        this.clearButton = clearButton;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.appBar = appBar;
    }

    public abstract void setFragment(@Nullable UserNickNameFragment Fragment);

    public abstract void setViewModel(@Nullable NickNameViewModel ViewModel);

}
