/*
 * Holds fixed references to the nine views of an audio channel dialog layout, plus two bindable
 * variables: a dialog fragment and a channel view model. Subclasses set those variables through
 * the abstract setters. The constructor only passes the binding component, root view and
 * observable-slot count to ViewDataBinding and stores each view. Nothing here reads the variables.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.dialog.AudioChannelDialogFragment;
import fm.playlist.AuthorityViewModel;

public abstract class AudioChannelDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView closeText;

  @Bindable
  public AudioChannelDialogFragment dialog;

  @Bindable
  public AuthorityViewModel channel;

  /**
   * The view arguments are stored in the order they are passed, so a subclass must supply them in
   * exactly this order or the fields will point at the wrong views.
   */
  public AudioChannelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView cancelText, TextView confirmText, TextView tipText,
      View topDivider, View bottomDivider, TextView leftText, TextView rightText,
      TextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipText = tipText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftText = leftText;
    this.rightText = rightText;
    this.closeText = closeText;
  }

  public abstract void setDialog(@Nullable AudioChannelDialogFragment dialog);

  public abstract void setChannel(@Nullable AuthorityViewModel channel);
}
