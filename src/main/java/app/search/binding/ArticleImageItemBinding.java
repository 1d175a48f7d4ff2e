/*
 * Binds one article row that shows pictures. Each input change is recorded as a bit in dirtyFlags,
 * and executeBindings later recomputes only the view properties those bits affect. The article and
 * view-model setters, the theme LiveData observer and invalidateAll each OR in a bit and ask for a
 * rebind. executeBindings takes and clears the bits under the object lock. It then reads the view
 * model's theme colours, its formatted time and the article's title and picture to set text
 * colours, the time text and visibility. Bits used: 0x1 theme change, 0x2 view model, 0x4 article,
 * 0x10 full refresh.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.attrs.BindingVariables;
import app.search.SearchListContentFragmentViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ArticleImageItemBinding extends ArticleItemBaseBinding {

    /**
     * Both maps are null, so there are no included layouts and no lookups by id, and mapBindings
     * fills all six slots from the layout's binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x10
     * before any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public ArticleImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, title text at 1, the three images at 2 to 4 and the time text at
        // 5, matching the casts in the next constructor.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap)
        );
    }

    public ArticleImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observer slot, used for the theme LiveData. This layout
        // has no picture container, so null goes to the base class.
        super(
                bindingComponent, root, 1, (TextView) bindings[5],
                null, (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.timeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.titleText.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full bind with bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is in every mask executeBindings
            // tests (0x13, 0x16, 0x14), so every bound property is set again.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and it is registered for the theme LiveData in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the id from BindingVariables; the article arrives under the id named item.
        // An unknown id returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchListContentFragmentViewModel) variable);
        } else if (BindingVariables.item == variableId) {
            setArticle((com.zenmenix.android.component_search.search.service.Article) variable);
        } else if (BindingVariables.html == variableId) {
            setHtml((android.text.Html) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass
        // leaves bits for a later pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean articleGroupPictureArticleNull = false;


        int articleTitleArticleNull = 0;
        int themeColorsThemeColorsRoot1 = 0;

        SearchListContentFragmentViewModel viewModel = this.viewModel;
        java.lang.String ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTimeNull = null;
        com.zenmenix.android.component_search.search.service.Article article = this.article;
        ThemeColors themeColors = null;
        java.lang.String articleTime = null;
        java.lang.String ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTime = null;
        java.lang.String articleTitle = null;
        boolean articleTitleEmpty = false;
        boolean articleGroupPictureEmpty = false;
        java.lang.String articleGroupPicture = null;
        boolean articleTitleEmpty1 = false;


        // Example: after setArticle alone dirtyFlags is 0x4. The theme block (mask 0x13) is
        // skipped and the colours stay as they are, while the time block (0x16) and the
        // title/picture block (0x14) run.
        if ((dirtyFlags & 0x17L) != 0) {


            // Runs on a theme change, a new view model or a full refresh. With a null view model,
            // null is registered below and both colours stay 0.
            if ((dirtyFlags & 0x13L) != 0) {
                LiveData themeColors2 = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    themeColors2 = viewModel.getThemeColors();
                }
                // Registers slot 0 again on each pass through this block, so the observer follows
                // the current view model's LiveData and onFieldChange sees its changes.
                updateLiveDataRegistration(0, themeColors2);

                if (themeColors2 != null) {
                    // read viewModel.themeColors.getValue()
                    themeColors = (ThemeColors) themeColors2.getValue();
                }


                // articleTitleArticleNull ends up as the time colour and
                // themeColorsThemeColorsRoot1 as the title colour, as applied further down.
                if (themeColors != null) {
                    // title text color
                    themeColorsThemeColorsRoot1 = themeColors.select("FF181818", "FF999999");
                    // time text color
                    articleTitleArticleNull = themeColors.select("FF666666", "FF333333");
                }
            }

            // The time text depends on both the view model and the article, hence mask 0x16.
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.formatCornerMark("", article.time)

                if ((dirtyFlags & 0x14L) != 0) {

                    // A null article leaves title and picture null, which TextUtils.isEmpty counts
                    // as empty.
                    if (article != null) {
                        // read article.title
                        articleTitle = article.getTitle();
                        // read article.groupPicture
                        articleGroupPicture = article.getGroupPicture();
                    }


                    // read TextUtils.isEmpty(article.title)
                    articleTitleEmpty = android.text.TextUtils.isEmpty(articleTitle);
                    // read TextUtils.isEmpty(article.groupPicture)
                    articleGroupPictureEmpty = android.text.TextUtils.isEmpty(articleGroupPicture);

                }
                // A null article passes a null time into formatCornerMark.
                if (article != null) {
                    // read article.time
                    articleTime = article.getTime();
                }


                // A null view model leaves the formatted time null, so the time text is set to
                // null.
                if (viewModel != null) {
                    // read viewModel.formatCornerMark("", article.time)
                    ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTime = viewModel.formatCornerMark("", articleTime);
                }


                ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTimeNull = ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTime;
            }
            // Inverts the emptiness checks, so each flag is true only for a non-empty string.
            // Example: groupPicture "" makes the flag false for all three images.
            if ((dirtyFlags & 0x14L) != 0) {

                    // read !TextUtils.isEmpty(article.title)
                    articleTitleEmpty1 = !articleTitleEmpty;
                    // read !TextUtils.isEmpty(article.groupPicture)
                    articleGroupPictureArticleNull = !articleGroupPictureEmpty;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // If themeColors was null, both colours are still 0 here.
            this.timeText.setTextColor(articleTitleArticleNull);
                this.titleText.setTextColor(themeColorsThemeColorsRoot1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText,
                ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTimeNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All three images share one flag derived from groupPicture; the title's flag comes
            // from the title alone.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.firstImage,
                articleGroupPictureArticleNull);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.secondImage,
                articleGroupPictureArticleNull);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.thirdImage,
                articleGroupPictureArticleNull);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, articleTitleEmpty1);
        }
    }
    public void setHtml(@Nullable android.text.Html Html) {
        this.html = Html;
    }
    @Override
    public void setArticle(@Nullable com.zenmenix.android.component_search.search.service.Article Article) {
        // Bit 0x4 selects the time, title and picture work in executeBindings.
        this.article = Article;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under the item id, then schedules a rebind.
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchListContentFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 sets off both the colour block and the time block, because both read the
            // view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    //observe方式相关
    public final boolean onThemeChanged(theme.ThemeState ThemeColors, int fieldId) {
        // Only a whole-object notification (_all) marks the theme dirty; returning true reports
        // that a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false; 
    }
}
