/*
 * Renders a vertical list of recommendation modules. Each module gets one of six holder classes
 * chosen by its dorbevikType, and the holder fills its own nested RecyclerView with the module's
 * cxSpecialModuleList through an anonymous ItemBinder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the same type-to-holder mapping, because onBindViewHolder casts
 * the holder it is given. Each holder creates its data binding once in init, using the shared
 * viewModel and lifecycleOwner. On every bind it then rewires two click targets, replaces the
 * nested layout manager and adapter, and adds spacing decoration only if the nested list has none
 * yet. All six holders use the same click path: the two module views call moreClick, and each
 * product view calls logItemClick and then onItemClick.
 */
package dorbevik.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.DrawableIds
import app.databinding2.HorizontalProductBinding
import app.databinding2.ProductItemBinding
import app.databinding2.ProductBaseBinding
import app.databinding2.ProductInfoBaseBinding
import app.databinding2.ProductInfoBinding
import app.databinding2.RecommendListBinding
import app.databinding2.DorbeVikProductItemBinding
import app.databinding2.DorbeVikRecommendBaseBinding
import app.databinding2.DorbeVikRecommendBaseBinding2
import app.databinding2.DorbeVikRecommendBinding
import app.databinding2.ScrollProductBinding
import app.databinding2.VerticalModuleBinding
import app.util.dpToPx
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import com.bumptech.glide.Glide
import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo
import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import decoration.ItemDecoration
import tracking.ClickTracker
import lannoto.MineBrIds
import lannoto.MineTabViewModel

/**
 * The outer list has one row per DorbeVikRecommendInfo. Each row holds its own nested RecyclerView
 * of ProductInfo laid out according to dorbevikType. "More" clicks pass moreUrl to moreClick.
 * Product clicks are first logged through logItemClick, then passed to onItemClick with the
 * module's dorbevikType and the product's linkUrl.
 */
