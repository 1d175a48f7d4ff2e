/*
 * Declares the view handles of a goods-type list item and its two bindable variables, a view model
 * and a GoodsTypeInfo, with abstract setters.
 */
package app.authority.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import authority.AuthorityViewModel;
import com.zenmenix.android.component_authority.right.service.GoodsTypeInfo;

public abstract class GoodsTypeItemBinding extends ViewDataBinding {

  public GoodsTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage,
      View dividerView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.nameText = nameText;
  }

  /**
   * iconImage is found by resource id, and the subclass binds nothing to it.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameText;

  @Bindable
  public AuthorityViewModel viewModel;

  @Bindable
  public GoodsTypeInfo goodsType;

  /**
   * In GoodsTypeItemBindingImpl, only setGoodsType triggers a rebind; setViewModel just stores the
   * value.
   */
  public abstract void setViewModel(@Nullable AuthorityViewModel viewModel);

  public abstract void setGoodsType(@Nullable GoodsTypeInfo goodsType);
}
