/*
 * Declares the view handles and bindable variables for the mine tab layout's data binding. A
 * concrete subclass finds the inflated views, passes them positionally into the constructor and
 * implements the three setters. The view fields are final and set once in the constructor. The
 * three @Bindable variables are mutable and are meant to be changed through those setters, which
 * mark them dirty and request a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_mine.MineTabFragment;
import com.zenmenix.android.component_mine.member.MemberChargeInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lannoto.MineTabViewModel;

/**
 * Abstract so that the generated implementation supplies the dirty-flag tracking and
 * executeBindings; callers can still hold this type and reach views and variables through it.
 */
public abstract class MineTabBinding extends ViewDataBinding {
    /**
     * View arguments are positional, and each one is stored in the field of its name. The
     * subclass's super call must keep this order.
     */
    public MineTabBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, RecyclerView listTop, ConstraintLayout infoCard, ConstraintLayout memberCard, RecyclerView vipList, ImageView avatarImage, ImageView editImage, ImageView settingsImage, ImageView shareImage, ConstraintLayout banner, ImageView bannerImage, RecyclerView orderList, ConstraintLayout actionCard, ImageView vipIcon, ImageView badgeIcon, SmartRefreshLayout refreshLayout, RelativeLayout headerLayout, RelativeLayout footerLayout, NestedScrollView scrollView, FrameLayout contentFrameTwo, ImageView logoImage, ConstraintLayout bottomCard, RecyclerView recordList, ImageView avatarSecond, ImageView avatarThird) {
        // _localFieldCount is the count of local observed fields. The subclass passes 10,
        // which matches observer slots 0–9.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.listTop = listTop;
        this.infoCard = infoCard;
        this.memberCard = memberCard;
        this.vipList = vipList;
        this.avatarImage = avatarImage;
        this.editImage = editImage;
        this.settingsImage = settingsImage;
        this.shareImage = shareImage;
        this.banner = banner;
        this.bannerImage = bannerImage;
        this.orderList = orderList;
        this.actionCard = actionCard;
        this.vipIcon = vipIcon;
        this.badgeIcon = badgeIcon;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.contentFrameTwo = contentFrameTwo;
        this.logoImage = logoImage;
        this.bottomCard = bottomCard;
        this.recordList = recordList;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
    }

    @NonNull
    public final ConstraintLayout actionCard;

    @NonNull
    public final ConstraintLayout bottomCard;

    @NonNull
    public final ConstraintLayout banner;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final FrameLayout contentFrameTwo;

    @NonNull
    public final ImageView avatarThird;

    /**
     * Public and writable, but only setViewModel sets the dirty bit and requests a rebind. A
     * direct assignment shows up only when some other change triggers the next executeBindings.
     */
    @Bindable
    public MineTabViewModel mViewModel;

    @NonNull
    public final ConstraintLayout memberCard;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView bannerImage;

    /**
     * Read in two places: executeBindings uses it for the member images, and the banner click
     * handler reads its URL when the click happens.
     */
    @Bindable
    public MemberChargeInfo mMemberInfo;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Used only as the click target. While it is null, every bound click does nothing.
     */
    @Bindable
    public MineTabFragment mFragment;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RecyclerView listTop;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final ImageView avatarSecond;

    @NonNull
    public final RecyclerView vipList;

    @NonNull
    public final ConstraintLayout infoCard;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final ImageView shareImage;

    /**
     * Null is accepted. With a null view model the implementation drops all LiveData observers and
     * applies defaults: false visibility, colour 0 and zero padding.
     */
    public abstract void setViewModel(@Nullable MineTabViewModel vm);

    /**
     * Null is accepted; the member images then get a null URL and fall back to their default
     * drawables.
     */
    public abstract void setMemberInfo(@Nullable MemberChargeInfo memberInfo);

    /**
     * Null is accepted and turns the click handlers into no-ops.
     */
    public abstract void setFragment(@Nullable MineTabFragment fragment);
}
