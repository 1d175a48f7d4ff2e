/*
 * Base binding for a feed row, holding six view references and three @Bindable variables: an
 * article view model, a position and an item list. FeedItemBindingImpl builds it from the views
 * found by mapBindings and implements the three setters, each of which records a dirty bit and
 * requests a rebind. The position and list are kept so the row's audio click can pass them back to
 * the view model.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

import app.article.ArticleInfoOptions;

public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final EllipsizeTextView tvTag;

  @Bindable
  public ArticleInfoOptions mViewModel;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ArrayList mItems;

  public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, TextView tvTitle, View divider, RelativeLayout layoutRoot,
      EllipsizeTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.divider = divider;
    this.layoutRoot = layoutRoot;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItems(@Nullable ArrayList items);
}
