/*
 * Binds the audio-recommend chooser layout. It colours an icon, a title and two backgrounds from
 * the model's theme LiveData, sets the second layout's top padding from the model, and sends icon
 * clicks to the fragment's clickBack. Setters mark dirty bits and request a rebind.
 * executeBindings copies and clears those bits and recomputes only the parts they select. It also
 * re-registers the theme LiveData in local field slot 0, so a theme change reaches onFieldChange,
 * sets bit 0x1 and triggers another pass. With no model or no theme value, the colours stay 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_fm.playlist.add.AudioRecommendChooseFragment;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class AudioRecommendBinding extends AudioRecommendChooseBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the content layout is found by id, at slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(ViewIds.content_layout, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AudioRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AudioRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0 holds the observed theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id, and it is attached to the icon.
        mCallback2 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xd, 0xc and 0x8), so a full
                // rebind recomputes colours and padding and reattaches the listener.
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
        // Returns false for ids other than fragment and model.
        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.add.AudioRecommendChooseFragment) variable);
        }
        else if (BindingVariables.model == variableId) {
            setModel((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AudioRecommendChooseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 lies in no tested mask, so setting the fragment redraws nothing; clicks read
            // mFragment when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable FmViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xc, so a new model refreshes the theme colours and the top
            // padding but does not reattach the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so the object here is whatever was last
                // passed to updateLiveDataRegistration(0, ...).
                return onLiveDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(ThemeState mliveDataTheme, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the theme dirty and returns true, which makes
            // the framework schedule a rebind; other ids return false.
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
        int foregroundColor = 0;
        LiveData viewModelTheme = null;
        ThemeColors themeColors = null;
        int viewModelTopPadding = 0;
        // Read once so the whole pass works on a single model instance.
        BaseViewModel model = mModel;
        int backgroundColor = 0;

        if ((dirtyFlags & 0xdL) != 0) {




                // Padding is read only for model or full-rebind changes. A theme-only change
                // leaves 0x1, and 0x1 & 0xc is 0, so padding is skipped.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (model != null) {
                            // read model top padding
                            viewModelTopPadding = model.getTopPadding();
                        }
                }
                if (model != null) {
                    // read model theme
                    viewModelTheme = model.getThemeLiveData();
                }
                // Runs even when the theme is null, so the previous model's LiveData stops being
                // observed. A non-null LiveData then reports its changes to slot 0.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read model theme value
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }


                // Both colours stay 0 when the theme has no value yet.
                if (themeColors != null) {
                    backgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    foregroundColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        // Attached only on a full rebind, because the callback reads mFragment itself when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.icon.setOnClickListener(mCallback2);
        }
        // Uses the same mask as the computation above, so the views always get the values just
        // computed, including 0 when no theme is available.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.setTint(this.icon, foregroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.titleView.setTextColor(foregroundColor);
        }
        // Shares mask 0xc with the padding read, so viewModelTopPadding is never applied without
        // having been read in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.secondLayout, viewModelTopPadding);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        com.zenmenix.android.component_fm.playlist.add.AudioRecommendChooseFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Only one source id exists, so sourceId is not examined. The click is dropped while no
        // fragment is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.clickBack();
        }
    }
    // dirty flags: 0x1 theme live data, 0x2 fragment, 0x4 model, 0x8 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
