/*
 * Declares the abstract data binding for one text row of a bottom list dialog, carrying the row
 * item, the owning dialog and the view model as bindable variables. The single TextView is fixed
 * at construction, and a concrete subclass implements the three setters.
 */
package dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dialog.bottom.BottomListDialog;

import dialog.ButtonDialogViewModel;
import dialog.DialogItemInfo;

public abstract class DialogTextBinding extends ViewDataBinding {

  @Bindable
  public DialogItemInfo item;

  @Bindable
  public BottomListDialog dialog;

  @Bindable
  public ButtonDialogViewModel viewModel;

  @NonNull
  public final TextView textView;

  public DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ButtonDialogViewModel viewModel);

  public abstract void setDialog(@Nullable BottomListDialog dialog);

  public abstract void setItem(@Nullable DialogItemInfo item);
}
