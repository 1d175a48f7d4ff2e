/*
 * Fills one list item from a data object and a view model: the item's title, type, size and
 * creation date, plus a set of theme colors, go into seven views resolved by mapBindings. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. A change to the
 * registered theme-colors LiveData sets another bit, and invalidateAll sets the bit that forces a
 * full rebind. executeBindings then copies and clears the bits under the lock, reads only the
 * inputs those bits cover, and updates only the matching groups of views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import theme.ThemeColors;

public class ArticleSummaryBindingImpl extends databinding.MagaArticleItemBinding {

  /**
   * Both this and sViewsWithIds are left null in the static block, so mapBindings resolves no
   * included layouts and no views by id alone.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Change bits: 0x1 theme colors, 0x2 view model, 0x4 item, 0x8 full rebind. Starting at -1 marks
   * every bit until the constructor's invalidateAll replaces it with 0x8; each read and write
   * below happens under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public ArticleSummaryBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 7-slot array from the root's tagged views; the second constructor casts
    // those slots to the view types the parent expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ArticleSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observable slots, and slot 0 holds the theme-colors LiveData
    // registered in executeBindings. Slot order follows the layout: bindings[4] is the size text,
    // bindings[1] the title, bindings[6] the divider.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    // Clearing the tags removes the markers mapBindings read, and setRootTag then ties this
    // binding to root.
    this.rootLayout.setTag(null);
    this.sizeText.setTag(null);
    this.progressText.setTag(null);
    this.typeText.setTag(null);
    this.dateText.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // Queues an initial full bind, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the bits instead of OR-ing them. 0x8 alone matches every mask
        // executeBindings tests (0xb, 0xc, 0xe), so every view group rebinds.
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
    // Ids other than BR.viewModel and BR.data return false. A value of the wrong type for a known
    // id throws ClassCastException on the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((app.magazine.MagazineIndexViewModel) variable);
    }
    else if (BR.data == variableId) {
      setDormeVioInfo((com.zenmenix.android.component_download.database.info.DormeVioInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.magazine.MagazineIndexViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Marking 0x2 makes executeBindings re-read the theme colors and reformat size and date,
        // but it leaves the title and type text untouched.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setDormeVioInfo(@Nullable com.zenmenix.android.component_download.database.info.DormeVioInfo DormeVioInfo) {
    this.mDormeVioInfo = DormeVioInfo;
    synchronized(this) {
        // Marking 0x4 refreshes size, date, title and type, but not the colors.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only slot, the one registered in executeBindings; any other id is
    // reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((theme.ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onObservableChanged(theme.ThemeState ObservableThemeState, int fieldId) {
    // Only a BR._all notification marks the theme bit, and returning true tells the base class
    // that a rebind is needed.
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
    long dormeVioInfoSize;
    synchronized(this) {
      // The bits are copied and then cleared under the lock, so a setter that runs during the bind
      // sets fresh bits that trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      dormeVioInfoSize = 0;
      mDirtyFlags = 0;
    }
    app.magazine.MagazineIndexViewModel viewModel = mViewModel;
    com.zenmenix.android.component_download.database.info.DormeVioInfo dormeVioInfo = mDormeVioInfo;
    // These defaults reach the views when inputs are null: a missing view model or LiveData value
    // leaves every color at 0 and both formatted strings null.
    LiveData<ThemeColors> viewModelThemeColors = null;
    ThemeColors viewModelThemeColorsValue = null;
    int javaLang1A000820TypeTextTextColor = 0;
    int progressTextColor = 0;
    int textColor = 0;
    int titleTextTextColor = 0;
    int progressTextBackgroundColor = 0;
    long dormeVioInfoCreateTime = 0;
    java.lang.String viewModelFormatSizeDormeVioInfoSize = null;
    java.lang.String viewModelFormatDateDormeVioInfoCreateTime = null;
    java.lang.String dormeVioInfoArticleTitle = null;
    java.lang.String dormeVioInfoDownloadType = null;

    // Runs for theme (0x1), view model (0x2) or full (0x8) changes. Registration runs even when
    // the LiveData is null, so slot 0 always tracks the current view model's LiveData.
    if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xbL) != 0) {
        if (viewModel != null) {
            // read viewModel.themeColors
            viewModelThemeColors = viewModel.getThemeColors();
        }
        updateLiveDataRegistration(0, viewModelThemeColors);

        if (viewModelThemeColors != null) {
            // read viewModel.themeColors.getValue()
            viewModelThemeColorsValue = viewModelThemeColors.getValue();
        }

        if (viewModelThemeColorsValue != null) {
            // Each getColor call takes a pair of color strings. textColor is shared by the size,
            // type and date views.
            javaLang1A000820TypeTextTextColor = viewModelThemeColorsValue.getColor("#1A000820", "#14F1F3FA");
            progressTextColor = viewModelThemeColorsValue.getColor("FFFFFFFF", "FFF6F6F6");
            textColor = viewModelThemeColorsValue.getColor("FF999999", "FF747474");
            titleTextTextColor = viewModelThemeColorsValue.getColor("FF181818", "FFE0E0E0");
            progressTextBackgroundColor = viewModelThemeColorsValue.getColor("#FF3D4C6C", "#FF344059");
        }
    }
    // Runs for view model, item or full changes. Title and type depend only on the item (0xc).
    // Size and date also pass through the view model's formatters, so a view-model-only change
    // re-reads them; with a null item, formatSize(0) and formatDate(0) are still called.
    if ((dirtyFlags & 0xeL) != 0) {
        if ((dirtyFlags & 0xcL) != 0 && dormeVioInfo != null) {
            // read dormeVioInfo.articleTitle
            dormeVioInfoArticleTitle = dormeVioInfo.getArticleTitle();
            // read dormeVioInfo.downloadType
            dormeVioInfoDownloadType = dormeVioInfo.getDownloadType();
        }

        if (dormeVioInfo != null) {
            // read dormeVioInfo.size
            dormeVioInfoSize = dormeVioInfo.getSize();
            // read dormeVioInfo.createTime
            dormeVioInfoCreateTime = dormeVioInfo.getCreateTime();
        }

        if (viewModel != null) {
            // read viewModel.formatSize(dormeVioInfo.size)
            viewModelFormatSizeDormeVioInfoSize = viewModel.formatSize(dormeVioInfoSize);
            // read viewModel.formatDate(dormeVioInfo.createTime)
            viewModelFormatDateDormeVioInfoCreateTime = viewModel.formatDate(dormeVioInfoCreateTime);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.sizeText, viewModelFormatSizeDormeVioInfoSize);
        TextViewBindingAdapter.setText(this.dateText, viewModelFormatDateDormeVioInfoCreateTime);
    }
    // Colors are applied only under 0xb, so an item-only change (0x4) keeps the last colors.
    if ((dirtyFlags & 0xbL) != 0) {

        this.sizeText.setTextColor(textColor);
        this.progressText.setTextColor(progressTextColor);
        // The progress view gets its background color as the third argument. The type view below
        // passes textColor, the same value its text uses.
        BindingAdaptersKt.applyBackground(this.progressText, null, progressTextBackgroundColor, null, null, null, null, null, 1.0F, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        this.typeText.setTextColor(textColor);
        BindingAdaptersKt.applyBackground(this.typeText, null, null, 1.0F, null, null, null, null, 1.0F, textColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
        this.dateText.setTextColor(textColor);
        this.titleText.setTextColor(titleTextTextColor);
        // The divider's background is a plain color drawable made from the first getColor pair.
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(javaLang1A000820TypeTextTextColor));
    }
    // Title and type text change only with a new item or a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.typeText, dormeVioInfoDownloadType);
        TextViewBindingAdapter.setText(this.titleText, dormeVioInfoArticleTitle);
    }
  }
}
