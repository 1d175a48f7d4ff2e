/*
 * Binds one wide goods row to its views: a check box, name, short explanation and an explanation
 * block with its label, plus two price views that this binding only colors. The view model and
 * goods bean arrive through setters that store the value, set a dirty bit and request a rebind.
 * Four observed LiveData sources (theme colors, short explanation, explanation and goods state)
 * set their own bits through onFieldChange. executeBindings takes and clears the bits, rereads and
 * re-registers only the sources that changed, then writes only the affected views; the goods
 * selection state decides the check box and whether the explanation block is visible.
 */
package pay.databinding;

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

public class GoodsItemWideBindingImpl extends GoodsItemWideBinding  {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Found by id rather than by tag, this view takes slot 9, the LinearLayout passed to the
        // parent constructor.
        sViewsWithIds.put(ViewIds.goodsWideContent, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public GoodsItemWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, indices 0 to 9: slot 0 is the root ConstraintLayout, slots 1 to 8
        // are tagged views whose tags the other constructor clears, and slot 9 is the id-mapped
        // content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public GoodsItemWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching local ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parent
        // constructor's view parameter order.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            );
        // Tags served only to locate views during mapping, so each is cleared once the view is
        // held in a field.
        this.checkBox.setTag(null);
        this.explanationLabel.setTag(null);
        this.explanationText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.shortExplanationText.setTag(null);
        this.explanationLayout.setTag(null);
        // Links this binding to the root view before invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so setting it alone rebinds every
                // view, and any earlier bits can be overwritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit, including one an observer set after the last pass, means executeBindings
            // has not yet caught up.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the value was not applied; a wrong type for
        // a known id fails at the cast.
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
            // 0x10 is in masks 0x51, 0x52 and 0x58, so a new view model rereads theme colors and
            // both explanations and moves their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
    @Override
    public void setGoods(@Nullable GoodsBean Goods) {
        this.goods = Goods;
        synchronized(this) {
            // 0x20 is in masks 0x60 and 0x64, so a new goods rereads the name, the
            // short-explanation flag and the selection state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration slots: 0 theme colors, 1 short
        // explanation, 2 goods state, 3 explanation. Any other id returns false and requests no
        // rebind.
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
        // Each handler sets only its own bit, and only for fieldId equal to Spacing.MIN_GRAVITY;
        // other ids return false. Example: a state change sets 0x4, which passes only the 0x64
        // checks, so the check box and explanation visibility are refreshed and nothing else.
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
            // Taking and zeroing the flags under the lock lets a change during this pass set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep this pass consistent even if a setter replaces a field meanwhile.
        SelectProductItemViewModel viewModel = this.viewModel;
        GoodsBean goods = this.goods;
        // Colors default to 0 and texts to null, and these defaults are written to the views
        // whenever their source is missing.
        int subtitleColor = 0;
        int cardBackgroundColor = 0;
        int explanationBackgroundColor = 0;
        int titleColor = 0;
        Spanned viewModelGetShortExplanationValue = null;
        Spanned viewModelGetExplanationValue = null;
        String goodsGetShopGoodsName = null;
        boolean isShortExplanationNotEmpty = false;
        boolean booleanStateLiveData = false;

        // 0x5b leaves out the goods bit 0x20 because none of the three view-model reads inside
        // depend on goods.
        if ((dirtyFlags & 0x5bL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                LiveData themeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getThemeColorsLiveData()
                    themeLiveData = viewModel.getThemeColorsLiveData();
                }
                // Registering on each pass points the observer at the current LiveData, or drops
                // it when null, so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, themeLiveData);
                ThemeColors themeColors = null;
                if (themeLiveData != null) {
                    // read viewModel.getThemeColorsLiveData().getValue()
                    themeColors = (ThemeColors) themeLiveData.getValue();
                }

                // Until the theme LiveData holds a value, every color stays 0 and is still applied
                // by the 0x51 block below.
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
                // Changes here reach onChangeSummaryLiveData and set 0x2.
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
                // Changes here reach onChangeDetailLiveData and set 0x8.
                updateLiveDataRegistration(3, viewModelExplanation);
                if (viewModelExplanation != null) {
                    // read viewModel.getExplanation().getValue()
                    viewModelGetExplanationValue = (Spanned) viewModelExplanation.getValue();
                }
            }
        }
        // This mask equals the one the state work needs, so the state LiveData is re-registered
        // and read on every pass that enters, with no inner check. If only 0x4 is set, the 0x60
        // sub-block is skipped and the name is left as is.
        if ((dirtyFlags & 0x64L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                // The short-explanation view's visibility comes from this goods string, while its
                // text comes from the view model's LiveData; a null goods gives false and hides
                // the view.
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

            LiveData goodsStateLiveData = null;
            if (goods != null) {
                // read goods.getStateLiveData()
                goodsStateLiveData = goods.getStateLiveData();
            }
            // Changes in selection reach onChangeStateLiveData and set 0x4.
            updateLiveDataRegistration(2, goodsStateLiveData);

            // read goods.getStateLiveData().getValue()
            booleanStateLiveData = ViewDataBinding.safeUnbox(goodsStateLiveData != null ? (Boolean) goodsStateLiveData.getValue() : null);
            // 0x100 and 0x80 mark the branch in the local copy only and are never stored. A true
            // state sets 0x100 and the explanation is then read; a false or null state sets 0x80
            // and the read is skipped.
            if (booleanStateLiveData) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }

        boolean isExplanationNotEmpty = false;
        // Only a selected item needs its explanation checked, since an unselected one hides the
        // block regardless.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !TextUtils.isEmpty(goods.getExplanation())
            isExplanationNotEmpty = !TextUtils.isEmpty(goods != null ? goods.getExplanation() : null);
        }
        // the explanation is only shown for a selected item that has one
        boolean showExplanation = false;
        if ((dirtyFlags & 0x64L) != 0) {
            // Example: a selected item with a non-empty explanation shows the block; an empty or
            // null explanation, or no selection, hides it.
            showExplanation = booleanStateLiveData ? isExplanationNotEmpty : false;
        }

        // The check box and the three explanation views are updated together because all follow
        // the one state value.
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, booleanStateLiveData);
            BindingAdaptersKt.visibility(this.explanationLabel, showExplanation);
            BindingAdaptersKt.visibility(this.explanationText, showExplanation);
            BindingAdaptersKt.visibility(this.explanationLayout, showExplanation);
        }
        // Both price views differ here: the original price uses the subtitle color like the short
        // explanation, while the price, name and explanation views use the title color.
        if ((dirtyFlags & 0x51L) != 0) {
            this.explanationLabel.setTextColor(titleColor);
            this.explanationText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(cardBackgroundColor));
            this.originalPriceText.setTextColor(subtitleColor);
            this.priceText.setTextColor(titleColor);
            this.nameText.setTextColor(titleColor);
            this.shortExplanationText.setTextColor(subtitleColor);
            ViewBindingAdapter.setBackground(this.explanationLayout, Converters.convertColorToDrawable(explanationBackgroundColor));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.explanationText, viewModelGetExplanationValue);
        }
        // The name and the short-explanation visibility follow the goods only, so a view-model
        // change alone does not touch them.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsGetShopGoodsName);
            BindingAdaptersKt.visibility(this.shortExplanationText, isShortExplanationNotEmpty);
        }
        // The short-explanation text tracks its view-model LiveData, independently of the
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
