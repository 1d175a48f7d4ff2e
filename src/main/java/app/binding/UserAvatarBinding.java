/*
 * Holds references to the avatar page's views and a bindable fragment and view model. The views
 * are an image, name, title and tip texts, a TransFormativeImageView, an AvatarMaskView, and the
 * coordinator and app-bar containers. The constructor only stores the views a subclass passes in,
 * in parameter order, and the subclass implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import usercenter.AvatarViewModel;

import com.zenmenix.android.component_usercenter.userinfo.UserAvatarFragment;
import com.zenmenix.android.component_usercenter.widgets.AvatarMaskView;
import com.zenmenix.android.component_usercenter.widgets.TransFormativeImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TransFormativeImageView avatarView;
    @NonNull
    public final AvatarMaskView avatarMask;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Both variables accept null through their setters, so code that reads them must handle null.
     */
    @Bindable
    public UserAvatarFragment fragment;
    @Bindable
    public AvatarViewModel viewModel;

    /**
     * Parameter order must match the views the subclass passes from its bindings array, since each
     * argument is stored in the field of the same position.
     */
    public UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage,
                             TextView nameText, TransFormativeImageView avatarView, AvatarMaskView avatarMask,
                             CoordinatorLayout rootLayout, TextView titleText, TextView tipText,
                             AppBarLayout appBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.avatarMask = avatarMask;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tipText = tipText;
        this.appBarLayout = appBarLayout;
    }

    public abstract void setFragment(@Nullable UserAvatarFragment fragment);

    public abstract void setViewModel(@Nullable AvatarViewModel viewModel);
}
