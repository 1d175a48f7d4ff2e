/*
 * Abstract binding for one message row: six final views, the title, content and time texts, the
 * image, the dot view and the divider, fixed at construction, plus @Bindable viewModel and
 * messageInfo whose abstract setters the concrete binding implements to set dirty bits and request
 * a rebind.
 */
package message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.list.MessageViewModel;

import com.zenmenix.android.component_message.message.service.MessageInfo;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;
  @NonNull
  public final ImageView dotView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View dividerView;
  /**
   * Assigning these public fields directly skips the dirty bits set by the setters in
   * MessageItemBindingImpl, so the row is not rebound.
   */
  @Bindable
  public MessageViewModel viewModel;

  @Bindable
  public MessageInfo messageInfo;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView dotView, ImageView imageView, TextView timeText,
      TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.dotView = dotView;
    this.imageView = imageView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  public abstract void setMessageInfo(@Nullable MessageInfo messageInfo);
}
