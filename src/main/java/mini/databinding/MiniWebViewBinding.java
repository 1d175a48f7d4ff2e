/*
 * Declares the abstract binding for a layout holding one FragmentContainerView, with a
 * MiniWebViewFragment and a MiniBaseViewModel as bindable variables whose setters a generated
 * subclass implements.
 */
package mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenmenix.android.component_mini.mini.MiniWebViewFragment;

import mini2.MiniBaseViewModel;

public abstract class MiniWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @Bindable
  public MiniWebViewFragment mFragment;

  @Bindable
  public MiniBaseViewModel mViewModel;

  /**
   * The container view is passed in already looked up; _localFieldCount sets how many observed
   * fields the subclass may register.
   */
  public MiniWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setFragment(@Nullable MiniWebViewFragment fragment);

  public abstract void setViewModel(@Nullable MiniBaseViewModel viewModel);
}
