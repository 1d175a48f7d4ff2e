/*
 * Declares the bound views and variables of a recommendation list layout: an icon image, a title
 * and a RecyclerView, plus a DorbeVikRecommendInfo and a MineTabViewModel set through the two
 * abstract setters.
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

public abstract class RecommendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public DorbeVikRecommendInfo mRecommendInfo;

  @Bindable
  public MineTabViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three views are stored as final fields in the order given, so callers must pass them as
   * icon image, title, then RecyclerView.
   */
  public RecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo);

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

}
