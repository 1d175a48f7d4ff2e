/*
 * Binds the payment screen by reading theme colors, price text and goods name from the
 * PayViewModel and pushing them into the views, and routes four click listeners back to the
 * PayFragment. Each source of change sets a bit in dirtyFlags under the instance lock and requests
 * a rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose mask they touch. The theme and price LiveData are observed through slots 0 and 1, whose
 * change callbacks arrive in onFieldChange. Each clickable view gets a ClickDispatcher carrying a
 * small integer id, which onItemClick maps to a fragment method.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.PayFragment;
import com.zenmenix.android.component_pay.info.JSPayDataInfo;

import adapters.BindingAdaptersKt;
import ui.click.ClickDispatcher;
import pay.DrawableIds;
import pay.Spacing;
import theme.ThemeColors;
import theme.ThemeState;
import pay.vm.PayViewModel;

/**
 * 支付界面Layout。
 */
public class PayFragmentBindingImpl extends PayFragmentBinding implements ClickDispatcher.ClickCallback {

    /**
     * Each listener is a ClickDispatcher with an id that onItemClick switches on: backListener 1
     * calls onClickClose, confirmListener 2 calls onClickServiceTerms, cancelListener 3 calls
     * onClickPrivacyAgreement and payListener 4 calls onClickPay.
     */
    @Nullable
    public final View.OnClickListener confirmListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener payListener;
    @Nullable
    public final View.OnClickListener cancelListener;
    /**
     * Pending-work bits, read and written only inside synchronized(this): 1 theme colors changed,
     * 2 price LiveData changed, 4 payFragment set, 8 viewModel set, 16 full rebind.
     */
    public long dirtyFlags;

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Declared here rather than in PayFragmentBinding; it comes from bindings[3] and only receives
     * the theme text color, while the price string itself goes to amountText.
     */
    @NonNull
    public final TextView priceText;

    static {
        // With both null, mapBindings finds the bound views only through their binding tags.
        includedLayouts = null;
        viewIdMap = null;
    }

    public PayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 views, indices 0 to 15, which the other constructor
        // unpacks by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public PayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slots 0 (theme colors) and 1 (price text) for
        // updateLiveDataRegistration. Each index must match the position mapBindings gave that
        // view; for example, bindings[0] is the root ConstraintLayout and bindings[15] is the pay
        // button.
        super(bindingComponent, root, 2, (TextView) bindings[10], (TextView) bindings[11], (ImageView) bindings[2], (View) bindings[8], (View) bindings[13], (View) bindings[9], (View) bindings[14], (TextView) bindings[12], (View) bindings[5], (TextView) bindings[15], (TextView) bindings[6], (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[4], (View) bindings[1]);
        this.dirtyFlags = -1L;
        // Once a view is held in a field, the tag it carried for mapBindings is cleared.
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.closeButton.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.goodsNameText.setTag(null);
        this.bottomPanel.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.payButton.setTag(null);
        this.privacyAgreementText.setTag(null);
        this.payModeList.setTag(null);
        this.rootLayout.setTag(null);
        this.serviceTermsText.setTag(null);
        this.maskView.setTag(null);
        // Associates this binding with its root view.
        this.setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass, run for bit 16,
        // attaches non-null listeners.
        this.confirmListener = new ClickDispatcher(this, 2);
        this.backListener = new ClickDispatcher(this, 1);
        this.payListener = new ClickDispatcher(this, 4);
        this.cancelListener = new ClickDispatcher(this, 3);
        // This replaces the constructor's -1 with bit 16 alone; because every mask in
        // executeBindings includes 16, the first pass still reads and applies everything.
        this.invalidateAll();
    }

