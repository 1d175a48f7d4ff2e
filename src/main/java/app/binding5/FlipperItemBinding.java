/*
 * Declares the shared part of a flipper card binding. It holds nine final view references, among
 * them three LinearLayout containers, a GabrielleViewFlipper and the content ConstraintLayout. It
 * also holds a bindable ArticleInfoOptions that subclasses set through setData and that any caller
 * can read through getData.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

import com.zenmenix.android.lib_core.widgets.GabrielleViewFlipper;

public abstract class FlipperItemBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final GabrielleViewFlipper flipper;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Written by the subclass setter, which in FlipperBinding also marks a dirty bit and requests a
   * rebind. Assigning the field directly skips both.
   */
  @Bindable
  public ArticleInfoOptions data;

  /**
   * Parameters are matched by position. The three LinearLayout arguments share a type, so a
   * swapped order compiles but binds the wrong containers.
   */
  public FlipperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView icon, TextView title, TextView subtitle, LinearLayout leftContainer,
      LinearLayout centerContainer, LinearLayout rightContainer, GabrielleViewFlipper flipper,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.flipper = flipper;
    this.contentLayout = contentLayout;
  }

  public abstract void setData(@Nullable ArticleInfoOptions data);

  /**
   * Returns the last value set, which may be null.
   */
  @Nullable
  public ArticleInfoOptions getData() {
    return data;
  }
}
