/*
 * Binds one image view's background to the view state's theme. A setter call or a theme change
 * marks the binding dirty. executeBindings then re-registers the theme LiveData in slot 0 and
 * passes two background resource ids to the theme value to get the drawable. The root layout is
 * kept as a field and is not changed after construction.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.audio.FallbackViewModel;
import fm.BR;
import fm.UiDrawables;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Dirty bits: 0x1 theme LiveData, 0x2 mViewState, 0x4 full rebind. The single output depends on all
 * three, so both blocks in executeBindings use the mask 0x7.
 */
public class ImageBackgroundBinding extends AudioRecommendItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts at -1 until the constructor's invalidateAll narrows it to bit 0x4.
   */
  public long mDirtyFlags = -1L;

  public ImageBackgroundBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root layout and 1 for the image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  public ImageBackgroundBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, the theme LiveData at index 0.
    super(bindingComponent, root, 1, (ImageView) bindings[1]);
    this.coverView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the full-rebind bit, inside mask 0x7, so the next pass reapplies the background.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves mViewState unchanged.
    if (BR.viewState == variableId) {
      setViewState((FallbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable FallbackViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        // Bit 0x2 falls in mask 0x7, so a new view state re-registers the theme and resets the
        // background.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((ThemeState) object, fieldId);
    }
    return false;
  }

  public final boolean onObservableChanged(ThemeState observable, int fieldId) {
    // Returning true lets the base class schedule the pass that handles bit 0x1.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock keeps any bit raised during the pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays null when the view state, its theme or the theme value is null, and that null is then
    // set as the background.
    Drawable viewStateBackground = null;
    BaseViewModel mViewState = this.mViewState;

    if ((dirtyFlags & 0x7L) != 0) {
            // These are resource ids, not drawables, and are handed to the theme value's drawable
            // method in that light-then-dark argument order.
            int darkBackground = UiDrawables.background_dark;
            int lightBackground = UiDrawables.background_light;

            LiveData<?> viewStateTheme = null;
            if (mViewState != null) {
                // read mViewState.theme
                viewStateTheme = mViewState.getTheme();
            }
            // Passing null when mViewState or its theme is missing stops observing any earlier
            // theme LiveData.
            updateLiveDataRegistration(0, viewStateTheme);

            ThemeColors viewStateThemeGetValue = null;
            if (viewStateTheme != null) {
                viewStateThemeGetValue = (ThemeColors) viewStateTheme.getValue();
            }
            if (viewStateThemeGetValue != null) {
                viewStateBackground = viewStateThemeGetValue.drawable(lightBackground, darkBackground);
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.coverView, viewStateBackground);
    }
  }
}
