/*
 * Holds view references for one history list row (an icon, a background view and a title), plus
 * the History entry and HistoryViewModel the row shows. The setters are left abstract for a
 * subclass that tracks the changes.
 */
package app.binding.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_history.history.service.History;

import history.ui.HistoryViewModel;

public abstract class HistoryItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @Bindable
  public History mHistory;

  @Bindable
  public HistoryViewModel mViewModel;

  /**
   * The parameter order is icon, title, background, which differs from the field declaration
   * order, and subclasses must pass the views in this order.
   */
  public HistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  public abstract void setHistory(@Nullable History history);

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
