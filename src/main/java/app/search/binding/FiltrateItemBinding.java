/*
 * Binds one filter option row to a single title view. The view shows the option's name, a text
 * color chosen by whether the option is selected, and a background drawn from the view model's
 * colors. Setting either variable, or a change in the colors LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits and runs only the branches they
 * select. 0x1 to 0x8 mean colors changed, view model set, item set and full invalidation; 0x10 and
 * 0x20 are added during binding to pick the unselected or selected color.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_search.search.service.FiltrateInfo;

import adapters.BindingAdaptersKt;
import app.attrs.BindingVariables;
import app.search.SearchResultViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class FiltrateItemBinding extends BaseFiltrateBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Every bit stays set until the constructor's invalidateAll resets it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public FiltrateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A view count of 1: the title view sits at index 0 of the mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FiltrateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TextView)bindings[0]);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is inside every mask executeBindings tests, so this forces a full rebind.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((ThemeState) object, fieldId);
    }
    return false;
  }

  public final boolean onDataChanged(ThemeState LiveData, int fieldId) {
    // Only the all-fields notification from observed field 0 sets the colors bit; other field ids
    // leave the flags unchanged.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown variable ids return false and leave the bound values untouched.
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else if (BindingVariables.item == variableId) {
      setFiltrate((FiltrateInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  @Override
  public void setFiltrate(@Nullable FiltrateInfo FilterParam) {
    this.mFilterParam = FilterParam;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets setter calls made during this pass
      // schedule the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModel = mViewModel;
    FiltrateInfo filterParam = mFilterParam;
    boolean filterParamIsSelect = false;
    java.lang.String filterParamName = null;
    LiveData<ThemeColors> colorsLiveData = null;
    ThemeColors viewModelColorsLiveData_Colors_bgColorTabRoot = null;
    int viewModelColorsBgColorTabRoot = 0;
    int viewModelColorsTitleSelectedColor = 0;
    int viewModelColorsTitleUnselectedColor = 0;
    int filterParamIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1 = 0;

    // 0xb means colors, view model or invalidation; only these change the background color, so an
    // item-only update skips this block.
    if ((dirtyFlags & 0xbL) != 0) {



      if (viewModel != null) {
        // read viewModel.colors
        colorsLiveData = viewModel.getColors();
      }
      // Field 0 is pointed at the current LiveData, or at null without a view model, so that color
      // changes reach onFieldChange.
      updateLiveDataRegistration(0, colorsLiveData);


      if (colorsLiveData != null) {
        // read viewModel.colors.getValue()
        viewModelColorsLiveData_Colors_bgColorTabRoot = colorsLiveData.getValue();
      }


      if (viewModelColorsLiveData_Colors_bgColorTabRoot != null) {
        // read viewModel.colors.getValue().getColor(#F0F1F3, #2F2F2F)
        viewModelColorsBgColorTabRoot = viewModelColorsLiveData_Colors_bgColorTabRoot.getColor("#F0F1F3", "#2F2F2F");
      }
    }
    // 0xf holds every input bit, so the selected state is read on any rebind; a null item counts
    // as not selected.
    if ((dirtyFlags & 0xfL) != 0) {



        if (filterParam != null) {
          // read filterParam.isSelect()
          filterParamIsSelect = filterParam.isSelect();
        }
      // Exactly one of 0x20 (selected) or 0x10 (unselected) is added to the local copy, so the
      // color block below reads only the color it will use.
      if((dirtyFlags & 0xfL) != 0) {
        if(filterParamIsSelect) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // The name is read again only when the item changes or on invalidation (0xc), not on color
      // or view model changes.
      if ((dirtyFlags & 0xcL) != 0) {

        if (filterParam != null) {
          // read filterParam.getName()
          filterParamName = filterParam.getName();
        }
      }
    }
    // Example: setFiltrate with a selected item gives 0x4, which becomes 0x24 after the branch
    // above. The 0xb block did not run, so this block fetches the colors itself and reads only the
    // selected color.
    if ((dirtyFlags & 0x30L) != 0) {



        if (viewModel != null) {
          // read viewModel.colors
          colorsLiveData = viewModel.getColors();
        }
        updateLiveDataRegistration(0, colorsLiveData);


        if (colorsLiveData != null) {
          // read viewModel.colors.getValue()
          viewModelColorsLiveData_Colors_bgColorTabRoot = colorsLiveData.getValue();
        }

      if ((dirtyFlags & 0x20L) != 0) {

        if (viewModelColorsLiveData_Colors_bgColorTabRoot != null) {
          // read viewModel.colors.getValue().getColor(#FF173FD7, #FF1C369C)
          viewModelColorsTitleSelectedColor = viewModelColorsLiveData_Colors_bgColorTabRoot.getColor("#FF173FD7", "#FF1C369C");
        }
      }
      if ((dirtyFlags & 0x10L) != 0) {

        if (viewModelColorsLiveData_Colors_bgColorTabRoot != null) {
          // read viewModel.colors.getValue().getColor(#FF666666, #FF9F9F9F)
          viewModelColorsTitleUnselectedColor = viewModelColorsLiveData_Colors_bgColorTabRoot.getColor("#FF666666", "#FF9F9F9F");
        }
      }
    }
    // Without a colors value both candidates stay 0, so the title text ends up transparent.
    if ((dirtyFlags & 0xfL) != 0) {

        // read filterParam.isSelect() ? selected title color : unselected title color
        filterParamIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1 = ((filterParamIsSelect) ? (viewModelColorsTitleSelectedColor) : (viewModelColorsTitleUnselectedColor));
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

      // The name is null when the item is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterParamName);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      this.titleView.setTextColor(filterParamIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Applies the background color from the 0xb block; it stays 0 when no colors value is
      // available.
      BindingAdaptersKt.applyBackground(this.titleView, null, viewModelColorsBgColorTabRoot, 2.0f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
    }
  }
}
