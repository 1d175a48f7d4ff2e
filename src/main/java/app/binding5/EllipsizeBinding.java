/*
 * Declares the binding contract for a layout with previous and next arrows, a title, a divider,
 * three icons, a RelativeLayout and an EllipsizeTextView label. Implementations receive four
 * bindable inputs through the abstract setters: an ArticleInfoOptions view model, a count, a page
 * index and a raw ArrayList. The view references are fixed once at construction.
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

public abstract class EllipsizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prevArrow;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EllipsizeTextView label;

  /**
   * A boxed Integer, so null is a valid value distinct from zero.
   */
  @Bindable
  public Integer count;

  @Bindable
  public Integer pageIndex;

  /**
   * A raw ArrayList, so element types are not checked by the compiler.
   */
  @Bindable
  public ArrayList list;

  @Bindable
  public ArticleInfoOptions viewModel;

  /**
   * Views arrive by position, and several share the ImageView type. Swapping two arguments still
   * compiles but binds the wrong view.
   */
  public EllipsizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prevArrow, ImageView nextArrow, TextView titleText, View divider,
      ImageView iconLeft, ImageView iconCenter, ImageView iconRight, RelativeLayout container,
      EllipsizeTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevArrow = prevArrow;
    this.nextArrow = nextArrow;
    this.titleText = titleText;
    this.divider = divider;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setList(@Nullable ArrayList list);

  public abstract void setPageIndex(@Nullable Integer pageIndex);
}
