/*
 * Shows one goods entry. The check box follows the goods' state LiveData, the title and price text
 * come from the GoodsBean, and both text colours come from the pay-state view model's theme. Two
 * LiveData are observed, the goods state in slot 0 and the theme in slot 1. Each setter or change
 * only sets a bit in mDirtyFlags, which executeBindings later turns into the matching group of
 * view updates.
 */
package pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.Spacing;
import theme.ThemeState;
import pay.vm.SelectProductItemViewModel;

/**
 * mDirtyFlags bits: 0x1 goods state changed, 0x2 theme changed, 0x4 payState set, 0x8 goods set,
 * 0x10 full invalidate set by invalidateAll.
 */
public class GoodsPayBindingImpl extends GoodsPayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GoodsPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the ConstraintLayout mboundView0, 1 the check box, 3 the price text and 2
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GoodsPayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves the two observer slots registered in executeBindings.
        super(bindingComponent, root, 2
              , (android.widget.CheckBox) bindings[1]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, a bit included in all three masks of executeBindings, so it redraws
            // every group.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            setPayState((SelectProductItemViewModel) variable);
        }
        else if (Spacing.SMALL_MARGIN == variableId) {
            setGoods((GoodsBean) variable);
        }
        else {
            // Unknown ids return false to signal that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayState(@Nullable SelectProductItemViewModel payState) {
        this.payState = payState;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x16, so a new payState recolours the texts but leaves the
            // check box and the text contents alone.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
    public void setGoods(@Nullable GoodsBean goods) {
        this.goods = goods;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19 and 0x18, so a new goods object refreshes the check box
            // and both texts but not their colours.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the goods state LiveData and slot 1 the theme, matching the two
                // updateLiveDataRegistration calls.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ObservableField, int fieldId) {
        // Only this field id marks the state dirty; other ids return false.
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pay.vm.SelectProductItemViewModel payState = this.payState;
        com.zenmenix.android.component_pay.info.GoodsBean goods = this.goods;
        boolean goodsIsSelectedAsBoolean = false;
        java.lang.String goodsGetDescribe = null;
        androidx.lifecycle.LiveData<theme.ThemeColors> payStateTheme = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> goodsIsSelected = null;
        java.lang.Boolean goodsIsSelectedGetValue = null;
        theme.ThemeColors payStateThemeGetValue = null;
        int payStateThemeGetValueInt0xff999999Int0xff747474 = 0;
        java.lang.String goodsGetGoodsName = null;
        int payStateThemeGetValueInt0xff181818Int0xffE0E0E0 = 0;

        // 0x16 combines invalidate, payState set and theme changed; without a theme value, both
        // colour ints stay 0.
        if ((dirtyFlags & 0x16L) != 0) {
            if (payState != null) {
                // read payState.getTheme()
                payStateTheme = payState.getTheme();
            }
            updateLiveDataRegistration(1, payStateTheme);


            if (payStateTheme != null) {
                // read payState.getTheme().getValue()
                payStateThemeGetValue = payStateTheme.getValue();
            }


            if (payStateThemeGetValue != null) {
                // read payState.getTheme().getValue().selectColor("#FF999999", "#FF747474")
                payStateThemeGetValueInt0xff999999Int0xff747474 = payStateThemeGetValue.selectColor("#FF999999", "#FF747474");
                // read payState.getTheme().getValue().selectColor("#FF181818", "#FFE0E0E0")
                payStateThemeGetValueInt0xff181818Int0xffE0E0E0 = payStateThemeGetValue.selectColor("#FF181818", "#FFE0E0E0");
            }
        }
        // 0x19 combines invalidate, goods set and state changed. Example: a state change gives
        // 0x1, which hits 0x19 but not 0x18, so only the check box is updated and the name and
        // description are not read again.
        if ((dirtyFlags & 0x19L) != 0) {



            if (((dirtyFlags & 0x18L) != 0)) {
                    if (goods != null) {
                        // read goods.getGoodsName()
                        goodsGetGoodsName = goods.getGoodsName();
                        // read goods.getDescribe()
                        goodsGetDescribe = goods.getDescribe();
                    }
            }
            if (goods != null) {
                // read goods.getStateLiveData()
                goodsIsSelected = goods.getStateLiveData();
            }
            // Registered even when goods is null, so the previous goods' state LiveData is
            // released when goods changes.
            updateLiveDataRegistration(0, goodsIsSelected);


            // A null goods, LiveData or value leaves the Boolean null, which safeUnbox below turns
            // into false, so the check box is then unchecked.
            if (goodsIsSelected != null) {
                // read goods.getStateLiveData().getValue()
                goodsIsSelectedGetValue = goodsIsSelected.getValue();
            }

                // read ViewDataBinding.safeUnbox(goods.getStateLiveData().getValue())
                goodsIsSelectedAsBoolean = ViewDataBinding.safeUnbox(goodsIsSelectedGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, goodsIsSelectedAsBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // priceText shows goods.getDescribe(); both texts are set to null when goods is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsGetDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsGetGoodsName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.priceText.setTextColor(payStateThemeGetValueInt0xff999999Int0xff747474);
            this.titleText.setTextColor(payStateThemeGetValueInt0xff181818Int0xffE0E0E0);
        }
    }

}
