/*
 * Base for article row bindings. It keeps the meta, date and title text views that a subclass
 * constructor hands in, along with the article and view model variables. Subclasses implement the
 * two setters, which store a variable and schedule a rebind.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.service.Article;

import app.search.SearchListContentFragmentViewModel;

public abstract class BaseArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView metaView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass setArticle and read when the subclass binds the views.
   */
  @Bindable
  public Article mArticle;

  @Bindable
  public SearchListContentFragmentViewModel mViewModel;

  public BaseArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView metaView, TextView dateView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaView = metaView;
    this.dateView = dateView;
    this.titleView = titleView;
  }

  public abstract void setArticle(@Nullable Article Article);

  public abstract void setViewModel(@Nullable SearchListContentFragmentViewModel ViewModel);
}
