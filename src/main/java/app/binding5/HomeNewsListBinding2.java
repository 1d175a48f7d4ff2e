/*
 * Binds a news list screen: it takes the root layout, refresh layout, list and empty-text views
 * from the inflated tree, and paints the root and refresh-layout backgrounds from theme colors
 * held in the view model's LiveData. Setting the view model, or a change in the observed LiveData,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock, re-registers the LiveData in local slot 0, and applies both colors. The fragment
 * is only stored and never causes a rebind.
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

import com.zenmenix.android.component_news.list.home.HomeNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import home.HomeNewsListViewModel;
import model.BaseViewModel;
import resources.BR;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class HomeNewsListBinding2 extends HomeNewsListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    includes = null;
    // Views with no expressions are found by id and placed at bindings indexes 2 and 3; the bound
    // views at 0 and 1 are found by their binding tags.
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.listView, 2);
    viewIds.put(ViewIds.emptyText, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the theme LiveData changed, 0x4 means the view model was set and 0x8 means a
   * full rebind; -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  public HomeNewsListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public HomeNewsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observed slot, index 0, that executeBindings uses
    // for the theme LiveData.
    super(bindingComponent, root, 1
        ,(RecyclerView) bindings[2]
        ,(TextView) bindings[3]
        ,(SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The binding tags were needed only by mapBindings to find these views, so they are cleared
    // once the views are held in fields.
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending bits collapse into 0x8, which the 0xd mask
        // in executeBindings still covers.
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
    // Returns false for any id this layout does not declare, so the caller can tell the variable
    // was not applied.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((HomeNewsListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((HomeNewsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable HomeNewsListFragment Fragment) {
    // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never reads
    // it.
    this.mFragment = Fragment;
  }
  @Override
  public void setViewModel(@Nullable HomeNewsListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onViewModelChanged(ThemeState ViewModel, int fieldId) {
    // A LiveData change arrives as BR._all; any other field id is reported as not handled and
    // leaves the flags unchanged.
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
    // Copying and clearing under the lock means a change that arrives while binding runs sets its
    // bit again and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int rootBackgroundColor = 0;
    int refreshBackgroundColor = 0;
    LiveData viewModelLiveData = null;
    ThemeColors viewModelColors = null;
    BaseViewModel viewModel = this.mViewModel;

    // theme data (0x1) or view model (0x4) changed, or full rebind (0x8)
    if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            viewModelLiveData = viewModel.getLiveData();
          }
          // Registering even a null LiveData keeps slot 0 in step when the view model is replaced
          // or cleared, so the old LiveData stops triggering rebinds.
          updateLiveDataRegistration(0, viewModelLiveData);

          if (viewModelLiveData != null) {
            viewModelColors = (ThemeColors) viewModelLiveData.getValue();
          }
          // If the view model, its LiveData or its value is null, both colors stay 0 and the
          // backgrounds become transparent color drawables.
          if (viewModelColors != null) {
            rootBackgroundColor = viewModelColors.colorOf("#FFF5F6F8","#FF121212");
            refreshBackgroundColor = viewModelColors.colorOf("#FFFFFFFF","#FF18181A");
          }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
      ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
    }
  }
}
