/*
 * Abstract binding for a status item, holding an indicator view, a status text and two bindable
 * variables, an Integer status and an FmInfoOptions view model. Subclasses store the view model
 * through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.home.item.FmInfoOptions;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  
  public final View indicator;
  @NonNull
  
  public final TextView statusText;
  @Bindable
  public Integer mStatus;
  @Bindable
  public FmInfoOptions mViewModel;
  public ItemStatusBinding(Object _bindingComponent, View _root
      , int _localFieldCount
      , View indicator
      , TextView statusText
      
       ) {
    // The parent constructor runs before the two final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.statusText = statusText;
  }
  public abstract void setViewModel(@Nullable FmInfoOptions ViewModel);
}
