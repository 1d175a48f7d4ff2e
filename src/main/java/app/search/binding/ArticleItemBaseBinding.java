/*
 * Base for the article row bindings. It holds the bindable article, view model and html values and
 * the views the row layouts share. Subclasses implement the abstract setters by flagging dirty
 * bits.
 */
package app.search.binding;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.service.Article;

import app.search.SearchListContentFragmentViewModel;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {

    @Bindable
    public Article article;
    @Bindable
    public SearchListContentFragmentViewModel viewModel;
    @Bindable
    public Html html;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    /**
     * Nullable because the picture row binding passes null here, while the text row binding passes
     * a real container.
     */
    @Nullable
    public final LinearLayout pictureContainer;

    public ArticleItemBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView timeText,
            LinearLayout pictureContainer,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            TextView titleText
    ) {
        // localFieldCount sizes the observer slots in which the subclass registers LiveData.
        super(bindingComponent, root, localFieldCount);

        this.timeText = timeText;
        this.pictureContainer = pictureContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    public abstract void setArticle(@Nullable Article item);

    public abstract void setViewModel(@Nullable SearchListContentFragmentViewModel viewModel);

}
