/*
 * Declares the binding contract for a top-right menu item: one final ImageView and a bindable
 * TopRightMenuInfo that implementations receive through setTopRightMenu.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_news.pager.info.TopRightMenuInfo;

public abstract class TopRightMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Written by the implementing setter and may be null.
   */
  @Bindable
  public TopRightMenuInfo topRightMenu;

  public TopRightMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setTopRightMenu(@Nullable TopRightMenuInfo topRightMenu);
}
