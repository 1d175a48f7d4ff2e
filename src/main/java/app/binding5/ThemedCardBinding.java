/*
 * Colors a card from its item's theme LiveData. setItem and theme change notifications set dirty
 * bits and request a rebind. executeBindings then takes the flags, re-registers slot 0 on the
 * current item's theme LiveData, derives two drawables and three colors from the theme value, and
 * applies all five in one pass. Apart from ll, the view fields and mItem come from the superclass.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import model.BaseViewModel;
import resources.BR;
import resources.BackgroundDrawables;
import theme.ThemeColors;
import theme.ThemeState;

    /**
     * Binds one BaseViewModel item to imageView, titleView, ll and subtitleView; every color and drawable comes
     * from the item's theme LiveData. Dirty bits: 0x1 is a theme value change, 0x2 means the item
     * was replaced, and 0x4 forces a full rebind.
     */
    public class ThemedCardBinding extends HeaderBinding3 {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * null because the four views here are all found through layout tags; the initial -1
	 * dirtyFlags is replaced by the constructor's invalidateAll.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds = null;    public long dirtyFlags = -1;
  @NonNull
    public final ConstraintLayout ll;
    /**
     * 4 is the number of tagged views mapBindings places into the array.
     */
    public ThemedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
         includes, viewsWithIds));
    }
	public ThemedCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // 1 reserves the single LiveData slot that holds the theme.
            super(bindingComponent, root, 1
			,(ImageView) bindings[2]
			,(TextView) bindings[3]
			,(TextView) bindings[1]
			);
        
        this.imageView.setTag(null);
        
        this.titleView.setTag(null);
        this.ll = (ConstraintLayout) bindings[0] ;
        this.ll.setTag(null);
        
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setItem(@Nullable BaseViewModel Item) {
        // 0x2 passes the 0x7 mask, so on the next pass the new item's theme LiveData replaces the
        // old registration.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel item = this.mItem;
        Drawable titleImg0 = null;
        ThemeColors themeVM = null;
        int textColorDrawable0 = 0;
        Drawable titleTextBg0 = null;
        int backgroundColor0 = 0;
        int textColor0 = 0;
        LiveData liveData0 = null;
    
        // A single mask guards everything, so any dirty bit recomputes and reapplies all five
        // values. Example: a theme change sets 0x1, and 0x1 & 0x7 = 0x1, so both drawables are
        // reloaded even though the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                liveData0 = item.getThemeLiveData();
            }
            updateLiveDataRegistration(0, liveData0);
            if (liveData0 != null) {
                themeVM = (ThemeColors) liveData0.getValue();
            }
            // With no item, no LiveData or a null value, both drawables stay null and all colors
            // 0. The views then get no image, no title background and transparent text.
            if (themeVM != null) {
                textColor0 = themeVM.pickColor("#FFFFFFFF", "#FFF6F6F6");
                // Both drawable resources are loaded before pickDrawable chooses one, and this
                // happens on every pass that reaches here.
                titleTextBg0 = themeVM.pickDrawable(AppCompatResources.getDrawable(this.titleView.getContext(), BackgroundDrawables.labelBackgroundLight), 
                        AppCompatResources.getDrawable(this.titleView.getContext(), BackgroundDrawables.labelBackgroundDark));
                backgroundColor0 = themeVM.pickColor("#FFE4F3FF", "#FF1A2935");
                textColorDrawable0 = themeVM.pickColor("#FF2C9EFF", "#FF2368A2");
                titleImg0 = themeVM.pickDrawable(AppCompatResources.getDrawable(this.imageView.getContext(), BackgroundDrawables.iconLight), 
                AppCompatResources.getDrawable(this.imageView.getContext(), BackgroundDrawables.iconDark));
            }
        }
    
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, titleImg0);
            ViewBindingAdapter.setBackground(this.titleView, titleTextBg0);
            this.titleView.setTextColor(textColor0);
            ViewBindingAdapter.setBackground(this.ll, Converters.convertColorToDrawable(backgroundColor0));
            this.subtitleView.setTextColor(textColorDrawable0);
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
            // Assigns 0x4 rather than ORing; 0x4 alone passes the 0x7 mask and forces every value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and leaves the item unchanged.
        boolean variableSet = true;
            if (BR.item == variableId) {
                setItem((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeaderSubscribedFlagChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemHeaderSubscribedFlagChanged(ThemeState SubscribedFlagChanged, int fieldId) {
        // Only the generic field id that LiveData reports marks the theme dirty. Any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
