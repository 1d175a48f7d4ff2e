/*
 * Declares every view of the subscribe screen that code needs as a typed field, plus two bindable
 * variables: a SubscribeFragment and a SubscribeViewModel. It holds no logic of its own; a
 * subclass locates the views, passes them into the constructor and implements setFragment and
 * setViewModel. The constructor's parameter order is unrelated to the field order, so adding or
 * moving a view means changing the parameter list and the subclass's call together.
 */
package pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.SubscribeFragment;
import com.google.android.material.appbar.AppBarLayout;
import pay.vm.SubscribeViewModel;

public abstract class SubscribeBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    /**
     * agreementCheckBox, powerRadio and couponRadio are all CheckBox views; the constructor takes
     * them in that order, right after myPowerButton.
     */
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final CheckBox powerRadio;
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final CheckBox couponRadio;
    /**
     * underlinedLink1, underlinedLink2 and underlinedLink3 sit far apart in the constructor: link1
     * is the second view parameter, link2 follows payNoteLayout, and link3 follows rootLayout.
     */
    @NonNull
    public final TextView underlinedLink1;
    /**
     * The question answers are taken in the order 1, 3, 2, and so are the question titles;
     * matching by number instead of by position would swap views.
     */
    @NonNull
    public final TextView question1Answer;
    /**
     * appBarLayout is declared early but taken near the end of the constructor, after tab2.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView myPowerButton;
    @NonNull
    public final TextView question3Answer;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final ConstraintLayout powerLayout;
    @NonNull
    public final View sectionDivider;
    @NonNull
    public final LinearLayout agreementLayout;
    /**
     * extraLayout is the only RelativeLayout, taken between underlinedLink2 and question1Title.
     */
    @NonNull
    public final RelativeLayout extraLayout;
    @NonNull
    public final View optionLine1;
    /**
     * The option lines and indicators are plain View fields, taken as line1, indicator1, line3,
     * indicator3, line2, indicator2, directly after sectionDivider.
     */
    @NonNull
    public final View optionIndicator1;
    @NonNull
    public final View optionLine3;
    @NonNull
    public final TextView question2Answer;
    @NonNull
    public final View optionIndicator3;
    @NonNull
    public final ConstraintLayout typeTabs;
    /**
     * goodsList and powerList are separate views. Their constructor positions
     * are far apart and must not be swapped.
     */
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final TextView vipPayText;
    @NonNull
    public final View optionLine2;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final TextView powerTitle;
    @NonNull
    public final TextView powerRadioTitle;
    @NonNull
    public final TextView powerDiscountPrice;
    @NonNull
    public final TextView payTypeTitle;
    @NonNull
    public final TextView powerRadioText;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final LinearLayout payNoteLayout;
    @NonNull
    public final View optionIndicator2;
    @NonNull
    public final TextView discountTip;
    @NonNull
    public final TextView explanationText;
    @NonNull
    public final TextView optionsTitle;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * bottomDivider through optionLine3 and sectionDivider are distinct views. Their constructor
     * positions are not in numeric order.
     */
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * nicknameText is a separate view from underlinedLink1, not an alias.
     */
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView powerDiscountMsg;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView underlinedLink2;
    /**
     * rootLayout is a field of its own; the root view given to ViewDataBinding arrives separately
     * as _root.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView question1Title;
    @NonNull
    public final TextView question3Title;
    @NonNull
    public final TextView question2Title;
    @NonNull
    public final TextView underlinedLink3;
    /**
     * The four tab LinearLayouts are taken as tab4, tab1, tab3, tab2, separate from the typeTabs
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout tab4;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout tab1;
    /**
     * priceText and couponTitle follow appBarLayout in the constructor, and after them come
     * shortExplanationText, renewText, subscribeButton and accountText, the last parameter.
     */
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout tab3;
    @NonNull
    public final TextView couponTitle;
    @NonNull
    public final TextView shortExplanationText;
    @NonNull
    public final TextView renewText;
    @NonNull
    public final TextView subscribeButton;
    @NonNull
    public final RecyclerView powerList;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final LinearLayout tab2;
    @Bindable
    public SubscribeFragment fragment;
    @Bindable
    public SubscribeViewModel viewModel;

    /**
     * Each view parameter is stored as it is under the field with the same name.
     */
    public SubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descText, TextView underlinedLink1, TextView question1Answer,
            TextView question3Answer, TextView question2Answer, ImageView myPowerButton,
            CheckBox agreementCheckBox, CheckBox powerRadio, CheckBox couponRadio,
            ConstraintLayout couponLayout, ConstraintLayout powerLayout,
            TextView vipPayText, TextView powerTitle, LinearLayout discountLayout,
            TextView powerRadioTitle, TextView powerDiscountPrice, TextView payTypeTitle,
            TextView powerRadioText, View sectionDivider, View optionLine1, View optionIndicator1,
            View optionLine3, View optionIndicator3, View optionLine2, View optionIndicator2,
            TextView discountTip, NestedScrollView scrollView, TextView explanationText,
            ConstraintLayout typeTabs, ImageView helpButton, ConstraintLayout optionsLayout,
            TextView optionsTitle, ConstraintLayout contentLayout, ImageView backButton,
            TextView nicknameText, TextView tipText, RecyclerView goodsList,
            TextView powerDiscountMsg, ConstraintLayout bottomLayout, View bottomDivider,
            LinearLayout agreementLayout, LinearLayout payNoteLayout,
            TextView underlinedLink2, RelativeLayout extraLayout,
            TextView question1Title, TextView question3Title, TextView question2Title,
            RecyclerView powerList, CoordinatorLayout rootLayout,
            TextView underlinedLink3, LinearLayout tab4, LinearLayout tab1,
            LinearLayout tab3, LinearLayout tab2, AppBarLayout appBarLayout,
            TextView priceText, TextView couponTitle, TextView shortExplanationText,
            TextView renewText, TextView subscribeButton, TextView accountText) {
        // _localFieldCount tells ViewDataBinding how many observer slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the field declaration order, not the parameter order; reordering
        // either list alone keeps behaviour as long as the names still match.
        this.descText = descText;
        this.agreementCheckBox = agreementCheckBox;
        this.powerRadio = powerRadio;
        this.couponLayout = couponLayout;
        this.couponRadio = couponRadio;
        this.underlinedLink1 = underlinedLink1;
        this.question1Answer = question1Answer;
        this.appBarLayout = appBarLayout;
        this.myPowerButton = myPowerButton;
        this.question3Answer = question3Answer;
        this.discountLayout = discountLayout;
        this.powerLayout = powerLayout;
        this.sectionDivider = sectionDivider;
        this.agreementLayout = agreementLayout;
        this.extraLayout = extraLayout;
        this.optionLine1 = optionLine1;
        this.optionIndicator1 = optionIndicator1;
        this.optionLine3 = optionLine3;
        this.question2Answer = question2Answer;
        this.optionIndicator3 = optionIndicator3;
        this.typeTabs = typeTabs;
        this.goodsList = goodsList;
        this.vipPayText = vipPayText;
        this.optionLine2 = optionLine2;
        this.helpButton = helpButton;
        this.powerTitle = powerTitle;
        this.powerRadioTitle = powerRadioTitle;
        this.powerDiscountPrice = powerDiscountPrice;
        this.payTypeTitle = payTypeTitle;
        this.powerRadioText = powerRadioText;
        this.optionsLayout = optionsLayout;
        this.payNoteLayout = payNoteLayout;
        this.optionIndicator2 = optionIndicator2;
        this.discountTip = discountTip;
        this.explanationText = explanationText;
        this.optionsTitle = optionsTitle;
        this.scrollView = scrollView;
        // bottomDivider is taken right after bottomLayout, near the end of the parameter list.
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.nicknameText = nicknameText;
        this.tipText = tipText;
        this.powerDiscountMsg = powerDiscountMsg;
        this.backButton = backButton;
        this.underlinedLink2 = underlinedLink2;
        this.rootLayout = rootLayout;
        this.question1Title = question1Title;
        this.question3Title = question3Title;
        this.question2Title = question2Title;
        this.underlinedLink3 = underlinedLink3;
        this.tab4 = tab4;
        this.bottomLayout = bottomLayout;
        this.tab1 = tab1;
        this.priceText = priceText;
        this.tab3 = tab3;
        this.couponTitle = couponTitle;
        this.shortExplanationText = shortExplanationText;
        this.renewText = renewText;
        this.subscribeButton = subscribeButton;
        // powerList is taken between question2Title and rootLayout, while goodsList sits between
        // tipText and powerDiscountMsg; both are RecyclerViews, so the compiler will not catch a
        // swap.
        this.powerList = powerList;
        this.accountText = accountText;
        this.tab2 = tab2;
    }

    public abstract void setFragment(@Nullable SubscribeFragment fragment);
    public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);
}
