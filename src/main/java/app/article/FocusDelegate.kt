/*
 * Shows focus items as a horizontal list nested in one row. initHolder creates a FocusAdapter per
 * holder, stores it in the binding's detailInfo variable and attaches it with an edge-padding
 * decoration that holds the same adapter. convert retrieves that adapter from detailInfo, passes
 * it the item through setChannel and refills it from dataList. convert relies on initHolder having
 * bound the view, because getBinding returns null otherwise.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.ExtendRecyclerBinding
import app.util.DimensionUtils
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import decoration.ItemDecoration
import resources.Layouts

class FocusDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.focus

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ExtendRecyclerBinding>(holder.itemView)?.run {
            val focusAdapter = FocusAdapter(this@FocusDelegate.lifecycleOwner)
            detailInfo = focusAdapter
            lifecycleOwner = this@FocusDelegate.lifecycleOwner
            recyclerView.run {
                setAdapter(focusAdapter)
                layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // The decoration keeps this adapter so it can read the current item count when it
                // looks for the last item.
                addItemDecoration(FocusItemDecoration(focusAdapter))
            }
        }
    }


    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isFocus()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ExtendRecyclerBinding>(holder.itemView)?.run {
            setViewModel(item)
            detailInfo?.run {
                setChannel(item)
                // Old entries are dropped on every bind; when dataList is null the list stays
                // empty.
                clearData()
                item.articleInfo.dataList?.run {
                    addData(this)
                }
                notifyDataSetChanged()
            }
            executePendingBindings()
        }
    }

    /** Adds 10dp before the first item and after the last item of the horizontal list. */
    class FocusItemDecoration(private val focusAdapter: FocusAdapter) : ItemDecoration() {
        override fun onDecorate(direction: Direction, info: ItemDecoration.ItemDecorationInfo, position: Int) {
        }

        /**
         * itemCount is read on every call, so the last-item gap follows data changes. With one
         * item, position 0 gets both gaps. With no items, itemCount - 1 is -1 and no position
         * matches.
         */
        override fun getDecorationInfo(direction: Direction, position: Int): ItemDecoration.ItemDecorationInfo? {
            return when {
                position == 0
                    && direction == Direction.Left -> ItemDecoration.ItemDecorationInfo(
                    size = DimensionUtils.dpToPx(10).toInt())

                position == focusAdapter.itemCount - 1
                    && direction == Direction.Right -> ItemDecoration.ItemDecorationInfo(
                    size = DimensionUtils.dpToPx(10).toInt())

                else -> null
            }
        }
    }
}
