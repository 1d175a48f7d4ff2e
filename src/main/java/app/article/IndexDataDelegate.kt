/*
 * Binds the index-data row, which owns one IndexDataHolder per created view. initHolder builds the
 * holder, starts its observation and fetch, stores it in the binding's header variable, wires the
 * badge click and feeds it promotion hints. convert sets the item and hands the holder the item's
 * exclusive list on the flipper's next posted message.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding5.ViewFlipperBinding
import app.init.LibInitializer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.init.DataBasePromotionHintsBean
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class IndexDataDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.indexData

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ViewFlipperBinding>(holder.itemView)?.run {
            val indexHolder = IndexDataHolder(this, this@IndexDataDelegate.lifecycleOwner)
            indexHolder.observeIndexList()
            indexHolder.startGetIndexData()
            header = indexHolder
            lifecycleOwner = this@IndexDataDelegate.lifecycleOwner
            // On click, sends the click_news statistics event first and then asks Main to switch
            // to tab 2, each as a synchronous call.
            badge.setOnClickListener {
                val request = ComponentBus.with("Statistics", "gioEvent")
                request.params["eventId"] = "click_news"
                request.callSync()
                val switchRequest = ComponentBus.with("Main", "switchToTab")
                switchRequest.params["position"] = 2
                switchRequest.callSync()
            }
            // Each created holder adds its own observer. The observer is tied to the lifecycle
            // owner, so LiveData stops delivering once that owner is destroyed.
            LibInitializer.promotionHintsLiveData
                .observe(this@IndexDataDelegate.lifecycleOwner,
                    PromotionHintObserver(indexHolder))
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isIndexData()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ViewFlipperBinding>(holder.itemView)?.run {
            setItem(item)
            header?.run {
                // exclusiveList is read when the posted block runs, not at bind time; if it is
                // null the flipper is left as it was.
                flipper.post {
                    item.articleInfo.exclusiveList?.run {
                        showExclusiveList(this)
                    }
                }
            }
            executePendingBindings()
        }
    }

    private class PromotionHintObserver constructor(
        private val indexHolder: IndexDataHolder
    ) : Observer<Any?> {
        /**
         * Expects every value to be a DataBasePromotionHintsBean. It posts zx only when zx is
         * neither null nor blank, so a value of "  " is skipped.
         */
        override fun onChanged(value: Any?) {
            (value as DataBasePromotionHintsBean).run {
                if (!zx.isNullOrBlank()) {
                    indexHolder.postHint(zx!!)
                }
            }
        }
    }
}
