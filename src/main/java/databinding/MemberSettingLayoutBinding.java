/*
 * Declares the abstract binding of the member settings page. The constructor fills every view
 * field by calling findViewById on the inflated root. A concrete subclass implements the three
 * setters that hand in the fragment, the view model and the charge info. The fields are plain
 * final references, so once built the binding keeps the same views for the life of the root.
 * Nothing here reads the variables or updates a view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.R;
import com.zenmenix.android.component_setting.member.MemberChargeInfo;
import com.zenmenix.android.component_setting.setting.SettingFragment;
import setting.viewmodel.SettingViewModel;

/**
 * The member settings page's binding as the settings fragment sees it: the views it reaches by id in
 * component_setting_layout, and the page's variables.
 */
public abstract class MemberSettingLayoutBinding extends ViewDataBinding {
    /**
     * Several field names differ from their layout ids: scroll is R.id.scrollView, recyclerView1
     * is R.id.recyclerView, frameLayout1 is R.id.contentFrame and constraintLayout1 is
     * R.id.contentLayout. Search by id, not by field name, when changing the layout.
     */
    @NonNull public final androidx.core.widget.NestedScrollView scroll;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull public final android.widget.FrameLayout frameLayout1;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    /**
     * The three card icons are mapped out of order: appCompatImageView2 holds cardFirstIcon,
     * appCompatImageView3 holds cardSecondIcon and appCompatImageView1 holds cardThirdIcon.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatImageView appCompatImageView2;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView appCompatImageView3;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView appCompatImageView1;
    @NonNull public final android.widget.RelativeLayout relativeLayout2;
    /**
     * imageView11, linearLayout2, appCompatTextView2 and the fields after them keep the generic
     * names of their ids, so the id is the only hint to which view is which.
     */
    @NonNull public final android.widget.ImageView imageView11;
    @NonNull public final android.widget.LinearLayout linearLayout2;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView appCompatTextView2;
    @NonNull public final android.widget.ImageView imageView4;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView appCompatTextView4;
    @NonNull public final android.widget.LinearLayout linearLayout1;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView appCompatTextView1;
    /**
     * From here on, field names match their ids one to one.
     */
    @NonNull public final android.widget.TextView signInTip;
    @NonNull public final android.widget.TextView myBuy;
    /**
     * Bubble views come in pairs, an ImageView named ...Bubble and a TextView named ...BubbleText.
     * Each is looked up separately, so each pair needs both ids present in the layout.
     */
    @NonNull public final android.widget.ImageView myBuyBubble;
    @NonNull public final android.widget.TextView myBuyBubbleText;
    @NonNull public final android.widget.ImageView myPurchasedBubble;
    @NonNull public final android.widget.TextView myPurchasedBubbleText;
    @NonNull public final android.widget.ImageView myMsgBubble;
    @NonNull public final android.widget.TextView myMsgBubbleText;
    @NonNull public final android.widget.ImageView myAttentionBubble;
    @NonNull public final android.widget.TextView myAttentionBubbleText;
    /**
     * myWelfare and invitation each also carry an arrow ImageView next to their bubble pair.
     */
    @NonNull public final android.widget.TextView myWelfare;
    @NonNull public final android.widget.ImageView myWelfareArrow;
    @NonNull public final android.widget.ImageView myWelfareBubble;
    @NonNull public final android.widget.TextView myWelfareBubbleText;
    @NonNull public final android.widget.TextView invitation;
    @NonNull public final android.widget.ImageView invitationArrow;
    @NonNull public final android.widget.ImageView invitationBubble;
    @NonNull public final android.widget.TextView invitationBubbleText;
    /**
     * emailSub has no bubble of its own, while the help, feedback and setting entries below are
     * held only through their bubble pairs.
     */
    @NonNull public final android.widget.TextView emailSub;
    @NonNull public final android.widget.ImageView helpBubble;
    @NonNull public final android.widget.TextView helpBubbleText;
    @NonNull public final android.widget.ImageView feedbackBubble;
    @NonNull public final android.widget.TextView feedbackBubbleText;
    @NonNull public final android.widget.ImageView settingBubble;
    @NonNull public final android.widget.TextView settingBubbleText;

    public MemberSettingLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Each lookup runs once, here, so replacing a view later in the tree does not update these
        // final fields.
        this.scroll = root.findViewById(R.id.scrollView);
        this.recyclerView1 = root.findViewById(R.id.recyclerView);
        this.frameLayout1 = root.findViewById(R.id.contentFrame);
        this.constraintLayout1 = root.findViewById(R.id.contentLayout);
        this.appCompatImageView2 = root.findViewById(R.id.cardFirstIcon);
        this.appCompatImageView3 = root.findViewById(R.id.cardSecondIcon);
        this.appCompatImageView1 = root.findViewById(R.id.cardThirdIcon);
        this.relativeLayout2 = root.findViewById(R.id.relativeLayout2);
        this.imageView11 = root.findViewById(R.id.imageView11);
        this.linearLayout2 = root.findViewById(R.id.linearLayout2);
        this.appCompatTextView2 = root.findViewById(R.id.appCompatTextView2);
        this.imageView4 = root.findViewById(R.id.imageView4);
        this.appCompatTextView4 = root.findViewById(R.id.appCompatTextView4);
        this.linearLayout1 = root.findViewById(R.id.linearLayout1);
        this.appCompatTextView1 = root.findViewById(R.id.appCompatTextView1);
        this.signInTip = root.findViewById(R.id.signInTip);
        this.myBuy = root.findViewById(R.id.myBuy);
        this.myBuyBubble = root.findViewById(R.id.myBuyBubble);
        this.myBuyBubbleText = root.findViewById(R.id.myBuyBubbleText);
        this.myPurchasedBubble = root.findViewById(R.id.myPurchasedBubble);
        this.myPurchasedBubbleText = root.findViewById(R.id.myPurchasedBubbleText);
        this.myMsgBubble = root.findViewById(R.id.myMsgBubble);
        this.myMsgBubbleText = root.findViewById(R.id.myMsgBubbleText);
        this.myAttentionBubble = root.findViewById(R.id.myAttentionBubble);
        this.myAttentionBubbleText = root.findViewById(R.id.myAttentionBubbleText);
        this.myWelfare = root.findViewById(R.id.myWelfare);
        this.myWelfareArrow = root.findViewById(R.id.myWelfareArrow);
        this.myWelfareBubble = root.findViewById(R.id.myWelfareBubble);
        this.myWelfareBubbleText = root.findViewById(R.id.myWelfareBubbleText);
        this.invitation = root.findViewById(R.id.invitation);
        this.invitationArrow = root.findViewById(R.id.invitationArrow);
        this.invitationBubble = root.findViewById(R.id.invitationBubble);
        this.invitationBubbleText = root.findViewById(R.id.invitationBubbleText);
        this.emailSub = root.findViewById(R.id.emailSub);
        this.helpBubble = root.findViewById(R.id.helpBubble);
        this.helpBubbleText = root.findViewById(R.id.helpBubbleText);
        this.feedbackBubble = root.findViewById(R.id.feedbackBubble);
        this.feedbackBubbleText = root.findViewById(R.id.feedbackBubbleText);
        this.settingBubble = root.findViewById(R.id.settingBubble);
        this.settingBubbleText = root.findViewById(R.id.settingBubbleText);
    }

    public abstract void setSettingFragment(@Nullable SettingFragment settingFragment);

    public abstract void setMemberViewModel(@Nullable SettingViewModel memberViewModel);

    public abstract void setMemberChargeInfo(@Nullable MemberChargeInfo memberChargeInfo);

}
