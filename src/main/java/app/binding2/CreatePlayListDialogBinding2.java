/*
 * Drives the theme colors and click handling of a create-playlist dialog layout. Setting the theme
 * state or the dialog sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and, by which ones are set, recolors the views from the observed
 * ThemeState or wires the listeners. ThemeState changes return through onFieldChange, and clicks
 * reach the dialog held at click time through onIndexedClick.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.DrawableIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog;
import theme.ThemeColors;
import theme.ThemeState;

public class CreatePlayListDialogBinding2 extends CreatePlayListDialogBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits of the pending rebind
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public CreatePlayListDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one per bound view; the next constructor picks each view by its index in
        // this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CreatePlayListDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the ThemeState at slot 0. Each slot
        // is cast to the view type the parent constructor expects at that position.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.actionView.setTag(null);
        this.cancelView.setTag(null);
        this.descView.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Runs after the callbacks are assigned, so the first rebind finds them set when it wires
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with only the full-refresh bit 0x4; 0x1 marks a theme change
            // and 0x2 a new dialog.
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
        if (BindingVariables.theme == variableId) {
            setViewModel((theme.ThemeState) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setDialog((com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable theme.ThemeState ViewModel) {
        // Starts observing the new ThemeState at slot 0 before storing it, so its later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, (ThemeState) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.theme);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog Dialog) {
        // Sets only bit 0x2, which neither the 0x5 nor the 0x4 test in executeBindings matches, so
        // a new dialog causes no view work; clicks read mDialog when they happen.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayListState((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlayListState(theme.ThemeState ViewModel, int fieldId) {
        // Only a change reported for the whole object marks the theme dirty; any other field id
        // returns false and requests no rebind.
        if (fieldId == BindingVariables.all) {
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
        // Takes and zeroes the bits under the lock, so a change arriving during this pass sets
        // fresh bits and is applied on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeState viewModel = mViewModel;
        ThemeColors viewModelGetLiveValue = null;
        int viewModelGetLiveValueBackgroundColor1 = 0;
        int viewModelGetLiveValueDescViewColor = 0;
        int viewModelGetLiveValuePrimaryColor1 = 0;
        Drawable viewModelGetLiveValueSelectDrawableImageRef = null;
        int viewModelGetLiveValueNormalStrokeColor = 0;

        // 0x5 covers a theme change (0x1) and a full refresh (0x4). After construction the bits
        // are 0x4, so colors and listeners both run; a later setViewModel leaves 0x1, which
        // matches 0x5 but not 0x4, so only the colors are redone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getValue()
                    viewModelGetLiveValue = viewModel.getValue();
                }
                // With no theme state or no current value, every color stays 0 and the drawable
                // null, and these defaults are still applied below.
                if (viewModelGetLiveValue != null) {
                    // selectColor picks one of its two color strings by the current ThemeColors;
                    // the stroke color is reused below as the edit text hint color.
                    viewModelGetLiveValueNormalStrokeColor = viewModelGetLiveValue.selectColor("#FF999999", "#FF747474");
                    viewModelGetLiveValueSelectDrawableImageRef = viewModelGetLiveValue.selectDrawable(AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.imageLight), AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.imageDark));
                    viewModelGetLiveValueBackgroundColor1 = viewModelGetLiveValue.selectColor("#FFFFFFFF", "#FF1F1F1F");
                    viewModelGetLiveValueDescViewColor = viewModelGetLiveValue.selectColor("#FFFF5349", "#FFA23B35");
                    viewModelGetLiveValuePrimaryColor1 = viewModelGetLiveValue.selectColor("#FF181818", "#FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(viewModelGetLiveValuePrimaryColor1);
            BindingAdaptersKt.applyBackground(this.layoutOne, null, null, null, null, null, null, null, 1.0f, viewModelGetLiveValueNormalStrokeColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.layoutTwo, Converters.convertColorToDrawable(viewModelGetLiveValueBackgroundColor1));
            this.descView.setTextColor(viewModelGetLiveValueDescViewColor);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelGetLiveValueSelectDrawableImageRef);
            this.editText.setTextColor(viewModelGetLiveValuePrimaryColor1);
            this.editText.setHintTextColor(viewModelGetLiveValueNormalStrokeColor);
            this.cancelView.setTextColor(viewModelGetLiveValuePrimaryColor1);
        }
        // Only a full refresh wires the listeners and applies layoutTwo's fixed 6.0f background
        // values. This runs after the plain color background set above, so on that pass
        // applyBackground acts on layoutTwo last.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(mCallback2);
            BindingAdaptersKt.applyBackground(this.layoutTwo, null, null, null, 6.0f, 6.0f, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.imageView.setOnClickListener(mCallback3);
            this.titleView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mDialog at click time; a click with no dialog set, or with an id other than 1 to
        // 3, does nothing.
        CreatePlayListDialog dialog = mDialog;
        // dialog != null
        java.lang.Boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);

        switch(sourceId) {
            case 2: {
                if (dialogJavaLangObjectNull) {
                    dialog.onSave();
                }
                break;
            }
            case 3: {
                if (dialogJavaLangObjectNull) {
                    dialog.clearInput();
                }
                break;
            }
            case 1: {
                if (dialogJavaLangObjectNull) {
                    dialog.dismissDialog();
                }
                break;
            }
        }
    }
}
