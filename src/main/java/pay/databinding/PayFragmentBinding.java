/*
 * Declares the views of the payment screen as final fields, filled once by the constructor from
 * arguments a subclass supplies, plus two @Bindable variables: the PayViewModel that supplies data
 * and the PayFragment that receives clicks. The setters for those variables are abstract, so the
 * subclass, here PayFragmentBindingImpl, decides how setting them marks work and schedules a
 * rebind.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.PayFragment;

import pay.vm.PayViewModel;

/**
 * 支付界面Layout。
 */
public abstract class PayFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View firstPanel;
    @NonNull
    public final View secondPanel;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final View bottomPanel;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView privacyAgreementText;
    @NonNull
    public final RecyclerView payModeList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView serviceTermsText;
    @NonNull
    public final View maskView;

    @Bindable
    public PayViewModel viewModel; // 提供主题色、价格和商品信息的ViewModel。
    @Bindable
    public PayFragment payFragment; // 父Fragment，需要使用响应回调。
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register; PayFragmentBindingImpl passes 2, one for theme colors and one for the price text.
     */
    public PayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView amountText, ImageView closeButton, View firstDivider, View secondDivider, View firstPanel, View secondPanel, TextView goodsNameText, View bottomPanel, TextView payButton, TextView privacyAgreementText, RecyclerView payModeList, ConstraintLayout rootLayout, TextView serviceTermsText, View maskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.closeButton = closeButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.goodsNameText = goodsNameText;
        this.bottomPanel = bottomPanel;
        this.payButton = payButton;
        this.privacyAgreementText = privacyAgreementText;
        this.payModeList = payModeList;
        this.rootLayout = rootLayout;
        this.serviceTermsText = serviceTermsText;
        this.maskView = maskView;
    }

    /**
     * Null is accepted; PayFragmentBindingImpl then binds defaults, with colors 0 and no price or
     * goods name.
     */
    public abstract void setViewModel(@Nullable PayViewModel payViewModel);

    /**
     * In PayFragmentBindingImpl the fragment is looked up at click time, and clicks made while it
     * is null do nothing.
     */
    public abstract void setPayFragment(@Nullable PayFragment payFragment);
}
