/*
 * Renders search results with uiType "3" as topic rows whose title is prefixed by an icon. Binding
 * setup and tap forwarding work the same way as in the other search delegates. convert sets the
 * article, builds the title through setTopicTitle, and puts the HTML from text into dateView.
 */
package app.search

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.attrs.DrawableIds
import app.attrs.SearchIds
import app.device.IconImageSpan
import app.search.binding.BaseArticleBinding
import app.util.AppUtils
import com.zenmenix.android.component_search.search.SearchListContentFragment
import com.zenmenix.android.component_search.search.service.Article

class SearchTopicDelegate(
    private val fragment: SearchListContentFragment,
    private val viewModel: SearchListContentFragmentViewModel,
    private val callback: (Int, Article) -> Unit
) : ItemDelegate2<Article> {
    private val layoutId = SearchIds.topicItem

    override fun getItemLayoutId(): Int =
        layoutId

    override fun initHolder(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder) {
        DataBindingUtil.bind<BaseArticleBinding>(holder.itemView)?.apply {
            setViewModel(this@SearchTopicDelegate.viewModel)
            this.lifecycleOwner = fragment
            this.root.setOnClickListener {
                callback.invoke(holder.bindingAdapterPosition, adapter.getItem2(holder.bindingAdapterPosition))
            }
        }
    }

    override fun isForItemType(item: Article, position: Int): Boolean {
        return item.uiType == "3"
    }

    override fun convert(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder, item: Article, position: Int) {
        DataBindingUtil.getBinding<BaseArticleBinding>(holder.itemView)?.apply {
            setArticle(item)
            item.title?.let {
                // 标题
                setTopicTitle(it, titleView)
            }
            // A null text leaves dateView untouched, so a recycled row keeps its earlier value.
            item.text?.let {
                dateView.text = Html.fromHtml(it)
            }
            this.executePendingBindings()
        }
    }

    fun setTopicTitle(s: String, textView: TextView) {
        val spannableString = SpannableString("专题")
        AppUtils.getAppContext().let {
            IconImageSpan(
                it,
                DrawableIds.topicIcon,
                false
            )
        }.apply {
            // The span covers offsets 0 to 2, end exclusive, which is the whole two-character
            // label, so the icon is attached to both characters.
            spannableString.setSpan(
                this,
                0,
                2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The view ends up holding the iconed label, a space, and the rendered HTML title, in that
        // order.
        textView.text = spannableString
        textView.append(" ")
        textView.append(Html.fromHtml(s))
    }
}
