/*
 * Shows a list of purchase records, each holding a two-column grid of goods, and turns clicks into
 * link callbacks. The outer adapter inflates one layout per record and binds it through data
 * binding with the shared view model and lifecycle owner. Each bind gives the nested grid a fresh
 * GoodsAdapter over that record's goods. A click on a record's image passes its moreUrl to
 * moreClick, and a click on a goods cell passes that entry's linkUrl to onItemClick, both after
 * the tracking calls.
 */
package dorbevik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenmenix.android.component_dorbevik.info.GoodsInfo
import com.zenmenix.android.component_dorbevik.info.DorbeVikPurchasedInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.DrawableIds
import app.util.DimensionUtils
import component.dorbevik.LayoutRes2
import decoration.ItemDecoration
import tracking.ClickTracker
import dorbevik.binding.GoodsItemBinding
import dorbevik.binding.PurchasedBinding

class DorbevikPurchasedAdapter(
    private val viewModel: DorbevikPurchasedViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val datas: List<DorbeVikPurchasedInfo>?,
    private val moreClick: (link: String?) -> Unit,
    private val onItemClick: (link: String?) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a PurchasedViewHolder for every
        // viewType; a null entry skips binding.
        datas?.get(position)?.let { (holder as PurchasedViewHolder).bindInfo(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val from = LayoutInflater.from(parent.context)
        val view = from.inflate(LayoutRes2.productLayout,parent,false)
        return PurchasedViewHolder(view)
    }

    inner class PurchasedViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        init {
            // The binding is created once per holder here, and bindInfo later fetches it with
            // findBinding, so the view model and lifecycle owner are not set again on rebind.
            DataBindingUtil.bind<PurchasedBinding>(itemView)?.apply {
                setViewModel(this@DorbevikPurchasedAdapter.viewModel)
                lifecycleOwner = this@DorbevikPurchasedAdapter.lifecycleOwner
                imageView.setOnClickListener { view ->
                    ClickTracker.trackClick(view)
                    VdsAgent.lambdaOnClick(view)
                    // The position is read when the click happens, so a recycled holder reports
                    // the record it currently shows.
                    moreClick.invoke(datas?.get(bindingAdapterPosition)?.moreUrl)
                }
            }
        }
        internal fun bindInfo(bindInfo: DorbeVikPurchasedInfo) {
            DataBindingUtil.findBinding<PurchasedBinding>(itemView)?.apply {
                setPurchasedInfo(bindInfo)
                // Every bind makes a new layout manager and GoodsAdapter, replacing what the
                // nested grid showed for an earlier record.
                val layoutManager =
                    GridLayoutManager(itemView.context, 2,
                        GridLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = GoodsAdapter(this@DorbevikPurchasedAdapter,LayoutRes2.goodsLayout,bindInfo.goodsList)
                // The nested RecyclerView keeps its decorations across rebinds, so adding one
                // every time would stack extra spacing whenever the holder is reused.
                if(recyclerView.itemDecorationCount == 0){
                    recyclerView.addItemDecoration(GoodsItemDecoration())
                }
            }
        }

        private inner class GoodsAdapter(
            private val purchasedAdapter: DorbevikPurchasedAdapter,
            @LayoutRes
            layoutId: Int,
            goods:List<GoodsInfo>
            ):ItemBinder<GoodsInfo>(layoutId,goods){
            /**
             * This runs once per goods cell holder, so the binding and click listener set here
             * serve every item later bound into it.
             */
            override fun onViewHolderCreated(vh: ItemViewHolder) {
                DataBindingUtil.bind<GoodsItemBinding>(vh.itemView)?.apply {
                    setViewModel(purchasedAdapter.viewModel)
                    lifecycleOwner = purchasedAdapter.lifecycleOwner
                    vh.itemView.setOnClickListener {view ->
                        onGoodsClick(purchasedAdapter,this@GoodsAdapter,vh,view)
                    }
                }
            }
            override fun onBindItem(vh: ItemViewHolder, item: GoodsInfo, position: Int) {
                val goodsItemBinding = DataBindingUtil.findBinding<GoodsItemBinding>(vh.itemView)
                goodsItemBinding?.apply {
                    setGoodsInfo(item)
                    // The same drawable is both placeholder and error image, so a picture that
                    // fails to load looks like one still loading.
                    Glide.with(iconView).asBitmap().load(item.picUrl).placeholder(
                        DrawableIds.placeholder).error(DrawableIds.placeholder).into(iconView)
                }
            }
            private fun onGoodsClick(
                purchasedAdapter: DorbevikPurchasedAdapter,
                goodsAdapter: GoodsAdapter,
                vh: ItemViewHolder,
                view: View
            ) {
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The nullable lookup means onItemClick can receive null instead of a link.
                purchasedAdapter.onItemClick.invoke(goodsAdapter.getItem(vh.bindingAdapterPosition)?.linkUrl)
            }
        }
        private inner class GoodsItemDecoration:ItemDecoration(){
            override fun applyDecoration(
                di: Direction,
                itemDecorationInfo: ItemDecorationInfo,
                position: Int
            ) {
            }
            /**
             * With two columns, position/2 is the row and position%2 the column. Positions 0 and 1
             * are row 0 and get no top spacing, while position 2 is row 1 and gets 4dp. Only even
             * positions, the left column, get 5dp on the right. Every other direction gets none.
             */
            override fun getDecorationInfo(di: Direction, position: Int): ItemDecorationInfo? {
                return when(di){
                    Direction.Top->{
                        if(position/2<=0) return null
                        ItemDecorationInfo().apply {
                            size = DimensionUtils.dpToPx(4f).toInt()
                        }
                    }
                    Direction.Right->{
                        if(position % 2 == 0){
                            ItemDecorationInfo().apply {
                                size = DimensionUtils.dpToPx(5f).toInt()
                            }
                        } else {
                            null
                        }
                    }
                    else->{
                        null
                    }
                }
            }
        }
    }
}
