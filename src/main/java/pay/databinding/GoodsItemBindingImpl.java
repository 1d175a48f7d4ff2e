/*
 * Binds one goods item row. It shows a GoodsBean's name and description, colors both texts from
 * the view model's theme LiveData, and swaps the root background between an active and an inactive
 * drawable based on the bean's state LiveData. Setters and LiveData callbacks only OR bits into
 * pendingFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reruns only the blocks whose mask they overlap. The bits mean: 1 state changed, 2 theme
 * changed, 4 view model set, 8 bean set, 16 full invalidation.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.info.GoodsBean;
import model.BaseViewModel;
import pay.DrawableIds;
import pay.Spacing;
import pay.vm.SelectProductItemViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class GoodsItemBindingImpl extends GoodsItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // variables
    public long pendingFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected from the inflated layout, and the second constructor reads
        // indices 0 to 2 of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the bean's state LiveData and slot 1 for the theme data,
        // both registered in executeBindings and routed back through onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.describeText.setTag(null);
        this.goodsNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 8, which reruns the background block (0x19) and the text block (0x18). The write
     * is locked because executeBindings reads and clears pendingFlags on the same monitor.
     */
    public void setGoodsBean(@Nullable GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        synchronized (this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    /**
     * Marks bit 4, which falls only in the theme color mask 0x16.
     */
    public void setGoodsViewModel(@Nullable SelectProductItemViewModel goodsViewModel) {
        this.viewModel = goodsViewModel;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }

    /**
     * Called for slot 0. When fieldId equals Spacing.MIN_GRAVITY it marks bit 1 and returns true
     * so a rebind follows; any other fieldId returns false.
     */
    public final boolean onChangeStateData(MutableLiveData<Boolean> StateData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                    this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Swapping the flags out under the lock means changes that arrive during this pass are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // field
        BaseViewModel goodsViewModel = viewModel;
        Drawable itemBottomBox = null;
        int textName = 0;
        int textNum = 0;
        GoodsBean goodBean = goodsBean;
        java.lang.String textResultPrice = null;
        java.lang.String textNamePrice = null;

        // theme
        if ((dirtyFlags & 0x16L) != 0L){
            LiveData<?> themeColorData = null;
            if(goodsViewModel!=null){
                themeColorData = goodsViewModel.getThemeData();
            }
            updateLiveDataRegistration(1, themeColorData);
            ThemeColors themeColors = null;
            if(themeColorData!=null){
                themeColors = (ThemeColors) themeColorData.getValue();
            }
            if (themeColors!= null) {
                textName = themeColors.pickColor("#FF999999", "#FF747474");
                textNum = themeColors.pickColor("#FF181818", "#FFE0E0E0");
            }
        }

        // Mask 0x19 = 16|8|1. A missing bean, LiveData or value unboxes to false, so it shows
        // goodsItemBoxInactive; a true value picks goodsItemBoxActive.
        if (((dirtyFlags & 0x19L) != 0)) {
            MutableLiveData<Boolean> StateBooleanLiveData = null;
            if(goodBean!=null){
                StateBooleanLiveData = goodBean.getStateLiveData();
            }
            updateLiveDataRegistration(0, StateBooleanLiveData);
            boolean StateData = false;
            StateData = ViewDataBinding.safeUnbox(StateBooleanLiveData != null ?
                    StateBooleanLiveData.getValue() : null);

            if((dirtyFlags & 0x19L) != 0){
                if(StateData){
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            itemBottomBox = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    StateData ? DrawableIds.goodsItemBoxActive :
                            DrawableIds.goodsItemBoxInactive);
        }

        if ((dirtyFlags & 0x19L) != 0)
        {
            // Uses the same mask as the block above, so itemBottomBox has always been computed
            // when this runs.
            ViewBindingAdapter.setBackground(this.rootLayout, itemBottomBox);
        }

        // Only a new bean or a full invalidation refreshes the texts, and a null bean sets both to
        // null. textResultPrice carries the name and textNamePrice the description.
        if((dirtyFlags & 0x18L) != 0){
            if(goodBean!=null){
                textResultPrice = goodBean.getGoodsName();
                textNamePrice = goodBean.getDescribe();
            }
            TextViewBindingAdapter.setText(this.describeText, textNamePrice);
            TextViewBindingAdapter.setText(this.goodsNameText, textResultPrice);
        }
        if((dirtyFlags & 0x16L) != 0){
            this.describeText.setTextColor(textName);
            this.goodsNameText.setTextColor(textNum);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing, because 16 alone already hits every mask.
        synchronized(this) {
                pendingFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeThemeObservable((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            setGoodsViewModel((SelectProductItemViewModel) variable);
        }
        else if (Spacing.SMALL_MARGIN == variableId) {
            setGoodsBean((GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Handles slot 1 the same way but marks bit 2, so only the theme color block reruns.
     */
    public final boolean onChangeThemeObservable(ThemeState ThemeObservable, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                    this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
