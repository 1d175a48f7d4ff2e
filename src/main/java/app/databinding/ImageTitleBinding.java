/*
 * Declares the image view, the text view and two bindable variables, a title string and a
 * FocusTabTitles model, for an image-and-text layout. An implementation class fills the views and
 * writes the variables through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import focus.FocusTabTitles;

public abstract class ImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  public String title;

  @Bindable
  public FocusTabTitles model;

  /**
   * The views come already cast from the subclass's mapped bindings array.
   */
  public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setModel(@Nullable FocusTabTitles model);
}
