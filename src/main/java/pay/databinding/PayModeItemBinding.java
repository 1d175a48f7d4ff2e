/*
 * Binds one payment-method row: the pay type's logos, name and checked state come from a
 * PayModeInfo, while colors and promotion text come from a PayViewModel. Setters and LiveData
 * callbacks set bits in dirtyFlags under the instance lock and request a rebind. executeBindings
 * then snapshots and clears the bits and updates only the views whose masks match. Three LiveData
 * are observed: theme colors in slot 0, the row's selected state in slot 1 and the promotion
 * message in slot 2. Logos and name are read again only when the PayModeInfo changes or on a full
 * rebind, while the checkbox follows the state LiveData.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.info.PayModeInfo;
import com.zenmenix.android.component_pay.info.PromotionMsg;
import com.zenmenix.android.component_pay.service.PayType;

import adapters.BindingAdaptersKt;
import pay.Spacing;
import theme.ThemeColors;
import theme.ThemeState;
import pay.vm.PayViewModel;

public class PayModeItemBinding extends AbstractPayModeItemBinding {

    /**
     * Pending-work bits, accessed inside synchronized(this): 1 theme changed, 2 selected state
     * changed, 4 promotion changed, 8 view model set, 16 PayModeInfo set, 32 full rebind.
     */
    public long dirtyFlags;

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    // ViewId to Primitive mapping.
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public PayModeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, indices 0 to 7, which the next constructor casts by fixed
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public PayModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches slots 0 to 2 used with updateLiveDataRegistration;
        // bindings[0] is the row's root ConstraintLayout.
        super(bindingComponent, root, 3, (CheckBox) bindings[6], (View) bindings[7], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.bgView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payTypeNameText.setTag(null);
        this.logoImage.setTag(null);
        this.sublogoImage.setTag(null);
        this.labelText.setTag(null);
        this.upopText.setTag(null);
        this.setRootTag(root);
        // This leaves only bit 32 pending, and every mask in executeBindings includes 32.
        this.invalidateAll();
    }

    /**
     * This is the slot 1 callback, for the PayModeInfo's state LiveData; a matching fieldId sets
     * bit 2. Example: a toggle gives flags 2, where 2 & 50 is nonzero but 2 & 48, 2 & 41 and 2 &
     * 44 are zero, so only the checkbox is re-applied.
     */
    public final boolean onSelectedChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is the slot 2 callback. It sets bit 4, which re-reads the promotion message and
     * rewrites only upopText's text.
     */
    public final boolean onPromotionChanged(MutableLiveData<PromotionMsg> liveData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is the slot 0 callback. It sets bit 1, which refreshes the row background and the two
     * text colors.
     */
    public final boolean onThemeChanged(ThemeState state, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPayModeInfo(@Nullable PayModeInfo info) {
        this.payModeInfo = info;
        synchronized (this) {
            // A new PayModeInfo carries its own state LiveData. Bit 16, included in mask 50, makes
            // executeBindings re-register slot 1 on it and re-read the pay type.
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults apply when a source is null: colors 0, no drawables, checkbox unchecked,
        // and the logos and upopText gone.
        int payTypeNameTextColor = 0;
        Drawable logoImageSrc = null;
        Drawable sublogoImageSrc = null;
        String payTypeNameTextText = null;
        boolean checkBoxIsSelected = false;
        boolean logoImageVisible = false;
        boolean upopTextPayTypeUpop = false;
        boolean sublogoImageBooleanPayModeSublogoNull = false;
        PayViewModel payViewModelObj = this.payViewModel;
        int bgViewBackground = 0;
        String upopTextText = null;
        int labelTextTextColor = 0;
        PayModeInfo payModeInfoObj = this.payModeInfo;
        // 45 = 32|8|4|1 covers the view-model reads, split into 41 (32|8|1) for theme colors and
        // 44 (32|8|4) for the promotion message.
        if ((flags & 45L) != 0L) {
            if ((flags & 41L) != 0L) {
                ThemeColors themeColorsObj = null;
                LiveData<ThemeColors> themeColorsLiveData;
                if (payViewModelObj != null) {
                    themeColorsLiveData = payViewModelObj.getThemeColors();
                } else {
                    themeColorsLiveData = null;
                }

                this.updateLiveDataRegistration(0, themeColorsLiveData);

                if (themeColorsLiveData != null) {
                    themeColorsObj = themeColorsLiveData.getValue();
                }

                // Each getColor call gets a pair of color strings and ThemeColors decides which
                // applies; without a theme value the three colors stay 0.
                if (themeColorsObj != null) {
                    labelTextTextColor = themeColorsObj.getColor("#FF4A90E2", "#FF4A90E2");
                    bgViewBackground = themeColorsObj.getColor("#1A000820", "#12D5E3FF");
                    payTypeNameTextColor = themeColorsObj.getColor("#FF181818", "#FFE0E0E0");
                }
            }

            if ((flags & 44L) != 0L) {
                PromotionMsg msgObj = null;
                LiveData<PromotionMsg> promotionMsgLiveData;
                if (payViewModelObj != null) {
                    promotionMsgLiveData = payViewModelObj.getPromotionMsg();
                } else {
                    promotionMsgLiveData = null;
                }

                this.updateLiveDataRegistration(2, promotionMsgLiveData);

                if (promotionMsgLiveData != null) {
                    msgObj = promotionMsgLiveData.getValue();
                }

                if (msgObj != null) {
                    // The text of upopText comes from the promotion message, while whether it
                    // shows at all depends on the pay type below.
                    upopTextText = msgObj.getUpop();
                }
            }
        }

        // 50 = 32|16|2 means the state LiveData is re-read on selection changes as well as on new
        // info, whereas the pay-type fields are read only under 48 (32|16).
        if ((flags & 50L) != 0L) {
            Drawable sublogoImagePayMode = null;
            String payTypeNameTextPayType = null;
            Drawable logoImagePayMode = null;
            boolean logoImageBooleanPayModeLogoNull = false;
            PayType payTypeObj = null;

            MutableLiveData<Boolean> payModeInfoStateLiveData = null;
            if ((flags & 48L) != 0L) {
                if (payModeInfoObj != null) {
                    payTypeObj = payModeInfoObj.getPayMode();
                }

                if (payTypeObj != null) {
                    logoImagePayMode = payTypeObj.getLogo();
                    sublogoImagePayMode = payTypeObj.getSublogo();
                    payTypeNameTextPayType = payTypeObj.getPayType();
                    payTypeNameTextText = payTypeObj.getPayTypename();
                }

                // Each image is made visible only when its drawable is non-null.
                logoImageBooleanPayModeLogoNull = logoImagePayMode != null;
                sublogoImageBooleanPayModeSublogoNull = sublogoImagePayMode != null;
                // Putting the literal first makes a null pay type yield false, so upopText is gone
                // in that case.
                upopTextPayTypeUpop = "upop".equals(payTypeNameTextPayType);
            }

            if (payModeInfoObj != null) {
                // Registered again on every pass through this block, so slot 1 always follows the
                // current PayModeInfo; a null info unregisters it.
                payModeInfoStateLiveData = payModeInfoObj.getStateLiveData();
            }

            this.updateLiveDataRegistration(1, payModeInfoStateLiveData);

            Boolean payModeInfoStateLiveDataValue = null;
            if (payModeInfoStateLiveData != null) {
                payModeInfoStateLiveDataValue = payModeInfoStateLiveData.getValue();
            }

            // safeUnbox turns a null value into false, leaving the checkbox unchecked until the
            // state holds a value.
            checkBoxIsSelected = ViewDataBinding.safeUnbox(payModeInfoStateLiveDataValue);

            // When only bit 2 is set these locals stay null, but the bit-48 block that applies
            // them is skipped, so the images are not cleared.
            logoImageSrc = logoImagePayMode;
            logoImageVisible = logoImageBooleanPayModeLogoNull;

            sublogoImageSrc = sublogoImagePayMode;
        }

        if ((flags & 50L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxIsSelected);
        }

        if ((flags & 41L) != 0L) {
            ViewBindingAdapter.setBackground(this.bgView, Converters.convertColorToDrawable(bgViewBackground));
            this.payTypeNameText.setTextColor(payTypeNameTextColor);
            this.labelText.setTextColor(labelTextTextColor);
        }

        if ((flags & 48L) != 0L) {
            TextViewBindingAdapter.setText(this.payTypeNameText, payTypeNameTextText);
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoImageSrc);
            BindingAdaptersKt.setVisibleOrGone(this.logoImage, logoImageVisible);
            ImageViewBindingAdapter.setImageDrawable(this.sublogoImage, sublogoImageSrc);
            BindingAdaptersKt.setVisibleOrGone(this.sublogoImage, sublogoImageBooleanPayModeSublogoNull);
            BindingAdaptersKt.setVisibleOrGone(this.upopText, upopTextPayTypeUpop);
        }

        if ((flags & 44L) != 0L) {
            TextViewBindingAdapter.setText(this.upopText, upopTextText);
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
            // This assigns rather than ORs, discarding other pending bits, since bit 32 already
            // covers every block.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
            case 1:
                return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onPromotionChanged((MutableLiveData<PromotionMsg>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            this.setViewModel((PayViewModel) variable);
        } else if (Spacing.SMALL_MARGIN == variableId) {
            this.setPayModeInfo((PayModeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel payViewModel) {
        this.payViewModel = payViewModel;
        synchronized (this) {
            // Bit 8 re-reads theme colors and the promotion message from the new view model and
            // moves the slot 0 and 2 registrations to its LiveData; it leaves the pay-type views
            // alone.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
}
