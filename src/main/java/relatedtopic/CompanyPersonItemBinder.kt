/*
 * Adapter delegate for company/person rows, picked when isCompanyPerson() is true for the item's
 * articleInfo. initHolder binds TabsBinding once per holder and attaches a CompanyPersonBinder as
 * tabItem, using the shared lifecycle owner. convert reuses that binding to add the article's
 * cards.
 */
package relatedtopic

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleInfoOptions
import app.binding5.TabsBinding
import resources.Layouts

class CompanyPersonItemBinder(private val lifecycleOwner: LifecycleOwner): ItemDelegate2<ArticleInfoOptions> {
    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<TabsBinding>(holder.itemView)?.run {
            tabItem = CompanyPersonBinder(this, this@CompanyPersonItemBinder.lifecycleOwner)
            // Lets the row's data-binding expressions observe LiveData under the same owner.
            this.lifecycleOwner = this@CompanyPersonItemBinder.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isCompanyPerson()
    }

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        // A holder without a binding from initHolder is skipped.
        DataBindingUtil.getBinding<TabsBinding>(holder.itemView)?.let {
            it.tabItem?.bindOtherList(item.articleInfo)
            // Applies pending binding changes right away, before the row is measured.
            it.executePendingBindings()
        }
    }

    override fun getItemLayoutId(): Int {
        return Layouts.companyPersonList
    }
}
