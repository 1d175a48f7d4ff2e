/*
 * Abstract binding of one interaction message row. The constructor stores seven views found by the
 * subclass, and the subclass implements the setters for the two bindable variables. "item" and
 * "message" are two names for one variable: setItem forwards to setMessage, and getItem and
 * getMessage both return messageInfo.
 */
package message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.message.interact.InteractMessageViewModel;
import com.zenmenix.android.component_message.message.service.MessageInfo;

/**
 * Views and variables of one interaction message row (layout interact_message_item).
 */
public abstract class MessageItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView contentView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final View backgroundView;

  /**
   * Protected, so callers read it through getViewModel and write it only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected InteractMessageViewModel viewModel;

  @Bindable
  protected MessageInfo messageInfo;

  protected MessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView tagView, TextView contentView, TextView nameView,
      ImageView avatarView, TextView timeView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tagView = tagView;
    this.contentView = contentView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.timeView = timeView;
    this.backgroundView = backgroundView;
  }

  public abstract void setViewModel(@Nullable InteractMessageViewModel viewModel);

  @Nullable
  public InteractMessageViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setMessage(@Nullable MessageInfo message);

  @Nullable
  public MessageInfo getMessage() {
    return messageInfo;
  }

  /**
   * Forwards to the abstract setMessage, null included, so a row set through either name binds the
   * same way.
   */
  public void setItem(@Nullable MessageInfo item) {
    setMessage(item);
  }

  @Nullable
  public MessageInfo getItem() {
    return messageInfo;
  }
}
