/*
 * Binds the recommended-news list screen: it maps the root, refresh layout, list and empty text,
 * and paints the refresh layout's background from theme colors in the list state's LiveData.
 * Setting the list state, or a change in the observed LiveData in slot 0, sets a dirty bit and
 * requests a rebind. executeBindings reads and clears the bits under the lock, re-registers the
 * LiveData and applies the color. The fragment is only stored.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_news.list.recommend.RecommendNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import news.recommend.RecommendNewsListViewModel;
import model.BaseViewModel;
import resources.BR;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class RecommendNewsListBinding extends RecommendNewsListBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The list and empty text are found by id at indexes 2 and 3; the root at 0 and the refresh
    // layout at 1 are found by their tags.
    viewIds.put(ViewIds.listView, 2);
    viewIds.put(ViewIds.emptyText, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the theme LiveData changed, 0x2 means the list state was set and 0x8 means a
   * full rebind; this class never sets 0x4.
   */
  public long dirtyFlags = -1L;

  public RecommendNewsListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public RecommendNewsListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local slot, index 0, is reserved for the theme LiveData.
    super(bindingComponent, root, 1
        ,(RecyclerView) bindings[2]
        ,(TextView) bindings[3]
        ,(SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing, so earlier pending bits are replaced by 0x8, which the
        // 0xb mask covers.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The list state is accepted under BR.viewModel and is announced with that same id in
    // setListState.
    if (BR.viewModel == variableId) {
      setListState((RecommendNewsListViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((RecommendNewsListFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListState(@Nullable RecommendNewsListViewModel ListState) {
    this.viewState = ListState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable RecommendNewsListFragment Fragment) {
    // Only stored, with no dirty bit and no rebind; executeBindings does not read it.
    this.fragment = Fragment;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onViewModelChanged(ThemeState ListState, int fieldId) {
    // Only BR._all, which is how a LiveData change is reported, marks the theme bit; other ids
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock lets a change made during this pass set its bit again
    // and schedule another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int refreshBackgroundColor = 0;
    LiveData viewStateData = null;
    ThemeColors viewStateColors = null;
    BaseViewModel viewState = this.viewState;

    // theme data (0x1) or list state (0x2) changed, or full rebind (0x8)
    if ((dirtyFlags & 0xbL) != 0) {
          if (viewState != null) {
            viewStateData = viewState.getLiveData();
          }
          // Registering even a null LiveData releases the old one when the list state is replaced
          // or cleared.
          updateLiveDataRegistration(0, viewStateData);

          if (viewStateData != null) {
            viewStateColors = (ThemeColors) viewStateData.getValue();
          }
          // If there is no list state, LiveData or value, the color stays 0 and the refresh layout
          // gets a transparent background.
          if (viewStateColors != null) {
            refreshBackgroundColor = viewStateColors.colorOf("#FFFFFFFF","#FF18181A");
          }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
    }
  }
}
