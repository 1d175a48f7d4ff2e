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

/**
 * Holds every view of the subscribe screen as a final, non-null field. Only fragment and viewModel
 * are variables, and their setters are left to the implementation.
 */
public abstract class SubscribeBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountText;
    /**
     * Three CheckBoxes share one type, so swapping their constructor positions compiles but
     * rebinds the wrong box.
     */
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final CheckBox reminderCheckBox;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CheckBox autoRenewCheckBox;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView benefitTextThree;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView benefitTextOne;
    @NonNull
    public final LinearLayout benefitsLayout;
    @NonNull
    public final ConstraintLayout planLayout;
    @NonNull
    public final View emptyDivider;
    @NonNull
    public final LinearLayout sectionLayoutTwo;
    @NonNull
    public final RelativeLayout sectionLayoutThree;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerSix;
    @NonNull
    public final View dividerSeven;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final ConstraintLayout emptyLayout;
    /**
     * goodsRecyclerView and recommendRecyclerView are separate views. Their constructor positions
     * are far apart and must not be swapped.
     */
    @NonNull
    public final RecyclerView goodsRecyclerView;
    @NonNull
    public final TextView appBarSubtitleText;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView sectionTextTwo;
    @NonNull
    public final TextView appBarExtraText;
    @NonNull
    public final TextView appBarTitleText;
    @NonNull
    public final TextView appBarPriceText;
    @NonNull
    public final ConstraintLayout bottomCardLayout;
    @NonNull
    public final LinearLayout submitContainer;
    @NonNull
    public final View dividerFive;
    @NonNull
    public final TextView headerTitleText;
    @NonNull
    public final TextView benefitTextFour;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * dividerOne through dividerSeven and emptyDivider are distinct views. Their constructor
     * positions are not in numeric order.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * footerText1 is a separate view from footerText, not an alias.
     */
    @NonNull
    public final TextView footerText1;
    @NonNull
    public final TextView sectionTextOne;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView headerSubtitleText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView sectionTitleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final LinearLayout sectionLayoutOne;
    @NonNull
    public final ConstraintLayout monthlyPlanLayout;
    @NonNull
    public final LinearLayout footerLayoutOne;
    @NonNull
    public final TextView monthlyPriceText;
    @NonNull
    public final LinearLayout footerLayoutTwo;
    @NonNull
    public final TextView appBarFooterText;
    @NonNull
    public final TextView monthlyTitleText;
    @NonNull
    public final TextView appBarActionText;
    @NonNull
    public final TextView benefitTextTwo;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final TextView sectionTextThree;
    @NonNull
    public final LinearLayout submitLayout;
    /**
     * Null until setFragment stores a value.
     */
    @Bindable
    public SubscribeFragment fragment;
    /**
     * Null until setViewModel stores a value.
     */
    @Bindable
    public SubscribeViewModel viewModel;

    /**
     * Views arrive positionally, so an implementation that passes them by slot depends on this
     * exact parameter order. Reordering parameters of the same type, such as the many TextViews,
     * still compiles but silently swaps views.
     */
    public SubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView discountText, TextView footerText, TextView benefitTextThree,
            TextView benefitTextOne, TextView titleText, ImageView headerIcon,
            CheckBox agreementCheckBox, CheckBox reminderCheckBox, CheckBox autoRenewCheckBox,
            ConstraintLayout bottomLayout, ConstraintLayout planLayout,
            TextView appBarSubtitleText, TextView emptyText, LinearLayout benefitsLayout,
            TextView sectionTextTwo, TextView appBarExtraText, TextView appBarTitleText,
            TextView appBarPriceText, View emptyDivider, View dividerTwo, View dividerSix,
            View dividerSeven, View dividerThree, View dividerFour, View dividerFive,
            TextView headerTitleText, NestedScrollView scrollView, TextView benefitTextFour,
            ConstraintLayout emptyLayout, ImageView icon, ConstraintLayout bottomCardLayout,
            TextView submitText, ConstraintLayout headerLayout, ImageView bottomIcon,
            TextView footerText1, TextView sectionTextOne, RecyclerView goodsRecyclerView,
            TextView originalPriceText, ConstraintLayout monthlyPlanLayout, View dividerOne,
            LinearLayout sectionLayoutTwo, LinearLayout submitContainer,
            TextView headerSubtitleText, RelativeLayout sectionLayoutThree,
            TextView sectionTitleText, TextView subtitleText, TextView priceText,
            RecyclerView recommendRecyclerView, CoordinatorLayout coordinatorLayout,
            TextView bottomText, LinearLayout sectionLayoutOne, LinearLayout footerLayoutOne,
            LinearLayout footerLayoutTwo, LinearLayout submitLayout, AppBarLayout appBarLayout,
            TextView monthlyPriceText, TextView appBarFooterText, TextView monthlyTitleText,
            TextView appBarActionText, TextView benefitTextTwo, TextView sectionTextThree) {
        // _localFieldCount sizes the table of observed fields. It must cover every registration
        // slot the implementation uses.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order here is free; only the parameter list order matters.
        this.discountText = discountText;
        this.agreementCheckBox = agreementCheckBox;
        this.reminderCheckBox = reminderCheckBox;
        this.bottomLayout = bottomLayout;
        this.autoRenewCheckBox = autoRenewCheckBox;
        this.footerText = footerText;
        this.benefitTextThree = benefitTextThree;
        this.appBarLayout = appBarLayout;
        this.headerIcon = headerIcon;
        this.benefitTextOne = benefitTextOne;
        this.benefitsLayout = benefitsLayout;
        this.planLayout = planLayout;
        this.emptyDivider = emptyDivider;
        this.sectionLayoutTwo = sectionLayoutTwo;
        this.sectionLayoutThree = sectionLayoutThree;
        this.dividerTwo = dividerTwo;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.titleText = titleText;
        this.dividerThree = dividerThree;
        this.emptyLayout = emptyLayout;
        this.goodsRecyclerView = goodsRecyclerView;
        this.appBarSubtitleText = appBarSubtitleText;
        this.dividerFour = dividerFour;
        this.icon = icon;
        this.emptyText = emptyText;
        this.sectionTextTwo = sectionTextTwo;
        this.appBarExtraText = appBarExtraText;
        this.appBarTitleText = appBarTitleText;
        this.appBarPriceText = appBarPriceText;
        this.bottomCardLayout = bottomCardLayout;
        this.submitContainer = submitContainer;
        this.dividerFive = dividerFive;
        this.headerTitleText = headerTitleText;
        this.benefitTextFour = benefitTextFour;
        this.submitText = submitText;
        this.scrollView = scrollView;
        this.dividerOne = dividerOne;
        this.headerLayout = headerLayout;
        this.footerText1 = footerText1;
        this.sectionTextOne = sectionTextOne;
        this.originalPriceText = originalPriceText;
        this.bottomIcon = bottomIcon;
        this.headerSubtitleText = headerSubtitleText;
        this.coordinatorLayout = coordinatorLayout;
        this.sectionTitleText = sectionTitleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.bottomText = bottomText;
        this.sectionLayoutOne = sectionLayoutOne;
        this.monthlyPlanLayout = monthlyPlanLayout;
        this.footerLayoutOne = footerLayoutOne;
        this.monthlyPriceText = monthlyPriceText;
        this.footerLayoutTwo = footerLayoutTwo;
        this.appBarFooterText = appBarFooterText;
        this.monthlyTitleText = monthlyTitleText;
        this.appBarActionText = appBarActionText;
        this.benefitTextTwo = benefitTextTwo;
        this.recommendRecyclerView = recommendRecyclerView;
        this.sectionTextThree = sectionTextThree;
        this.submitLayout = submitLayout;
    }

    public abstract void setFragment(@Nullable SubscribeFragment fragment);
    public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);
}
