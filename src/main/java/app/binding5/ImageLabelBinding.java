/*
 * Holds an icon and a label from a layout binding with no bindable variables; subclasses pass both
 * views in, already resolved from the layout.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {
  // views
  @NonNull public final ImageView icon;
  @NonNull public final TextView label;

  public ImageLabelBinding(Object bindingComponent, View rootView, int localFieldCount,
      @NonNull ImageView icon, @NonNull TextView label) {
    super(bindingComponent, rootView, localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
