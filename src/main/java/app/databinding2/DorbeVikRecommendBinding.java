/*
 * Abstract data-binding base for a recommendation block. It holds three bound views, moreIcon, a
 * name text and a RecyclerView, and two bindable inputs, a MineTabViewModel and a
 * DorbeVikRecommendInfo. A subclass implements the setters that push these inputs into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo;

import lannoto.MineTabViewModel;

public abstract class DorbeVikRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MineTabViewModel mViewModel;

  @Bindable
  public DorbeVikRecommendInfo mRecommendInfo;

  /**
   * Keeps the views the subclass pulls from the inflated layout; _localFieldCount is the number of
   * observable fields ViewDataBinding tracks.
   */
  public DorbeVikRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreIcon, TextView nameText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIcon = moreIcon;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

  public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo);
}
