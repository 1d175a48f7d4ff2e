/*
 * Colors a badge row from the theme LiveData of a BaseViewModel: the icon gets one of two
 * background drawables, the LinearLayout item a background color and the title a text color.
 * setViewModel, a theme change observed in local slot 0 and invalidateAll each set one bit of 0x7,
 * and executeBindings recomputes and applies all three values whenever any of them is set. A
 * missing view model, LiveData or theme value leaves the icon with no drawable and both colors at
 * 0.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;
import resources.BR;
import resources.BackgroundDrawables;
import theme.ThemeColors;
import theme.ThemeState;

public class ThemeBadgeBinding extends ThemeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 and is set to 0x4 by invalidateAll in the constructor; it is read and written
     * only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ThemeBadgeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tag-found slots: the root LinearLayout item at 0, itemTitle at 1 and icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public ThemeBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which holds the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.item.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; executeBindings then re-reads its theme LiveData and
            // moves the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ThemeState Data, int fieldId) {
        // Only a BR.all notification sets bit 0x1 and returns true, so ViewDataBinding schedules a
        // rebind; other ids are ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a change made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData data = null;
        theme.ThemeColors dataValue = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int dataColorOfColor = 0;
        int dataColorOfColor1 = 0;
        theme.ThemeColors data1 = null;
        model.BaseViewModel viewModel = this.viewModel;

        // Every source bit lies in 0x7, so each pass reads the whole chain from view model to
        // colors; there is no partial update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    data = viewModel.getThemeLiveData();
                }
                // Called even with a null LiveData, which drops the previous observer, e.g. after
                // setViewModel(null).
                updateLiveDataRegistration(0, data);


                // The raw LiveData value is cast to ThemeColors; a null value skips every color
                // and drawable read below.
                if (data != null) {
                    // read viewModel.themeLiveData.getValue()
                    data1 = (ThemeColors) data.getValue();
                }


                if (data1 != null) {
                    // read viewModel.themeLiveData.getValue().colorOf("#FFE4F3FF", "#FF1A2935")
                    dataColorOfColor = data1.colorOf("#FFE4F3FF", "#FF1A2935");
                    // read viewModel.themeLiveData.getValue().colorOf("#FF2C9EFF", "#FF2368A2")
                    dataColorOfColor1 = data1.colorOf("#FF2C9EFF", "#FF2368A2");
                    dataValue = data1;
                    // drawableOf receives both candidate drawables, each loaded through the icon's
                    // context, and returns the one the icon shows.
                    viewModelIcon = dataValue.drawableOf(androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), BackgroundDrawables.day), androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), BackgroundDrawables.night));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            // Color 0 as an ARGB int is fully transparent, so without a theme the item gets a
            // transparent ColorDrawable background and the title transparent text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, androidx.databinding.adapters.Converters.convertColorToDrawable(dataColorOfColor));
            this.itemTitle.setTextColor(dataColorOfColor1);
        }
    }

}
