/*
 * Declares the binding contract for a banner layout. It holds a Banner and its IndicatorView, both
 * fixed at construction, plus a bindable ArticleInfoOptions that implementations receive through
 * setBannerData.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

import com.zenmenix.android.lib_depend.widgets.banner.Banner;
import com.zenmenix.android.lib_depend.widgets.banner.IndicatorView;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  /**
   * Written through setBannerData and may be null.
   */
  @Bindable
  public ArticleInfoOptions bannerData;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      IndicatorView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }

  public abstract void setBannerData(@Nullable ArticleInfoOptions bannerData);
}
