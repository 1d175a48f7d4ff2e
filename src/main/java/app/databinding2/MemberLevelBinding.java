/*
 * Holds the views of a member-level card and two bindable variables: a view model and the level's
 * data. The views arrive through the constructor and are kept in final fields. The setters are
 * abstract, so a concrete subclass decides how each value is stored and applied.
 * getMemberLevelInfo, the only getter, returns the stored level data, or null if none was stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.member.MemberLevelInfo;

import lannoto.MineTabViewModel;

/**
 * Views and variables of one member-level card (component_mine_member_level_item_layout).
 */
public abstract class MemberLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView authDescriptionView;
    /**
     * rootLayout is a ConstraintLayout passed in with the other views; it is a separate argument
     * from root, which goes to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final TextView enterpriseTextView;
    @NonNull
    public final TextView extraTextView;
    @NonNull
    public final ImageView authImageView;
    @NonNull
    public final ImageView openAuthImageView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView titleTextView;

    @Bindable
    protected MineTabViewModel mViewModel;
    @Bindable
    protected MemberLevelInfo mMemberLevelInfo;

    /**
     * Several arguments share a type, so callers must keep this order: a swapped TextView or
     * ImageView still compiles but lands in the wrong field.
     */
    protected MemberLevelBinding(Object bindingComponent, View root, int localFieldCount, TextView authDescriptionView,
            ConstraintLayout rootLayout, ImageView backgroundImageView, TextView enterpriseTextView, TextView extraTextView,
            ImageView authImageView, ImageView openAuthImageView, TextView priceTextView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.authDescriptionView = authDescriptionView;
        this.rootLayout = rootLayout;
        this.backgroundImageView = backgroundImageView;
        this.enterpriseTextView = enterpriseTextView;
        this.extraTextView = extraTextView;
        this.authImageView = authImageView;
        this.openAuthImageView = openAuthImageView;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

    public abstract void setMemberLevelInfo(@Nullable MemberLevelInfo memberLevelInfo);

    @Nullable
    public MemberLevelInfo getMemberLevelInfo() {
        return mMemberLevelInfo;
    }
}
