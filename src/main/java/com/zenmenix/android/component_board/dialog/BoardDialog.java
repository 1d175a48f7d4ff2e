/*
 * Builds and shows a card dialog from settings gathered in Builder. create or createWithLayout
 * inflates the layout, and initViews looks up the child views and wires their clicks. applyTo then
 * fills in texts, button styles and visibility from the Builder's fields. The dialog keeps its
 * Builder, and onClick reads the listeners from it at click time, so a listener changed on the
 * Builder after creation is the one that runs. When an image URL is set, Glide loads it into
 * iconView and the card plays a short scale animation once the image is ready.
 */
package com.zenmenix.android.component_board.dialog;

import app.util.AppUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import board.ColorRes;
import board.DrawableRes;
import board.LayoutRes;
import board.StyleRes;
import board.ViewIds;

import html.ConnectivityChecker;

import tracking.ClickTracker;

/**
 * A board style Dialog.
 */
public class BoardDialog extends Dialog implements View.OnClickListener {
  public CardView cardView;
  public TextView titleView;
  public TextView messageView;
  public ImageView iconView;
  public TextView positiveButton;
  public TextView negativeButton;
  public TextView neutralButton;
  public LinearLayout contentLayout;
  public LinearLayout buttonLayout;
  public ImageView closeButton;
  public CloseListener closeListener;
  public FrameLayout buttonFrame;
  public Builder builder;
  /**
   * Set from Builder.dialogWidth only when that value is not -1, and read back through
   * getDialogWidth. It starts at 0.
   */
  public int dialogWidth;

  public BoardDialog(@NonNull Context context, Builder builder) {
    this(context, builder, LayoutRes.defaultLayout);
  }

  /**
   * setContentView must run before initViews because findViewById only finds views in the inflated
   * layout.
   */
  public BoardDialog(@NonNull Context context, Builder builder, int layout) {
    super(context, StyleRes.dialogTheme);
    setContentView(layout);
    this.builder = builder;
    initViews();
  }

  /**
   * Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 100 dp gives 275.5,
   * which becomes 275. At density 1.5, 15 dp gives 23.0, which becomes 23.
   */
  public static int dpToPx(Context context, float dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return (int) (dp * displayMetrics.density + 0.5f);
  }

  public int getDialogWidth() {
    return dialogWidth;
  }

  public void initViews() {
    // Stretches the dialog window to match its parent in both directions.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    cardView = findViewById(ViewIds.cardView);
    iconView = findViewById(ViewIds.iconView);
    titleView = findViewById(ViewIds.titleView);
    messageView = findViewById(ViewIds.messageView);
    contentLayout = findViewById(ViewIds.contentLayout);
    buttonLayout = findViewById(ViewIds.buttonLayout);
    buttonFrame = findViewById(ViewIds.buttonFrame);
    positiveButton = findViewById(ViewIds.positiveButton);
    negativeButton = findViewById(ViewIds.negativeButton);
    neutralButton = findViewById(ViewIds.neutralButton);
    closeButton = findViewById(ViewIds.closeButton);
    // findViewById returns null for an absent id, and closeButton gets no null check, so every
    // layout used here needs a view with that id. The three buttons and the icon are optional.
    closeButton.setOnClickListener(this);
    if (positiveButton != null) positiveButton.setOnClickListener(this);
    if (negativeButton != null) negativeButton.setOnClickListener(this);
    if (neutralButton != null) neutralButton.setOnClickListener(this);
    if(iconView!=null) iconView.setOnClickListener(this);
  }

  /**
   * Mode 0 gives the default background with grey text. Modes 1 and 2 give the primary and
   * secondary backgrounds with the shared text color list. Any value other than 0, 1 or 2 leaves
   * the button as the layout styled it, just like -1 does.
   */
  public void setButtonStyle(int mode, TextView btn) {
    if (mode == -1) {
      // -1 keeps the style the layout gives the button
    } else if (mode == 0) {
      btn.setBackgroundResource(DrawableRes.defaultButton);
      btn.setTextColor(Color.parseColor("#666666"));
    } else if (mode == 1) {
      btn.setBackgroundResource(DrawableRes.primaryButton);
      btn.setTextColor(getContext().getResources()
          .getColorStateList(ColorRes.buttonTextColor));
    } else if (mode == 2) {
      btn.setBackgroundResource(DrawableRes.secondaryButton);
      btn.setTextColor(getContext().getResources()
          .getColorStateList(ColorRes.buttonTextColor));
    }
  }

  public void setDialogWidth(int width) {
    dialogWidth = width;
  }

