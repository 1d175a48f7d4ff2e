/*
 * Declares the data binding contract for an author row: four exposed views and two bindable
 * variables. The variables are the author info and a view model that supplies the theme and the
 * follow-button drawable. AuthorBindingImpl stores both through the abstract setters and turns
 * them into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_focus.focus.service.AuthorInfo;

import focus.FocusAuthorViewModel;

public abstract class AuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView authorTag;

  @NonNull
  public final TextView authorFollow;

  @Bindable
  public AuthorInfo mAuthor;

  @Bindable
  public FocusAuthorViewModel mAuthorState;

  /**
   * The views arrive already cast from the mapped bindings array; _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  public AuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, ImageView avatar, TextView authorTag, TextView authorFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.avatar = avatar;
    this.authorTag = authorTag;
    this.authorFollow = authorFollow;
  }

  public abstract void setAuthor(@Nullable AuthorInfo author);

  public abstract void setAuthorState(@Nullable FocusAuthorViewModel authorState);
}
