/*
 * Binds a status text from an FmInfoOptions view model. The title goes into statusText, and its
 * color comes from the model's titleColor LiveData, observed in local field slot 0. setViewModel
 * sets dirty bit 0x2 and a LiveData change sets 0x1, and executeBindings applies only the parts
 * whose masks those bits hit. The index variable is stored without any rebind.
 */
package app.binding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import fm.home.item.FmInfoOptions;

public class PlayerTextBinding extends ItemStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 of the bindings array holds the mStatus view, found by id. Slot 0 is the root
        // frame and slot 1 the text view, both found by layout tag.
        sViewsWithIds.put(ViewIds.statusView, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * Three slots: the root frame, the text view and the view found by id.
     */
    public PlayerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public PlayerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the titleColor LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; both masks, 0xb and 0xa, include it.
                mDirtyFlags = 0x8L;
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
        // Accepts viewModel and index; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmInfoOptions) variable);
        }
        else if (BindingVariables.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in mStatus without a dirty bit or rebind, so this call redraws nothing.
     */
    public void setIndex(@Nullable Integer Index) {
        this.mStatus = Index;
    }
    @Override
    public void setViewModel(@Nullable FmInfoOptions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model rereads both title and color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelData, int fieldId) {
        // Only a whole-value change sets 0x1, and returning true lets ViewDataBinding schedule a
        // rebind.
        if (fieldId == BindingVariables._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The color starts at 0 and stays 0 when the model or its LiveData is missing.
        java.lang.Integer viewModelDataTitleColor = 0;
        SpannableStringBuilder viewModelTitle = null;
        FmInfoOptions mViewModel = this.mViewModel;
        java.lang.Integer viewModelDataValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataTitleColor1 = null;

        // 0xb = 0x1 | 0x2 | 0x8. Example: titleColor posts a value, onChangeData sets 0x1, and 0x1
        // & 0xb = 0x1, so the color is reread, but 0x1 & 0xa = 0, so the title is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.titleColor
                    viewModelDataTitleColor1 = mViewModel.getTitleColor();
                }
                // Runs even with a null mViewModel, so the previous model's LiveData stops being
                // observed.
                updateLiveDataRegistration(0, viewModelDataTitleColor1);

                if (viewModelDataTitleColor1 != null) {
                    // read mViewModel.titleColor.getValue()
                    viewModelDataTitleColor = viewModelDataTitleColor1.getValue();
                }
            // read safeUnbox(mViewModel.titleColor.getValue())
            viewModelDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataTitleColor);
        }
        // 0xa = 0x2 | 0x8: the title is reread only for a new model or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.title
                    viewModelTitle = mViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null title leaves statusText with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: if getValue() returned null, safeUnbox turned it into 0, so the text color
            // is set to 0.
            this.statusText.setTextColor(viewModelDataValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
