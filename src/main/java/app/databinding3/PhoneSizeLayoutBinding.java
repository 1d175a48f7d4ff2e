/*
 * Declares the common shape of the phone-size layout binding: its root and title views plus a
 * bindable phoneSize model, with setPhoneSize left to the concrete binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class PhoneSizeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView titleView;

  @Bindable
  public BaseViewModel phoneSize;

  public PhoneSizeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.titleView = titleView;
  }

  /**
   * PhoneSizeProgressBinding stores the model here and requests a rebind.
   * DeleteFragmentBindingImpl passes its DeleteViewModel to this method.
   */
  public abstract void setPhoneSize(@Nullable BaseViewModel phoneSize);
}
