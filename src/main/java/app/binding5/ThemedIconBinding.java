/*
 * Shows a view model's first picture in imageView over a theme-colored background. setViewModel
 * and theme notifications set dirty bits and request a rebind. executeBindings re-registers slot 0
 * on the view model's theme LiveData and recolors the background on every pass, but reloads the
 * picture only when the view model changed or on a full rebind. imageView, rootLayout and
 * mViewModel belong to the superclass.
 */
package app.binding5;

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

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import resources.BR;
import theme.ThemeColors;

    public class ThemedIconBinding extends ContainerBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Both views come from layout tags. dirtyFlags uses 0x1 for a theme change, 0x2 for a new view
	 * model and 0x4 for a full rebind; -1 lasts only until invalidateAll.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds = null;    public long dirtyFlags = -1;
    public ThemedIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
         includes, viewsWithIds));
    }
	public ThemedIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // 1 reserves slot 0 for the theme LiveData.
            super(bindingComponent, root, 1
			,(ImageView) bindings[1]
			,(ConstraintLayout) bindings[0]
			);
        
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setViewModel(@Nullable ArticleInfoOptions vm) {
        // 0x2 passes both the 0x7 and 0x6 masks, so a new view model gets a fresh theme
        // registration and a picture reload.
        this.mViewModel = vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String getFirstPic3 = null;
        int colorScreen = 0;
        ThemeColors themeVM = null;
        ArticleInfoOptions viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<ThemeColors> themeLiveData0 = null;
    
        // Example: a theme change alone sets 0x1. 0x1 & 0x7 is non-zero but 0x1 & 0x6 is 0, so
        // only the background color is redone and the picture is not reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
        
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    getFirstPic3 = viewModel.getFirstPic();
                }
            }
            // Runs on every pass, including theme-only ones, so slot 0 stays bound to the current
            // view model's LiveData; a null view model unregisters it.
            if (viewModel != null) {
                themeLiveData0 = viewModel.getThemeLiveData();
            }
            updateLiveDataRegistration(0, themeLiveData0);
            if (themeLiveData0 != null) {
                themeVM = themeLiveData0.getValue();
            }
            // A null theme value leaves colorScreen at 0, which gives a transparent background.
            if (themeVM != null) {
                colorScreen = themeVM.pickColor("#FFF5F6F8", "#1AF5F6F8");
            }
        }
    
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.imageView, Converters.convertColorToDrawable(colorScreen));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The placeholder drawable is loaded again on every reload and passed to loadImage
            // with the picture string, which is null when there is no view model.
            android.graphics.drawable.Drawable errorImg1 = AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.imagePlaceholder);
            BindingAdaptersKt.loadImage(this.imageView, getFirstPic3, null, errorImg1, null, null);
        }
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
            // Assigns 0x4, which passes both masks and forces both the color and the picture.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ArticleInfoOptions) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelThemeLiveData(LiveData<ThemeColors> ThemeLiveData, int fieldId) {
        // The all-fields id (sent by LiveData) or colorFlag marks the theme dirty; other field ids return false.
        if (fieldId == BR._all || fieldId == BR.colorFlag) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
