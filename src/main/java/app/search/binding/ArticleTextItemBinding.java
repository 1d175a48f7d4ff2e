/*
 * Binds one article row whose pictures sit inside a single container. Views are found through
 * binding tags plus an id map, and each input change is recorded as a bit in dirtyFlags.
 * executeBindings then sets the colours, time text and visibility that those bits affect. The
 * setters, the theme observer and invalidateAll OR in bits and request a rebind. executeBindings
 * takes and clears the bits under the object lock before reading the view model and the article.
 * Bits used: 0x1 theme change, 0x2 view model, 0x4 article, 0x10 full refresh.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.attrs.BindingVariables;
import app.attrs.ViewIds;
import app.search.SearchListContentFragmentViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ArticleTextItemBinding extends ArticleItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The three images carry no binding tags, so mapBindings finds them by id and stores them
        // in slots 4, 5 and 6; the other slots come from tags.
        viewIdMap.put(ViewIds.firstImage, 4);
        viewIdMap.put(ViewIds.secondImage, 5);
        viewIdMap.put(ViewIds.thirdImage, 6);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public ArticleTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, title at 1, picture container at 2, time text at 3 and the
        // images at 4 to 6.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap)
        );
    }

    public ArticleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single observer slot used for the theme LiveData.
        super(
                bindingComponent, root, 1, (TextView) bindings[3],
                (LinearLayout) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[6],
                (TextView) bindings[1]
        );
        // Only the tagged views get their tags cleared; the images found by id keep theirs as they
        // are.
        this.timeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which appears in every mask tested in executeBindings, so the next
            // pass sets every bound property.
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
        // Slot 0 holds the theme LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false and leaves the binding unchanged.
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
        // Reads and zeroes the flags atomically, so a change made during the pass is kept for the
        // next one.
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


        // Example: a theme notification gives 0x1, which only matches mask 0x13, so only the two
        // text colours are recomputed and applied.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                LiveData themeColors2 = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    themeColors2 = viewModel.getThemeColors();
                }
                // Registering slot 0 again on each pass through this block keeps the observer on
                // the current view model's theme LiveData, or on none when the view model is null.
                updateLiveDataRegistration(0, themeColors2);

                if (themeColors2 != null) {
                    // read viewModel.themeColors.getValue()
                    themeColors = (ThemeColors) themeColors2.getValue();
                }


                // Without a theme value both colours stay 0; the title colour lands in
                // themeColorsThemeColorsRoot1 and the time colour in articleTitleArticleNull.
                if (themeColors != null) {
                    // title text color
                    themeColorsThemeColorsRoot1 = themeColors.select("FF181818", "FF999999");
                    // time text color
                    articleTitleArticleNull = themeColors.select("FF666666", "FF333333");
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.formatCornerMark("", article.time)

                if ((dirtyFlags & 0x14L) != 0) {

                    // With a null article, title and picture stay null and count as empty below.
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
                if (article != null) {
                    // read article.time
                    articleTime = article.getTime();
                }


                // Without a view model the formatted time stays null and the time text becomes
                // null.
                if (viewModel != null) {
                    // read viewModel.formatCornerMark("", article.time)
                    ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTime = viewModel.formatCornerMark("", articleTime);
                }


                ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTimeNull = ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTime;
            }
            // Each flag is true only for a non-empty string. Example: title "abc" gives true and
            // groupPicture null gives false.
            if ((dirtyFlags & 0x14L) != 0) {

                    // read !TextUtils.isEmpty(article.title)
                    articleTitleEmpty1 = !articleTitleEmpty;
                    // read !TextUtils.isEmpty(article.groupPicture)
                    articleGroupPictureArticleNull = !articleGroupPictureEmpty;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.timeText.setTextColor(articleTitleArticleNull);
                this.titleText.setTextColor(themeColorsThemeColorsRoot1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText,
                ThemeColorsViewModelFormatCornerMarkEmptyStringArticleTimeNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Here the whole container is toggled by one picture flag instead of each image
            // separately.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.pictureContainer,
                articleGroupPictureArticleNull);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.titleText, articleTitleEmpty1);
        }
    }
    public void setHtml(@Nullable android.text.Html Html) {
        this.html = Html;
    }
    @Override
    public void setArticle(@Nullable com.zenmenix.android.component_search.search.service.Article Article) {
        this.article = Article;
        synchronized(this) {
            // Bit 0x4 triggers the time block (0x16) and the title/picture block (0x14).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchListContentFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns both the colour block and the time block, since both depend on the
            // view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    //observe方式相关
    public final boolean onThemeChanged(theme.ThemeState ThemeColors, int fieldId) {
        // Only an _all notification marks bit 0x1 and asks for a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false; 
    }
}
