/*
 * Binds ArticleInfo items to rows through data binding. Each row gets the shared
 * BoughtNextFragmentViewModel and lifecycle owner, and a tap passes its item to onItemClick. The
 * binding is created once per holder in onViewHolderCreated and found again in onBindItem, where
 * only articleInfo changes for each item.
 */
package bought.list

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.bought.databinding.AbstractArticleBinding
import com.zenmenix.android.component_bought.bought.service.ArticleInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class ArticleAdapter(
    val layoutId: Int,
    val list: List<ArticleInfo>?,
    val viewModel: BoughtNextFragmentViewModel,
    val lifecycleOwner: LifecycleOwner,
    val onItemClick: (ArticleInfo) -> Unit
) : ItemBinder<ArticleInfo>(layoutId, list) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<AbstractArticleBinding>(holder.itemView)?.apply {
            this.viewModel = this@ArticleAdapter.viewModel
            this.lifecycleOwner = this@ArticleAdapter.lifecycleOwner
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The item is looked up from the holder's position when the tap happens, so a
                // reused row reports the entry it currently shows.
                onItemClick.invoke(getItemAt(holder.bindingAdapterPosition))
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: ArticleInfo, pos: Int) {
        DataBindingUtil.findBinding<AbstractArticleBinding>(holder.itemView)?.apply {
            this.articleInfo = item
            executePendingBindings()
        }
    }
}
