/*
 * Holds the message text and progress bar of the loading layout and the news view model whose
 * theme colours the text. The subclass passes the progress bar first, then the message text, and
 * implements the setter.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.news.viewmodel.DataTabPagerNewsViewModel;

public abstract class LoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public DataTabPagerNewsViewModel mViewModel;

  public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel);
}
