/*
 * Declares the binding for a promotion hint layout. It holds an icon, a title and a container
 * view, plus three bindable variables for a hints bean, a view model and the activity. Subclasses
 * implement the three setters that fill those variables.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_main.MainActivity;
import com.zenmenix.android.lib_core.init.DataBasePromotionHintsBean;

import model.BaseViewModel;

public abstract class PromotionHintsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  public DataBasePromotionHintsBean mHintsBean;

  @Bindable
  public BaseViewModel mViewModel;

  @Bindable
  public MainActivity mActivity;

  @NonNull
  public final LinearLayout container;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
   * subclass uses.
   */
  public PromotionHintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  public abstract void setHintsBean(@Nullable DataBasePromotionHintsBean hintsBean);

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  public abstract void setActivity(@Nullable MainActivity activity);

}
