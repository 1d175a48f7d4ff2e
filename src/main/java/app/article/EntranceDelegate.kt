/*
 * Shows entrance items as a four-column grid nested in one list row. initHolder creates an
 * EntranceAdapter per holder, keeps it in the binding's header variable and attaches it with a
 * grid layout and a spacing decoration. convert pulls the same adapter back from header and
 * replaces its data with the item's entranceInfos. The grid's column count must stay in step with
 * the decoration's modulo and first-row test.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.binding5.RecyclerBinding
import app.util.DimensionUtils
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import decoration.ItemDecoration
import resources.Layouts

class EntranceDelegate(val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.entrance


    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<RecyclerBinding>(holder.itemView)?.run {
            val entranceAdapter = EntranceAdapter(this@EntranceDelegate.lifecycleOwner)
            header = entranceAdapter
            lifecycleOwner = this@EntranceDelegate.lifecycleOwner
            recyclerView.run {
                setAdapter(entranceAdapter)
                // Four columns here match the position % 4 and position > 3 checks in
                // EntranceSpaceDecoration; changing one without the other puts the gaps in the
                // wrong places.
                layoutManager = GridLayoutManager(holder.itemView.context, 4)
                addItemDecoration(EntranceSpaceDecoration())
            }

        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean =
        item.articleInfo.isEntrance()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<RecyclerBinding>(holder.itemView)?.run {
            setViewModel(item)
            header?.run {
                // Data is replaced on every bind; a null entranceInfos leaves the grid empty.
                clearData()
                item.articleInfo.entranceInfos?.run {
                    addData(this)
                }
                notifyDataSetChanged()
            }
            executePendingBindings()
        }
    }

    /** Spaces the four-column grid: 10dp above every row but the first, 10dp left of every column but the first. */
    class EntranceSpaceDecoration : ItemDecoration() {
        override fun onDecorate(direction: Direction, info: ItemDecoration.ItemDecorationInfo, position: Int) {
        }

        /**
         * The column is position % 4 and positions 0-3 form the first row. Position 5 is column 1
         * of row 2, so Top and Left both get 10dp. Position 2 gets Left only, and position 4 gets
         * Top only. Directions other than Top and Left get null.
         */
        override fun getDecorationInfo(direction: Direction, position: Int): ItemDecoration.ItemDecorationInfo? {
            // A negative position gives a negative remainder and falls through to the final null.
            return when (position % 4) {
                0 -> {
                    when {
                        direction == Direction.Top && position > 3 -> ItemDecoration.ItemDecorationInfo(
                            size = DimensionUtils.dpToPx(10).toInt()
                        )
                        else -> null
                    }
                }
                1, 2 -> {
                    when {
                        direction == Direction.Top && position > 3 -> ItemDecoration.ItemDecorationInfo(
                            size = DimensionUtils.dpToPx(10).toInt()
                        )
                        direction == Direction.Left -> ItemDecoration.ItemDecorationInfo(
                            size = DimensionUtils.dpToPx(10).toInt()
                        )
                        else -> null
                    }
                }
                3 -> {
                    when {
                        direction == Direction.Top && position > 3 -> ItemDecoration.ItemDecorationInfo(
                            size = DimensionUtils.dpToPx(10).toInt()
                        )
                        direction == Direction.Left -> ItemDecoration.ItemDecorationInfo(
                            size = DimensionUtils.dpToPx(10).toInt()
                        )
                        else -> null
                    }
                }
                else -> null
            }
        }

    }
}
