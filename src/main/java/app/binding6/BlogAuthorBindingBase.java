/*
 * Holds the nine views of a member level card and two nullable variables, a SettingViewModel and a
 * MemberLevelInfo. The views are fixed once in the constructor. The abstract setters are left to a
 * subclass, while the getters here read the protected fields directly. getViewModel and
 * setViewModel give the view model a second name, and getCard exposes the card's ConstraintLayout
 * so callers can size it.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_setting.member.MemberLevelInfo;
import setting.viewmodel.SettingViewModel;

/**
 * Base binding of a member level card (component_setting_member_level_item_layout).
 */
public abstract class BlogAuthorBindingBase extends ViewDataBinding {
    @NonNull public final TextView authDescriptionView;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final ImageView backgroundView;
    @NonNull public final TextView enterpriseTextView;
    @NonNull public final TextView memberSubscribe;
    @NonNull public final ImageView authImageView;
    @NonNull public final ImageView openAuthImageView;
    @NonNull public final TextView memberUpdate;
    @NonNull public final TextView memberContinue;

    /**
     * Protected so a subclass setter can store them; the getters here return them unchanged and
     * may return null.
     */
    @Nullable protected SettingViewModel mMemberViewModel;
    @Nullable protected MemberLevelInfo mMemberLevelInfo;

    public BlogAuthorBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView authDescriptionView, ConstraintLayout constraintLayout, ImageView backgroundView,
            TextView enterpriseTextView, TextView memberSubscribe, ImageView authImageView,
            ImageView openAuthImageView, TextView memberUpdate, TextView memberContinue) {
        // The views arrive already found; each is kept in a final field and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.authDescriptionView = authDescriptionView;
        this.constraintLayout = constraintLayout;
        this.backgroundView = backgroundView;
        this.enterpriseTextView = enterpriseTextView;
        this.memberSubscribe = memberSubscribe;
        this.authImageView = authImageView;
        this.openAuthImageView = openAuthImageView;
        this.memberUpdate = memberUpdate;
        this.memberContinue = memberContinue;
    }

    /** The card itself, which the list sizes. */
    @NonNull
    public ConstraintLayout getCard() { return constraintLayout; }

    public abstract void setMemberViewModel(@Nullable SettingViewModel memberViewModel);

    public abstract void setMemberLevelInfo(@Nullable MemberLevelInfo memberLevelInfo);

    @Nullable
    public SettingViewModel getViewModel() { return mMemberViewModel; }

    /**
     * Delegates to the abstract setter instead of writing mMemberViewModel, so both names go
     * through the same subclass logic.
     */
    public void setViewModel(@Nullable SettingViewModel viewModel) { setMemberViewModel(viewModel); }

    /**
     * Reads mMemberLevelInfo directly; unlike the view model, the level info has no second name.
     */
    @Nullable
    public MemberLevelInfo getMemberLevelInfo() { return mMemberLevelInfo; }
}
