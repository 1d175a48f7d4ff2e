/*
 * Declares the view fields and the two bindable variables of the CalvaVio screen binding. The
 * concrete subclass passes the inflated views up through the constructor and implements both
 * setters, which must store the fragment or view model and schedule a rebind.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calvavio.CalvaVioViewModel;

import com.zenmenix.android.component_data.calvavio.CalvaVioFragment;

public abstract class CalvaVioBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass setter and read in the click callback, so it only needs to be current
   * when a tap arrives.
   */
  @Bindable
  public CalvaVioFragment mFragment;

  @Bindable
  public CalvaVioViewModel mViewModel;

  public CalvaVioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable CalvaVioFragment fragment);

  public abstract void setViewModel(@Nullable CalvaVioViewModel viewModel);
}
