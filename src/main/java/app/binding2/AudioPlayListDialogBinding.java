/*
 * Abstract binding for the playlist dialog layout. It exposes twelve view references (two lists, a
 * switch, titles, dividers, an add icon and text labels) plus two bindable variables, a
 * PlaylistViewModel and the dialog fragment. Subclasses such as AudioPlayListDialogBindingImpl
 * pass the resolved views into the constructor. They also implement the two setters, and each
 * setter chooses whether a change triggers a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment;
import fm.playlist.PlaylistViewModel;

public abstract class AudioPlayListDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final RecyclerView latestList;

  @NonNull
  public final Switch successiveSwitch;

  @NonNull
  public final TextView latestTitle;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView addPlayListText;

  /**
   * Assigned only through setViewModel; subclasses may read it while binding.
   */
  @Bindable
  public PlaylistViewModel mViewModel;

  /**
   * Subclasses read this when handling clicks, so it can be null until setDialogFragment is
   * called.
   */
  @Bindable
  public AudioPlayListDialogFragment mDialogFragment;

  public AudioPlayListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, ImageView addIcon, View topDivider,
      View bottomDivider, RecyclerView commonList, RecyclerView latestList, Switch successiveSwitch,
      TextView latestTitle, TextView commonTitle, TextView emptyText, TextView addPlayListText) {
    // The parent constructor must run before any final view field is assigned; the order of the
    // view parameters must match the order the subclass passes them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.addIcon = addIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.commonList = commonList;
    this.latestList = latestList;
    this.successiveSwitch = successiveSwitch;
    this.latestTitle = latestTitle;
    this.commonTitle = commonTitle;
    this.emptyText = emptyText;
    this.addPlayListText = addPlayListText;
  }

  public abstract void setViewModel(@Nullable PlaylistViewModel viewModel);

  public abstract void setDialogFragment(@Nullable AudioPlayListDialogFragment dialogFragment);
}
