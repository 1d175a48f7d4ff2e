/*
 * Binds a membership page whose views come from one mapped array: a title bar, a back icon, and
 * six rows with five dividers between them. The constructor wires eight click listeners.
 * executeBindings reads the view model's theme colours LiveData and applies them, and sets the
 * title bar's top padding from the view model. Clicks are routed by index to the handler in
 * onPositionClicked. mDirtyFlags, guarded by this object's lock, records what changed between
 * passes. Setters and LiveData changes add bits, and executeBindings takes and clears them.
 */
package buybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import adapters.BindingAdaptersKt;
import app.buy.BuyViewModel;
import app.res.LayoutFlags;
import databinding.BuyFragmentHNBinding;
import listeners.ClickListener;
import theme.ThemeColors;
import com.zenmenix.android.component_buy.buy.BuyFragmentHN;

/**
 * Binds the Honor store's membership page, as the Google page's binding does.
 * Dirty bits: 0x1 theme colours, 0x2 handler, 0x4 view model, 0x8 everything.
 */
public class ComponentBuyFragmentHnLayoutBinding extends BuyFragmentHNBinding implements ClickListener.ClickAction {

    /**
     * Both are passed to mapBindings as null: the layout declares no included layouts and no views
     * collected by id alone.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 sets every bit. The constructor's invalidateAll replaces it with 0x8 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout pageLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rowsLayout;
    /** 我的订单, 激活码兑换, 管理订阅, 恢复购买, 我的优惠券, 收货地址, with the dividers between them. */
    @NonNull
    public final TextView[] rows = new TextView[6];
    @NonNull
    public final View[] dividers = new View[5];
    /**
     * callbacks[0] goes on backIcon, [1] on pageLayout and [2] to [7] on rows 0 to 5. The indices
     * match cases 0 to 7 in onPositionClicked.
     */
    private final View.OnClickListener[] callbacks = new View.OnClickListener[8];

    public ComponentBuyFragmentHnLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, and indices 1 to 16 are read in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ComponentBuyFragmentHnLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: slot 0 is the theme colours LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        // The tags mapBindings matched are cleared once each view has its place in the array.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        pageLayout = (LinearLayout) bindings[1];
        titleBar = (RelativeLayout) bindings[2];
        backIcon = (ImageView) bindings[3];
        titleText = (TextView) bindings[4];
        rowsLayout = (LinearLayout) bindings[5];
        // Rows and dividers alternate in the array. For i = 0 the row is index 6 and the divider
        // 7. For i = 5 the row is index 16, and no divider is read because 5 is not below 5.
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (TextView) bindings[6 + 2 * i];
            if (i < dividers.length) {
                dividers[i] = (View) bindings[7 + 2 * i];
            }
        }
        setRootTag(root);
        for (int i = 0; i < callbacks.length; i++) {
            callbacks[i] = new ClickListener(this, i);
        }
        // Marks everything stale, so the first executeBindings wires the listeners and applies
        // colours and padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Nothing is lost because 0x8 lies inside the 0xd and 0xc
            // masks, so it triggers all the work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than these two returns false, telling the caller the variable is not one of
        // this layout's.
        if (LayoutFlags.FLAG_MEDIUM == variableId) {
            setHandler((BuyFragmentHN) variable);
        } else if (LayoutFlags.FLAG_LARGE == variableId) {
            setViewModel((BuyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable BuyFragmentHN handler) {
        this.mHandler = handler;
        synchronized (this) {
            // The 0x2 bit starts no work in executeBindings. Clicks read mHandler when they
            // happen, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_MEDIUM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BuyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_LARGE);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from slot 0 with LayoutFlags.FLAG_NONE as fieldId sets 0x1. Returning true
        // asks for a rebind, and any other change returns false.
        if (localFieldId == 0 && fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a bit a setter adds during this pass
        // stays for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x8L) != 0) {
            backIcon.setOnClickListener(callbacks[0]);
            pageLayout.setOnClickListener(callbacks[1]);
            for (int i = 0; i < rows.length; i++) {
                rows[i].setOnClickListener(callbacks[2 + i]);
            }
        }
        // 0xd is 0x8, 0x4 and 0x1. Example: setViewModel leaves 0x4, and 0x4 & 0xd is non-zero, so
        // colours are re-read. 0x4 & 0x8 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<?> themeColorsData = viewModel != null ? viewModel.getThemeColors() : null;
            // Slot 0 follows the current view model's LiveData. Passing null when there is no view
            // model stops observing the old one.
            updateLiveDataRegistration(0, themeColorsData);
            ThemeColors themeColors = themeColorsData != null ? (ThemeColors) themeColorsData.getValue() : null;
            // With no view model or no colours yet, every view keeps the colours it already has.
            if (themeColors != null) {
                // Each pick takes two colour strings and returns the int colour that is applied.
                // The dividers use strings with an alpha part.
                int backgroundColor = themeColors.pick("#FFFFFFFF", "#FF1F1F1F");
                int textColor = themeColors.pick("#FF181818", "#FFE0E0E0");
                ViewBindingAdapter.setBackground(pageLayout, Converters.convertColorToDrawable(themeColors.pick("#FFF5F6F8", "#FF121212")));
                ViewBindingAdapter.setBackground(titleBar, Converters.convertColorToDrawable(backgroundColor));
                ViewBindingAdapter.setBackground(rowsLayout, Converters.convertColorToDrawable(backgroundColor));
                BindingAdaptersKt.setTint(backIcon, textColor);
                titleText.setTextColor(textColor);
                for (TextView row : rows) {
                    row.setTextColor(textColor);
                }
                for (View divider : dividers) {
                    ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(themeColors.pick("#1A000820", "#14F1F3FA")));
                }
            }
        }
        // 0xc is 0x8 and 0x4, so padding follows a new view model but not a colour change.
        // Example: 0x1 & 0xc is zero.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            ViewBindingAdapter.setPaddingTop(titleBar, viewModel.getPaddingTop());
        }
    }

    @Override
    public final void onPositionClicked(int callbackId, View callbackArg_0) {
        // Clicks before setHandler are ignored.
        BuyFragmentHN handler = mHandler;
        if (handler == null) {
            return;
        }
        // An id outside 0 to 7 matches no case and does nothing.
        switch (callbackId) {
            case 0: handler.onClickBack(); break;
            case 1: handler.onClickEmpty(); break;
            case 2: handler.onClickStore(); break;
            case 3: handler.showActivationCode(); break;
            case 4: handler.onClickManageSubs(); break;
            case 5: handler.onClickGetHNOrder(); break;
            case 6: handler.onClickDiscount(); break;
            case 7: handler.onClickAddress(); break;
        }
    }
}
