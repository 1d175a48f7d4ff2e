/*
 * Holds the five views of an audio header layout as final fields, set once by the constructor so
 * callers reach them without lookups. It declares no bound variables. AudioHeaderImplBinding
 * supplies the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AudioHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView countText;

  /**
   * Views arrive in this parameter order, not the field order, so a subclass must pass each view
   * to its matching parameter.
   */
  public AudioHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, ConstraintLayout contentLayout, View dividerView,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.countText = countText;
  }
}
