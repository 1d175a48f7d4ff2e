/*
 * Binds the phone-size layout, a progress bar and a title text. Their content comes from the
 * StorageUsage singleton, and their colors and progress drawable come from the theme LiveData of
 * the phone-size model. Setting the model or a theme change marks a dirty bit and requests a
 * rebind, after which executeBindings re-reads the theme and repaints. Storage figures are read
 * only on a full invalidate, so they show storage as it was at that moment rather than updating
 * live.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.download2.BR;
import app.download2.DownloadDrawables;
import app.offline.StorageUsage;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class PhoneSizeProgressBinding extends PhoneSizeLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ProgressBar progressBar;


  /**
   * Maps three slots with no includes or id-only views: the root layout at 0, the progress bar at
   * 1 and the title at 2.
   */
  public PhoneSizeProgressBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public PhoneSizeProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed slot, the theme LiveData, at local field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.layoutRoot.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full rebind, 0x2 marks a new model and 0x1 marks a theme change.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The model arrives through the viewModel variable id, so a parent passing viewModel reaches
      // setPhoneSize.
      if (BR.viewModel == variableId) {
        setPhoneSize((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPhoneSize(@Nullable BaseViewModel phoneSize) {
    this.phoneSize = phoneSize;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePhoneSizeThemeLiveData((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePhoneSizeThemeLiveData(ThemeState PhoneSizeThemeLiveData, int fieldId) {
    // Only BR._all counts as a theme change; any other field id is ignored and returns false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel phoneSize = this.phoneSize;
    // Any of the three bits triggers the theme work, so a full rebind, a new model or a theme
    // change each re-read the theme.
    long themeDirtyFlags = dirtyFlags & 0x7L;
    int viewModelDarkViewModelLightColor = 0;
    Drawable buildGetDrawableDrawable = null;

    if (themeDirtyFlags != 0) {
        int progressDrawableLight = DownloadDrawables.progressDrawableLight;
        int progressDrawableDark = DownloadDrawables.progressDrawableDark;
        LiveData phoneSizeThemeLiveData;
        if (phoneSize != null) {
            phoneSizeThemeLiveData = phoneSize.getThemeLiveData();
        } else {
            phoneSizeThemeLiveData = null;
        }
        // Registering null when there is no model stops observing the previous model's theme.
        updateLiveDataRegistration(0, phoneSizeThemeLiveData);
        ThemeColors phoneSizeThemeLiveDataGetValue;
        if (phoneSizeThemeLiveData != null) {
            phoneSizeThemeLiveDataGetValue = (ThemeColors) phoneSizeThemeLiveData.getValue();
        } else {
            phoneSizeThemeLiveDataGetValue = null;
        }
        // With no theme value, the drawable stays null and the text color stays 0, and both are
        // still applied below.
        if (phoneSizeThemeLiveDataGetValue != null) {
            buildGetDrawableDrawable = phoneSizeThemeLiveDataGetValue.getDrawable(progressDrawableLight, progressDrawableDark);
            viewModelDarkViewModelLightColor = phoneSizeThemeLiveDataGetValue.getColor("FF181818", "FFE0E0E0");
        }
    }
    // Storage usage is read only when bit 0x4 is set, which happens on construction or
    // invalidateAll. Theme or model changes therefore leave the shown progress and text as they
    // were.
    if ((dirtyFlags & 0x4L) != 0) {
        ProgressBar progressBar = this.progressBar;
        StorageUsage storageUsage = StorageUsage.INSTANCE;
        progressBar.setProgress(storageUsage.getUsedPercent());
        TextViewBindingAdapter.setText(this.titleView, storageUsage.getAvailableSizeText());
    }
    if (themeDirtyFlags != 0) {
        this.progressBar.setProgressDrawable(buildGetDrawableDrawable);
        this.titleView.setTextColor(viewModelDarkViewModelLightColor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
