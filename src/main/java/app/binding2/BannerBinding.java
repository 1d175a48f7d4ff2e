/*
 * Abstract binding for a banner layout. It holds a Banner view, its IndicatorView and a bindable
 * FmInfoOptions view model, which subclasses store through setViewModel. Both views are final and
 * are set once by the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_depend.widgets.banner.Banner;
import com.zenmenix.android.lib_depend.widgets.banner.IndicatorView;

import fm.home.item.FmInfoOptions;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  
  public final Banner banner;
  @NonNull
  
  public final IndicatorView indicator;
  @Bindable
  public FmInfoOptions mViewModel;
  public BannerBinding(Object _bindingComponent, View _root
      , int _localFieldCount
      , Banner banner
      , IndicatorView indicator
      
       ) {
    // The parent constructor must run before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }
  public abstract void setViewModel(@Nullable FmInfoOptions ViewModel);
}
