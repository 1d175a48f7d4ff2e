/*
 * Supplies the ad row of the article list: it claims items whose articleInfo reports isAd, binds
 * the ad layout once per created holder and gives that binding the lifecycle owner; convert sets
 * nothing per item.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.FrameBinding
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class AdDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.ad

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        // bind returns null when the view's layout is not a data-binding layout, and then no owner
        // is set.
        DataBindingUtil.bind<FrameBinding>(holder.itemView)?.run {
            lifecycleOwner = this@AdDelegate.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean = item.articleInfo.isAd()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {

    }
}