  public void setCloseListener(CloseListener listener) {
    closeListener = listener;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Clicks are reported to both tracking calls first, before any branch can dismiss the dialog.
    ClickTracker.onViewClicked(v);
    VdsAgent.onClick(this, v);
    int viewId = v.getId();
    if (viewId == ViewIds.closeButton) {
      // The close button dismisses first and then tells closeListener, so onClose runs after
      // dismiss has been called.
      dismiss();
      if (closeListener != null)
        closeListener.onClose();
    } else if (viewId == ViewIds.positiveButton) {
      // Action buttons call their listener before dismiss, so the listener runs while the dialog
      // is still showing. When the listener is null, the button only dismisses.
      if (builder.positiveListener != null)
        builder.positiveListener.onClick(BoardDialog.this, BUTTON_POSITIVE);
      dismiss();
    } else if (viewId == ViewIds.negativeButton) {
      if (builder.negativeListener != null)
        builder.negativeListener.onClick(BoardDialog.this, BUTTON_NEGATIVE);
      dismiss();
    } else if (viewId == ViewIds.neutralButton) {
      if (builder.neutralListener != null)
        builder.neutralListener.onClick(BoardDialog.this, BUTTON_NEUTRAL);
      dismiss();
    } else if(viewId==ViewIds.iconView) {
      // -4 marks a click on the image; the dialog stays open
      if(builder.imageListener!=null) {
        // -4 lies outside BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL (-1, -2, -3), so a
        // listener shared with the buttons can tell image clicks apart.
        builder.imageListener.onClick(BoardDialog.this,-4);
      }
    }
  }

  /**
   * Notified only from the close button branch of onClick.
   */
  public interface CloseListener {
    public void onClose();
  }

  /**
   * Holds every dialog setting. A value of -1 in dialogWidth or maxHeight means unset. Int fields
   * left at 0 mean style mode 0 and imageMode 0.
   */
  public static class Builder {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public CharSequence richMessage;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public int positiveStyle;
    public int negativeStyle;
    public int neutralStyle;
    public int dialogWidth = -1;
    public int imageMode;
    public String imageUrl;
    public int maxHeight = -1;
    public DialogInterface.OnClickListener imageListener;

    public Builder(Context context) {
      this.context = context;
    }

    public <T extends BoardDialog> T create() {
      // Always builds a plain BoardDialog. The cast to T is unchecked, so T must be BoardDialog
      // itself or the caller's assignment throws ClassCastException.
      T dialog = (T) new BoardDialog(context, Builder.this);
      return applyTo(dialog);
    }

    public <T extends BoardDialog> T createWithLayout(int layout) {
      T dialog = (T) new BoardDialog(context, Builder.this, layout);
      return applyTo(dialog);
    }

