/*
 * Colors a scrollable text panel from the view model's theme LiveData. The ScrollView background
 * and the subtitle's text color follow ThemeColors.pick, and a fixed corner radius is applied on
 * the full pass. setViewModel and theme changes only mark dirty bits. executeBindings takes and
 * clears those bits, re-registers the theme LiveData in slot 0 and writes the views.
 */
package app.authority.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.authority.Alignment;
import app.authority.ResId;
import adapters.BindingAdaptersKt;
import authority.InterestViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ScrollTextBindingImpl extends ScrollTextBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResId.titleView, 2);
  }

  /**
   * Bits: 0x1 theme LiveData changed, 0x2 view model set, 0x4 full pass from invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ScrollTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 matches the single theme slot that executeBindings registers.
    super(bindingComponent, root, 1, (ScrollView) bindings[0], (TextView) bindings[2],
        (TextView) bindings[1]);
    this.scrollView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (Alignment.alignEnd == variableId) {
      setViewModel((InterestViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InterestViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Alignment.alignEnd);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }

  public final boolean onThemeChanged(ThemeState bean, int fieldId) {
    // Marks the theme bit only for a change reported with Alignment.alignNone; any other id
    // returns false.
    if (fieldId == Alignment.alignNone) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only getTheme is read, through the BaseViewModel type.
    BaseViewModel vm = viewModel;
    int categoryViewColor = 0;
    int subTextColor = 0;
    LiveData<ThemeColors> themeC = null;
    ThemeColors themeColors = null;

    // All three bits are in the 0x7 mask, so any change re-reads the theme. With no view model or
    // no theme value, both colors stay 0.
    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.getTheme()
      if (vm != null) {
        themeC = vm.getTheme();
      }
      // Moves the slot 0 registration to the current theme LiveData, so its later changes arrive
      // at onFieldChange.
      updateLiveDataRegistration(0, themeC);
      // read viewModel.getTheme().getValue()
      themeColors = themeC != null ? themeC.getValue() : null;

      if (themeColors != null) {
        categoryViewColor = themeColors.pick("#f8f8f8", "#242424");
        subTextColor = themeColors.pick("#000000", "#FFFFFF");
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // convertColorToDrawable wraps the color in a ColorDrawable, so color 0 gives a transparent
      // background.
      ViewBindingAdapter.setBackground(this.scrollView,
          Converters.convertColorToDrawable(categoryViewColor));
      this.subtitleView.setTextColor(subTextColor);
    }
    // Only a full pass applies the 6.0F radius; theme or view model changes leave it as it was
    // set.
    if ((dirtyFlags & 4L) != 0) {
      BindingAdaptersKt.setCoRadius(this.scrollView, 6.0F);
    }
  }

}
