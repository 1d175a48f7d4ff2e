/*
 * Binds one article row. Setting the view model or the article sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits so that only the
 * affected views are refreshed. The view model's themeColors LiveData is observed in local field
 * slot 0, so a theme change comes back through onFieldChange and marks its own bit. The theme
 * supplies the title and subtitle colors, formatCornerMark supplies the subtitle text, and the
 * title's visibility depends on whether the article has a title.
 */
package app.search.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import resources.BR;
import app.attrs.ViewIds;
import com.zenmenix.android.component_search.search.service.Article;
import theme.ThemeColors;
import theme.ThemeState;
import app.search.SearchListContentFragmentViewModel;

public class ArticleItemBindingImpl extends ArticleItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 3 of the mapped bindings is filled from the view with id ViewIds.img_arrow, and the
    // other slots are found without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.img_arrow, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 is the theme colors LiveData, 0x2 the view model, 0x4 the article and 0x8 a full
   * invalidation. The starting value of -1 is replaced by 0x8 when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the root, 1 the title, 2 the subtitle and 3 the corner mark, and the local field
    // count of 1 reserves the single LiveData slot.
    super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1]);
    this.subtitleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  public final boolean onChangeLiveData(ThemeState liveData, int fieldId) {
    // Only a whole-object change (BR._all) of the observed LiveData marks the theme bit, and any
    // other field id is reported as unhandled.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SearchListContentFragmentViewModel) variable);
    } else if (BR.article == variableId) {
      ArticleItemBindingImpl.this.setArticle((Article) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable SearchListContentFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setArticle(@Nullable Article Article) {
    this.mArticle = Article;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.article);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLiveData((ThemeState) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter running during this pass sets
      // fresh bits for the next pass and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorTextTitle = 0;
    SearchListContentFragmentViewModel viewModel = mViewModel;
    String viewModelSubtitle = null;
    int colorTextContent = 0;
    Article article = mArticle;
    boolean articleHasTitle = false;

    // Mask 0xb covers the theme data, the view model and a full invalidation, and any bit it
    // matches also satisfies the 0xf test.
    if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xbL) != 0) {

      LiveData<ThemeColors> liveData = null;
      if (viewModel != null) {
        // read viewModel.themeColors
        liveData = viewModel.getThemeColors();
      }
      // Registering again on every pass keeps slot 0 observing the current view model's LiveData,
      // and a null view model passes null here.
      updateLiveDataRegistration(0, liveData);

      ThemeColors valueCasted = null;
      if (liveData != null) {
        valueCasted = liveData.getValue();
      }

      // With no view model or no theme value, both colors stay 0 and are still applied below.
      if (valueCasted != null) {
        colorTextContent = ((ThemeColors) valueCasted).resolveColor("FF666666", "FF333333");
        colorTextTitle = ((ThemeColors) valueCasted).resolveColor("FF181818", "FF999999");
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Example: after only setArticle the flags are 0x4, so the color block is skipped (0x4 & 0xb
      // is 0), while the subtitle (0xe) and the title visibility (0xc) are recomputed.
      if ((dirtyFlags & 0xeL) != 0) {

        // read article.getTime()
        String time = article != null ? article.getTime() : null;
        // read article.getCornerMark()
        String cornerMark = article != null ? article.getCornerMark() : null;
        // read viewModel.formatCornerMark(article.getCornerMark(), article.getTime())
        viewModelSubtitle = viewModel != null ? viewModel.formatCornerMark(cornerMark, time) : null;
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // read article.getTitle()
      String articleTitle = article != null ? article.getTitle() : null;
      // read TextUtils.isEmpty(article.getTitle())
      boolean articleTitleEmpty = TextUtils.isEmpty(articleTitle);
      // read !TextUtils.isEmpty(article.getTitle())
      articleHasTitle = !articleTitleEmpty;
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      this.subtitleText.setTextColor(colorTextContent);
      this.titleText.setTextColor(colorTextTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Only titleText's visibility is bound here, and its text is not set in this method.
      BindingAdaptersKt.setVisibleOrGone(this.titleText, articleHasTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.themeColors
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): article
      flag 3 (0x8L): null
    flag mapping end*/
}
