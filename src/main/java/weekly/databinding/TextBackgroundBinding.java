/*
 * Binds a layout with a container, a divider and a text view to a BaseViewModel's theme, but only
 * the divider's background is set. Changes are recorded as bits in dirtyFlags: 0x1 for the theme
 * LiveData, 0x2 for the view model and 0x4 for a full invalidation. executeBindings applies them
 * after taking and clearing the bits under the object lock. The theme LiveData is observed as
 * local field 0 and reports back through onFieldChange.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import weekly.BR;
import weekly.ResId;

public class TextBackgroundBinding extends TextViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The text view is found by its id and stored at index 2. The container (0) and the
        // divider (1) are filled by mapBindings without an id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResId.textView, 2);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View viewDivider;

    public TextBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the divider and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public TextBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.viewDivider = (View) bindings[1];
        this.viewDivider.setTag(null);
        // setTag(null) was called only for the container and the divider; the text view, found by
        // id, is left as it is.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone forces a full pass because executeBindings tests the flags with mask 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Setting the same model again still flags 0x2, so the theme lookup and the divider
        // background rerun.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(ThemeState ThemeState, int fieldId) {
        // Other field ids return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel1 = mViewModel;
        int dividerColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            ThemeColors themeColors = null;
            LiveData themeLiveData;
            if (viewModel1 != null) {
                themeLiveData = viewModel1.getTheme();
            } else {
                themeLiveData = null;
            }
            // Moves the id-0 observer to the current LiveData, or removes it when there is none.
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                themeColors = (ThemeColors) themeLiveData.getValue();
            }
            // With no theme value, dividerColor stays 0 and the divider gets a color-0 drawable.
            if (themeColors != null) {
                dividerColor = themeColors.pickColor("#FFDDDDDD", "#FF535353");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(dividerColor));
        }
    }
}
