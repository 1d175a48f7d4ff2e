/*
 * Binds big-picture article rows. A page index is computed once per holder. On each bind the
 * item's state is refreshed, then the binding receives the item, the whole adapter list and the
 * item's position.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.EllipsizeListBinding
import app.util.ScreenUtils
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class BigPicDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.bigPic

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<EllipsizeListBinding>(holder.itemView)?.run {
            // Integer half of the screen width: a width of 1081 gives 540.
            pageIndex = ScreenUtils.getScreenWidth() / 2
            lifecycleOwner = this@BigPicDelegate.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isBigPic()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<EllipsizeListBinding>(holder.itemView)?.run {
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)

            setViewModel(item)
            // The binding gets the full list and this item's index, not only the item.
            list = adapter.getData()
            count = position
            item.bindTitleTextWithIcon(titleText)
            item.setAudioIcon(moreIcon)
            // Runs the bindings now so the recycled view shows this item's values before it is
            // drawn.
            executePendingBindings()
        }
    }
}
