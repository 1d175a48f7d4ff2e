/*
 * Declares the view references and bindable variables for a play list detail screen, plus the
 * static methods that inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the same layout resource, and the shorter one supplies DataBindingUtil's default component.
 * Subclasses implement the two setters. The constructor only forwards to ViewDataBinding and
 * stores the fifteen views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.FmViewModel;
import fm.Layouts;

import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment;
import com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PlayListDetailBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView subscribeButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Nothing in this class reads viewModel or fragment; keeping them current is left to the
   * subclass setters.
   */
  @Bindable
  public FmViewModel viewModel;

  @Bindable
  public DetailPlayListFragment fragment;

  /**
   * Views are stored in parameter order, so callers must pass them in exactly this sequence.
   */
  public PlayListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView subscribeButton, ImageView coverImage, TextView titleText, TextView authorText,
      TextView durationText, TextView countText, ImageView shareIcon, View divider,
      ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView playList,
      ConstraintLayout headerLayout, FrameLayout container, ImageView backIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeButton = subscribeButton;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.durationText = durationText;
    this.countText = countText;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.playList = playList;
    this.headerLayout = headerLayout;
    this.container = container;
    this.backIcon = backIcon;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable FmViewModel viewModel);

  public abstract void setFragment(@Nullable DetailPlayListFragment fragment);

  @NonNull
  public static PlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet every call to the shorter overload is routed through it, so changes
    // here affect both.
    return ViewDataBinding.<PlayListDetailBinding>inflateInternal(inflater, Layouts.fragment_detail_play_list, root, attachToRoot, component);
  }
}
