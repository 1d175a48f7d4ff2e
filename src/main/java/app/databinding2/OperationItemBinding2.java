/*
 * Declares the bound views and variables of an operation item layout: an icon ImageView and a
 * title TextView, plus an OperationItemInfo and a MineTabViewModel that a subclass pushes into
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.operation.OperationItemInfo;

import lannoto.MineTabViewModel;

public abstract class OperationItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public OperationItemInfo mOperationItem;

  @Bindable
  public MineTabViewModel mViewModel;

  public OperationItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * OperationItemBindingImpl2 implements this by storing the value in mOperationItem, marking bit
   * 0x4 and requesting a rebind.
   */
  public abstract void setOperationItemInfo(@Nullable OperationItemInfo operationItem);

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

}
