/*
 * Binds a Label's keyword and a view model's theme colors onto one TextView inside a
 * ConstraintLayout root. Each setter stores its value, ORs a dirty bit, notifies and requests a
 * rebind. executeBindings takes a snapshot of the bits and rebuilds only the text or the color
 * section that they touch. The dirty bits are 0x1 for a new theme value arriving through
 * observable slot 0, 0x2 for the view model, 0x4 for the label and 0x8 for a full invalidate.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmenix.android.component_data.info.Label;
import app.resource.BindingIds;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public class LabelBindingImpl extends LabelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public LabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 is the root ConstraintLayout and slot 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; executeBindings registers the view model's theme
        // LiveData in it as slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings (0xb and 0xc), so a full invalidate
                // rebinds the text, the text color and the background.
                mDirtyFlags = 0b1000L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((DataTabPagerNewsViewModel) variable);
        }
        else if (BindingIds.data == variableId) {
            setLabel((Label) variable);
        }
        else {
            // Any id other than viewModel or data is reported as not handled, and neither field
            // changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable Label label) {
        this.mLabel = label;
        synchronized(this) {
            // 0x4 falls only within mask 0xc, so a new label refreshes the keyword text but not
            // the colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 falls within mask 0xb, so a new view model makes executeBindings read the theme
            // again and re-register slot 0 against the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateData((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateData(theme.ThemeState StateData, int fieldId) {
        // Only a whole-object change (_all) counts; returning true makes the base class schedule a
        // rebind with bit 0x1 set.
        if (fieldId == BindingIds._all) {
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelKeyword = null;
        theme.ThemeColors colorDataObj = null;
        int colorDataObjviewModelColorThemeFFF5F6F8FF121212 = 0;
        model.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelC = null;
        com.zenmenix.android.component_data.info.Label label = mLabel;
        int colorDataObjviewModelColorThemeFFFFF6F8FF666666 = 0;

        // 0xb = 0x8|0x2|0x1. For example, after only setLabel the flags are 0x4, 0x4 & 0xb is 0
        // and this section is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.theme
                viewModelC = viewModel.getTheme();
            }
            // Registration runs on every pass through this section, even with null, so slot 0
            // always follows the current view model's theme.
            updateLiveDataRegistration(0, viewModelC);


            if (viewModelC != null) {
                // read viewModel.theme.getValue()
                colorDataObj = (theme.ThemeColors) viewModelC.getValue();
            }


            // If the view model, its theme or the theme's value is null, both colors stay 0 and
            // are still applied below.
            if (colorDataObj != null) {
                // read viewModel.theme.getValue().getColor("#FFF5F6F8", "#FF121212")
                colorDataObjviewModelColorThemeFFF5F6F8FF121212 = colorDataObj.getColor("#FFF5F6F8", "#FF121212");
                // read viewModel.theme.getValue().getColor("#FF6D7278", "#FF666666")
                colorDataObjviewModelColorThemeFFFFF6F8FF666666 = colorDataObj.getColor("#FF6D7278", "#FF666666");
            }
        }
        // 0xc = 0x8|0x4: the keyword is re-read only on a full invalidate or a label change; a
        // null label leaves it null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (label != null) {
                    // read label.keyword
                    labelKeyword = label.getKeyword();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelKeyword);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text color and the background color come from the same theme read, so both
            // update together whenever mask 0xb is hit.
            this.mboundView1.setTextColor(colorDataObjviewModelColorThemeFFFFF6F8FF666666);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDataObjviewModelColorThemeFFF5F6F8FF121212));
        }
    }
}
