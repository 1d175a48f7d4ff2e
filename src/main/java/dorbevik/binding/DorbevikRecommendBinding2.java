/*
 * Declares the abstract base for a data-binding class that fills a recommendation row. It holds
 * four view references that a subclass constructor hands in, and two bindable variables. The
 * subclass supplies the setters that store those variables and schedule a rebind.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo;
import dorbevik.DorbevikRecommendViewModel;

public abstract class DorbevikRecommendBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView changeView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public DorbeVikRecommendInfo mRecommendInfo;

  @Bindable
  public DorbevikRecommendViewModel mViewModel;

  /**
   * The views are stored exactly as the subclass passes them. _localFieldCount tells the base
   * ViewDataBinding how many observable fields the subclass may register.
   */
  public DorbevikRecommendBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeView, ImageView moreView, TextView nameView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeView = changeView;
    this.moreView = moreView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
  }

  public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo);

  public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