    /**
     * Only ever makes views VISIBLE and never hides any, so whatever the layout hides stays hidden
     * unless a setting opens it. Apart from contentLayout and the neutral branch's buttonFrame,
     * views are used without null checks, so each view whose setting is non-empty must exist in
     * the layout.
     */
    public final <T extends BoardDialog> T applyTo(T dialog) {
      if (dialogWidth != -1)
        dialog.setDialogWidth(dialogWidth);
      if (dialog.contentLayout != null) {
        // contentLayout opens when title or message has text. richMessage on its own does not open
        // it.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
          dialog.contentLayout.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(dialog.contentLayout, View.VISIBLE);
        }
      }
      if (!TextUtils.isEmpty(title)) {
        dialog.titleView.setText(title);
        dialog.titleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.titleView, View.VISIBLE);
      }
      if(maxHeight!=-1) {
        // maxHeight is already in pixels from setMaxHeight, and it is applied even when no message
        // is set.
        dialog.messageView.setMaxHeight(maxHeight);
      }
      if (!TextUtils.isEmpty(message)) {
        dialog.messageView.setText(message);
        dialog.messageView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.messageView, View.VISIBLE);
        // The scrolling movement method lets text taller than maxHeight scroll inside messageView.
        dialog.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
      }
      if (!TextUtils.isEmpty(richMessage)) {
        // Runs after the plain message, so when both are set this call on messageView comes last.
        // It is passed the rich text as a String.
        ConnectivityChecker.getInstance().setHtml(context,dialog.messageView, String.valueOf(richMessage));
        dialog.messageView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.messageView, View.VISIBLE);
        dialog.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
      }
      if(!TextUtils.isEmpty(imageUrl)) {
        dialog.iconView.setVisibility(View.VISIBLE);
      }
      // buttonLayout opens only for positive or negative text. A dialog with only a neutral button
      // opens buttonFrame and the neutral button below, but not buttonLayout.
      if (!TextUtils.isEmpty(positiveText) || !TextUtils.isEmpty(negativeText)) {
        dialog.buttonFrame.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.buttonFrame, View.VISIBLE);
        dialog.buttonLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.buttonLayout, View.VISIBLE);
      }
      if (!TextUtils.isEmpty(positiveText)) {
        dialog.positiveButton.setText(positiveText);
        dialog.setButtonStyle(positiveStyle, dialog.positiveButton);
      }
      if (!TextUtils.isEmpty(negativeText)) {
        dialog.negativeButton.setText(negativeText);
        dialog.setButtonStyle(negativeStyle, dialog.negativeButton);
      }
      if (!TextUtils.isEmpty(neutralText)) {
        if (dialog.buttonFrame != null) {
          dialog.buttonFrame.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(dialog.buttonFrame, View.VISIBLE);
        }
        dialog.neutralButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialog.neutralButton, View.VISIBLE);
        dialog.neutralButton.setText(neutralText);
        dialog.setButtonStyle(neutralStyle, dialog.neutralButton);
      }

      if(!TextUtils.isEmpty(imageUrl)) {
        dialog.iconView.setVisibility(View.VISIBLE);
        dialog.closeButton.setVisibility(View.VISIBLE);
        // Each axis goes from 0.7 to 1.06 to 1 over 250 ms, a slight overshoot before settling.
        // The set is only built here and is started by the Glide listener, so a failed load plays
        // no animation.
        ObjectAnimator scaleAnimatorX=ObjectAnimator.ofFloat(dialog.cardView,"scaleX",0.7f,1.06f,1f);
        ObjectAnimator scaleAnimatorY=ObjectAnimator.ofFloat(dialog.cardView,"scaleY",0.7f,1.06f,1f);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(scaleAnimatorX,scaleAnimatorY);
        animatorSet.setDuration(250);

        // imageMode 4 keeps the card's background color. Any other value, including the default 0,
        // sets it to transparent.
        if(imageMode!=4) {
          dialog.cardView.setCardBackgroundColor(context.getResources()
              .getColor(android.R.color.transparent));
        }

        // The check is case-sensitive and needs no dot, so "a.gif" and "agif" load as GIF while
        // "a.GIF" takes the plain branch.
        if(imageUrl.endsWith("gif")) {
          // The request is bound to the app context from AppUtils rather than to the dialog's own
          // context.
          Glide.with(AppUtils.instance.getAppContext())
              .asGif()
              .load(imageUrl)
              .listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                  // Returning false leaves the failure to Glide's normal handling.
                  return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                 // Returning false after starting the animation lets Glide still put the GIF into
                 // iconView itself.
                 animatorSet.start();
                 return false;
                }
              })
              .into(dialog.iconView);

        } else {
          Glide.with(AppUtils.instance.getAppContext())
              .load(imageUrl)
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  // As in the GIF branch, the scale animation starts and Glide then places the
                  // drawable.
                  animatorSet.start();
                  return false;
                }
              })
              .into(dialog.iconView);

        }

      }

      return dialog;
    }

    public Builder setMessage(CharSequence message) {
      this.message = message;
      return Builder.this;
    }

    public Builder setDialogWidth(int width) {
      this.dialogWidth = width;
      return Builder.this;
    }

    public Builder setImageMode(int imageMode) {
      this.imageMode = imageMode;
      return Builder.this;
    }

    /**
     * style is a setButtonStyle mode. If text is null or empty, applyTo leaves the button's text
     * and style untouched.
     */
    public Builder setPositiveButton(int style, CharSequence text, DialogInterface.OnClickListener listener) {
      positiveText = text;
      positiveStyle = style;
      positiveListener = listener;
      return Builder.this;
    }

    public Builder setNegativeButton(int style, CharSequence text, DialogInterface.OnClickListener listener) {
      negativeText = text;
      negativeStyle = style;
      negativeListener = listener;
      return Builder.this;
    }

    public Builder setRichMessage(CharSequence message) {
      this.richMessage = message;
      return Builder.this;
    }

    public Builder setImageListener(DialogInterface.OnClickListener listener) {
      imageListener = listener;
      return Builder.this;
    }

    /**
     * A null or empty URL makes applyTo skip the whole image block.
     */
    public Builder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return Builder.this;
    }

    public Builder setMaxHeight(int maxHeight) {
      // Converts dp to pixels at once, using the Builder's context. For example, 200 dp at density
      // 3 stores 600, which applyTo passes to setMaxHeight.
      this.maxHeight = dpToPx(context,maxHeight);
      return Builder.this;
    }

    public Builder setNeutralButton(int style, CharSequence text, DialogInterface.OnClickListener listener) {
      neutralText = text;
      neutralStyle = style;
      neutralListener = listener;
      return Builder.this;
    }

    public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
      // This overload uses mode -1, so the neutral button keeps the style the layout gives it.
      return setNeutralButton(-1, text, listener);
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return Builder.this;
    }
  }
}
