/*
 * Binds a layout holding an image view and a divider view to a BaseViewModel's theme, so that both
 * backgrounds follow the current ThemeColors. Setters and the observer callback only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and, if any are set, rereads the theme LiveData and applies both backgrounds. The
 * theme LiveData is registered as local field 0, so its changes come back through onFieldChange.
 * Bit 0x1 marks a theme change, 0x2 a new view model and 0x4 a full invalidation.
 */
package weekly.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
import weekly.ResDrawable;

public class ImageBackgroundBinding extends ImageViewBinding {

    /**
     * Both lookup tables are null, so mapBindings gets no include table and no id table for this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, so the
     * first pass still rebinds everything.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View viewDivider;

    public ImageBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root ConstraintLayout, 1 the image and 2 the
        // divider, as the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public ImageBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable is tracked: the theme
        // LiveData, registered at id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        // Each mapped view has its tag set to null once it has been assigned to a field.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewDivider = (View) bindings[2];
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules a first pass. With no view model set yet, that pass gives the image a null
        // background and the divider a color-0 drawable.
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
        // The model is stored before bit 0x2 is flagged, so the executeBindings run that follows
        // reads the new value.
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
        // Only a whole-object change (BR._all) dirties the theme bit. Any other field id returns
        // false and schedules nothing.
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
            // Copying and zeroing under the lock means a flag set while binding is running is kept
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel1 = mViewModel;
        int dividerColor = 0;
        Drawable imageBackground = null;
        // 0x7 covers all three bits, so any change reruns the theme lookup. For example,
        // setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData themeLiveData;
            if (viewModel1 != null) {
                themeLiveData = viewModel1.getTheme();
            } else {
                themeLiveData = null;
            }
            // Re-registering on every pass moves the observer to the current model's LiveData, or
            // drops it when the model or its LiveData is null.
            updateLiveDataRegistration(0, themeLiveData);
            ThemeColors themeColors;
            if (themeLiveData != null) {
                themeColors = (ThemeColors) themeLiveData.getValue();
            } else {
                themeColors = null;
            }
            // With no model, no LiveData or no value, imageBackground stays null and dividerColor
            // stays 0. The image then loses its background and the divider gets a color-0
            // drawable.
            if (themeColors != null) {
                imageBackground = themeColors.pickDrawable(
                        AppCompatResources.getDrawable(this.imageView.getContext(), ResDrawable.imageBackground),
                        AppCompatResources.getDrawable(this.imageView.getContext(), ResDrawable.imageBackgroundNight));
                dividerColor = themeColors.pickColor("#FFDDDDDD", "#FF535353");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.imageView, imageBackground);
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(dividerColor));
        }
    }
}
