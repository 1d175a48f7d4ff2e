/*
 * Declares the binding contract for a layout with arrows, a title, a divider, a container, an
 * EllipsizeTextView label and, unlike EllipsizeBinding, one moreIcon instead of three icons. Four
 * bindable inputs (a view model, count, page index and raw list) arrive through abstract setters,
 * and every view reference is final.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

public abstract class EllipsizeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prevArrow;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EllipsizeTextView label;

  @Bindable
  public Integer count;

  @Bindable
  public Integer pageIndex;

  @Bindable
  public ArrayList list;

  @Bindable
  public ArticleInfoOptions viewModel;

  /**
   * Arguments map to fields by position. The three ImageView parameters can be swapped without a
   * compile error, so keep the order in step with callers.
   */
  public EllipsizeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prevArrow, ImageView nextArrow, TextView titleText, View divider,
      ImageView moreIcon, RelativeLayout container, EllipsizeTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevArrow = prevArrow;
    this.nextArrow = nextArrow;
    this.titleText = titleText;
    this.divider = divider;
    this.moreIcon = moreIcon;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setList(@Nullable ArrayList list);

  public abstract void setPageIndex(@Nullable Integer pageIndex);
}
