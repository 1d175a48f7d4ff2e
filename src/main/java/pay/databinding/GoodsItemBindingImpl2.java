/*
 * Binds one goods list item: it reads a GoodsBean and a SelectProductItemViewModel, and on each
 * rebind writes the item's name, price text, original-price visibility, text colors and background
 * into the item views. Setters and observed changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and recomputes only the
 * values whose bits are set. The view model's theme and the bean's state LiveData are observed as
 * fields 0 and 1, so their changes come back through onFieldChange. The bean's boolean state
 * chooses between a selected and a normal background drawable.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_pay.info.GoodsBean;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.R;
import pay.vm.SelectProductItemViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class GoodsItemBindingImpl2 extends GoodsItemBinding2  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with an id but no expression get slots after the bound ones: badge and label take
    // slots 6 and 7 of the 8-slot array built in the constructor.
    sViewsWithIds.put(R.id.badge, 6);
    sViewsWithIds.put(R.id.label, 7);
  }

  /**
   * Bit meanings as used below: 0x1 theme changed, 0x2 bean state changed, 0x4 view model set, 0x8
   * goods bean set, 0x10 full invalidation. executeBindings adds 0x20 or 0x40 for the normal or
   * selected background, and 0x80 or 0x100 for a non-empty or empty original price. The initial
   * all-ones value is replaced by 0x10 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public GoodsItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tagged layout and fills an array of 8 view slots, which the second
    // constructor casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public GoodsItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields: the theme at id 0 and the bean state at id 1. Slot 0
    // becomes the container and slot 1 the root ConstraintLayout kept in rootLayout.
    super(bindingComponent, root, 2
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[0]
        );
    this.rootLayout = (ConstraintLayout) bindings[1];
    // The layout tags have already served mapBindings, so they are cleared from each mapped view.
    this.rootLayout.setTag(null);
    this.originalPriceText.setTag(null);
    this.highlightText.setTag(null);
    this.dayPriceText.setTag(null);
    this.nameText.setTag(null);
    this.container.setTag(null);
    // Attaches this binding to the root view so the root can later be mapped back to it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: earlier bits are replaced by 0x10, which every write mask in
        // executeBindings includes, so the next pass recomputes and writes everything.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left counts as pending, including bits that setters added after the last pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than viewModel and goodsBean, and leaves both variables
    // untouched.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SelectProductItemViewModel) variable);
    }
    else if (BR.goodsBean == variableId) {
      setGoodsBean((GoodsBean) variable);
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
        // 0x4 makes the next pass refetch the theme, colors and price text from the new view
        // model.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setGoodsBean(@Nullable GoodsBean GoodsBean) {
    this.goodsBean = GoodsBean;
    synchronized(this) {
        // 0x8 makes the next pass reread the name, description, original price and state LiveData
        // from the new bean, and re-register that LiveData.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.goodsBean);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the theme and id 1 the bean state LiveData, matching the ids passed to
    // updateLiveDataRegistration; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeGoodsName((ThemeState) object, fieldId);
      case 1 :
        return onChangeStateLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeGoodsName(ThemeState item_ItemViewModelGoodsName, int fieldId) {
    // Only a whole-object change (BR._all) counts; any other field id sets no bit and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStateLoading(MutableLiveData<Boolean> GoodsBeanStateLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so every section of this pass works with the same view
    // model and bean.
    SelectProductItemViewModel itemViewModel = this.viewModel;
    GoodsBean goodsBean = this.goodsBean;
    ThemeState itemViewModelTheme;
    ThemeColors themeColors;
    int nameTextColor;
    int subTextColor;

    // The first test is covered by the second, so colors are recomputed only for a theme change, a
    // new view model or full invalidation. Example: only setGoodsBean ran, so dirtyFlags is 0x8,
    // 0x8 & 0x15 is 0, and the text colors are neither read nor written.
    if ((dirtyFlags & 0x1dL) != 0 && (dirtyFlags & 0x15L) != 0) {
        if (itemViewModel != null) {
            itemViewModelTheme = itemViewModel.getTheme();
        } else {
            itemViewModelTheme = null;
        }
        // Re-registering replaces whatever was observed under id 0, even when the new theme is
        // null.
        updateLiveDataRegistration(0, itemViewModelTheme);
        if (itemViewModelTheme != null) {
            themeColors = (ThemeColors) itemViewModelTheme.getValue();
        } else {
            themeColors = null;
        }
        // A missing view model, theme or theme value leaves both colors at 0.
        if (themeColors != null) {
            nameTextColor = themeColors.color("#FF333333", "#FFE0E0E0");
            subTextColor = themeColors.color("#FF999999", "#FF747474");
        } else {
            nameTextColor = 0;
            subTextColor = 0;
        }
    } else {
        nameTextColor = 0;
        subTextColor = 0;
        itemViewModelTheme = null;
        themeColors = null;
    }

    boolean originalPriceVisible;
    String goodsName;
    SpannableString goodsPrice;
    boolean goodsBeanStateValue;
    // 0x1f covers every input bit, so name, price and state are recomputed whenever anything
    // changed.
    if ((dirtyFlags & 0x1fL) != 0) {
        long goodsBeanFlags = dirtyFlags & 0x18L;
        if (goodsBeanFlags != 0) {
            String goodsBeanGetShopGoodsNameShortDesc;
            String goodsBeanGetOriginalPrice;
            String goodsBeanGetShopGoodsNameShort;
            if (goodsBean != null) {
                goodsBeanGetShopGoodsNameShortDesc = goodsBean.getShopGoodsNameShortDesc();
                goodsBeanGetOriginalPrice = goodsBean.getOriginalPrice();
                goodsBeanGetShopGoodsNameShort = goodsBean.getShopGoodsNameShort();
            } else {
                goodsBeanGetShopGoodsNameShortDesc = null;
                goodsBeanGetOriginalPrice = null;
                goodsBeanGetShopGoodsNameShort = null;
            }
            // Only an exactly empty original price hides the original-price view; a null price is
            // not equal to "" and stays visible. Example: "" gives priceIsEmpty true and
            // originalPriceVisible false.
            boolean priceIsEmpty = "".equals(goodsBeanGetOriginalPrice);
            String goodsBeanGetShopGoodsNameShortConcat1 = goodsBeanGetShopGoodsNameShort + "\n";
            if (goodsBeanFlags != 0) {
                dirtyFlags |= priceIsEmpty ? 0x100L : 0x80L;
            }
            originalPriceVisible = !priceIsEmpty;
            // The shown name is the short name, a line break, then the short description.
            goodsName = goodsBeanGetShopGoodsNameShortConcat1 + goodsBeanGetShopGoodsNameShortDesc;
        } else {
            goodsName = null;
            originalPriceVisible = false;
        }
        // The view model builds the price text from the bean, and only when the view model, bean
        // or full-invalidation bit is set; a null view model gives null text.
        goodsPrice = (dirtyFlags & 0x1cL) != 0 && itemViewModel != null ? itemViewModel.buildPriceText(goodsBean) : null;
        LiveData<Boolean> goodsBeanStateLoading;
        if (goodsBean != null) {
            goodsBeanStateLoading = goodsBean.getStateLiveData();
        } else {
            goodsBeanStateLoading = null;
        }
        // Observed as field 1, so a later change of the state sets 0x2 and triggers a rebind.
        updateLiveDataRegistration(1, goodsBeanStateLoading);
        // A null LiveData or a null value unboxes to false.
        goodsBeanStateValue = ViewDataBinding.safeUnbox(goodsBeanStateLoading != null ? goodsBeanStateLoading.getValue() : null);
        // Exactly one background bit is added: 0x40 for a true state, 0x20 for false. Because one
        // is always added here, the background block below runs on every pass that reaches this
        // point.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (goodsBeanStateValue) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
    } else {
        goodsBeanStateValue = false;
        goodsName = null;
        originalPriceVisible = false;
        goodsPrice = null;
    }

    Drawable background;
    Drawable normalBackground;
    // The theme is fetched again because the color block may have been skipped. Example:
    // dirtyFlags 0x2 (state changed) skips the colors and leaves themeColors null, then gains 0x20
    // or 0x40 and reaches this block, which reads the theme from the view model.
    if ((dirtyFlags & 0x60L) != 0) {
        if (itemViewModel != null) {
            itemViewModelTheme = itemViewModel.getTheme();
        }
        updateLiveDataRegistration(0, itemViewModelTheme);
        if (itemViewModelTheme != null) {
            themeColors = (ThemeColors) itemViewModelTheme.getValue();
        }
        // Only the drawable pair for the chosen bit is resolved, using the root layout's context;
        // without theme colors the background stays null.
        background = (dirtyFlags & 0x40L) != 0 && themeColors != null
                ? themeColors.drawable(AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_goods_item_selected),
                AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_goods_item_selected_dark)) : null;
        if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
            normalBackground = themeColors.drawable(AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_goods_item),
                    AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_goods_item_dark));
        } else {
            normalBackground = null;
        }
    } else {
        background = null;
        normalBackground = null;
    }
    // the bean's state picks the selected or the normal background
    long backgroundFlags = dirtyFlags & 0x1fL;
    // Trace: a true state gave 0x40, so background already holds the selected drawable; a false
    // state gave 0x20, so it takes normalBackground. With no input bits nothing is written.
    if (backgroundFlags != 0) {
        if (!goodsBeanStateValue) {
            background = normalBackground;
        }
    } else {
        background = null;
    }

    if (backgroundFlags != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, background);
    }
    // Name text and original-price visibility depend only on the bean, so they are written only
    // for a new bean or full invalidation.
    if ((dirtyFlags & 0x18L) != 0) {
        BindingAdaptersKt.setVisibleOrGone(this.originalPriceText, originalPriceVisible);
        TextViewBindingAdapter.setText(this.nameText, goodsName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.highlightText, goodsPrice);
    }
    // Same mask as the color computation, so the colors written here are the ones just computed.
    if ((dirtyFlags & 0x15L) != 0) {
        this.dayPriceText.setTextColor(subTextColor);
        this.nameText.setTextColor(nameTextColor);
    }
  }

}
