/*
 * Recolours the root background, the icon tint and the label text from a ThemeState observed as a
 * LiveData of ThemeColors. setViewModel and whole-object changes set dirty bit 1, invalidateAll
 * sets bit 2, and executeBindings swaps the bits out under the lock before resolving all three
 * colours and writing them to the views in one pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import app.BR;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings({ "FieldCanBeLocal", "ForLoopReplaceableByForEach" })
public class IconLabelBindingImpl extends IconLabelBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    // Bit 1 marks a view model change, bit 2 a full refresh; -1 only holds until the constructor's
    // invalidateAll stores 2.
    public long dirtyFlags = -1L;

    public IconLabelBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // Three slots, root at 0, icon at 1 and label at 2, all found through their tags since no
        // id map is given.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 3, includedLayouts, viewIdMap));
    }

    public IconLabelBindingImpl(
        DataBindingComponent dataBindingComponent,
        View rootView,
        Object[] bindings
    ) {
        super(
            dataBindingComponent,
            rootView,
            1,
            (ImageView) bindings[1],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isVariableSet = false;

        if (BR.viewModel == variableId) {
            setViewModel((ThemeState) value);

            isVariableSet = true;
        }

        return isVariableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeState viewModel) {
        // Registers the new state at field id 0 and drops the observer on the old one, so theme
        // updates reach onFieldChange.
        updateLiveDataRegistration(0, viewModel);

        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ThemeState) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(ThemeState object, int fieldId) {
        // A specific property id is ignored and returns false; only a whole-object change dirties
        // the binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        LiveData<ThemeColors> liveData;

        int colorIconTint = 0;

        int colorScreenBackground = 0;

        int colorText = 0;

        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        liveData = this.viewModel;

        // Either bit triggers a refresh: flags 1 after setViewModel or 2 after invalidateAll both
        // give a nonzero result against mask 3.
        if ((3L & flags) != 0) {
            ThemeColors value = (liveData != null) ? liveData.getValue() : null;

            // Without a view model or a current value all three colours stay 0, so the label turns
            // transparent and the background becomes a transparent ColorDrawable.
            if (value != null) {
                colorScreenBackground = value.color("#FFFFFFFF", "#FF1F1F1F");
            }

            if (value != null) {
                colorIconTint = value.color("#D9D9D9", "#9F9F9F");
            }

            if (value != null) {
                colorText = value.color("FF666666", "FF9F9F9F");
            }
        }

        if ((3L & flags) != 0) {
            BindingAdaptersKt.setTint(this.iconView, colorIconTint);
            // The background is rewritten on every refresh, together with the tint and text
            // colour, since all three share one dirty bit.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorScreenBackground));
            this.labelView.setTextColor(colorText);
        }
    }
}
