/*
 * Holds the resolved views and two bindable variables, a view model and an item, for one download
 * item, with the setters left abstract. DormeVioBindingImpl stores the variables and fills these
 * views from them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.download3.ChooseDownloadViewModel;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;

public abstract class DormeVioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * The subclass's executeBindings reads this field and mDormeVioInfo, so its setters must store
   * both and flag a rebind.
   */
  @Bindable
  public ChooseDownloadViewModel mViewModel;

  @Bindable
  public DormeVioInfo mDormeVioInfo;

  /**
   * The seven views arrive already cast from the subclass's mapped slot array.
   */
  public DormeVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadIcon, TextView sizeText, TextView progressText, TextView typeText,
      TextView stateText, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.sizeText = sizeText;
    this.progressText = progressText;
    this.typeText = typeText;
    this.stateText = stateText;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ChooseDownloadViewModel viewModel);

  public abstract void setDormeVioInfo(@Nullable DormeVioInfo dormeVioInfo);
}
