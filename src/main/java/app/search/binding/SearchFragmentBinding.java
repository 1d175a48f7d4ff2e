/*
 * Declares the views of a search screen layout and the two variables bound to it, a
 * SearchHotViewModel and a SearchFragment. All thirteen view references are final and non-null,
 * fixed once by the constructor. The variables are set afterwards through the abstract setters,
 * which a concrete subclass implements to store them and schedule view updates.
 */
package app.search.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_search.search.SearchFragment;
import com.zenmenix.android.component_search.view.TagFlowLayout;

import app.search.SearchHotViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TagFlowLayout historyTags;

  @NonNull
  public final TagFlowLayout hotTags;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @Bindable
  public SearchHotViewModel mViewModel;

  /**
   * Holds the fragment instance given to setFragment and stays null until then.
   */
  @Bindable
  public SearchFragment mFragment;

  /**
   * Views are assigned in parameter order, so callers must pass them in exactly this sequence.
   * Swapping two views of the same type, such as historyTags and hotTags or two TextViews, still
   * compiles but binds the wrong field.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView backButton, ImageView clearButton,
      RecyclerView resultList, RelativeLayout searchBar, NestedScrollView scrollView,
      EditText searchInput, TagFlowLayout historyTags, TagFlowLayout hotTags, TextView emptyText,
      TextView hintText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.searchBar = searchBar;
    this.scrollView = scrollView;
    this.searchInput = searchInput;
    this.historyTags = historyTags;
    this.hotTags = hotTags;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable SearchHotViewModel viewModel);

  public abstract void setFragment(@Nullable SearchFragment fragment);
}
