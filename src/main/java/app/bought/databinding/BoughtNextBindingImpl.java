/*
 * Binds a layout to a BoughtNextFragment and its view model. The parent class holds the layout's
 * refresh layout, list, footer and container. Setters and the theme LiveData callback only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose bits are set: colors from the theme, the container's top padding,
 * and the click listener on mboundView2. Bit 0x1 marks a theme change, 0x2 the fragment, 0x4 the
 * view model and 0x8 a full invalidation.
 */
package app.bought.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import listener.BoughtClickListener;
import bought.list.BoughtNextFragmentViewModel;
import boughtres.BindingIds;
import boughtres.ViewIds;
import com.zenmenix.android.component_bought.bought.BoughtNextFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeState;
import theme.ThemeColors;

public class BoughtNextBindingImpl extends AbstractBoughtNextBinding implements BoughtClickListener.BoughtClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into fixed slots 4 to 6 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
        sViewsWithIds.put(ViewIds.footer, 6);
    }

    /**
     * Starts all-ones, but the constructor's invalidateAll overwrites it with 0x8 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public BoughtNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; the other constructor's casts fix which view sits in
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BoughtNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot used by the theme LiveData in
        // executeBindings; bindings[1] becomes the inherited container.
        super(bindingComponent, root, 1
                , (ClassicsFooter) bindings[6]
                , (SmartRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BoughtClickListener(this, 1);
        // The listener is built once and attached only when bit 0x8 is set; onClick ignores the
        // source id. 0x8 falls under every mask in executeBindings, so the first pass sets colors,
        // padding and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already covers every other bit.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.boughtNextFragment == variableId) {
            setBoughtNextFragment((BoughtNextFragment) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((BoughtNextFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoughtNextFragment(@Nullable com.zenmenix.android.component_bought.bought.BoughtNextFragment BoughtNextFragment) {
        this.mBoughtNextFragment = BoughtNextFragment;
        synchronized (this) {
            // 0x2 is in none of executeBindings' masks, so this rebind changes no view; the new
            // fragment is only read by the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.boughtNextFragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable bought.list.BoughtNextFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 matches both 0xd and 0xc, so a new view model refreshes colors and padding
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onColorStateChanged(ThemeState ColorState, int fieldId) {
        // Only a change reported for _all marks the theme dirty; any other field id returns false
        // and leaves the flags alone.
        if (fieldId == BindingIds._all) {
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
        // Snapshot and clear under the lock, so a change during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData colorStateColors = null;
        ThemeColors colorStateColorsValue = null;
        int colorStateColorsPrimarySurfaceColor = 0;
        int colorStateColorsBackgroundColor = 0;
        BaseViewModel viewModel = mViewModel;
        int colorStateColorsDividerColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTheme = 0;
        int colorStateColorsTextPrimaryColor = 0;

        if ((dirtyFlags & 0xdL) != 0) {
                // 0xc excludes the theme bit, so a theme-only change (dirty 0x1) recolors the
                // views without reading the padding again.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTheme = viewModel.getPaddingTop();
                }

                if (viewModel != null) {
                    colorStateColors = viewModel.getColorState();
                }
                // Re-registers local field 0 on every pass, so onFieldChange follows the current
                // view model's LiveData; a null view model passes null and drops the observation.
                updateLiveDataRegistration(0, colorStateColors);


                if (colorStateColors != null) {
                    colorStateColorsValue = (ThemeColors) colorStateColors.getValue();
                }


                // With no theme value every color stays 0, the fully transparent ARGB value.
                if (colorStateColorsValue != null) {
                    // each color is given as a light and a dark variant
                    colorStateColorsPrimarySurfaceColor = colorStateColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    colorStateColorsBackgroundColor = colorStateColorsValue.getColor("#FFF5F6F8", "#FF121212");
                    colorStateColorsDividerColor = colorStateColorsValue.getColor("#FF181818", "#FFE0E0E0");
                    colorStateColorsTextPrimaryColor = colorStateColorsValue.getColor("FF181818", "FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorStateColorsBackgroundColor));
            BindingAdaptersKt.setTint(this.mboundView2, colorStateColorsDividerColor);
            this.mboundView3.setTextColor(colorStateColorsTextPrimaryColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorStateColorsPrimarySurfaceColor));
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model leaves the padding at 0.
            ViewBindingAdapter.setPaddingTop(this.container, androidxDatabindingViewDataBindingSafeUnboxViewModelTheme);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize component field
        BoughtNextFragment component = mBoughtNextFragment;

        // Reading the field once into a local keeps the null check and the call on the same
        // object; with no fragment set, a click does nothing.
        boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



        if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
            component.onClickBack();
        }
    }
}
