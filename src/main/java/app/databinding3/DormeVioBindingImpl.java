/*
 * Binds one selectable download item: an icon, a title, a type, a size, progress text, a date and
 * a divider, with text colors picked from the theme by the item's download state. Setters and the
 * theme LiveData record change bits in mDirtyFlags and request a rebind. executeBindings copies
 * and clears the bits, then after reading the download state adds local bits 0x10 to 0x80, so the
 * second pass fetches only the colors that state needs. Views are then updated in groups keyed to
 * the bits.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import theme.ThemeColors;

public class DormeVioBindingImpl extends DormeVioBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 theme, 0x2 view model, 0x4 item, 0x8 full rebind. Bits 0x10 and above are only ever
   * set on the local copy in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public DormeVioBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DormeVioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots: 1 icon, 5 size, 6 progress, 3 type, 4 state, 2 title, 7 divider. The 1 is the single
    // observable slot, used for theme colors.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    this.downloadIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sizeText.setTag(null);
    this.progressText.setTag(null);
    this.typeText.setTag(null);
    this.stateText.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone satisfies every mask tested in executeBindings, so every group rebinds.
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
      setViewModel((app.download3.ChooseDownloadViewModel) variable);
    }
    else if (BR.data == variableId) {
      setDormeVioInfo((com.zenmenix.android.component_download.database.info.DormeVioInfo) variable);
    }
    else {
      // Unknown ids return false, and a value of the wrong type for a known id throws on the cast.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.download3.ChooseDownloadViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 refreshes the divider color, the icon and all formatted text, but not the title and
        // type.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setDormeVioInfo(@Nullable com.zenmenix.android.component_download.database.info.DormeVioInfo DormeVioInfo) {
    this.mDormeVioInfo = DormeVioInfo;
    synchronized(this) {
        // 0x4 refreshes everything drawn from the item; only the divider, which is gated by 0xb,
        // is skipped.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the theme-colors LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((theme.ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onObservableChanged(theme.ThemeState ObservableThemeState, int fieldId) {
    // Only BR._all marks bit 0x1, and the true result makes the base class request the rebind.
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
      // The bits are copied and cleared under the lock, so bits set by setters during this bind
      // start a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.download3.ChooseDownloadViewModel viewModel = mViewModel;
    com.zenmenix.android.component_download.database.info.DormeVioInfo dormeVioInfo = mDormeVioInfo;
    LiveData<ThemeColors> viewModelGetThemeColors = null;
    ThemeColors viewModelThemeColorsValue = null;
    int dividerBackgroundColor = 0;
    int dormeVioInfoDownloadState = 0;
    boolean downloadStateNotMinusFour = false;
    java.lang.String dormeVioInfoArticleTitle = null;
    java.lang.String dormeVioInfoDownloadType = null;
    int dormeVioInfoDownloadPercent = 0;
    long dormeVioInfoSize = 0;
    int dormeVioInfoChooseState = 0;
    long dormeVioInfoCreateTime = 0;
    java.lang.String viewModelGetStateTextDormeVioInfoDownloadStateDormeVioInfoDownloadPercent = null;
    java.lang.String viewModelFormatSizeDormeVioInfoSize = null;
    Drawable viewModelGetDownloadDrawableDormeVioInfoChooseStateDormeVioInfoDownloadState = null;
    java.lang.String viewModelFormatDateDormeVioInfoCreateTime = null;
    int colorFFCCCCCC = 0;
    int colorFF999999 = 0;
    int colorFF181818 = 0;
    int textColor = 0;
    int titleTextColor = 0;

    // Runs when any of the four stored bits is set.
    if ((dirtyFlags & 0xfL) != 0) {
        // The divider color is read only for theme, view model or full changes.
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

            if (viewModelThemeColorsValue != null) {
                // read viewModel.themeColors.getValue().getColor("#1A000820", "#14F1F3FA")
                dividerBackgroundColor = viewModelThemeColorsValue.getColor("#1A000820", "#14F1F3FA");
            }
        }

        // With a null item the state stays 0, which is not -4, so that item takes the first color
        // branch.
        if (dormeVioInfo != null) {
            // read dormeVioInfo.downloadState
            dormeVioInfoDownloadState = dormeVioInfo.getDownloadState();
        }

        // read dormeVioInfo.downloadState != -4
        downloadStateNotMinusFour = dormeVioInfoDownloadState != -4;
        // the extra bits select which theme colors are read below
        if (downloadStateNotMinusFour) {
            // A state other than -4 (for example 2, or 0 for a null item) sets 0x20 and 0x80,
            // which select the single FFCCCCCC pair for both the text and the title. State -4 sets
            // 0x10 and 0x40, which select separate pairs for the title and the other text.
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }

        // Title and type are read only when the item or a full rebind is flagged.
        if ((dirtyFlags & 0xcL) != 0 && dormeVioInfo != null) {
            // read dormeVioInfo.articleTitle
            dormeVioInfoArticleTitle = dormeVioInfo.getArticleTitle();
            // read dormeVioInfo.downloadType
            dormeVioInfoDownloadType = dormeVioInfo.getDownloadType();
        }

        // Percent, size, choose state and date are re-read on view-model changes too, because they
        // feed view-model methods. The download state read above is reused by getStateText and
        // getDownloadDrawable.
        if ((dirtyFlags & 0xeL) != 0) {
            if (dormeVioInfo != null) {
                // read dormeVioInfo.downloadPercent
                dormeVioInfoDownloadPercent = dormeVioInfo.getDownloadPercent();
                // read dormeVioInfo.size
                dormeVioInfoSize = dormeVioInfo.getSize();
                // read dormeVioInfo.chooseState
                dormeVioInfoChooseState = dormeVioInfo.getChooseState();
                // read dormeVioInfo.createTime
                dormeVioInfoCreateTime = dormeVioInfo.getCreateTime();
            }

            // With a null view model these four results stay null, and the icon and the three
            // texts receive null.
            if (viewModel != null) {
                // read viewModel.getStateText(dormeVioInfo.downloadState, dormeVioInfo.downloadPercent)
                viewModelGetStateTextDormeVioInfoDownloadStateDormeVioInfoDownloadPercent = viewModel.getStateText(dormeVioInfoDownloadState, dormeVioInfoDownloadPercent);
                // read viewModel.formatSize(dormeVioInfo.size)
                viewModelFormatSizeDormeVioInfoSize = viewModel.formatSize(dormeVioInfoSize);
                // read viewModel.getDownloadDrawable(dormeVioInfo.chooseState, dormeVioInfo.downloadState)
                viewModelGetDownloadDrawableDormeVioInfoChooseStateDormeVioInfoDownloadState = viewModel.getDownloadDrawable(dormeVioInfoChooseState, dormeVioInfoDownloadState);
                // read viewModel.formatDate(dormeVioInfo.createTime)
                viewModelFormatDateDormeVioInfoCreateTime = viewModel.formatDate(dormeVioInfoCreateTime);
            }
        }
    }
    // Both branches above set two of these bits, so this runs on every pass that entered the first
    // block. Even an item-only change therefore fetches the LiveData and keeps slot 0 registered.
    if ((dirtyFlags & 0xf0L) != 0) {
        if (viewModel != null) {
            // read viewModel.themeColors
            viewModelGetThemeColors = viewModel.getThemeColors();
        }
        updateLiveDataRegistration(0, viewModelGetThemeColors);

        if (viewModelGetThemeColors != null) {
            // read viewModel.themeColors.getValue()
            viewModelThemeColorsValue = viewModelGetThemeColors.getValue();
        }

        // 0xa0 covers both 0x20 and 0x80, so a single fetch serves both the text and the title
        // when the state is not -4.
        if ((dirtyFlags & 0xa0L) != 0 && viewModelThemeColorsValue != null) {
            colorFFCCCCCC = viewModelThemeColorsValue.getColor("FFCCCCCC", "FF4A4A4A");
        }
        if ((dirtyFlags & 0x40L) != 0 && viewModelThemeColorsValue != null) {
            colorFF999999 = viewModelThemeColorsValue.getColor("FF999999", "FF747474");
        }
        if ((dirtyFlags & 0x10L) != 0 && viewModelThemeColorsValue != null) {
            colorFF181818 = viewModelThemeColorsValue.getColor("FF181818", "FFE0E0E0");
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Example: state -4 gives textColor from the FF999999 pair and titleTextColor from the
        // FF181818 pair, while any other state gives both the FFCCCCCC pair. A null theme value
        // leaves all three at 0.
        textColor = downloadStateNotMinusFour ? colorFFCCCCCC : colorFF999999;
        titleTextColor = downloadStateNotMinusFour ? colorFFCCCCCC : colorFF181818;
    }

    // Icon, size, progress and date text refresh for view model, item or full changes. stateText
    // receives the formatted creation time.
    if ((dirtyFlags & 0xeL) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, viewModelGetDownloadDrawableDormeVioInfoChooseStateDormeVioInfoDownloadState);
        TextViewBindingAdapter.setText(this.sizeText, viewModelFormatSizeDormeVioInfoSize);
        TextViewBindingAdapter.setText(this.progressText, viewModelGetStateTextDormeVioInfoDownloadStateDormeVioInfoDownloadPercent);
        TextViewBindingAdapter.setText(this.stateText, viewModelFormatDateDormeVioInfoCreateTime);
    }
    // Colors are re-applied on any stored change, so a new item with a different state is
    // recolored.
    if ((dirtyFlags & 0xfL) != 0) {

        this.sizeText.setTextColor(textColor);
        this.progressText.setTextColor(textColor);
        this.typeText.setTextColor(textColor);
        // The type view's background call receives the same textColor its text uses.
        BindingAdaptersKt.applyBackground(this.typeText, null, null, 1.0F, null, null, null, null, 1.0F, textColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
        this.stateText.setTextColor(textColor);
        this.titleText.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.typeText, dormeVioInfoDownloadType);
        TextViewBindingAdapter.setText(this.titleText, dormeVioInfoArticleTitle);
    }
    // The divider depends only on theme, view model or full changes, never on the item.
    if ((dirtyFlags & 0xbL) != 0) {

        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerBackgroundColor));
    }
  }
}
