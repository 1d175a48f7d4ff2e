/*
 * Holds the cover ImageView, fixed at construction, and two bindable fields, a
 * BoughtNextFragmentViewModel and an ArticleInfo, that a subclass such as ArticleBinding reads
 * when it binds. Both fields stay null until set.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bought.list.BoughtNextFragmentViewModel;

import com.zenmenix.android.component_bought.bought.service.ArticleInfo;

public abstract class AbstractArticleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cover;
    @Bindable
    public BoughtNextFragmentViewModel mViewModel;
    @Bindable
    public ArticleInfo mArticleInfo;

public AbstractArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.cover = cover;
        }

    /**
     * Abstract so an implementation can store the value, mark its dirty bits and request a rebind
     * in one call; the getters below only read the fields.
     */
    public abstract void setViewModel(@Nullable BoughtNextFragmentViewModel viewModel);

    public abstract void setArticleInfo(@Nullable ArticleInfo articleInfo);

    @Nullable
    public BoughtNextFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ArticleInfo getArticleInfo() {
        return mArticleInfo;
    }
}
