/*
 * Declares the view fields and the news and view-model variables for a news item layout. A
 * concrete subclass inflates the layout, hands each view to the constructor and implements both
 * setters. The class holds no binding logic of its own; it only keeps the references that the
 * subclass and its callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.news.viewmodel.DataTabPagerNewsViewModel;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import com.zenmenix.android.component_data.view.MyExpandableTextView;

public abstract class NewsItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final MyExpandableTextView content;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @Bindable
  public DataNewsInfo mNews;

  @Bindable
  public DataTabPagerNewsViewModel mViewModel;

  /**
   * Parameters come in a different order from the fields, so a subclass must pass views
   * positionally as listed here; swapping two of the same type, such as the TextViews, compiles
   * but binds the wrong view.
   */
  public NewsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, RelativeLayout headerLayout, ImageView avatar, TextView title, TextView time,
      Group group, ImageView pic, AppCompatImageView shareIcon, ImageView playIcon,
      RelativeLayout bottomLayout, RelativeLayout actionLayout, TextView source,
      MyExpandableTextView content, TextView readCount, TextView commentCount, TextView labelText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.avatar = avatar;
    this.bottomLayout = bottomLayout;
    this.cover = cover;
    this.content = content;
    this.commentCount = commentCount;
    this.divider = divider;
    this.group = group;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.pic = pic;
    this.playIcon = playIcon;
    this.readCount = readCount;
    this.shareIcon = shareIcon;
    this.source = source;
    this.time = time;
    this.title = title;
  }

  public abstract void setNews(@Nullable DataNewsInfo news);

  public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel);
}
