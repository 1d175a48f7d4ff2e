/*
 * Binds the product selection screen. Texts, price, processing flag, status bar padding and theme
 * colors come from SelectProductViewModelGoogle, while taps on the close icon and the action
 * button are forwarded to the fragment. Setters, the five LiveData callbacks and invalidateAll OR
 * bits into pendingFlags, and executeBindings takes and clears them under the lock, rerunning only
 * blocks whose mask overlaps. Bits 1, 2, 4, 8 and 16 stand for observed slots 0 to 4, 0x20 for a
 * new fragment, 0x40 for a new view model and 0x80 for full invalidation. Listeners and fixed
 * backgrounds are applied only on full invalidation.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.fragment.SelectProductFragmentGoogle;
import adapters.BindingAdaptersKt;
import pay.DrawableIds;
import pay.Spacing;
import pay.vm.SelectProductViewModelGoogle;
import theme.ThemeColors;
import theme.ThemeState;
import ui.click.ClickDispatcher;

public class SelectProductBindingImpl extends SelectProductBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // variables
    public long pendingFlags = -1L;

    /**
     * Dispatches id 2 to onItemClick. executeBindings attaches it to the action button, so a tap
     * calls checkTipAndPay.
     */
    @Nullable
    public final android.view.View.OnClickListener profileClickListener;
    /**
     * Dispatches id 1. It is attached to the close icon, so a tap calls finishHost.
     */
    @Nullable
    public final android.view.View.OnClickListener actionClickListener;

    public SelectProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are collected. Index 0, passed as bottomBar, is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SelectProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 price span, 1 theme data, 2 come-from text, 3 processing flag, 4
        // message text, as registered in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        this.comeFromText.setTag(null);
        this.closeIcon.setTag(null);
        this.messageText.setTag(null);
        this.contentLayout.setTag(null);
        this.background.setTag(null);
        this.recyclerView.setTag(null);
        this.bottomBar.setTag(null);
        this.footerLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        profileClickListener = new ClickDispatcher(this, 2);
        actionClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    /**
     * Handles slot 4, which executeBindings registers to the message text LiveData. Bit 16 reruns
     * the message block (0xd0).
     */
    public final boolean onChangePriceText(MutableLiveData<java.lang.String> PriceText, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the price span. Bit 1 reruns only the price block (0xc1).
     */
    public final boolean onChangeSpannableText(MutableLiveData<SpannableString> SpannableText, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the processing flag. Bit 8 reruns only the recycler view visibility block
     * (0xc8).
     */
    public final boolean onChangeVisibleData(MutableLiveData<java.lang.Boolean> VisibleData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the theme data. Bit 2 reruns the color and drawable block (0xc2).
     */
    public final boolean onChangeThemeObservable(ThemeState ThemeObservable, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings registers to the come-from text. Bit 4 reruns that
     * text block (0xc4).
     */
    public final boolean onChangeTitleText(MutableLiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SelectProductFragmentGoogle fragment = this.fragment;

        switch (position) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.finishHost();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.checkTipAndPay();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable SelectProductFragmentGoogle fragment) {
        this.fragment = fragment;
        synchronized (this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // field
        SelectProductViewModelGoogle viewModel = this.viewModel;
        java.lang.String textComefromtext = null;
        LiveData<?> themeColorData = null;
        ThemeColors themeColors = null;
        boolean videoHasVideoVisibleData = false;
        int viewColor0 = 0;
        int textTitleColor = 0;
        java.lang.String textContentMessageText = null;
        android.text.SpannableString textFooterPriceText = null;
        int rootColor = 0;
        Drawable drawableLogo = null;
        int textName = 0;
        int recyclerViewColor = 0;
        Drawable drawableActionBg = null;
        int appBarLayoutAppPadding = 0;

        // theme
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                themeColorData = viewModel.getThemeData();
            }
            updateLiveDataRegistration(1, themeColorData);

            if (themeColorData != null) {
                themeColors = (ThemeColors) themeColorData.getValue();
            }
            if (themeColors != null) {
                rootColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                viewColor0 = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                recyclerViewColor = themeColors.pickColor("#FFF5F6F8", "#FF121212");
                // Both candidates are loaded before pickDrawable chooses one, so each pass through
                // this block loads four drawables.
                drawableActionBg = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(this.actionButton.getContext(),
                                DrawableIds.actionBackgroundDay),
                        AppCompatResources.getDrawable(this.actionButton.getContext(),
                                DrawableIds.actionBackgroundNight));
                drawableLogo = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(this.closeIcon.getContext(),
                                DrawableIds.closeIconDay),
                        AppCompatResources.getDrawable(this.closeIcon.getContext(),
                                DrawableIds.closeIconNight));
                textName = themeColors.pickColor("#FF666666", "#FF666666");
                textTitleColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            MutableLiveData<java.lang.String> comeFromData = null;
            if (viewModel != null) {
                comeFromData = viewModel.getComeFromText();
            }
            updateLiveDataRegistration(2, comeFromData);
            if (comeFromData != null) {
                textComefromtext = comeFromData.getValue();
            }
        }
        // The status bar height is a plain int that is not observed, so it is read only on a new
        // view model or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModel != null) {
                appBarLayoutAppPadding = viewModel.getStatusBarHeight();
            }
        }
        // A null LiveData or value unboxes to false.
        if ((dirtyFlags & 0xc8L) != 0) {
            MutableLiveData<java.lang.Boolean> visibleData = null;
            if (viewModel != null) {
                visibleData = viewModel.isProcessing();
            }
            updateLiveDataRegistration(3, visibleData);
            videoHasVideoVisibleData = ViewDataBinding.safeUnbox(
                    visibleData != null ? visibleData.getValue() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            MutableLiveData<java.lang.String> messageData = null;
            if (viewModel != null) {
                messageData = viewModel.getMessageText();
            }
            updateLiveDataRegistration(4, messageData);
            if (messageData != null) {
                textContentMessageText = messageData.getValue();
            }
        }
        // A SpannableString is bound as is, so its spans reach priceText.
        if ((dirtyFlags & 0xc1L) != 0) {
            MutableLiveData<SpannableString> priceSpanData = null;
            if (viewModel != null) {
                priceSpanData = viewModel.getPriceSpan();
            }
            updateLiveDataRegistration(0, priceSpanData);
            if (priceSpanData != null) {
                textFooterPriceText = priceSpanData.getValue();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.comeFromText, textComefromtext);
        }
        // comeFromText takes textName, while the close icon tint, message and title share
        // textTitleColor. viewColor0 fills the content, bottom bar and app bar.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.comeFromText.setTextColor(textName);
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, drawableLogo);
            BindingAdaptersKt.setTint(this.closeIcon, textTitleColor);
            this.messageText.setTextColor(textTitleColor);

            BindingAdaptersKt.applyBackground(this.contentLayout,
                    null, viewColor0,
                    null, null,
                    null, null, null
                    , null, null, null,
                    0, 0,
                    0.0F, 0.0F, 0.0F);

            // convertColorToDrawable wraps each int in a ColorDrawable, so a 0 color from a
            // missing theme gives a transparent background.
            ViewBindingAdapter.setBackground(this.background, Converters.convertColorToDrawable(rootColor));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(recyclerViewColor));
            ViewBindingAdapter.setBackground(this.bottomBar, Converters.convertColorToDrawable(viewColor0));
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(viewColor0));

            this.titleText.setTextColor(textTitleColor);
            ViewBindingAdapter.setBackground(this.actionButton, drawableActionBg);
        }
        // Mask 0x80 alone makes this run only after invalidateAll. It runs after the theme block
        // in the same pass, so it acts on the action button after drawableActionBg has been set.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeIcon.setOnClickListener(this.actionClickListener);
            // The footer color is a fixed string and does not follow the theme.
            BindingAdaptersKt.applyBackgroundFromStrings(this.footerLayout,
                    null, "#18181A",
                    null, null,
                    null, null, null
                    , null, null, null,
                    0, 0,
                    0.0F, 0.0F, 0.0F);

            this.actionButton.setOnClickListener(this.profileClickListener);

            BindingAdaptersKt.applyBackground(this.actionButton,
                    null, null,
                    4.0F, null,
                    null, null, null
                    , null, null, null,
                    0, 0,
                    0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, textContentMessageText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes the processing flag, false when unset, to setVisibleOrGone for the recycler
            // view.
            BindingAdaptersKt.setVisibleOrGone(this.recyclerView, videoHasVideoVisibleData);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Applies the status bar height as the app bar's top padding.
            ViewBindingAdapter.setPaddingTop(this.appBarLayout, appBarLayoutAppPadding);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, textFooterPriceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is inside every mask, so one full pass runs all blocks.
            pendingFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpannableText((MutableLiveData<SpannableString>) object, fieldId);
            case 1:
                return onChangeThemeObservable((ThemeState) object, fieldId);
            case 2:
                return onChangeTitleText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVisibleData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangePriceText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((SelectProductFragmentGoogle) variable);
        } else if (Spacing.LARGE_MARGIN == variableId) {
            setViewModel((SelectProductViewModelGoogle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectProductViewModelGoogle viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x40L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
}
