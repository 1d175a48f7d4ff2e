/*
 * Recomputes the recommend dialog's colors, icon and backgrounds from the view model's theme and
 * rounds the root's corners. Setting the view model marks bit 0x4 and requests a rebind.
 * executeBindings then registers the theme LiveData as local field 0, so later theme changes come
 * back through onFieldChange as bit 0x1. Colors, the icon drawable and the backgrounds are
 * recomputed together whenever any of those bits or the full-rebind bit is set. The click listener
 * and corner radius are applied only on a full pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.audio.AudioPlaceholderViewModel;
import app.generated2.BR;
import app.generated2.DrawableIds;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.control.AudioRecommendDialogFragment;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Binds the recommend dialog. Theme colors and the icon follow the view model's theme LiveData,
 * and a click on the image closes the dialog mFragment.
 */
public class RecommendDialogBindingImpl extends AudioRecommendDialogBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the container is located by id, in slot 5. The other five of the six slots come
        // from layout tags.
        sViewsWithIds.put(ViewIds.recommendContainer, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so nothing counts as clean before invalidateAll runs. Bits are
     * 0x1 theme value, 0x2 mFragment, 0x4 view model and 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final View divider;

    public RecommendDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecommendDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the theme LiveData. bindings[3], bindings[5] and bindings[1] go
        // to the parent in its parameter order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            );
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // bindings[2] and bindings[4] are not passed to the parent constructor, so they are cast
        // and stored in this class's own fields.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find the binding
        // from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Runs the first pass with bit 0x8, which sets the click listener and the corner radius;
        // no later partial pass repeats them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable id is BR.dialog, not BR.fragment, and the value is stored through
        // setFragment, which also reports BR.dialog.
        if (BR.dialog == variableId) {
            setFragment((AudioRecommendDialogFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AudioPlaceholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AudioRecommendDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings. The mFragment is only read on click, so
            // this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AudioPlaceholderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model causes the theme to be re-read and
            // re-registered and every themed view to be repainted.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLight((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Runs for changes of the theme LiveData at index 0. Returning true on BR._all makes the
     * library schedule the pass that sees bit 0x1.
     */
    public final boolean onChangeViewModelIsLight(ThemeState ViewModelIsLight, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking the flags and zeroing them in one locked step means that bits set by a setter
            // during the pass wait for the next pass.
            mDirtyFlags = 0;
        }
        int colorsBackgroundCard = 0;
        BaseViewModel mViewModel = this.mViewModel;
        int colorsBackgroundPrimary = 0;
        Drawable iconDrawable = null;
        int dividerColor = 0;
        ThemeColors colors = null;
        LiveData<ThemeColors> viewModelTheme = null;

        // 0xd is theme 0x1, view model 0x4 and full 0x8 combined. A mFragment change alone skips
        // the color reads.
        if ((dirtyFlags & 0xdL) != 0) {


            if (mViewModel != null) {
                // read mViewModel.getTheme()
                viewModelTheme = mViewModel.getTheme();
            }
            // Index 0 matches the case in onFieldChange. Registering on each pass follows a
            // swapped view model and detaches the old LiveData, or detaches any LiveData when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelTheme);


            if (viewModelTheme != null) {
                // read mViewModel.getTheme().getValue()
                colors = viewModelTheme.getValue();
            }


            // With no theme value, iconDrawable stays null and the colors stay 0, and these values
            // are still applied below.
            if (colors != null) {
                // read mViewModel.getTheme().getValue().color("#FFFFFFFF", "#FF1F1F1F")
                colorsBackgroundPrimary = colors.color("#FFFFFFFF", "#FF1F1F1F");
                // read mViewModel.getTheme().getValue().drawable(light icon, dark icon)
                iconDrawable = colors.drawable(AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.recommendIcon), AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.recommendIconDark));
                // read mViewModel.getTheme().getValue().color("#FF181818", "#FFE0E0E0")
                colorsBackgroundCard = colors.color("#FF181818", "#FFE0E0E0");
                // read mViewModel.getTheme().getValue().color("#1A000820", "#14F1F3FA")
                dividerColor = colors.color("#1A000820", "#14F1F3FA");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            // The radius is a constant 6.0f and does not depend on the theme, so the full pass
            // alone sets it.
            BindingAdaptersKt.setCoRadius(this.root, 6.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The icon is replaced on every theme pass, so the image shows whichever of the two
            // drawables the theme returned.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(colorsBackgroundPrimary));
            this.titleText.setTextColor(colorsBackgroundCard);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            // The root and rootLayout both take colorsBackgroundPrimary.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorsBackgroundPrimary));
        }
    }
    // callback impls
    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // mFragment
        AudioRecommendDialogFragment mFragment = this.mFragment;
        // mFragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A tap while no fragment is set is ignored. sourceId is not checked because mCallback1 is
        // the only listener.
        fragmentJavaLangObjectNull = (mFragment) != (null);
        if (fragmentJavaLangObjectNull) {



            mFragment.close();
        }
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel.getTheme()
        flag 1 (0x2L): mFragment
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
