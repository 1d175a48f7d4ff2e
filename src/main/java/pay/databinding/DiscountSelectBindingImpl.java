/*
 * Keeps the discount-select views coloured from the view model's theme and closes the fragment
 * when the check icon is clicked. Setters and the theme observer only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and redraws
 * only the groups whose mask they hit. The theme LiveData is re-registered in observer slot 0 on
 * every theme pass, so replacing the view model moves the observation to the new theme.
 */
package pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ClickDispatcher;
import com.zenmenix.android.component_pay.fragment.DiscountSelectFragment;
import pay.Spacing;
import pay.ViewIds;
import theme.ThemeState;
import pay.vm.ArgsHolder;

/**
 * mDirtyFlags bits: 0x1 theme LiveData in slot 0 changed, 0x2 fragment set, 0x4 view model set,
 * 0x8 full invalidate; the field starts at -1, but the constructor's invalidateAll replaces that
 * with 0x8.
 */
public class DiscountSelectBindingImpl extends DiscountSelectBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    // views
    @NonNull
    public final View mboundView4;
    @NonNull
    public final TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty flag
    public  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views carrying ViewIds.ARROW_ICON and ViewIds.ROOT are placed at slots 8 and 9, which
        // the constructor casts to arrowIcon and discountContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ARROW_ICON, 8);
        sViewsWithIds.put(ViewIds.ROOT, 9);
    }

    public DiscountSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DiscountSelectBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves the single observer slot used for the theme LiveData; the slot casts must
        // follow the superclass parameter order.
        super(bindingComponent, root, 1
              , (android.widget.LinearLayout) bindings[9]
              , (androidx.cardview.widget.CardView) bindings[5]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.ImageView) bindings[8]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the views that mapBindings located by tag; arrowIcon and
        // discountContainer, found through sViewsWithIds, are left alone.
        this.cardView.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 1);
        // Sets bit 0x8 and requests the first bind, which installs mCallback2 on the check icon,
        // so the listener is built before this call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: bit 0x8 alone reaches every group in executeBindings,
            // because it is part of both the 0xd and the 0x8 masks.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((DiscountSelectFragment) variable);
        }
        else if (Spacing.LARGE_MARGIN == variableId) {
            setViewModel((ArgsHolder) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DiscountSelectFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so a new fragment redraws nothing;
            // the fragment is read only at click time.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ArgsHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 hits mask 0xd, so the theme is read again from the new view model and every
            // colour is reapplied.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        // Only this field id marks the theme group dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == Spacing.MIN_GRAVITY) {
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
        // Reading and clearing under the lock means a change that arrives while bindings run sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pay.vm.ArgsHolder viewModel = this.viewModel;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelTheme = null;
        theme.ThemeColors viewModelThemeGetValue = null;
        android.graphics.drawable.Drawable checkIconDrawableLight = null;
        int viewModelThemeGetValueInt0xffDDDDDDInt0xff535353 = 0;
        int viewModelThemeGetValueInt0xffFFFFFFInt0xff1f1f1f = 0;
        android.graphics.drawable.Drawable viewModelThemeGetValueSelectDrawable = null;
        android.graphics.drawable.Drawable checkIconDrawableDark = null;
        int viewModelThemeGetValueInt0xff181818Int0xffE0E0E0 = 0;

        // 0xd is 0x1, 0x4 and 0x8 together; for example, a theme change sets 0x1, and 0x1 & 0xd is
        // 1, so the colours are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTheme()
                viewModelTheme = viewModel.getTheme();
            }
            // Called even when the theme is null, so the previously observed LiveData is released
            // when the view model goes away.
            updateLiveDataRegistration(0, viewModelTheme);


            if (viewModelTheme != null) {
                // read viewModel.getTheme().getValue()
                viewModelThemeGetValue = viewModelTheme.getValue();
            }


            // With no view model, no theme or no current value, these ints stay 0 and the drawable
            // stays null, so the views below get colour 0 and no check image.
            if (viewModelThemeGetValue != null) {
                // read viewModel.getTheme().getValue().selectColor("#FFDDDDDD", "#FF535353")
                viewModelThemeGetValueInt0xffDDDDDDInt0xff535353 = viewModelThemeGetValue.selectColor("#FFDDDDDD", "#FF535353");
                // read viewModel.getTheme().getValue().selectColor("#FFFFFFFF", "#FF1F1F1F")
                viewModelThemeGetValueInt0xffFFFFFFInt0xff1f1f1f = viewModelThemeGetValue.selectColor("#FFFFFFFF", "#FF1F1F1F");
                // read viewModel.getTheme().getValue().selectColor("#FF181818", "#FFE0E0E0")
                viewModelThemeGetValueInt0xff181818Int0xffE0E0E0 = viewModelThemeGetValue.selectColor("#FF181818", "#FFE0E0E0");
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), app.DrawableIds.ARROW_LIGHT)
                checkIconDrawableLight = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), app.DrawableIds.ARROW_LIGHT);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), app.DrawableIds.ARROW_DARK)
                checkIconDrawableDark = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), app.DrawableIds.ARROW_DARK);
            }


            if (viewModelThemeGetValue != null) {
                // read viewModel.getTheme().getValue().selectDrawable(light drawable, dark drawable)
                viewModelThemeGetValueSelectDrawable = viewModelThemeGetValue.selectDrawable(checkIconDrawableLight, checkIconDrawableDark);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The card, the root layout and the container share one colour; the divider view uses
            // a second colour, and the three text views a third.
            this.cardView.setCardBackgroundColor(viewModelThemeGetValueInt0xffFFFFFFInt0xff1f1f1f);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, viewModelThemeGetValueSelectDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeGetValueInt0xffFFFFFFInt0xff1f1f1f));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeGetValueInt0xffDDDDDDInt0xff535353));
            this.mboundView6.setTextColor(viewModelThemeGetValueInt0xff181818Int0xffE0E0E0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeGetValueInt0xffFFFFFFInt0xff1f1f1f));
            this.title.setTextColor(viewModelThemeGetValueInt0xff181818Int0xffE0E0E0);
            this.subtitle.setTextColor(viewModelThemeGetValueInt0xff181818Int0xffE0E0E0);
        }
        // Bit 0x8 comes only from invalidateAll, so the listener is set on the first bind and
        // after each full invalidate, never on a plain variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkIcon.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // fragment
        DiscountSelectFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;

        // The fragment is copied to a local first, so the null check and the close call use the
        // same reference; a click before any fragment is set does nothing.
        fragmentJavaLangObjectNull1 = (fragment) != (null);
        if (fragmentJavaLangObjectNull1) {
            // fragment.close()
            fragment.close();
        }
    }
}
