/*
 * Declares the views and bindable variables of a channel news screen binding: a fragment
 * container, a label and an icon, plus a title, a view model and an activity. Subclasses implement
 * the three setters so that each change marks binding state dirty and schedules a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.pointrequest.PointRequestBase;

import com.zenmenix.android.component_news.channel.ChannelNewsActivity;

public abstract class ChannelNewsBinding extends ViewDataBinding {
  // views
  @NonNull public final FragmentContainerView fragmentContainer;
  @NonNull public final TextView label;
  @NonNull public final ImageView icon;

  // variables
  @Bindable @Nullable public String title;
  @Bindable @Nullable public PointRequestBase viewModel;
  @Bindable @Nullable public ChannelNewsActivity activity;

  /**
   * Views arrive already resolved from the layout and are stored once; localFieldCount tells
   * ViewDataBinding how many observable fields the binding tracks.
   */
  public ChannelNewsBinding(Object bindingComponent, View rootView, int localFieldCount,
      ImageView icon, FragmentContainerView fragmentContainer, TextView label) {
    super(bindingComponent, rootView, localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.label = label;
    this.icon = icon;
  }

  public abstract void setTitle(@Nullable String title);
  public abstract void setViewModel(@Nullable PointRequestBase viewModel);
  public abstract void setActivity(@Nullable ChannelNewsActivity activity);
}
