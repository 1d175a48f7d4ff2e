/*
 * Abstract base for a tab item binding. It holds the tab's icon and name views plus @Bindable tab
 * info and view model fields. The two setters are left for a subclass to implement, so each
 * subclass decides how a new value reaches the views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_data.info.TabInfo;
import app.tabs.DataViewModel;

public abstract class TabItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public TabInfo tabInfo;

  @Bindable
  public DataViewModel viewModel;

  public TabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setTabInfo(@Nullable TabInfo tabInfo);

  public abstract void setViewModel(@Nullable DataViewModel viewModel);
}
