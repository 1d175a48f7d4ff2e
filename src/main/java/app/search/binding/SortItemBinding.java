/*
 * Binds one sort option row to its inherited label view. The label shows the SortInfo name, the
 * selected or unselected text color from the view model's colors, and a background drawn from
 * those colors. The two setters and the colors observer each set a bit in mDirtyFlags and request
 * a rebind, and executeBindings uses up the bits to update only what changed. 0x1 is the colors
 * value, 0x2 the view model, 0x4 the sort info and 0x8 invalidateAll; 0x10 and 0x20 are local bits
 * that pick the unselected or selected color.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_search.search.service.SortInfo;

import adapters.BindingAdaptersKt;
import app.attrs.BindingVariables;
import app.search.SearchResultViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SortItemBinding extends SortHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Every bit starts set; invalidateAll in the constructor narrows it to 0x8 before the first
   * bind.
   */
  public long mDirtyFlags = -1L;

  public SortItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped, and the constructor below takes index 0 as the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SortItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the colors LiveData.
    super(bindingComponent, root, 1, (TextView)bindings[0]);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all pending bits with 0x8, which every mask in executeBindings contains, so each
      // view is refreshed.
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
        // Only field 0 is observed; other ids return false with no rebind.
        return onDataChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onDataChanged(ThemeState LiveData, int fieldId) {
    // Colors are marked dirty only on the all-fields notification; a single-field change returns
    // false.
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
    // An id other than viewModel or item returns false and changes nothing.
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else if (BindingVariables.item == variableId) {
      setSortInfo((SortInfo) variable);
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
  public void setSortInfo(@Nullable SortInfo SortInfo) {
    this.mSortInfo = SortInfo;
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
      // The flags are copied and zeroed under the lock, so bits set by a setter during this pass
      // trigger a later pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModel = mViewModel;
    SortInfo sortInfo = mSortInfo;
    boolean sortInfoIsSelect = false;
    java.lang.String sortInfoName = null;
    LiveData<ThemeColors> colorsLiveData = null;
    ThemeColors viewModelColorsLiveData_Colors_bgColorTabRoot = null;
    int viewModelColorsBgColorTabRoot = 0;
    int viewModelColorsTitleSelectedColor = 0;
    int viewModelColorsTitleUnselectedColor = 0;
    int sortInfoIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1 = 0;

    // Background color depends only on colors, view model or invalidation (0xb); a sortInfo-only
    // update skips it.
    if ((dirtyFlags & 0xbL) != 0) {



      if (viewModel != null) {
        // read viewModel.colors
        colorsLiveData = viewModel.getColors();
      }
      // Keeps local field 0 observing the current colors LiveData, or nothing when there is no
      // view model.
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
    // Any input bit reaches this block; a null sortInfo reads as unselected.
    if ((dirtyFlags & 0xfL) != 0) {



        if (sortInfo != null) {
          // read sortInfo.isSelect()
          sortInfoIsSelect = sortInfo.isSelect();
        }
      // Adds 0x20 when selected, otherwise 0x10, to the local copy only, so just one title color
      // is looked up below.
      if((dirtyFlags & 0xfL) != 0) {
        if(sortInfoIsSelect) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // The name is read only for a sortInfo change or invalidation (0xc).
      if ((dirtyFlags & 0xcL) != 0) {

        if (sortInfo != null) {
          // read sortInfo.getName()
          sortInfoName = sortInfo.getName();
        }
      }
    }
    // Example: after setViewModel alone, 0x2 gives 0x12 for an unselected item. The 0xb block has
    // already read the colors, and this block reads them again before taking only the unselected
    // color.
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
    // Both title colors default to 0, so with no colors value the label text becomes transparent.
    if ((dirtyFlags & 0xfL) != 0) {

        // read sortInfo.isSelect() ? selected title color : unselected title color
        sortInfoIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1 = ((sortInfoIsSelect) ? (viewModelColorsTitleSelectedColor) : (viewModelColorsTitleUnselectedColor));
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

      // A null sortInfo sets null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, sortInfoName);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      this.label.setTextColor(sortInfoIsSelectViewModelColorsTitleSelectedColorViewModelColorsTitleUnselectedColor1);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Uses the background color read in the 0xb block, which is 0 when there is no colors value.
      BindingAdaptersKt.applyBackground(this.label, null, viewModelColorsBgColorTabRoot, 2.0f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
    }
  }
}
