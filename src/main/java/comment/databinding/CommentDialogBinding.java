/*
 * Abstract binding for the comment dialog layout. It holds the five laid-out views as final fields
 * and two bindable variables, a CommentDialog and a CommentDialogViewModel, that the layout
 * expressions read. Subclasses implement the setters, which store a variable and schedule a
 * rebind. The getters only return the fields.
 */
package comment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.CommentDialogViewModel;

import com.zenmenix.android.component_comment.dialog.CommentDialog;

public abstract class CommentDialogBinding extends ViewDataBinding  {


  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final TextView tvSubmit;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvHint;
  /**
   * Read through getDialog; written only by a subclass's setDialog, so it stays null until that
   * setter runs.
   */
  @Bindable
  public CommentDialog mDialog;
  @Bindable
  public CommentDialogViewModel mDialogViewModel;

  public CommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etContent, TextView tvSubmit, ImageView ivClose,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
  }

  /**
   * The implementation decides how the new value marks the binding dirty and triggers the rebind
   * that pushes it to the views.
   */
  public abstract void setDialog(@Nullable CommentDialog dialog);

  @Nullable
  public CommentDialog getDialog() {
      return mDialog;
  }

  /**
   * Same contract as setDialog, but for the view model used by the layout expressions.
   */
  public abstract void setDialogViewModel(@Nullable CommentDialogViewModel dialogViewModel);

  @Nullable
  public CommentDialogViewModel getDialogViewModel() {
      return mDialogViewModel;
  }
}
