/*
 * Base binding for a tab strip: it holds the logo image, the tab container, its horizontal
 * scroller and a more label, plus one @Bindable CompanyPersonBinder. The constructor stores the
 * four views once; setTabItem is left to a subclass, and getTabItem returns the last stored value,
 * or null before any.
 */
package app.binding5;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import relatedtopic.CompanyPersonBinder;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final HorizontalScrollView scrollTabs;

  @NonNull
  public final TextView tvMore;

  @Bindable
  public CompanyPersonBinder mTabItem;

  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo,
      LinearLayout layoutTabs, HorizontalScrollView scrollTabs, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutTabs = layoutTabs;
    this.scrollTabs = scrollTabs;
    this.tvMore = tvMore;
  }

  public abstract void setTabItem(@Nullable CompanyPersonBinder tabItem);

  @Nullable
  public CompanyPersonBinder getTabItem() {
    return mTabItem;
  }
}
