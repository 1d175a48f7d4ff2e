/*
 * Abstract data-binding base for an operation entry. It holds five bound views: an icon, a title,
 * a bubble text, a bubble image and a red point. It also holds three bindable inputs: an
 * OperationItemInfo, an OperationAdapter kept as mDisplayInfo, and a MineTabViewModel. A subclass
 * implements the setters that push these into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.operation.OperationItemInfo;

import lannoto.MineTabViewModel;
import app.mine.operation.OperationAdapter;

public abstract class OperationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bubbleTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  public OperationItemInfo mOperationItemInfo;

  @Bindable
  public OperationAdapter mDisplayInfo;

  @Bindable
  public MineTabViewModel mViewModel;

  /**
   * Assigns the views in the order the subclass passes them; _localFieldCount is the number of
   * observable fields the superclass tracks for that subclass.
   */
  public OperationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bubbleTextView, ImageView iconImage, ImageView bubbleImage,
      ImageView redPoint, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleTextView = bubbleTextView;
    this.iconImage = iconImage;
    this.bubbleImage = bubbleImage;
    this.redPoint = redPoint;
    this.titleTextView = titleTextView;
  }

  public abstract void setOperationItemInfo(@Nullable OperationItemInfo operationItemInfo);

  public abstract void setDisplayInfo(@Nullable OperationAdapter displayInfo);

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
