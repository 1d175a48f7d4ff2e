/*
 * Binds the RenneLix web view fragment layout to its view model, painting the root layout and web
 * view backgrounds from theme colors held in a LiveData. Dirty bits in mDirtyFlags record what
 * changed: setViewModel sets bit 4, a change in the observed LiveData sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 8. A rebind request leads to executeBindings, which
 * takes and clears the bits under the lock, re-registers the LiveData in slot 0 and recomputes
 * both colors. setFragment only stores its value and triggers no rebind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources2.BR;
import app.resources2.ViewIds;
import rennelix.RenneLixViewModel;
import com.zenmenix.android.component_content.rennelix.RenneLixWebViewFragment;
import com.zenmenix.android.component_content.view.ExtendedWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class FragmentRenneLixWebViewBinding extends RenneLixWebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. sViewsWithIds lets mapBindings find the refresh layout by
        // id and put it at index 2 of the bindings array, while the root and the web view fill
        // indices 0 and 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refresh_layout, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 8.
     */
    public long mDirtyFlags = -1L;

    public FragmentRenneLixWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three binding slots match the three views that the other constructor reads back by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentRenneLixWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SmartRefreshLayout) bindings[2], (ConstraintLayout) bindings[0],
                (ExtendedWebView) bindings[1]);
        // Clears the tags mapBindings used to locate these views. setRootTag then ties the root
        // view to this binding, and invalidateAll schedules the first full bind.
        rootLayout.setTag(null);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 8 alone already passes the 13 mask in
            // executeBindings, so any other pending bits would add nothing.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // variable was ignored.
        if (BR.fragment == variableId) {
            setFragment((RenneLixWebViewFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RenneLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable RenneLixWebViewFragment Fragment) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, so this call
        // alone never makes executeBindings run.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable RenneLixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings read the new view model's theme colors and move
            // the LiveData observation to it; notifyPropertyChanged then informs listeners of this
            // binding's own viewModel property.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings, the only slot since the base class was given a count of 1.
            case 0 :
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState ThemeState, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only that id sets bit 1 and returns
        // true, which makes the base class schedule a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags inside one lock means a change that arrives while
            // binding runs sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        // Both colors default to 0 and keep that value when the view model, its LiveData or the
        // LiveData's current value is null.
        int rootBackgroundColor = 0;
        int webViewBackgroundColor = 0;
        ThemeColors componentColors = null;
        LiveData<ThemeColors> componentColors1 = null;

        // bits 1 (theme colors), 4 (view model) and 8 (invalidate all)
        if ((dirtyFlags & 13L) != 0) {

                // read viewModel.getThemeColors()
                componentColors1 = (viewModel != null) ? viewModel.getThemeColors() : null;

            // Called even with null, so switching to no view model, or to one without theme
            // colors, drops the observer on the previous LiveData.
            updateLiveDataRegistration(0, componentColors1);


            if (componentColors1 != null) {
                // read viewModel.getThemeColors().getValue()
                componentColors = componentColors1.getValue();
            }
            if (componentColors != null) {
                webViewBackgroundColor = componentColors.getColor("FFFFFFFF", "FF18181A");
                rootBackgroundColor = componentColors.getColor("FFF5F6F8", "FF121212");
            }
        }
        // Same mask as above, so the backgrounds are rewritten exactly when the colors were
        // recomputed. For example, a theme change leaves dirtyFlags at 1, and 1 & 13 is 1, so both
        // backgrounds are set, to color 0 if no value was available.
        if ((dirtyFlags & 13L) != 0) {
            // Converters turns each int color into a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.webView, Converters.convertColorToDrawable(webViewBackgroundColor));
        }
    }
}
