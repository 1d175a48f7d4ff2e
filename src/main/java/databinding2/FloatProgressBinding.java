/*
 * Holds typed references to five views of a floating progress layout, each final and set once by
 * the constructor. FloatProgressBindingImpl fills them positionally from its bindings array.
 */
package databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_float.view.CircleProgressBar;

public abstract class FloatProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView topImage;

  public FloatProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, CircleProgressBar progressBar, FrameLayout rootFrame,
      ImageView rightImage, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.progressBar = progressBar;
    this.rootFrame = rootFrame;
    this.rightImage = rightImage;
    this.topImage = topImage;
  }
}
