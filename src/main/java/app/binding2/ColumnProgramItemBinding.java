/*
 * Declares the ten views of a column program row as final fields, plus two bindable variables: the
 * player view model and the program. Implementations use the abstract setters to record a changed
 * variable and schedule a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.column.service.ColumnProgram;

import audio.column.viewmodel.ColumnProgramViewModel;

public abstract class ColumnProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written by setPlayerState. Assigning the field directly sets no dirty bit, so the views do not
   * rebind until some other change does.
   */
  @Bindable
  public ColumnProgramViewModel mPlayerState;

  @Bindable
  public ColumnProgram mProgram;

  /**
   * Views are taken in this parameter order, which differs from the field order. The
   * implementation maps each bindings array slot to its matching parameter.
   */
  public ColumnProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot, LinearLayout timeContainer, TextView durationText,
      ImageView playButton, View divider, LinearLayout progressContainer, ImageView coverImage,
      ConstraintLayout itemRoot, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
    this.timeContainer = timeContainer;
    this.durationText = durationText;
    this.playButton = playButton;
    this.divider = divider;
    this.progressContainer = progressContainer;
    this.coverImage = coverImage;
    this.itemRoot = itemRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPlayerState(@Nullable ColumnProgramViewModel playerState);

  public abstract void setProgram(@Nullable ColumnProgram program);
}
