/*
 * Binds hot-news items into list rows through data binding, marking the first three rows with rank
 * images and later rows with a 1-based number. The ViewModel and lifecycle owner are attached
 * once, when each view holder is created, and the row click reports the holder's current position
 * and item to the supplied callback. onBindItem then sets the item and the rank display for each
 * position and applies the bindings at once.
 */
package app.search

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.attrs.DrawableIds
import app.search.binding.HotNewsItemBaseBinding
import com.zenmenix.android.component_search.search.service.HotNewsInfo

class HotNewsAdapter(
    private val layoutId:Int,
    private val hotNewsList:List<HotNewsInfo>?,
    private val viewModel:SearchHotViewModel,
    private val lifecycleOwner:LifecycleOwner,
    private val onItemClick:(position: Int,item:HotNewsInfo)->Unit
):ItemBinder<HotNewsInfo>(layoutId,hotNewsList){

    /**
     * Runs once per holder, so the listener reads bindingAdapterPosition at click time instead of
     * capturing a position, which keeps it correct after rows are inserted or moved.
     */
    override fun onViewHolderCreated(viewHolder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<HotNewsItemBaseBinding>(viewHolder.itemView)
        binding?.run {
            //绑定viewModel
            viewModel = this@HotNewsAdapter.viewModel
            // 指定属性的生命周期
            lifecycleOwner = this@HotNewsAdapter.lifecycleOwner
            root.setOnClickListener {
                //点击事件
                onItemClick(viewHolder.bindingAdapterPosition,getItem(viewHolder.bindingAdapterPosition)!!)
            }
        }
    }

    override fun onBindItem(viewHolder: ItemViewHolder, item: HotNewsInfo, position: Int) {
        // findBinding returns the binding already attached in onViewHolderCreated instead of
        // inflating a new one.
        val binding = DataBindingUtil.findBinding<HotNewsItemBaseBinding>(viewHolder.itemView)
        binding?.run {
            hotNews = item
            // Every branch sets both views' visibility because holders are recycled: a row that
            // showed a rank icon at position 0 could otherwise keep it when reused at position 5.
            when (position) {
                0 -> {
                    subtitleText.visibility = View.INVISIBLE
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(DrawableIds.rank1)
                }
                1 -> {
                    subtitleText.visibility = View.INVISIBLE
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(DrawableIds.rank2)
                }
                2 -> {
                    subtitleText.visibility = View.INVISIBLE
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(DrawableIds.rank3)
                }
                else -> {
                    // From position 3 on, the shown number is position + 1, so position 3 shows 4
                    // and the numbering continues after the three rank images.
                    subtitleText.visibility = View.VISIBLE
                    iconView.visibility = View.INVISIBLE
                    subtitleText.text = "${position + 1}"
                }
            }
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            executePendingBindings()
        }
    }
}
