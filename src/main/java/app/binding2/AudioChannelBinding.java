/*
 * Holds typed references to the views of the audio channel layout and its two bindable variables,
 * a view model and the fragment, for the androidx data binding library. Callers get an instance
 * through inflate, which inflates LayoutIds.audioChannel and returns the binding object the
 * library builds for that layout. A concrete subclass supplies setViewModel and setFragment. The
 * view fields are final and set once by the constructor, so they stay fixed for the binding's
 * lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;
import com.zenmenix.android.component_fm.channel.AudioChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AudioChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView moreText;

  @Bindable
  public FmViewModel mViewModel;

  @Bindable
  public AudioChannelFragment mFragment;

  /**
   * A concrete subclass calls this with views it has already located. _localFieldCount goes to
   * ViewDataBinding unchanged and gives how many observable objects that subclass tracks by local
   * field index.
   */
  public AudioChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SmartRefreshLayout refreshLayout,
      CollapsingToolbarLayout toolbarLayout, ImageView coverImage, ImageView avatarImage,
      View divider, ClassicsFooter footer, ClassicsHeader header, LinearLayout container,
      RelativeLayout headerContainer, CoordinatorLayout coordinator, RecyclerView recyclerView,
      ConstraintLayout contentLayout, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.container = container;
    this.headerContainer = headerContainer;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.moreText = moreText;
  }

  /**
   * The parameter is nullable, so a caller may clear the view model. The subclass decides what the
   * views show then.
   */
  public abstract void setViewModel(@Nullable FmViewModel viewModel);

  public abstract void setFragment(@Nullable AudioChannelFragment fragment);

  @NonNull
  public static AudioChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is whatever was last passed to
    // DataBindingUtil.setDefaultComponent, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutIds.audioChannel and, as with LayoutInflater, adds the result
    // to root only when attachToRoot is true. root may be null, in which case nothing is attached
    // and no parent layout params apply.
    return ViewDataBinding.<AudioChannelBinding>inflateInternal(inflater, LayoutIds.audioChannel, root, attachToRoot, component);
  }
}
