/*
 * Binds the recently played screen: it colors the title, coordinator, app bar and empty view from
 * the view model's theme, and sends title clicks to the fragment. The dirty bits are 0x1 theme
 * LiveData, 0x2 fragment, 0x4 view model and 0x8 full refresh; setters and the theme observer set
 * them, and executeBindings takes and clears them. All color updates share mask 0xd, so a change
 * to the theme, the view model or a full refresh recolors every view at once. The fragment bit is
 * in no mask, because the fragment is read only when a click arrives.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.generated2.FmViewModel;
import app.listener2.IndexedClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecentlyPlayedBinding2 extends RecentlyPlayedBinding implements IndexedClickListener.IndexedClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views have ids but no bound expressions; they are mapped to binding indices 4 to 7 so
   * that mapBindings can hand them to the base class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.container, 4);
    sViewsWithIds.put(ViewIds.refreshLayout, 5);
    sViewsWithIds.put(ViewIds.recyclerView, 6);
    sViewsWithIds.put(ViewIds.refreshFooter, 7);
  }

  @Nullable
  public final View.OnClickListener mCallback3;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout appBar;

  public long dirtyFlags = -1L;

  public RecentlyPlayedBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: indices 0 to 3 come from binding tags (coordinator, app bar, title, empty
    // view), and 4 to 7 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public RecentlyPlayedBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (ClassicsFooter) bindings[7]
        , (SmartRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.titleView.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.appBar = (AppBarLayout) bindings[1];
    this.appBar.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the full-refresh bit, and it matches both masks in executeBindings.
      dirtyFlags = 8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.fragment == variableId) {
      setFragment((RecentlyPlayedFragment) variable);
    }
    else if (BindingVariables.viewModel == variableId) {
      setViewModel((FmViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RecentlyPlayedFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // This requests a rebind even though no view depends on bit 0x2; the new fragment takes
      // effect on the next click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FmViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the theme LiveData registered in executeBindings.
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onThemeChanged(ThemeState ThemeState, int fieldId) {
      // Only a change arriving with the all-properties id marks the theme dirty and returns true
      // to request a rebind. Changes to other fields are ignored.
      if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock keeps any bit set by a concurrent setter for the next pass.
      this.dirtyFlags = 0;
    }
    int viewModelThemeThemeColorsIbFFFFFFFFIbFF1F1F1F = 0;
    int viewModelThemeThemeColorsIbFFF5F6F8IbFF121212 = 0;
    int viewModelThemeThemeColorsIbFF181818IbFFE0E0E0 = 0;
    BaseViewModel viewModel = this.viewModel;
    ThemeColors viewModelThemeThemeColors = null;
    LiveData viewModelTheme = null;

    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.theme
          viewModelTheme = viewModel.getTheme();
        }
        // Registers the current theme LiveData as local field 0, replacing any earlier one, so
        // that its updates reach onThemeChanged.
        updateLiveDataRegistration(0, viewModelTheme);


        if (viewModelTheme != null) {
          // read viewModel.theme.themeColors
          viewModelThemeThemeColors = (ThemeColors) viewModelTheme.getValue();
        }


        // Without theme colors all three values stay 0, and the views below are given color 0.
        if (viewModelThemeThemeColors != null) {
          // read viewModel.theme.themeColors.pickColor(#FFFFFFFF,#FF1F1F1F)
          viewModelThemeThemeColorsIbFFFFFFFFIbFF1F1F1F = viewModelThemeThemeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
          // read viewModel.theme.themeColors.pickColor(#FFF5F6F8,#FF121212)
          viewModelThemeThemeColorsIbFFF5F6F8IbFF121212 = viewModelThemeThemeColors.pickColor("#FFF5F6F8", "#FF121212");
          // read viewModel.theme.themeColors.pickColor(#FF181818,#FFE0E0E0)
          viewModelThemeThemeColorsIbFF181818IbFFE0E0E0 = viewModelThemeThemeColors.pickColor("#FF181818", "#FFE0E0E0");
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(viewModelThemeThemeColorsIbFFFFFFFFIbFF1F1F1F));
      this.titleView.setTextColor(viewModelThemeThemeColorsIbFF181818IbFFE0E0E0);
      // The coordinator and app bar share one background color; the title and empty view share
      // another background and also a text color.
      ViewBindingAdapter.setBackground(this.coordinator, Converters.convertColorToDrawable(viewModelThemeThemeColorsIbFFF5F6F8IbFF121212));
      ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(viewModelThemeThemeColorsIbFFF5F6F8IbFF121212));
      ViewBindingAdapter.setBackground(this.emptyView, Converters.convertColorToDrawable(viewModelThemeThemeColorsIbFFFFFFFFIbFF1F1F1F));
      this.emptyView.setTextColor(viewModelThemeThemeColorsIbFF181818IbFFE0E0E0);
    }
    // The title listener is set only on a full refresh. It keeps working after fragment changes
    // because the click reads the field when it happens.
    if ((dirtyFlags & 0x8L) != 0) {

      this.titleView.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void onIndexedClick(int sourceId , View callbackArg_0) {
    // fragment
    RecentlyPlayedFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    fragmentJavaLangObjectNull = (fragment) != (null);
    // sourceId is not checked because this binding creates only one listener; with no fragment
    // set, the click is ignored.
    if (fragmentJavaLangObjectNull) {


      fragment.openPlayListPage();
    }
  }
}
