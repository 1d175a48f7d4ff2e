/*
 * Declares the resolved views (texts, an icon, a RecyclerView, two layout containers and a
 * divider) and two bindable variables, a fragment and a view model, for one screen. The setters
 * that store those variables are left to a subclass. The views arrive through the constructor and
 * are final, so they stay fixed for the life of the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download3.ChooseDownloadViewModel;
import com.zenmenix.android.component_download.choose.ChooseDownloadFragment;

public abstract class ChooseDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @Bindable
  public ChooseDownloadFragment mFragment;

  @Bindable
  public ChooseDownloadViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots a subclass may register. Each view must
   * already be resolved and cast by the caller.
   */
  public ChooseDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView iconView, RecyclerView downloadList,
      RelativeLayout headerLayout, ConstraintLayout contentLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.downloadList = downloadList;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  public abstract void setFragment(@Nullable ChooseDownloadFragment fragment);

  public abstract void setViewModel(@Nullable ChooseDownloadViewModel viewModel);
}
