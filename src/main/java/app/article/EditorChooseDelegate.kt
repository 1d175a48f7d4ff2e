/*
 * Binds editor's-choice articles. initHolder attaches the lifecycle owner to a ContainerBinding
 * once per holder. convert sets the item as view model and flushes the bindings at once. convert
 * reads the binding with getBinding, so it acts only on views that initHolder has bound.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.ContainerBinding
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class EditorChooseDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.editorChoose

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ContainerBinding>(holder.itemView)?.run {
            lifecycleOwner = this@EditorChooseDelegate.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isEditorChoose()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ContainerBinding>(holder.itemView)?.run {
            setViewModel(item)
            // Flushing now keeps the recycled view from briefly showing the previous item.
            executePendingBindings()
        }
    }
}
