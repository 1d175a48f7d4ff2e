/*
 * Holds typed references to the views of a fragment screen: an app bar with a header, a
 * pull-to-refresh layout and header, two auto-polling lists, a product list, a row of icons, tabs
 * and a pager. It also holds two bindable variables, one for the screen's fragment and one for its
 * view model. A concrete subclass passes the views into the constructor, which only stores them.
 * The subclass also implements the two abstract setters, which decide how a new fragment or view
 * model reaches the layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_data.data.DataFragment;
import com.zenmenix.android.component_data.view.AutoPollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.tabs.DataViewModel;

/**
 * Being abstract, it cannot be built directly; callers hold it as the common type while a subclass
 * supplies the setters and the rebinding logic.
 */
public abstract class DataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AutoPollRecyclerView autoPollView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AutoPollRecyclerView hotWordsPollView;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Nothing in this class assigns it; a new value arrives through setDataFragment, which the
   * subclass implements.
   */
  @Bindable
  public DataFragment dataFragment;

  @Bindable
  public DataViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   * The other arguments must be views already located in the inflated layout, in the order of this
   * parameter list, because each one is copied straight into the matching final field.
   */
  public DataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView headerImage, RelativeLayout headerLayout,
      AutoPollRecyclerView autoPollView, ImageView vipIcon,
      ImageView shareIcon, ClassicsHeader refreshHeader,
      SmartRefreshLayout refreshLayout, ImageView backIcon, ImageView searchIcon,
      ImageView calendarIcon, ImageView noticeIcon, RecyclerView productRecycler,
      LinearLayout tabContainer, RelativeLayout toolbarLayout, ImageView closeIcon,
      AutoPollRecyclerView hotWordsPollView, ImageView helpIcon, TabLayout tabLayout, Toolbar toolbar,
      RelativeLayout bottomLayout, ViewPager2 viewPager) {
    // The base constructor must run first; the final view fields can only be assigned after it and
    // exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.autoPollView = autoPollView;
    this.vipIcon = vipIcon;
    this.shareIcon = shareIcon;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.calendarIcon = calendarIcon;
    this.noticeIcon = noticeIcon;
    this.productRecycler = productRecycler;
    this.tabContainer = tabContainer;
    this.toolbarLayout = toolbarLayout;
    this.closeIcon = closeIcon;
    this.hotWordsPollView = hotWordsPollView;
    this.helpIcon = helpIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.viewPager = viewPager;
  }

  /**
   * Both setters accept null, so the layout can be bound before its fragment or view model exists.
   */
  public abstract void setDataFragment(@Nullable DataFragment dataFragment);

  public abstract void setViewModel(@Nullable DataViewModel viewModel);
}
