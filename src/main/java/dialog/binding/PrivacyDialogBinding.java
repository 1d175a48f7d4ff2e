/*
 * Declares the privacy agreement dialog's binding. It holds the six laid-out views and two
 * bindable variables, a PrivacyAgreementDialog and a PrivacyAgreementViewModel. The two setters
 * are left to a subclass, which must store the value and schedule a rebind.
 */
package dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog;
import privacydialog.PrivacyAgreementViewModel;

public abstract class PrivacyDialogBinding extends ViewDataBinding {

  @Bindable
  public PrivacyAgreementDialog dialog;

  @Bindable
  public PrivacyAgreementViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView negativeText;

  /**
   * _localFieldCount is the number of observable slots a subclass may register; the views arrive
   * already resolved and are stored as given.
   */
  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText, ConstraintLayout container,
      NestedScrollView scrollView, TextView positiveText, TextView negativeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.container = container;
    this.scrollView = scrollView;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }

  public abstract void setDialog(@Nullable PrivacyAgreementDialog Dialog);

  public abstract void setViewModel(@Nullable PrivacyAgreementViewModel ViewModel);

}
