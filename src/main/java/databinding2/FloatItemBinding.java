/*
 * Holds typed references to the eleven views of a floating item layout, so callers reach each view
 * through a field instead of a lookup. Every field is final and set once by the constructor.
 * FloatItemBindingImpl supplies the views from its bindings array, with the root ConstraintLayout
 * arriving as rootLayout.
 */
package databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_float.view.CircleProgressBar;

public abstract class FloatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CircleProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final ImageView coverImage;

  /**
   * The views must arrive in exactly this parameter order, because the subclass passes them
   * positionally from array slots. _localFieldCount goes straight to ViewDataBinding;
   * FloatItemBindingImpl passes 0.
   */
  public FloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText,
      CircleProgressBar loadingProgress, ConstraintLayout rootLayout, ImageView closeImage,
      ImageView playImage, ImageView shareImage, FrameLayout container, ProgressBar smallProgress,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingProgress = loadingProgress;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.playImage = playImage;
    this.shareImage = shareImage;
    this.container = container;
    this.smallProgress = smallProgress;
    this.coverImage = coverImage;
  }
}
