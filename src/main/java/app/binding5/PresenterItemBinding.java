/*
 * Declares the views of a presenter item layout, including an audio row, a list, a divider and an
 * open icon, and two bindable variables, presenter and item. Subclasses implement both setters;
 * getItem returns the stored item directly.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.AudioAdapter;
import app.article.ArticleInfoOptions;

public abstract class PresenterItemBinding extends ViewDataBinding {
  // views
  @NonNull public final View audioIcon;
  @NonNull public final TextView audioName;
  @NonNull public final View divider;
  @NonNull public final RecyclerView listView;
  @NonNull public final ImageView open;
  @NonNull public final TextView presenterLabel;
  @NonNull public final TextView presenterName;
  @NonNull public final ConstraintLayout audioContainer;
  // variables
  @Bindable @Nullable public ArticleInfoOptions presenter;
  @Bindable @Nullable public AudioAdapter item;

  /**
   * Parameter order differs from field order, so subclasses must pass views in exactly this
   * sequence: divider, audioName, audioIcon, listView, open, presenterName, audioContainer,
   * presenterLabel.
   */
  public PresenterItemBinding(Object bindingComponent, View rootView, int localFieldCount,
      View divider, TextView audioName, View audioIcon, RecyclerView listView,
      ImageView open, TextView presenterName, ConstraintLayout audioContainer,
      TextView presenterLabel) {
    super(bindingComponent, rootView, localFieldCount);
    this.audioIcon = audioIcon;
    this.audioName = audioName;
    this.divider = divider;
    this.listView = listView;
    this.open = open;
    this.presenterLabel = presenterLabel;
    this.presenterName = presenterName;
    this.audioContainer = audioContainer;
  }

  public abstract void setPresenter(@Nullable ArticleInfoOptions presenter);

  @Nullable
  public AudioAdapter getItem() {
    return item;
  }

  public abstract void setItem(@Nullable AudioAdapter item);
}
