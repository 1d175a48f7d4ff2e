/*
 * Abstract base binding for a user info layout. It holds the nineteen views a concrete subclass
 * passes in and the two bindable variables, and leaves storing those variables and all binding
 * logic to the subclass through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserInfoFragment;

import usercenter.UserInfoViewModel;

/**
 * Only final view references and the two variables live here; subclasses supply the setters and
 * the rebind methods ViewDataBinding leaves abstract.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView idView;
    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.widget.TextView birthdayView;
    @NonNull
    public final android.widget.TextView phoneView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView levelView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView emailView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final android.widget.ImageView coverView;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView bannerView;
    @NonNull
    public final android.widget.ImageView genderIconView;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.TextView signatureView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView vipIconView;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @Bindable
    public UserInfoViewModel mViewModel;
    @Bindable
    public UserInfoFragment mFragment;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * parameter order. _localFieldCount sizes the observer slots in ViewDataBinding.
     */
    public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView idView
        , android.widget.ImageView avatarView
        , android.widget.TextView nicknameView
        , android.widget.TextView signatureView
        , androidx.constraintlayout.utils.widget.ImageFilterView bannerView
        , android.widget.ImageView coverView
        , android.widget.TextView emailView
        , android.widget.ImageView arrowView
        , android.widget.TextView phoneView
        , android.widget.TextView birthdayView
        , android.widget.ImageView vipIconView
        , android.widget.TextView levelView
        , android.widget.TextView actionView
        , android.widget.ImageView genderIconView
        , android.widget.TextView toolbarTitle
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView titleView
        , com.google.android.material.appbar.AppBarLayout appBarLayout) {
        // Sets up the superclass before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.idView = idView;
        this.actionView = actionView;
        this.birthdayView = birthdayView;
        this.phoneView = phoneView;
        this.scrollView = scrollView;
        this.levelView = levelView;
        this.appBarLayout = appBarLayout;
        this.emailView = emailView;
        this.rootCoordinator = rootCoordinator;
        this.coverView = coverView;
        this.avatarView = avatarView;
        this.bannerView = bannerView;
        this.genderIconView = genderIconView;
        this.nicknameView = nicknameView;
        this.arrowView = arrowView;
        this.signatureView = signatureView;
        this.titleView = titleView;
        this.vipIconView = vipIconView;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Both setters accept null, so implementations must cope with a missing view model or
     * fragment.
     */
    public abstract void setViewModel(@Nullable UserInfoViewModel ViewModel);
    public abstract void setFragment(@Nullable UserInfoFragment Fragment);
}
