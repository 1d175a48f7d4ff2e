/*
 * Binds an image-and-text item. A FocusTabTitles model's theme-colors LiveData gives the image
 * view a solid background color and the text view its text color, while a plain title string
 * supplies the text. setTitle and setModel OR bits into dirtyFlags and request a rebind, and a
 * theme change arrives through local slot 0. executeBindings clears the bits and reruns the color
 * block or the text block according to masks 0xb and 0xc.
 */
package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.BR;
import focus.FocusTabTitles;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ImageTextBindingImpl extends ImageTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    // 0x1: theme colors, 0x2: model, 0x4: title, 0x8: everything
    public long dirtyFlags = -1L;

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image view and slot 1 the text view; one local field covers the
        // theme-colors LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Writes 8, the all bit, so the first pass sets both colors and the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 exists, so every other slot falls through to false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The viewModel id is routed to setModel and expects a FocusTabTitles.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setModel((FocusTabTitles) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is matched only by mask 0xc, so a new title updates the text without re-reading
     * theme colors.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0xb only, so a new model re-reads theme colors and re-registers slot 0
     * but leaves the text alone.
     */
    @Override
    public void setModel(@Nullable FocusTabTitles model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read through its BaseViewModel type, which is where getThemeColors is
        // called.
        BaseViewModel viewModelState = this.model;
        String title = this.title;
        int viewModelThemeColorsIconRingColor = 0;
        int viewModelThemeColorsText0Color = 0;

        // 0xb is 0x8 | 0x2 | 0x1. Example: after setTitle the bits are 0x4, and 0x4 & 0xb = 0, so
        // colors are not recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData viewModelStateThemeColors = null;
            if (viewModelState != null) {
                viewModelStateThemeColors = viewModelState.getThemeColors();
            }
            updateLiveDataRegistration(0, viewModelStateThemeColors);

            ThemeColors themeColors = null;
            if (viewModelStateThemeColors != null) {
                themeColors = (ThemeColors) viewModelStateThemeColors.getValue();
            }
            // Without a theme value both colors stay 0, which as an ARGB int is fully transparent.
            if (themeColors != null) {
                viewModelThemeColorsIconRingColor = themeColors.getColor("#FF0050F2", "#FF173FD7");
                viewModelThemeColorsText0Color = themeColors.getColor("#FF181818", "#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The ring color is wrapped as a drawable because setBackground takes a Drawable, not
            // a color int.
            ViewBindingAdapter.setBackground(this.imageView, Converters.convertColorToDrawable(viewModelThemeColorsIconRingColor));
            this.textView.setTextColor(viewModelThemeColorsText0Color);
        }
        // 0xc is 0x8 | 0x4, so only a full refresh or a new title rewrites the text.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }
}
