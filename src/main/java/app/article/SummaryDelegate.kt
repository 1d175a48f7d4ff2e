/*
 * Shows a summary article as a row holding a nested list. Each bind builds a FooterItemProvider
 * for the item, fills it from the article's summary list, and installs it on the row's listView
 * with a fresh LinearLayoutManager. The outer binding is created once in initHolder and fetched
 * again in bindItem.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.DetailBinding
import resources.Layouts

class SummaryDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    companion object {
    }

    private val layoutId = Layouts.summaryItem

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isSummary()
    }

    /**
     * Lint would flag the full notifyDataSetChanged call below, and this annotation silences that
     * warning.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int
    ) {
        DataBindingUtil.getBinding<DetailBinding>(holder.itemView)?.apply {
            setViewModel(item)
            // A new provider is made on every bind, so a recycled row never keeps the previous
            // article's entries.
            val footerItem = FooterItemProvider(this@SummaryDelegate.lifecycleOwner, item)
            this.item = footerItem
            this.item?.run {
                clearData()
                // A null summaryList leaves the provider empty after clearData.
                item.articleInfo.summaryList?.let {
                    addData(it)
                }
                notifyDataSetChanged()
            }
            listView.adapter = footerItem
            val layoutManager = LinearLayoutManager(holder.itemView.context)
            // The nested list gets a new vertical layout manager on each bind, together with its
            // new adapter.
            listView.layoutManager = layoutManager
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<DetailBinding>(holder.itemView)?.apply {
            lifecycleOwner = this@SummaryDelegate.lifecycleOwner
        }
    }
}
