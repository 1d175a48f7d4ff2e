/*
 * Renders an FM item as a nested vertical list. initHolder builds one AudioAdapter per holder,
 * stores it in the binding's item variable and attaches it to listView. convert later fetches that
 * same adapter back through getItem and swaps in the item's fmList. convert reads the binding with
 * getBinding, so it does nothing unless initHolder has already bound the view.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.PresenterItemBinding
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class AudioHomeDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.audioHome

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<PresenterItemBinding>(holder.itemView)?.run {
            val audioAdapter = AudioAdapter(this@AudioHomeDelegate.lifecycleOwner)
            setItem(audioAdapter)
            lifecycleOwner = this@AudioHomeDelegate.lifecycleOwner
            listView.run {
                setAdapter(audioAdapter)
                layoutManager = LinearLayoutManager(holder.itemView.context)
            }
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isFM()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<PresenterItemBinding>(holder.itemView)?.run {
            item.updateNextVisible(adapter, position)
            setPresenter(item)
            getItem()?.run {
                // The nested list is cleared and refilled on every bind; when fmList is null the
                // list stays empty instead of keeping the previous item's entries.
                clearData()
                item.articleInfo.fmList?.run {
                    addData(this)
                }
                notifyDataSetChanged()
            }
            executePendingBindings()
        }
    }
}
