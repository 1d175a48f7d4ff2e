/*
 * Renders search results whose uiType is neither "3" nor "4" as plain article rows; those two
 * types go to the topic and picture-group delegates. initHolder binds the row layout once and
 * sends taps to the callback with the row's current position and item. convert then fills that
 * binding for each item.
 */
package app.search

import android.text.Html
import androidx.databinding.DataBindingUtil
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.attrs.SearchIds
import app.search.binding.ArticleItemBinding
import com.zenmenix.android.component_search.search.SearchListContentFragment
import com.zenmenix.android.component_search.search.service.Article

class SearchDefaultArticleDelegate(
    private val fragment: SearchListContentFragment,
    private val viewModel: SearchListContentFragmentViewModel,
    private val callback: (Int, Article) -> Unit
) : ItemDelegate2<Article> {
    private val layoutId = SearchIds.articleItem

    override fun getItemLayoutId(): Int =
        layoutId

    override fun initHolder(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ArticleItemBinding>(holder.itemView)?.apply {
            setViewModel(this@SearchDefaultArticleDelegate.viewModel)
            this.lifecycleOwner = fragment
            this.root.setOnClickListener {
                callback.invoke(holder.bindingAdapterPosition, adapter.getItem2(holder.bindingAdapterPosition))
            }
        }
    }

    override fun isForItemType(item: Article, position: Int): Boolean {
        // Any uiType other than these two lands in this delegate.
        return item.uiType != "3" && item.uiType != "4"
    }

    override fun convert(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder, item: Article, position: Int) {
        DataBindingUtil.getBinding<ArticleItemBinding>(holder.itemView)?.apply {
            setArticle(item)
            titleText.text = item.title?.let {
                // A null title or text clears the value in a recycled row.
                Html.fromHtml(it)
            }
            cornerMarkText.text = item.text?.let {
                Html.fromHtml(it)
            }
            // Applies the bound changes now, so a recycled row does not show the previous article
            // until the next frame.
            this.executePendingBindings()
        }
    }
}
