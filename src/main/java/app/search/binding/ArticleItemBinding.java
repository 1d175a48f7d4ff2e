/*
 * Declares the bindable contract for one article row: three text views fixed at construction, plus
 * two bindable variables, a search list view model and an Article. A subclass stores these
 * variables through the two abstract setters and turns them into view updates.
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

public abstract class ArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView cornerMarkText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SearchListContentFragmentViewModel mViewModel;

  @Bindable
  public Article mArticle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views arrive already resolved
   * and are never reassigned.
   */
  public ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView cornerMarkText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.cornerMarkText = cornerMarkText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(
      @Nullable SearchListContentFragmentViewModel viewModel);

  public abstract void setArticle(@Nullable Article article);
}
