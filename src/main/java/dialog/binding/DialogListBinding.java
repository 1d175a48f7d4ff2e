/*
 * Declares the abstract data binding for a bottom list dialog made of a container, divider and
 * recycler view. The dialog and its view model are bindable variables whose setters a concrete
 * subclass implements.
 */
package dialog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dialog.bottom.BottomListDialog;

import dialog.ButtonDialogViewModel;

public abstract class DialogListBinding extends ViewDataBinding {

  @Bindable
  public BottomListDialog dialog;

  @Bindable
  public ButtonDialogViewModel viewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The three views arrive already located in the inflated layout and stay fixed; _localFieldCount
   * sizes the observed-field slots held by ViewDataBinding.
   */
  public DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setDialog(@Nullable BottomListDialog dialog);

  public abstract void setViewModel(@Nullable ButtonDialogViewModel viewModel);
}
