/*
 * Binds one search-result article row. The title, date and meta text views take their text colors
 * from the view model's colors LiveData, the title shows only when the article has a non-empty
 * title, and the meta view shows the view model's formatted corner mark and time. Each setter, and
 * each change in the colors LiveData, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views they touch: 0x1 for
 * colors, 0x2 for the view model, 0x4 for the article and 0x8 for invalidateAll.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_search.search.service.Article;

import adapters.BindingAdaptersKt;
import app.attrs.BindingVariables;
import app.search.SearchListContentFragmentViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ArticleItemBinding2 extends BaseArticleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8, so the first
   * executeBindings runs every branch.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ArticleItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's four views, which the next constructor reads by index: 0
    // is the root, 1 the title, 2 the date and 3 the meta view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ArticleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the colors LiveData that
    // executeBindings registers.
    super(bindingComponent, root, 1, (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]
  );
    this.metaView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone is inside every mask executeBindings tests
      // (0xb, 0xe, 0xc), so every view is rebound.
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
    // Only the all-fields notification sets the colors bit 0x1; a notification for a single field
    // id is dropped.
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
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((SearchListContentFragmentViewModel) variable);
    }
    else if (BindingVariables.item == variableId) {
      setArticle((Article) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchListContentFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  @Override
  public void setArticle(@Nullable Article Article) {
    this.mArticle = Article;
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
      // The flags are copied and cleared under the lock, so a setter that runs while views are
      // being updated sets fresh bits for another pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchListContentFragmentViewModel viewModel = mViewModel;
    Article article = mArticle;
    java.lang.String viewModelFormatCornerMarkArticleCornerMarkArticleTime = null;
    java.lang.String articleCornerMark = null;
    java.lang.String articleTitle = null;
    boolean articleTitleIsEmpty = false;
    ThemeColors colors = null;
    java.lang.String articleTime = null;
    int colorsBTitleTextAColor = 0;
    LiveData<ThemeColors> colorsLiveData = null;
    int colorsBMetaTextAColor = 0;

    // 0xb is colors, view model or invalidation, so the colors are not read again when only the
    // article changed.
    if ((dirtyFlags & 0xbL) != 0) {



      if (viewModel != null) {
        // read viewModel.colors
        colorsLiveData = viewModel.getColors();
      }
      // Points local field 0 at the current colors LiveData, or at null when there is no view
      // model, so that later color changes come back through onFieldChange.
      updateLiveDataRegistration(0, colorsLiveData);


      if (colorsLiveData != null) {
        // read viewModel.colors.getValue()
        colors = colorsLiveData.getValue();
      }


      // With no view model or no colors value, both color ints stay 0, which setTextColor applies
      // as fully transparent.
      if (colors != null) {
        // read viewModel.colors.getValue().getColor(FF666666, FF333333)
        colorsBMetaTextAColor = colors.getColor("FF666666", "FF333333");
        // read viewModel.colors.getValue().getColor(FF181818, FF999999)
        colorsBTitleTextAColor = colors.getColor("FF181818", "FF999999");
      }
    }
    // 0xe is view model, article or invalidation. For example, setArticle alone gives 0x4, which
    // passes this check and 0xc but fails 0xb, so the text colors are left as they are.
    if ((dirtyFlags & 0xeL) != 0) {

      if ((dirtyFlags & 0xcL) != 0) {



          if (article != null) {
            // read article.getTitle()
            articleTitle = article.getTitle();
          }

        // read TextUtils.isEmpty(article.getTitle())
        articleTitleIsEmpty = android.text.TextUtils.isEmpty(articleTitle);
      }

      if ((dirtyFlags & 0xeL) != 0) {

        if (article != null) {
            // read article.getTime() and article.getCornerMark()
            articleTime = article.getTime();
            articleCornerMark = article.getCornerMark();
        }
        if(viewModel != null) {
            // read viewModel.formatCornerMark(article.cornerMark, article.time)
            viewModelFormatCornerMarkArticleCornerMarkArticleTime = viewModel.formatCornerMark(articleCornerMark, articleTime);
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

      this.metaView.setTextColor(colorsBMetaTextAColor);
      this.dateView.setTextColor(colorsBMetaTextAColor);
      // The date view gets the meta color, but no text is bound to it here.
      this.titleView.setTextColor(colorsBTitleTextAColor);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metaView, viewModelFormatCornerMarkArticleCornerMarkArticleTime);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Passes true only when the title has text.
      BindingAdaptersKt.setVisibleOrGone(this.titleView, (!articleTitleIsEmpty));
    }
  }
}
