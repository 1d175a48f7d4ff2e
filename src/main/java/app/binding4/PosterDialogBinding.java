/*
 * Holds references to the views of a poster-sharing dialog layout, plus the dialog, handler and
 * state objects that layout binds to. A concrete subclass calls the constructor with every view
 * already located, and the constructor stores each one in a final field. Callers then attach the
 * dialog and handler through the two abstract setters, and the subclass decides how those values
 * reach the views.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_poster.dialog.GeneratePosterDialog;

import poster.dialog.GeneratePosterViewModel;
import poster.dialog.PosterState;

/**
 * Being abstract, this class cannot be instantiated directly; it fixes the field layout and setter
 * signatures that a concrete binding must honour.
 */
public abstract class PosterDialogBinding extends ViewDataBinding {
  @Bindable
  public PosterState posterViewModel;

  /**
   * The dialog instance the layout expressions can call into, for example from click handlers; it
   * is a separate field from mPosterDialog below, so keeping both in step is the subclass's job.
   */
  @Bindable
  public GeneratePosterDialog posterDialog;

  /**
   * The handler is typed as the view model class, so layout expressions that use it reach
   * GeneratePosterViewModel members rather than dialog members.
   */
  @Bindable
  public GeneratePosterViewModel posterHandler;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout posterLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout shareBar;

  @NonNull
  public final TextView shareWechatText;

  @NonNull
  public final ImageView shareWechatIcon;

  @NonNull
  public final TextView shareMomentsText;

  @NonNull
  public final ImageView shareMomentsIcon;

  @NonNull
  public final TextView shareWeiboText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView leftDecorImage;

  @NonNull
  public final ImageView rightDecorImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerTitleText;

  @NonNull
  public final TextView footerSubtitleText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagSubtitleText;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagDetailText;

  @NonNull
  public final TextView tagNoteText;

  @NonNull
  public final ImageView tagArrowIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteSubText;

  @NonNull
  public final TextView noteFooterText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters follow the same order as the field declarations, so a caller that swaps two
   * arguments of the same type, such as two TextViews, compiles but wires the wrong view.
   */
  public PosterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerLayout, RelativeLayout headerLayout,
      ConstraintLayout posterLayout, ImageView closeButton, ImageView qrCodeImage,
      ImageView logoImage, LinearLayout shareBar, TextView shareWechatText,
      ImageView shareWechatIcon, TextView shareMomentsText, ImageView shareMomentsIcon,
      TextView shareWeiboText, TextView saveText, ImageView saveIcon, TextView titleText,
      TextView subtitleText, ImageView avatarImage, View dividerView, ImageView backgroundImage,
      FrameLayout topFrame, FrameLayout middleFrame, FrameLayout bottomFrame,
      FrameLayout contentFrame, ImageView leftDecorImage, ImageView rightDecorImage,
      RelativeLayout footerLayout, TextView footerTitleText, TextView footerSubtitleText,
      RelativeLayout priceLayout, TextView priceText, TextView originalPriceText,
      ImageView priceIcon, TextView discountText, ImageView discountIcon, RelativeLayout tagLayout,
      TextView tagText, TextView tagSubtitleText, ImageView tagIcon, TextView tagDetailText,
      TextView tagNoteText, ImageView tagArrowIcon, TextView noteText, TextView noteSubText,
      TextView noteFooterText, View topDivider, View bottomDivider) {
    // Must run first because the ViewDataBinding base keeps the root view, the binding component
    // and the number of observed local fields before any view field is used.
    super(_bindingComponent, _root, _localFieldCount);
    // From here each argument is copied into its field with no checks, so a null view is stored as
    // given.
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.posterLayout = posterLayout;
    this.closeButton = closeButton;
    this.qrCodeImage = qrCodeImage;
    this.logoImage = logoImage;
    this.shareBar = shareBar;
    this.shareWechatText = shareWechatText;
    this.shareWechatIcon = shareWechatIcon;
    this.shareMomentsText = shareMomentsText;
    this.shareMomentsIcon = shareMomentsIcon;
    this.shareWeiboText = shareWeiboText;
    this.saveText = saveText;
    this.saveIcon = saveIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.backgroundImage = backgroundImage;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.contentFrame = contentFrame;
    this.leftDecorImage = leftDecorImage;
    this.rightDecorImage = rightDecorImage;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerSubtitleText = footerSubtitleText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.priceIcon = priceIcon;
    this.discountText = discountText;
    this.discountIcon = discountIcon;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.tagSubtitleText = tagSubtitleText;
    this.tagIcon = tagIcon;
    this.tagDetailText = tagDetailText;
    this.tagNoteText = tagNoteText;
    this.tagArrowIcon = tagArrowIcon;
    this.noteText = noteText;
    this.noteSubText = noteSubText;
    this.noteFooterText = noteFooterText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Nullable
  public GeneratePosterViewModel mPosterHandler;
  /**
   * No setter for this state field is declared here, so it is written directly or by a subclass
   * method.
   */
  @Nullable
  public poster.dialog.PosterState mStatus;
  @Nullable
  public GeneratePosterDialog mPosterDialog;

  /**
   * Implementations are expected to store the dialog and refresh the bindings that depend on it;
   * passing null is allowed by the annotation.
   */
  public abstract void setDialog(@Nullable GeneratePosterDialog dialog);

  /**
   * Same contract as setDialog, for the GeneratePosterViewModel handler.
   */
  public abstract void setHandler(@Nullable GeneratePosterViewModel handler);
}
