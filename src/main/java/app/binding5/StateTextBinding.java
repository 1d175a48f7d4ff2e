/*
 * Declares a state row binding with a root ConstraintLayout, an icon and a text view, and two
 * bindable variables: a ThemeState for colors and the text to show. Subclasses implement both
 * setters and must pass views in constructor order: root, icon, text.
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

public abstract class StateTextBinding extends ViewDataBinding {
  // views
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView stateIcon;
  @NonNull public final TextView stateText;
  // variables
  @Bindable @Nullable public ThemeState theme;
  @Bindable @Nullable public String text;

  public StateTextBinding(Object bindingComponent, View rootView, int localFieldCount,
      ConstraintLayout rootLayout, ImageView stateIcon, TextView stateText) {
    super(bindingComponent, rootView, localFieldCount);
    this.rootLayout = rootLayout;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
  }

  public abstract void setText(@Nullable String text);
  public abstract void setTheme(@Nullable ThemeState theme);
}
