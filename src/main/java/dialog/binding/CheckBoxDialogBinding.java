/*
 * Declares the abstract data binding for a checkbox dialog layout. It exposes the inflated views
 * as final fields and two bindable variables, the dialog and its view model. A concrete subclass
 * implements the two setters to store a value and schedule a rebind, so callers should go through
 * those setters rather than writing the public fields.
 */
package dialog.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dialog.checkbox.CheckBoxDialog;

import app.dialog.checkbox.CheckBoxViewModel;

public abstract class CheckBoxDialogBinding extends ViewDataBinding {

  @Bindable
  public CheckBoxDialog dialog;

  @Bindable
  public CheckBoxViewModel viewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  /**
   * Every view argument is stored once and never reassigned, so these fields refer to the same
   * inflated views for the whole life of the binding; _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve.
   */
  public CheckBoxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CheckBox checkBox, TextView titleView, TextView subtitleView,
      TextView detailView, ConstraintLayout container, TextView cancelView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.container = container;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  public abstract void setDialog(@Nullable CheckBoxDialog dialog);

  public abstract void setViewModel(@Nullable CheckBoxViewModel viewModel);
}