class DorbeVikRecommendAdapter(
    val viewModel: MineTabViewModel,
    val lifecycleOwner: LifecycleOwner,
    val datas: List<DorbeVikRecommendInfo>?,
    val moreClick: (String?) -> Unit,
    val onItemClick: (Int, String?) -> Unit,
    val logItemClick: (DorbeVikRecommendInfo, ProductInfo, Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    companion object

    /**
     * Splits a horizontal gap of dpToPx(9) between the two columns of a two-span grid. The first
     * column takes half on its right, the second takes half on its left, and the outer edges get
     * nothing. In this class it is called only from GridSpecialHolder, behind an
     * itemDecorationCount check, so a recycled nested list gets it once.
     */
    fun addSpacing(view: RecyclerView) {
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                with(parent) {
                    // Column index 0 or 1 comes from the adapter position alone. This matches the
                    // screen only while every item spans one cell, which holds because no span
                    // size lookup is set on the GridLayoutManager.
                    val position = getChildAdapterPosition(view) % 2
                    val spacing = dpToPx(9)
                    // 两列之间平分间距：第一列在右侧，第二列在左侧
                    outRect.left = (spacing * position / 2f).toInt()
                    // Worked example, if dpToPx(9) yields 27: column 0 gets left 0 and right (27 -
                    // 13.5) = 13. Column 1 gets left 13.5 truncated to 13 and right (27 - 27) = 0.
                    // The two halves meet between the columns, for a gap of 26.
                    outRect.right = (spacing - (position + 1) * spacing / 2f).toInt()
                }
            }
        })
    }

    /**
     * Holder for type 3. Products are stacked vertically inside the module, and the decoration
     * asks for 15dp on the top edge of every product except the first.
     */
    inner class VerticalModuleHolder(itemView: View) : ViewHolder(itemView) {
        init {
            // The binding is created once per inflated row view. bind later fetches it with
            // findBinding, which returns null for a view that was never bound, and in that case
            // bind does nothing. Setting lifecycleOwner lets LiveData used in the layout's
            // expressions update while the owner is active.
            DataBindingUtil.bind<VerticalModuleBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        /**
         * Runs on every bind and rebind from onBindViewHolder, so everything set here must
         * overwrite what a previous module left on this recycled holder.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<VerticalModuleBinding>(itemView)?.apply {
                // The listener is set again on each bind so the lambda captures the current
                // module's moreUrl. setOnClickListener replaces the listener left by the module
                // this holder showed before. Both images lead to the same moreClick.
                firstImage.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                secondImage.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                setRecommendInfo(dorbeVikRecommendInfo)
                // A fresh LinearLayoutManager and a fresh ItemBinder are made on every bind. The
                // nested list therefore never keeps the previous module's adapter, and replacing
                // the layout manager also drops its old scroll position.
                itemsRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                itemsRecycler.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.verticalModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    // position here is the product's index within cxSpecialModuleList, not the
                    // outer row position. The click lambda captures the module, the product and
                    // this index, so logItemClick always receives all three for the item that was
                    // actually tapped.
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<ProductItemBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                // Logging runs before onItemClick in every holder. onItemClick
                                // gets the module's dorbevikType, not the product's, together with
                                // the product's linkUrl, which may be null.
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                        }
                    }

                    // Creates the product's binding once per nested view holder. onBindItem's
                    // findBinding depends on it; a view never bound here would get neither data
                    // nor a click listener.
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductItemBinding>(holder.itemView)?.apply {
                            setVm(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }

                // The nested RecyclerView lives as long as this recycled holder and keeps its
                // decorations across binds. Without this check, each rebind would add another
                // decoration and the spacing would stack up.
                if (itemsRecycler.itemDecorationCount == 0) {
                    itemsRecycler.addItemDecoration(object : ItemDecoration() {
                        override fun onDecorate(
                            direction: Direction,
                            info: ItemDecorationInfo,
                            offsetStep: Int
                        ) {

                        }

                        override fun getDecorationInfo(
                            direction: Direction,
                            position: Int
                        ): ItemDecorationInfo? {
                            // Asks for 15dp only on the Top edge, and only for positions other
                            // than 0. Every other edge, and the first product, get null.
                            return when {
                                direction == Direction.Top && position != 0 -> {
                                    val spaceInfo = ItemDecorationInfo()
                                    spaceInfo.size = dpToPx(15f).toInt()
                                    spaceInfo
                                }

                                else -> null
                            }
                        }

                    })
                }
            }
        }
    }


    /**
     * Holder for type 4. Products scroll sideways, each product image is loaded with Glide, and
     * the decoration asks for 10dp on the left edge of every product except the first.
     */
    inner class HorizontalModuleHolder(itemView: View) : ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<ScrollProductBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<ScrollProductBinding>(itemView)?.apply {

                iconImage.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                titleText.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }
                setInfo(dorbeVikRecommendInfo)
                // As in the other holders, the layout manager and adapter are replaced on every
                // bind rather than reused from the previously shown module.
                recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.horizontalModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<HorizontalProductBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                            // Glide.with(productImage) ties the request to the view's lifecycle.
                            // into() on a recycled view cancels that view's earlier request, so a
                            // slow old image does not land on a new product. The same drawable is
                            // shown while loading and when the load fails.
                            Glide.with(productImage).asBitmap()
                                .load(product.picUrl)
                                .placeholder(DrawableIds.imagePlaceholder)
                                .error(DrawableIds.imagePlaceholder)
                                .into(productImage)
                        }
                    }

                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<HorizontalProductBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }

                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(object : ItemDecoration() {
                        override fun onDecorate(
                            direction: Direction,
                            info: ItemDecorationInfo,
                            offsetStep: Int
                        ) {

                        }

                        override fun getDecorationInfo(
                            direction: Direction,
                            position: Int
                        ): ItemDecorationInfo? {
                            return when {
                                // Left edge only and never position 0, so the first product sits
                                // flush with the list start.
                                direction == Direction.Left && position != 0 -> {
                                    val spaceInfo = ItemDecorationInfo()
                                    spaceInfo.size = dpToPx(10f).toInt()
                                    spaceInfo
                                }

                                else -> null
                            }
                        }

                    })
                }
            }
        }
    }


    /**
     * Holder for type 5. This is a vertical product list using DorbeVikProductItemBinding; no
     * image load is made in code for this type, and each product except the first asks for a 10dp
     * top offset.
     */
    inner class ListModuleHolder(itemView: View) : ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<DorbeVikRecommendBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbeVikRecommendBinding>(itemView)?.apply {

                moreIcon.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                nameText.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                // The module is set on the binding before the nested list is rebuilt, so the
                // module's own fields and its products change together on each bind.
                setRecommendInfo(dorbeVikRecommendInfo)
                recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.listModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<DorbeVikProductItemBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                        }
                    }

                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<DorbeVikProductItemBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }

                // Same once-only guard as in the other holders. Decorations stay on the recycled
                // nested RecyclerView.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(object : ItemDecoration() {
                        override fun onDecorate(
                            direction: Direction,
                            info: ItemDecorationInfo,
                            offsetStep: Int
                        ) {

                        }

                        override fun getDecorationInfo(
                            direction: Direction,
                            position: Int
                        ): ItemDecorationInfo? {
                            return when {
                                // 10dp on top for every product after the first; a single-product
                                // module therefore gets no offset at all.
                                direction == Direction.Top && position != 0 -> {
                                    val spaceInfo = ItemDecorationInfo()
                                    spaceInfo.size = dpToPx(10f).toInt()
                                    spaceInfo
                                }

                                else -> null
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Holder for type 6. This is a two-column grid with its own inline copy of the addSpacing
     * arithmetic, and product images are loaded with Glide into iconView.
     */
    inner class GridModuleHolder(itemView: View) : ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<DorbeVikRecommendBaseBinding2>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbeVikRecommendBaseBinding2>(itemView)?.apply {

                arrowView.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                titleView.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                setRecommendInfo(dorbeVikRecommendInfo)
                // Two spans, vertical, not reversed. Products fill left then right, row by row,
                // which is what the position % 2 column test below assumes.
                recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        with(parent) {
                            // Even adapter positions are the left column and odd ones the right,
                            // for example position 5 gives 1. This is the same rule and the same
                            // split as addSpacing.
                            val position = getChildAdapterPosition(view) % 2
                            val spacing = dpToPx(9)
                            // 两列之间平分间距：第一列在右侧，第二列在左侧
                            outRect.left = (spacing * position / 2f).toInt()
                            // Column 0 gets a right offset of half the spacing and column 1 a left
                            // offset of half. With a spacing of 27px, each side truncates 13.5 to
                            // 13.
                            outRect.right = (spacing - (position + 1) * spacing / 2f).toInt()
                        }
                    }
                })

                // The adapter is set after the decoration. Both are in place before the next
                // layout pass, so the order does not change the result.
                recyclerView.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.gridModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<ProductBaseBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                            // Placeholder and error share one drawable, so a missing or failing
                            // picUrl looks the same as an image still loading.
                            Glide.with(iconView).asBitmap()
                                .load(product.picUrl)
                                .placeholder(DrawableIds.imagePlaceholder)
                                .error(DrawableIds.imagePlaceholder)
                                .into(iconView)
                        }
                    }

                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductBaseBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }

                if (recyclerView.itemDecorationCount == 0) {
                }
            }
        }
    }


    /**
     * Holder for type 7. A compact horizontal strip uses ProductInfoBinding items, loads images
     * with Glide and asks for 5dp on the left of every product except the first.
     */
    inner class CompactModuleHolder(itemView: View) : ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<RecommendListBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<RecommendListBinding>(itemView)?.apply {
                // this refers to the outer RecommendListBinding, whose iconImage is the module's
                // own icon and not a product's.
                this.iconImage.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                titleText.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                setRecommendInfo(dorbeVikRecommendInfo)
                // Horizontal, like type 4, but with a different item layout and a smaller gap.
                recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.compactModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<ProductInfoBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                            // Inside this apply the innermost receiver is the item's
                            // ProductInfoBinding, so iconImage here is the product's image view
                            // and not the module icon set up above.
                            Glide.with(iconImage).asBitmap()
                                .load(product.picUrl)
                                .placeholder(DrawableIds.imagePlaceholder)
                                .error(DrawableIds.imagePlaceholder)
                                .into(iconImage)
                        }
                    }

                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductInfoBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }

                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(object : ItemDecoration() {
                        override fun onDecorate(
                            direction: Direction,
                            info: ItemDecorationInfo,
                            offsetStep: Int
                        ) {

                        }

                        override fun getDecorationInfo(
                            direction: Direction,
                            position: Int
                        ): ItemDecorationInfo? {
                            return when {
                                // 5dp on the left of every product after the first. The first item
                                // gets null, so nothing is asked for it.
                                direction == Direction.Left && position != 0 -> {
                                    val spaceInfo = ItemDecorationInfo()
                                    spaceInfo.size = dpToPx(5f).toInt()
                                    spaceInfo
                                }

                                else -> null
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Holder for type 8. It is also what onCreateViewHolder builds for any view type it does not
     * list, such as the default 0.
     */
    inner class GridSpecialHolder(itemView: View) : ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<DorbeVikRecommendBaseBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            // findBinding returns the binding made in init. If that bind returned null, none of
            // the listeners or the nested list below are set up.
            DataBindingUtil.findBinding<DorbeVikRecommendBaseBinding>(itemView)?.apply {

                shareImage.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                nameText.setOnClickListener {
                    ClickTracker.trackClick(it)
                    VdsAgent.lambdaOnClick(it)
                    moreClick(dorbeVikRecommendInfo.moreUrl)
                }

                // The two-column spacing comes from addSpacing, while the image load and click
                // routing match the other holders.
                setInfo(dorbeVikRecommendInfo)
                recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                // The guard keeps addSpacing to one decoration on a recycled nested list; a second
                // call would double both half-gaps.
                if (recyclerView.itemDecorationCount == 0) addSpacing(recyclerView)
                recyclerView.adapter = object : ItemBinder<ProductInfo>(
                    MineBrIds.gridSpecialModuleItem,
                    dorbeVikRecommendInfo.cxSpecialModuleList
                ) {
                    override fun onBindItem(
                        holder: ItemViewHolder,
                        product: ProductInfo,
                        position: Int
                    ) {
                        DataBindingUtil.findBinding<ProductInfoBaseBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                ClickTracker.trackClick(it)
                                VdsAgent.lambdaOnClick(it)
                                logItemClick(dorbeVikRecommendInfo, product, position)
                                onItemClick(dorbeVikRecommendInfo.dorbevikType, product.linkUrl)
                            }
                            setProductInfo(product)
                            Glide.with(icon).asBitmap()
                                .load(product.picUrl)
                                .placeholder(DrawableIds.imagePlaceholder)
                                .error(DrawableIds.imagePlaceholder)
                                .into(icon)
                        }
                    }

                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductInfoBaseBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikRecommendAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikRecommendAdapter.lifecycleOwner
                        }
                    }
                }
            }
        }
    }

    /**
     * With a null datas the adapter reports zero rows, so getItemViewType and onBindViewHolder are
     * never asked about a position.
     */
    override fun getItemCount() = this.datas?.size ?: 0

    /**
     * The view type is the dorbevikType itself for 3 to 8. The casts in onBindViewHolder depend on
     * this, so any change here must also be made there and in onCreateViewHolder. Other types fall
     * back to the default type, 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Types 3 to 8 map to themselves. Any other type, for example 2 or 9, falls through to
        // super, which returns 0.
        datas?.get(position)?.let {
            return when(it.dorbevikType) {
                3 -> 3   //纵向滚动模块 (3)
                4 -> 4  // 横向滚动模块 (4)
                5 -> 5  // 列表模块 (5)
                6 -> 6  // 宫格模块 (6)
                7 -> 7  // 紧凑型模块 (7)
                8 -> 8  // 宫格特殊模块 （8）
                else -> super.getItemViewType(position)
            }
        }
        // Reached only when datas is null. Since getItemCount then returns 0, this path yields the
        // default 0.
        return super.getItemViewType(position)
    }

    /**
     * Each cast is sound only because onCreateViewHolder builds that holder class for the same
     * dorbevikType. An unknown type binds nothing and leaves its layout empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is the outer row index and is passed to bind unchanged. The holder's nested
        // products use their own indices.
        datas?.get(position)?.let {
            when(it.dorbevikType) {
                // The cast succeeds because getItemViewType returned 3 for this same item, and
                // onCreateViewHolder built a VerticalModuleHolder for view type 3.
                3 -> (holder as VerticalModuleHolder).bind(position, it)
                4 -> (holder as HorizontalModuleHolder).bind(position, it)
                5 -> (holder as ListModuleHolder).bind(position, it)
                6 -> (holder as GridModuleHolder).bind(position, it)
                7 -> (holder as CompactModuleHolder).bind(position, it)
                8 -> (holder as GridSpecialHolder).bind(position, it)
                else -> {}
            }
        }
    }

    /**
     * viewType is whatever getItemViewType returned. Each of 3 to 8 inflates that type's layout,
     * without attaching it to parent, and wraps it in the matching holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            // attachToRoot is false because RecyclerView adds the view itself. The parent is still
            // passed so the layout's root parameters are read against it.
            3 -> VerticalModuleHolder(inflater.inflate(MineBrIds.verticalModule, parent, false))  //纵向滚动模块 (3)
            4 -> HorizontalModuleHolder(inflater.inflate(MineBrIds.horizontalModule, parent, false))  // 横向滚动模块 (4)
            5 -> ListModuleHolder(inflater.inflate(MineBrIds.listModule, parent, false))  // 列表模块 (5)
            6 -> GridModuleHolder(inflater.inflate(MineBrIds.gridModule, parent, false))  // 宫格模块 (6)
            7 -> CompactModuleHolder(inflater.inflate(MineBrIds.compactModule, parent, false))  // 紧凑型模块 (7)
            8 -> GridSpecialHolder(inflater.inflate(MineBrIds.gridSpecialModule, parent, false))  // 宫格特殊模块 （8）
            else -> GridSpecialHolder(inflater.inflate(MineBrIds.gridSpecialModule, parent, false))
        }
    }
}
