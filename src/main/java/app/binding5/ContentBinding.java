/*
 * Declares the contract for a content row binding: six non-null views fixed at construction and
 * four nullable bindable variables (margin, title, subtitle, theme) with abstract setters.
 * ContentBindingImpl supplies the setters, tracks which variables changed and pushes them to the
 * views.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleView;

  @Bindable
  public Integer margin;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  @Bindable
  public ThemeState theme;

  /**
   * Each view parameter goes into the matching final field in the order given. Several parameters
   * share a type (two TextViews, two Views), so swapped arguments would still compile but bind the
   * wrong view.
   */
  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView subtitleView, ImageView iconView, ConstraintLayout container,
      View separator, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.container = container;
    this.separator = separator;
    this.titleView = titleView;
  }

  public abstract void setMargin(@Nullable Integer margin);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTheme(@Nullable ThemeState theme);
}
