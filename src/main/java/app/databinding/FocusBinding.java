/*
 * Declares the data binding contract for the focus screen: a container, a TabLayout and a
 * ViewPager2, plus two bindable variables. The variables hold the hosting FocusFragment and the
 * tab-title state. FocusBindingImpl implements the setters, wires the back button to the fragment
 * and applies theme colors and status-bar padding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_focus.focus.FocusFragment;
import com.google.android.material.tabs.TabLayout;

import focus.FocusTabTitles;

public abstract class FocusBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public FocusFragment mFocusFragment;

  @Bindable
  public FocusTabTitles mFocusData;

  /**
   * The views are stored exactly as passed after layout mapping.
   */
  public FocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setFocusFragment(@Nullable FocusFragment focusFragment);

  public abstract void setFocusData(@Nullable FocusTabTitles focusData);
}
