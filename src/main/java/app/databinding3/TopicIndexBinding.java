/*
 * Declares the view references and bindable variables for the topic index layout binding. A
 * concrete subclass supplies the references through the constructor and implements the two
 * setters, which flag changes and request a rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_download.topic.TopicIndexFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

import topic2.TopicIndexViewModel;

public abstract class TopicIndexBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RecyclerViewExtend recyclerView;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView actionText;
  /**
   * The subclass reads this field when a click arrives, so header clicks do nothing while it is
   * null.
   */
  @Bindable
  public TopicIndexFragment fragment;
  /**
   * Source of the texts, theme colors and top padding that the subclass shows.
   */
  @Bindable
  public TopicIndexViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. Each view argument is
   * stored as given and is declared non-null.
   */
  public TopicIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, RecyclerViewExtend recyclerView,
      RelativeLayout headerLayout, TextView subtitleText, TextView descriptionText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  public abstract void setFragment(@Nullable TopicIndexFragment fragment);

  public abstract void setViewModel(@Nullable TopicIndexViewModel viewModel);

}
