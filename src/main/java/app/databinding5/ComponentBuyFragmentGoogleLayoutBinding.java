/*
 * Binds the purchase screen views to a BuyViewModel's theme colors and top padding, and forwards
 * five view clicks to the fragment. Only one LiveData is observed (slot 0, bit 0x1); setFragment
 * sets 0x2, setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the
 * bits under the lock and recolors every view when the theme, view-model or full-invalidate bit is
 * set. It updates the padding only on the last two and attaches listeners only on a full
 * invalidate. Clicks return through ClickListener into onPositionClicked.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.buy.BuyViewModel;
import app.res.LayoutFlags;
import listeners.ClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_buy.buy.BuyFragmentGoogle;

public class ComponentBuyFragmentGoogleLayoutBinding extends BuyGoogleBinding implements ClickListener.ClickAction {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View divider1;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView icon5;
    /**
     * On the first bind, mCallback1 to mCallback5 are attached to icon3, footerText, titleText,
     * priceText and payButton, in that order.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ComponentBuyFragmentGoogleLayoutBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings gathers the 16 tagged views into an array indexed by tag number, and the
        // next constructor casts them by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ComponentBuyFragmentGoogleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, used only for the theme colors LiveData.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0],
            (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[14],
            (TextView) bindings[5]);
        this.divider1 = (View) bindings[10];
        this.divider1.setTag(null);
        this.icon1 = (ImageView) bindings[12];
        this.icon1.setTag(null);
        this.divider2 = (View) bindings[13];
        this.divider2.setTag(null);
        this.icon2 = (ImageView) bindings[15];
        this.icon2.setTag(null);
        this.icon3 = (ImageView) bindings[2];
        this.icon3.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.container = (ConstraintLayout) bindings[4];
        this.container.setTag(null);
        this.icon4 = (ImageView) bindings[6];
        this.icon4.setTag(null);
        this.divider3 = (View) bindings[7];
        this.divider3.setTag(null);
        this.icon5 = (ImageView) bindings[9];
        this.icon5.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.payButton.setTag(null);
        this.footerText.setTag(null);
        // The tags on all sixteen mapped views are cleared once the views are stored in fields;
        // setRootTag then links the root view to this binding.
        setRootTag(root);
        // click callbacks, dispatched to onPositionClicked by id
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Sets 0x8, which lies in the theme mask, the padding mask and the listener check, so the
        // first bind attaches listeners, colors and padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        // FLAG_MEDIUM selects the fragment and FLAG_LARGE selects the view model; any other id
        // returns false without storing anything.
        if (LayoutFlags.FLAG_MEDIUM == variableId) {
            setFragment((BuyFragmentGoogle) variable);
        }
        else if (LayoutFlags.FLAG_LARGE == variableId) {
            setViewModel((BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BuyFragmentGoogle Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x2 appears in no mask in executeBindings, so replacing the fragment changes no
            // view; it only changes which object receives later clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_MEDIUM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BuyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both the theme mask 0xd and the padding mask 0xc, so a new view model
            // re-subscribes to its theme colors and reapplies the padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_LARGE);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStyleChanged(ThemeState ThemeState, int fieldId) {
        // A whole-value change (FLAG_NONE) sets bit 0x1, which reaches the theme mask 0xd but not
        // the padding mask 0xc, so only the colors are rewritten.
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a change during the bind sets new
        // bits for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held as BaseViewModel, because only getThemeColors and getPaddingTop are called here.
        BaseViewModel viewModel = mViewModel;
        // 0xd covers the theme (0x1), view-model (0x4) and full-invalidate (0x8) bits. For
        // example, a theme-only change gives 0x1 & 0xd = 0x1, while a fragment-only change gives
        // 0x2 & 0xd = 0.
        long themeDirtyFlags = dirtyFlags & 0xdL;
        int contentBackgroundColor;
        int iconTint;
        int backgroundColor;
        int labelColor;
        int paddingTop;
        int textColor;
        int dividerColor;

        if (themeDirtyFlags != 0) {
            ThemeColors themeColors = null;
            LiveData<?> themeColorsData = viewModel != null ? viewModel.getThemeColors() : null;
            // Registering slot 0 observes the current view model's theme LiveData and releases any
            // earlier one; null leaves the slot unobserved.
            updateLiveDataRegistration(0, themeColorsData);
            if (themeColorsData != null) {
                themeColors = (ThemeColors) themeColorsData.getValue();
            }
            // Each pick call takes two color strings. Without a theme value every color is 0, and
            // those zeros are still written to the views, because the writes run under the same
            // mask.
            if (themeColors != null) {
                dividerColor = themeColors.pick("#1A000820", "#14F1F3FA");
                contentBackgroundColor = themeColors.pick("#FFF5F6F8", "#FF121212");
                iconTint = themeColors.pick("#FFBBBBBB", "FF555555");
                backgroundColor = themeColors.pick("#FFFFFFFF", "#FF1F1F1F");
                textColor = themeColors.pick("#FF181818", "#FFE0E0E0");
                labelColor = themeColors.pick("FF181818", "FFE0E0E0");
            } else {
                labelColor = 0;
                textColor = 0;
                dividerColor = 0;
                contentBackgroundColor = 0;
                iconTint = 0;
                backgroundColor = 0;
            }
            // The padding comes from a plain getter, so it is refreshed only for a new view model
            // or a full invalidate; a theme-only pass computes 0 here, but the padding write below
            // is skipped.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                paddingTop = viewModel.getPaddingTop();
            } else {
                paddingTop = 0;
            }
        } else {
            textColor = 0;
            labelColor = 0;
            paddingTop = 0;
            dividerColor = 0;
            contentBackgroundColor = 0;
            iconTint = 0;
            backgroundColor = 0;
        }
        // The listeners do not depend on data, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon3.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback3);
            this.priceText.setOnClickListener(mCallback4);
            this.payButton.setOnClickListener(mCallback5);
            this.footerText.setOnClickListener(mCallback2);
        }
        if (themeDirtyFlags != 0) {
            // The three dividers share dividerColor, while icon1, icon2, icon4 and icon5 share
            // iconTint; icon3 uses textColor, like the four text views.
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTint(this.icon1, iconTint);
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTint(this.icon2, iconTint);
            BindingAdaptersKt.setTint(this.icon3, textColor);
            this.label.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            BindingAdaptersKt.setTint(this.icon4, iconTint);
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTint(this.icon5, iconTint);
            // rootLayout and container both take backgroundColor, while contentLayout gets its own
            // contentBackgroundColor.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            this.titleText.setTextColor(textColor);
            this.priceText.setTextColor(textColor);
            this.payButton.setTextColor(textColor);
            this.footerText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
        }
    }

    @Override
    public final void onPositionClicked(int callbackId, View callbackArg_0) {
        // Each case reads mFragment at click time and skips the call when no fragment has been
        // set.
        switch(callbackId) {
            case 4: {
                // fragment::onClickManageGoogleSubscribe
                BuyFragmentGoogle fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickManageGoogleSubscribe();
                }
                break;
            }
            case 2: {
                // fragment::onClickStore
                BuyFragmentGoogle fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickStore();
                }
                break;
            }
            case 5: {
                // fragment::onClickGetGoogleOrder
                BuyFragmentGoogle fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickGetGoogleOrder();
                }
                break;
            }
            case 3: {
                // fragment::showActivationCode
                BuyFragmentGoogle fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.showActivationCode();
                }
                break;
            }
            case 1: {
                // fragment::onClickBack
                BuyFragmentGoogle fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickBack();
                }
                break;
            }
        }
    }
}
