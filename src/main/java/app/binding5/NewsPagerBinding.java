/*
 * Declares the binding contract for a news pager screen. It holds twenty final view references,
 * covering a toolbar, a header, a tab layout, a ViewPager2, a RecyclerView, several icons and
 * plain spacer views. It also holds two bindable inputs, a NewsPagerFragment and a
 * NewsPagerViewModel, which implementations receive through setPager and setPagerModel while
 * callers reach the views through these fields.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.newspager.NewsPagerViewModel;

import com.zenmenix.android.component_news.pager.NewsPagerFragment;
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout;

public abstract class NewsPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView tabCountView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView redFlutterImage;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View overlayView;

  /**
   * Set through setPager, whose name differs from this field's. Assigning the field directly skips
   * whatever the implementing setter does.
   */
  @Bindable
  public NewsPagerFragment newsPager;

  /**
   * Set through setPagerModel and may be null.
   */
  @Bindable
  public NewsPagerViewModel pagerModel;

  /**
   * Twenty view arguments are bound by position. Seven are ImageViews and several others are plain
   * Views or FrameLayouts, so a swapped pair compiles silently and points fields at the wrong
   * views. Keep this order in step with every caller.
   */
  public NewsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView, TextView titleText,
      ImageView titleIcon, ViewPager2 viewPager, RelativeLayout headerLayout, TextView tabCountView,
      ImageView searchIcon, ImageView editIcon, RelativeLayout toolbar, View toolbarDivider,
      FrameLayout headerContainer, TabLayout tabLayout, FrameLayout bottomContainer,
      ImageView redFlutterImage, View statusBarSpace, View shadowView, ImageView backIcon,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.viewPager = viewPager;
    this.headerLayout = headerLayout;
    this.tabCountView = tabCountView;
    this.searchIcon = searchIcon;
    this.editIcon = editIcon;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.headerContainer = headerContainer;
    this.tabLayout = tabLayout;
    this.bottomContainer = bottomContainer;
    this.redFlutterImage = redFlutterImage;
    this.statusBarSpace = statusBarSpace;
    this.shadowView = shadowView;
    this.backIcon = backIcon;
    this.overlayView = overlayView;
  }

  /**
   * Supplies the value kept in newsPager; the annotation allows null.
   */
  public abstract void setPager(@Nullable NewsPagerFragment newsPager);

  public abstract void setPagerModel(@Nullable NewsPagerViewModel pagerModel);
}
