/*
 * Colors and rounds a single TextView from a ContentViewModel's theme LiveData. setViewModel and
 * theme changes set dirty bits and request a rebind. executeBindings takes those bits,
 * re-registers the theme observer and applies the background and text colors. The corner radius is
 * applied only on full invalidation.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.content.ui.ContentViewModel;
import app.resources2.BR;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ContentItemTextBinding extends ContentItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    /**
     * Bit meanings: 0x1 theme LiveData (local field 0), 0x2 viewModel, 0x4 full invalidation.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdsMap = null;
    }

    public ContentItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id map, slot 0 is the root view itself, so the whole layout is this
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    public ContentItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (TextView) objects[0]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks 0x1 and asks for a rebind.
     */
    public final boolean onStateChanged(ThemeState state, int index) {
        if (index == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }

            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }

        // The change is announced under BR.contentViewModel, the same id setVariable accepts.
        this.notifyPropertyChanged(BR.contentViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long localFieldDirtyFlags;
        ThemeColors colors;
        int viewTextColor;
        synchronized(this) {
            localFieldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewTextColor = 0;
        // It is read as BaseViewModel because getThemeColors is the only call made on it here.
        BaseViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change recolors. Example: after setViewModel the
        // flags are 0x2, so the observer is re-registered and the colors are applied, but the
        // radius step (0x4) is skipped.
        long fieldDirtyFlag = 7L & localFieldDirtyFlags;
        int viewBgColor = 0;
        if (fieldDirtyFlag != 0L) {
            colors = null;
            LiveData themeState = viewModel != null ? viewModel.getThemeColors() : null;
            this.updateLiveDataRegistration(0, themeState);
            if (themeState != null) {
                colors = (ThemeColors) themeState.getValue();
            }

            // Without a theme value both colors stay 0, which makes the background and text fully
            // transparent.
            if (null != themeState && null != colors) {
                viewTextColor = colors.select("#FF999999", "#FF747474");
                viewBgColor = colors.select("#FFF0F1F3", "#FF2F2F2F");
            }
        } else {
            colors = null;
        }

        if ((fieldDirtyFlag) != 0L) {
            ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(viewBgColor));
            this.textView.setTextColor(viewTextColor);
        }

        if ((localFieldDirtyFlags & 0x4) != 0L) {
            // The radius depends on no variable, so it is set only during full invalidation.
            BindingAdaptersKt.setCoRadius(this.textView, 3.0F);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 is enough, because mask 7 in executeBindings includes it and so
            // triggers every step.
            this.dirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the theme LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return this.onStateChanged((ThemeState) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Returns false for any id other than BR.contentViewModel. A value of the wrong type
        // throws ClassCastException.
        if (BR.contentViewModel != variableId) {
            variableSet = false;
        } else {
            this.setViewModel((ContentViewModel) object);
        }
        return variableSet;
    }
}
