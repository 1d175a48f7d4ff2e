/*
 * Binds a title bar. A string goes into the text view, and three theme colors paint the root
 * frame's background, the title text and the background of the view in slot 2. setViewModel and
 * setTitle mark bits 0x2 and 0x4, and a theme LiveData change marks 0x1. executeBindings applies
 * the colors under 0xb and the title under 0xc.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download2.BR;

public class DownloadTitleBindingImpl extends DownloadTitleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The root frame and the title text view are bound only here; the parent class exposes the
   * slot-2 view as view.
   */
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  @NonNull
  public final android.widget.TextView mboundView1;

  public long mDirtyFlags = -1L;

  public DownloadTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 the root frame, 1 the title text, 2 the extra view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DownloadTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // This local refers to the same slot-2 object stored as this.view, so clearing its tag through
    // either reference has the same effect.
    View view1 = (View) bindings[2];
    view1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches both 0xb and 0xc, so the colors and the title both rebind.
        mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((model.BaseViewModel) variable);
    }
    else if (BR.data == variableId) {
      // The title travels under the BR.data id, so a caller setting data must pass a String or the
      // cast throws.
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable model.BaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
        // 0x4 is covered only by 0xc, so a new title updates the text without re-reading the
        // colors.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((theme.ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onObservableChanged(theme.ThemeState ObservableThemeState, int fieldId) {
    // Only BR._all marks the theme bit; other property ids are ignored.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so changes made during the bind queue
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    model.BaseViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<theme.ThemeColors> viewModelGetThemeColors = null;
    java.lang.String title = mTitle;
    int javaLangStringViewModelThemeColors6FFFFFFFJavaLangStringViewModelThemeColors666666FColor = 0;
    theme.ThemeColors viewModelThemeColorsValue = null;
    int javaLangStringViewModelThemeColors1A000820androidColor = 0;
    int javaLangStringViewModelThemeColorsFF181818androidColor = 0;

    // Theme, view model or full changes re-read the LiveData and register it again in slot 0. With
    // a null view model, all three colors stay 0.
    if ((dirtyFlags & 0xbL) != 0) {



    if (viewModel != null) {
      // read viewModel.themeColors
      viewModelGetThemeColors = viewModel.getThemeColors();
    }
    updateLiveDataRegistration(0, viewModelGetThemeColors);


    if (viewModelGetThemeColors != null) {
      // read viewModel.themeColors.getValue()
      viewModelThemeColorsValue = viewModelGetThemeColors.getValue();
    }


    // Three getColor pairs: the first backs the root frame, the second the extra view, the third
    // the title text color.
    if (viewModelThemeColorsValue != null) {
      // read viewModel.themeColors.getValue().getColor("#FFFFFFFF", "#FF1F1F1F")
      javaLangStringViewModelThemeColors6FFFFFFFJavaLangStringViewModelThemeColors666666FColor = viewModelThemeColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
      // read viewModel.themeColors.getValue().getColor("#1A000820", "#14F1F3FA")
      javaLangStringViewModelThemeColors1A000820androidColor = viewModelThemeColorsValue.getColor("#1A000820", "#14F1F3FA");
      // read viewModel.themeColors.getValue().getColor("FF181818", "FFE0E0E0")
      javaLangStringViewModelThemeColorsFF181818androidColor = viewModelThemeColorsValue.getColor("FF181818", "FFE0E0E0");
    }
    }

    // A title-only change skips this block and keeps the last colors.
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(javaLangStringViewModelThemeColors6FFFFFFFJavaLangStringViewModelThemeColors666666FColor));
      this.mboundView1.setTextColor(javaLangStringViewModelThemeColorsFF181818androidColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, androidx.databinding.adapters.Converters.convertColorToDrawable(javaLangStringViewModelThemeColors1A000820androidColor));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Applied for a new title or a full rebind, and a null title is passed through as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }
}
