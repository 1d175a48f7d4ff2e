/*
 * Declares the binding for the tab pager fragment layout. It exposes the back image, content
 * layout, tab strip and ViewPager2, plus a bindable ThemeState. The three-argument inflate
 * forwards to the four-argument one with the default component, which inflates
 * LayoutIds.tabPagerFragment and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.generated2.LayoutIds;
import theme.ThemeState;

public abstract class TabPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public ThemeState mStatus;

  /**
   * Views are passed as back image, tab layout, content layout and pager, an order that differs
   * from the field order.
   */
  public TabPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TabLayout tabLayout, ConstraintLayout contentLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  public abstract void setStatus(@Nullable ThemeState status);

  @NonNull
  public static TabPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only if the binding generated for the inflated layout extends this class.
    // With attachToRoot true, the inflated view is added to root.
    return (TabPagerFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.tabPagerFragment, root, attachToRoot, bindingComponent);
  }
}
