/*
 * Declares the rights screen binding: one RecyclerView handle, plus a RightsFragment and an
 * InterestViewModel as bindable variables whose abstract setters a subclass implements.
 */
package app.authority.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import authority.InterestViewModel;
import com.zenmenix.android.component_authority.right.RightsFragment;

public abstract class RightsFragmentBinding extends ViewDataBinding {

  public RightsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rightsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightsList = rightsList;
  }

  @NonNull
  public final RecyclerView rightsList;

  /**
   * Both variables are public fields, written by the setters declared below.
   */
  @Bindable
  public RightsFragment fragment;

  @Bindable
  public InterestViewModel viewModel;

  public abstract void setFragment(@Nullable RightsFragment fragment);

  public abstract void setViewModel(@Nullable InterestViewModel viewModel);
}