    /**
     * This is the slot 1 callback, for the price LiveData registered in executeBindings. When
     * fieldId equals Spacing.MIN_GRAVITY it sets bit 2, so the next pass re-reads only the price.
     * Returning true makes ViewDataBinding request a rebind.
     */
    public final boolean onTitleChanged(MutableLiveData<SpannableString> titleChanged, int title) {
        if (title == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is the slot 0 callback, for the theme colors LiveData. A matching fieldId sets bit 1,
     * which refreshes only the colors and backgrounds.
     */
    public final boolean onThemeChanged(ThemeState themeChanged, int theme) {
        if (theme == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int item, View view) {
        PayFragment fragment;
        // The fragment is read when the click happens, so one set after binding is still reached;
        // while it is null every click is a no-op.
        switch(item) {
            case 1:
                fragment = this.payFragment;
                if (fragment != null) {
                    fragment.onClickClose();
                }
                break;
            case 2:
                fragment = this.payFragment;
                if (fragment != null) {
                    fragment.onClickServiceTerms();
                }
                break;
            case 3:
                fragment = this.payFragment;
                if (fragment != null) {
                    fragment.onClickPrivacyAgreement();
                }
                break;
            case 4:
                fragment = this.payFragment;
                if (fragment != null) {
                    fragment.onClickPay();
                }
            default:
        }
    }

    @Override
    public void setPayFragment(@Nullable PayFragment payFragment) {
        this.payFragment = payFragment;
        synchronized (this) {
            // Bit 4 appears in no mask of executeBindings. The listeners read payFragment at click
            // time, so the rebind requested here updates no view on its account.
            this.dirtyFlags |= 4L;
        }
        // Notifies observers of this binding that the Spacing.MEDIUM_MARGIN property changed;
        // setVariable maps the same id to this setter.
        this.notifyPropertyChanged(Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are read and zeroed in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PayViewModel viewModelObj = this.viewModel;
        Drawable payButtonBackground = null;
        SpannableString priceValue = null;
        String goodsName = null;
        // These defaults remain when the view model or its theme value is null, leaving every
        // color at 0 and the pay button background null.
        int lightColor = 0;
        int grayTextColor = 0;
        int dividerColor = 0;
        int panelColor = 0;
        int amountTextColor = 0;
        int maskColor = 0;
        int titleTextColor = 0;
        // 27 = 16|8|2|1 gates all the reads; the inner masks are 25 (16|8|1) for theme, 26
        // (16|8|2) for price and 24 (16|8) for goods name. Example: a theme emission alone gives
        // flags 1, so only the theme block runs and the price and goods name are left as they are.
        if ((flags & 27L) != 0L) {
            if ((flags & 25L) != 0L) {
                LiveData<ThemeColors> themeColorsLiveData;
                if (viewModelObj != null) {
                    themeColorsLiveData = viewModelObj.getThemeColors();
                } else {
                    themeColorsLiveData = null;
                }

                // Slot 0 is registered on every theme pass, so observation follows the current
                // view model's LiveData; a new view model (bit 8) moves the observer, and a null
                // one unregisters it.
                this.updateLiveDataRegistration(0, themeColorsLiveData);
                ThemeColors themeColors = null;
                if (themeColorsLiveData != null) {
                    themeColors = themeColorsLiveData.getValue();
                }

                if (themeColors != null) {
                    // Each getColor call receives a pair of color strings, and getDrawable a pair
                    // of drawables; ThemeColors picks which member of the pair applies.
                    lightColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    payButtonBackground = themeColors.getDrawable(AppCompatResources.getDrawable(this.payButton.getContext(), DrawableIds.theme_light_drawable), AppCompatResources.getDrawable(this.payButton.getContext(), DrawableIds.theme_dark_drawable));
                    grayTextColor = themeColors.getColor("#FF999999", "#FF747474");
                    dividerColor = themeColors.getColor("#FFF0F1F3", "#FF2F2F2F");
                    panelColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    amountTextColor = themeColors.getColor("#FFFF5349", "#FFA23B35");
                    maskColor = themeColors.getColor("#191919", "#191919");
                    titleTextColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
            }

            if ((flags & 26L) != 0L) {
                LiveData<SpannableString> priceLiveData;
                if (viewModelObj != null) {
                    priceLiveData = viewModelObj.getPriceText();
                } else {
                    priceLiveData = null;
                }

                // Emissions on slot 1 come back through onFieldChange case 1 and onTitleChanged,
                // which set bit 2.
                this.updateLiveDataRegistration(1, priceLiveData);
                if (priceLiveData != null) {
                    priceValue = priceLiveData.getValue();
                }
            }

            if ((flags & 24L) != 0L) {
                JSPayDataInfo payData;
                if (viewModelObj != null) {
                    payData = viewModelObj.getPayData();
                } else {
                    payData = null;
                }

                // The goods name is read directly rather than observed, so it changes on screen
                // only when bit 8 or 16 is set.
                if (payData != null) {
                    goodsName = payData.getGoods_name();
                }
            }
        }

        // lightColor serves as the bottom panel background and also as the text color of
        // priceText, payButton, privacyAgreementText and serviceTermsText.
        if ((flags & 25L) != 0L) {
            this.titleText.setTextColor(titleTextColor);
            this.amountText.setTextColor(amountTextColor);
            ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.firstPanel, Converters.convertColorToDrawable(panelColor));
            ViewBindingAdapter.setBackground(this.secondPanel, Converters.convertColorToDrawable(panelColor));
            this.goodsNameText.setTextColor(grayTextColor);
            ViewBindingAdapter.setBackground(this.bottomPanel, Converters.convertColorToDrawable(lightColor));
            this.priceText.setTextColor(lightColor);
            ViewBindingAdapter.setBackground(this.payButton, payButtonBackground);
            this.payButton.setTextColor(lightColor);
            this.privacyAgreementText.setTextColor(lightColor);
            ViewBindingAdapter.setBackground(this.payModeList, Converters.convertColorToDrawable(panelColor));
            this.serviceTermsText.setTextColor(lightColor);
            ViewBindingAdapter.setBackground(this.maskView, Converters.convertColorToDrawable(maskColor));
        }

        if ((flags & 26L) != 0L) {
            // A null price, from a missing view model or LiveData value, leaves amountText empty.
            TextViewBindingAdapter.setText(this.amountText, priceValue);
        }

        // Only bit 16 attaches the listeners and the pay button's applyBackground. They are
        // therefore set once per invalidateAll, not on view model or theme changes.
        if ((flags & 16L) != 0L) {
            this.closeButton.setOnClickListener(this.backListener);
            this.payButton.setOnClickListener(this.payListener);
            BindingAdaptersKt.applyBackground(this.payButton, null, null, 4.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.privacyAgreementText.setOnClickListener(this.cancelListener);
            this.serviceTermsText.setOnClickListener(this.confirmListener);
        }

        if ((flags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.goodsNameText, goodsName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping other pending bits, since bit 16 already
            // makes every block run.
            this.dirtyFlags = 16L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onThemeChanged((ThemeState) object, fieldId);
                break;
            case 1:
                changed = this.onTitleChanged((MutableLiveData<SpannableString>) object, fieldId);
            }

        return changed;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Spacing.MEDIUM_MARGIN == variableId) {
            this.setPayFragment((PayFragment) variable);
        } else if (Spacing.LARGE_MARGIN == variableId) {
            this.setViewModel((PayViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel payViewModel) {
        this.viewModel = payViewModel;
        synchronized (this) {
            // Bit 8 is in every mask except the bit-16 listener block. A new view model therefore
            // re-reads and re-registers theme and price, and re-reads the goods name.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
}
