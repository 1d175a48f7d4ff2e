/*
 * Base binding for a screen with a RecyclerView inside a ConstraintLayout root, holding both view
 * references and two @Bindable variables: an article view model and an EntranceAdapter header. The
 * constructor stores the views once; subclasses implement the setters, and getHeader returns the
 * header last stored, or null before any.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleInfoOptions;
import app.article.EntranceAdapter;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public ArticleInfoOptions mViewModel;

  @Bindable
  public EntranceAdapter mHeader;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setHeader(@Nullable EntranceAdapter header);

  @Nullable
  public EntranceAdapter getHeader() {
    return mHeader;
  }
}
