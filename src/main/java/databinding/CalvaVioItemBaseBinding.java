/*
 * Holds the list and empty-text views plus the info and view-model variables for a CalvaVio item
 * layout. A concrete subclass hands both views to the constructor, recyclerView first, and must
 * implement both setters.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calvavio.CalvaVioViewModel;

import com.zenmenix.android.component_data.info.CalvaVioInfo;

public abstract class CalvaVioItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public CalvaVioInfo mInfo;

  @Bindable
  public CalvaVioViewModel mViewModel;

  public CalvaVioItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setInfo(@Nullable CalvaVioInfo info);

  public abstract void setViewModel(@Nullable CalvaVioViewModel viewModel);
}
