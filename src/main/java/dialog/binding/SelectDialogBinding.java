/*
 * Declares the select dialog's binding. It holds six laid-out views (a background view, title,
 * hint, cancel and confirm texts, and a list container) and two bindable variables, a SelectDialog
 * and a SelectViewModel. The constructor stores the views it is given, and a subclass must
 * implement both setters.
 */
package dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dialog.select.SelectDialog;
import app.dialog.select.SelectViewModel;

public abstract class SelectDialogBinding extends ViewDataBinding {

  @Bindable
  public SelectDialog dialog;

  @Bindable
  public SelectViewModel viewModel;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, and each view argument is stored as
   * given.
   */
  public SelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView titleText, TextView cancelText,
      ConstraintLayout listContainer, TextView confirmText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.listContainer = listContainer;
    this.confirmText = confirmText;
    this.hintText = hintText;
  }

  public abstract void setDialog(@Nullable SelectDialog Dialog);

  public abstract void setViewModel(@Nullable SelectViewModel ViewModel);

}
