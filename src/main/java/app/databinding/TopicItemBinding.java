/*
 * Declares the views of a topic item, an image view and two text views. It also declares the
 * item's two bindable inputs, a TopicInfo and a FocusTopicViewModel, which subclasses set through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_focus.focus.service.TopicInfo;

import focus.FocusTopicViewModel;

public abstract class TopicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public TopicInfo topicInfo;

  @Bindable
  public FocusTopicViewModel viewModel;

  /**
   * The local field count passed up sizes the base class's observed-field table; the three views
   * arrive already cast.
   */
  public TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTopicInfo(@Nullable TopicInfo topicInfo);

  public abstract void setViewModel(@Nullable FocusTopicViewModel viewModel);
}
