/*
 * Binds one goods row to its views: a check box, name, price, short explanation and an explanation
 * block with its label, plus theme colors for text and backgrounds. Two variables feed it, the
 * item view model and the goods bean; each setter stores its value, sets a dirty bit and requests
 * a rebind. Four observed LiveData sources (theme colors, short explanation, explanation and goods
 * state) set their own bits through onFieldChange. executeBindings takes and clears the bits,
 * rereads and re-registers only the sources whose bits are set, then writes only the views those
 * bits touch. The goods selection state drives the check box and whether the explanation block is
 * shown.
 */
package pay.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.info.GoodsBean;
import adapters.BindingAdaptersKt;
import pay.Spacing;
import pay.ViewIds;
import pay.vm.SelectProductItemViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class GoodsItemBindingImpl3 extends GoodsItemBinding3  {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view is found by id rather than by tag and lands in slot 8 of the bindings array,
        // which the constructor passes on as the LinearLayout.
        sViewsWithIds.put(ViewIds.goodsContent, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public GoodsItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots, indices 0 to 8: slot 0 is the root ConstraintLayout, slots 1 to 7 are
        // tagged views whose tags the other constructor clears, and slot 8 is the id-mapped
        // content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GoodsItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching the local ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parent
        // constructor's view parameter order.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        // The tags were only needed to locate views while mapping, so they are cleared once each
        // view is held in a field.
        this.checkBox.setTag(null);
        this.explanationLabel.setTag(null);
        this.explanationText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.shortExplanationText.setTag(null);
        this.explanationLayout.setTag(null);
        // Links this binding to the root view; the invalidateAll that follows schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this single bit forces a
                // full rebind; it replaces any earlier bits because they are all covered by it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by an observer after the last pass, means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the value was not applied; a wrong type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            setViewModel((SelectProductItemViewModel) variable);
        }
        else if (Spacing.SMALL_MARGIN == variableId) {
            setGoods((GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectProductItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in masks 0x51, 0x52, 0x58 and 0x70, so a new view model rereads theme
            // colors, both explanations and the price, and moves their observers to the new
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
    @Override
    public void setGoods(@Nullable GoodsBean Goods) {
        this.goods = Goods;
        synchronized(this) {
            // 0x20 appears in masks 0x60, 0x64 and 0x70, so a new goods rereads the name, the
            // short-explanation flag, the selection state and the price.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of each updateLiveDataRegistration call: 0 theme
        // colors, 1 short explanation, 2 goods state, 3 explanation. Unknown ids return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeLiveData((ThemeState) object, fieldId);
            case 1 :
                return onChangeSummaryLiveData((MutableLiveData<Spanned>) object, fieldId);
            case 2 :
                return onChangeStateLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailLiveData((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeLiveData(ThemeState ThemeLiveData, int fieldId) {
        // Each handler sets only its own bit, and only when fieldId equals Spacing.MIN_GRAVITY;
        // any other fieldId returns false. Example: a theme change sets 0x1, which passes only the
        // 0x51 checks, so only colors are reread and reapplied.
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryLiveData(MutableLiveData<Spanned> SummaryLiveData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateLiveData(MutableLiveData<Boolean> StateLiveData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailLiveData(MutableLiveData<Spanned> DetailLiveData, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so a setter running during the pass cannot swap a value halfway
        // through.
        SelectProductItemViewModel viewModel = this.viewModel;
        GoodsBean goods = this.goods;
        // These defaults are what reach the views when a source is absent: colors stay 0 and texts
        // stay null, and both are still written.
        int subtitleColor = 0;
        int cardBackgroundColor = 0;
        int explanationBackgroundColor = 0;
        int titleColor = 0;
        Spanned viewModelGetShortExplanationValue = null;
        Spanned viewModelGetExplanationValue = null;
        SpannableString viewModelPriceText = null;
        String goodsGetShopGoodsName = null;
        boolean isShortExplanationNotEmpty = false;
        boolean booleanStateLiveData = false;

        // 0x7b covers the full-rebind, view model, goods and the three view-model LiveData bits;
        // each inner block then tests its narrower mask.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                LiveData themeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getThemeColorsLiveData()
                    themeLiveData = viewModel.getThemeColorsLiveData();
                }
                // Registering on each pass moves the observer to the current LiveData, or drops it
                // when null, so after a view model swap the old source no longer triggers rebinds.
                updateLiveDataRegistration(0, themeLiveData);
                ThemeColors themeColors = null;
                if (themeLiveData != null) {
                    // read viewModel.getThemeColorsLiveData().getValue()
                    themeColors = (ThemeColors) themeLiveData.getValue();
                }

                // With no theme value, every color stays 0, and the 0x51 block below still applies
                // those zeros to text colors and backgrounds.
                if (themeColors != null) {
                    // day and night variants of each color
                    subtitleColor = themeColors.resolveColor("#FF999999", "#FF747474");
                    cardBackgroundColor = themeColors.resolveColor("#FFFFFFFF", "#FF202022");
                    explanationBackgroundColor = themeColors.resolveColor("#FFF5F6F8", "#282828");
                    titleColor = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
                }
            }

            if ((dirtyFlags & 0x52L) != 0) {
                LiveData viewModelShortExplanation = null;
                if (viewModel != null) {
                    // read viewModel.getShortExplanation()
                    viewModelShortExplanation = viewModel.getShortExplanation();
                }
                // A change in this LiveData reaches onChangeSummaryLiveData and sets 0x2.
                updateLiveDataRegistration(1, viewModelShortExplanation);
                if (viewModelShortExplanation != null) {
                    // read viewModel.getShortExplanation().getValue()
                    viewModelGetShortExplanationValue = (Spanned) viewModelShortExplanation.getValue();
                }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                LiveData viewModelExplanation = null;
                if (viewModel != null) {
                    // read viewModel.getExplanation()
                    viewModelExplanation = viewModel.getExplanation();
                }
                // A change in this LiveData reaches onChangeDetailLiveData and sets 0x8.
                updateLiveDataRegistration(3, viewModelExplanation);
                if (viewModelExplanation != null) {
                    // read viewModel.getExplanation().getValue()
                    viewModelGetExplanationValue = (Spanned) viewModelExplanation.getValue();
                }
            }
        }
        // 0x74 gathers the goods-driven work: the price, which needs both view model and goods,
        // the name and short-explanation flag, and the selection state.
        if ((dirtyFlags & 0x74L) != 0) {

            // With no view model the price stays null, and the price text is cleared below.
            if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
                // read viewModel.buildPriceText(goods)
                viewModelPriceText = viewModel.buildPriceText(goods);
            }

            if ((dirtyFlags & 0x60L) != 0) {
                // Visibility of the short-explanation view comes from this goods string, while its
                // text comes from the view model's LiveData at the end; a null goods yields false
                // and hides the view.
                String goodsGetShortExplanation = null;
                if (goods != null) {
                    // read goods.getShopGoodsName()
                    goodsGetShopGoodsName = goods.getShopGoodsName();
                    // read goods.getShortExplanation()
                    goodsGetShortExplanation = goods.getShortExplanation();
                }

                // read !TextUtils.isEmpty(goods.getShortExplanation())
                isShortExplanationNotEmpty = !TextUtils.isEmpty(goodsGetShortExplanation);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData goodsStateLiveData = null;
                if (goods != null) {
                    // read goods.getStateLiveData()
                    goodsStateLiveData = goods.getStateLiveData();
                }
                // A change in selection reaches onChangeStateLiveData and sets 0x4.
                updateLiveDataRegistration(2, goodsStateLiveData);

                // read goods.getStateLiveData().getValue()
                booleanStateLiveData = ViewDataBinding.safeUnbox(goodsStateLiveData != null ? (Boolean) goodsStateLiveData.getValue() : null);
                // 0x100 and 0x80 are set only in this local copy to record which branch was taken;
                // they never reach mDirtyFlags. A true state sets 0x100, so the explanation below
                // is read; a false or null state sets 0x80, so it is skipped.
                if (booleanStateLiveData) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        boolean isExplanationNotEmpty = false;
        // The explanation is read only for a selected item, since an unselected one hides the
        // block whatever the text is.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !TextUtils.isEmpty(goods.getExplanation())
            isExplanationNotEmpty = !TextUtils.isEmpty(goods != null ? goods.getExplanation() : null);
        }
        // the explanation is only shown for a selected item that has one
        boolean showExplanation = false;
        if ((dirtyFlags & 0x64L) != 0) {
            // Example: selected with a non-empty explanation shows the block; selected with an
            // empty or null explanation, or unselected, hides it.
            showExplanation = booleanStateLiveData ? isExplanationNotEmpty : false;
        }

        // The check box and all three explanation views are rewritten together because they all
        // follow the same state value.
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, booleanStateLiveData);
            BindingAdaptersKt.visibility(this.explanationLabel, showExplanation);
            BindingAdaptersKt.visibility(this.explanationText, showExplanation);
            BindingAdaptersKt.visibility(this.explanationLayout, showExplanation);
        }
        // Price, name and both explanation views share the title color; only the short explanation
        // uses the subtitle color.
        if ((dirtyFlags & 0x51L) != 0) {
            this.explanationLabel.setTextColor(titleColor);
            this.explanationText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(cardBackgroundColor));
            this.priceText.setTextColor(titleColor);
            this.nameText.setTextColor(titleColor);
            this.shortExplanationText.setTextColor(subtitleColor);
            ViewBindingAdapter.setBackground(this.explanationLayout, Converters.convertColorToDrawable(explanationBackgroundColor));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.explanationText, viewModelGetExplanationValue);
        }
        // Runs when either variable changes, since the price is built from the view model and the
        // goods together.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsGetShopGoodsName);
            BindingAdaptersKt.visibility(this.shortExplanationText, isShortExplanationNotEmpty);
        }
        // The short-explanation text follows its view-model LiveData, separately from the
        // visibility set from the goods above.
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.shortExplanationText, viewModelGetShortExplanationValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getThemeColorsLiveData()
        flag 1 (0x2L): viewModel.getShortExplanation()
        flag 2 (0x4L): goods.getStateLiveData()
        flag 3 (0x8L): viewModel.getExplanation()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): goods
        flag 6 (0x40L): null
        flag 7 (0x80L): goods state is false
        flag 8 (0x100L): goods state is true
    flag mapping end*/
}
