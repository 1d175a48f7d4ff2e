/*
 * Colours the RecyclerView's background from the view model's theme LiveData and sets its corner
 * radius once. The bits are 0x1 for a theme change, 0x2 for a new view model and 0x4 for a full
 * invalidation. executeBindings takes the flags, reads the theme again when any of the three is
 * set and applies the radius only on a full invalidation.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import weekly.BR;

public class WeeklyIndexBinding extends WeeklyIndexBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public WeeklyIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the RelativeLayout root and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public WeeklyIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field holds the theme LiveData observer in slot 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );

        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, which passes both the mask-7 and the 0x4 tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "CheckResult", "RedundantCast", "SingleStatementInBlock"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is inside mask 7, so a new view model makes executeBindings read its theme
            // again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the theme LiveData registered in executeBindings.
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState Theme, int fieldId) {
        // Only BR._all marks the theme bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so concurrent changes request another
            // rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        LiveData<?> theme = null;
        int backgroundColor = 0;
        ThemeColors themeValue = null;

        // Mask 7 is 0x1|0x2|0x4. For example, a theme change alone gives 0x1 & 7 = 1.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                theme = viewModel.getTheme();
            }
            // Registration runs even for a null LiveData, so slot 0 follows the current view
            // model.
            updateLiveDataRegistration(0, theme);


            if (theme != null) {
                themeValue = (ThemeColors) theme.getValue();
            }
            if (themeValue != null) {
                // ThemeColors chooses between the two colour strings. With no view model or no
                // emitted value, backgroundColor stays 0.
                backgroundColor = themeValue.themeColor("#ffffff", "#1f1f1f");
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // A backgroundColor of 0 becomes a transparent drawable.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The radius does not depend on any variable, so it is set only on a full
            // invalidation.
            BindingAdaptersKt.setCoRadius(this.recyclerView, 2.0F);
        }
    }
}
