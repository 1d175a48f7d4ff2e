/*
 * Binds an image item. It loads the view model's picture URL into the icon with a placeholder
 * drawable, colours the label from the view model's theme LiveData, and calls the view model's
 * onItemClick when the root is clicked. setViewModel marks bit 0x2 and requests a rebind. A theme
 * change arrives through local field slot 0 and marks 0x1. executeBindings copies and clears the
 * bits, then recomputes only what they select. The image is reloaded only for a new view model or
 * a full rebind, while the label colour follows every theme change.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import fm.home.item.FmInfoOptions;
import app.listener2.IndexedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

public class ImageActionBinding extends ImageItemBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the divider is found by id, at slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(ViewIds.divider, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback10;

    public ImageActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the theme LiveData. The views are passed as icon (slot 1),
        // divider (slot 3) and label (slot 2).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id, and it is attached to the root view.
        mCallback10 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside 0x7, 0x6 and 0x4, so a full rebind reloads the image, recolours
                // the label and reattaches the listener.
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
        // Returns false for any id other than viewModel.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmInfoOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FmInfoOptions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in 0x7 and 0x6, so a new view model reloads the image and the label colour
            // but leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(ThemeState mliveDataTheme, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the theme dirty and asks for a rebind.
            case BindingVariables._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int labelColor = 0;
        String viewModelPictureUrl = null;
        LiveData viewModelTheme = null;
        ThemeColors themeColors = null;
        // Read once so the whole pass works on one view model.
        FmInfoOptions viewModel = mViewModel;

        // 0x7 covers theme (0x1), view model (0x2) and full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Runs even when the theme is null, so the previous view model's LiveData is no
                // longer observed.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.theme.value
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }


                // labelColor stays 0 while the theme has no value.
                if (themeColors != null) {
                    labelColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                }


                // A theme-only change leaves 0x1, and 0x1 & 0x6 is 0, so the picture URL is not
                // read and the image is not reloaded.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.pictureUrl
                            viewModelPictureUrl = viewModel.getPictureUrl();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The placeholder drawable is resolved from the icon's own context on every image
            // bind.
            BindingAdaptersKt.loadImage(this.icon, viewModelPictureUrl, null, AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.image_placeholder), null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback reads mViewModel at click time, so a later view model is used without
            // reattaching.
            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.label.setTextColor(labelColor);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // Read once so the null check and the call use the same reference; clicks with no view
        // model do nothing.
        FmInfoOptions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    // dirty flags: 0x1 theme live data, 0x2 viewModel, 0x4 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
