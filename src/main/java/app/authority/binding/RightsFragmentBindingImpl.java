/*
 * Binding for the rights page, whose root view is the rights list. It maps that single view and
 * accepts the page and its view model as variables. Pending work is tracked in a flag word that
 * invalidateAll sets and executeBindings clears.
 */
package app.authority.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.authority.Alignment;
import authority.InterestViewModel;
import com.zenmenix.android.component_authority.right.RightsFragment;

public class RightsFragmentBindingImpl extends RightsFragmentBinding {

  /**
   * Starts at -1, then the constructor's invalidateAll sets it to 4; any non-zero value means a
   * bind is pending.
   */
  public long mDirtyFlags = -1L;

  public RightsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, no included layouts and no id lookups; slot 0 is the root RecyclerView passed up
    // as rightsList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public RightsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
    this.rightsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the alignCenter and alignEnd ids are accepted; any other id returns false.
    if (Alignment.alignCenter == variableId) {
      setFragment((RightsFragment) variable);
    } else if (Alignment.alignEnd == variableId) {
      setViewModel((InterestViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFragment(@Nullable RightsFragment fragment) {
    // The setters store the value and notify but leave mDirtyFlags untouched, so they schedule no
    // bind.
    this.fragment = fragment;
    notifyPropertyChanged(Alignment.alignCenter);
  }

  @Override
  public void setViewModel(@Nullable InterestViewModel viewModel) {
    this.viewModel = viewModel;
    notifyPropertyChanged(Alignment.alignEnd);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole bind, so hasPendingBindings stays false until invalidateAll
    // runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
