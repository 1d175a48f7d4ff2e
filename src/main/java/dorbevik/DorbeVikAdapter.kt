/*
 * Turns a nullable, mutable list of recommendation rows into a RecyclerView of sections. Each
 * row's dorbevikType picks one of eight holder classes, and the row's cxSpecialModuleList fills a
 * nested RecyclerView or banner inside that holder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the type numbers, because binding casts the holder to the class
 * the factory built for that number. Each holder and each nested item view creates its
 * data-binding object once, attaching the shared view model and lifecycle owner, and later binds
 * only look that object up again. All taps go through four private helpers that call the two
 * trackers before the constructor's callbacks, and updateItem lets a caller replace one row in
 * place.
 */
package dorbevik

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.DrawableIds
import dorbevik.binding.BannerBindingBase
import dorbevik.binding.ImageBindingBase
import dorbevik.binding.ProductBinding
import dorbevik.binding.ProductBindingBase
import dorbevik.binding.ProductCardBinding
import dorbevik.binding.ProductInfoBinding
import dorbevik.binding.ProductItemBinding
import dorbevik.binding.ProductItemBinding2
import dorbevik.binding.ProductTitleBinding2
import dorbevik.binding.RecommendBinding
import dorbevik.binding.RecyclerItemBinding
import dorbevik.binding.DorbeVikRecommendBinding
import dorbevik.binding.DorbeVikRecommendBindingBase
import dorbevik.binding.DorbeVikRecommendItemBinding
import dorbevik.binding.DorbevikRecommendBinding2
import dorbevik.binding.DorbevikRecommendItemBinding
import com.bumptech.glide.Glide
import com.zenmenix.android.component_dorbevik.info.ProductInfo
import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import decoration.ItemDecoration
import adapter.core.ItemBinder
import adapter.core.MultiTypeAdapter
import component.dorbevik.LayoutRes2
import theme.ThemeColors
import tracking.ClickTracker
import app.util.DimensionUtils

/**
 * Adapter for the recommendation page. Each DorbeVikRecommendInfo is one row, drawn by the holder
 * that matches its dorbevikType. Every holder hosts a nested list or banner built from that row's
 * cxSpecialModuleList. The callbacks passed in receive clicks after tracking has been recorded.
 */
class DorbeVikAdapter(val viewModel: DorbevikRecommendViewModel,
                    val lifecycleOwner: LifecycleOwner,
                    val datas: MutableList<DorbeVikRecommendInfo>?,
                    val moreClick: (String?) -> Unit,
                    val changeDataClick: (Int, String?) -> Unit,
                    val onItemClick: (Int, String?) -> Unit,
                    val logItemClick: (DorbeVikRecommendInfo, ProductInfo, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        // A null list counts as empty, but the other methods still guard datas with safe calls
        // because it is a nullable property.
        return datas?.size ?: 0
    }

    /**
     * Returns dorbevikType itself for 1 to 8. Any other value, or a null list, falls back to the
     * base class's type, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        // The elvis branch only runs when datas itself is null. A position outside the list makes
        // get throw instead of falling back.
        val data = datas?.get(position) ?: return super.getItemViewType(position)
        return when (data.dorbevikType) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Replaces the row at index and asks RecyclerView to rebind only that position. With a null
     * list nothing is replaced and no notification is sent. index must lie in 0 until datas.size,
     * or set throws IndexOutOfBoundsException before notifyItemChanged runs. Example:
     * updateItem(2, info) on a five-row list swaps the third row and rebinds it alone. That index
     * is the same position the header change controls pass to changeDataClick.
     */
    fun updateItem(index: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
        datas?.let {
            it[index] = dorbeVikRecommendInfo
            notifyItemChanged(index)
        }
    }

    /**
     * Binds a row by its dorbevikType. A null list leaves the holder untouched. A dorbevikType outside
     * 1 to 8 also binds nothing, so that row keeps whatever its recycled view last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same null guard as getItemViewType. A position beyond the list still throws from get.
        val data = datas?.get(position) ?: return
        // Branches on data.dorbevikType rather than holder.itemViewType. Both come from the same
        // field, so they agree only while getItemViewType passes 1 to 8 through unchanged.
        when(data.dorbevikType) {
            1 -> {
                val bannerHolder = holder as BannerHolder
                bannerHolder.bind(data)
            }
            2 -> {
                val horizontalListHolder = holder as HorizontalListHolder
                horizontalListHolder.bind(data)
            }
            3 -> {
                val verticalListHolder = holder as VerticalListHolder
                // Types 3 to 8 also receive the adapter position. Their header change controls
                // forward it to changeDataClick, so it is the position at the time of this bind.
                verticalListHolder.bind(position, data)
            }
            4 -> {
                val horizontalCardHolder = holder as HorizontalCardHolder
                horizontalCardHolder.bind(position, data)
            }
            5 -> {
                val verticalCardHolder = holder as VerticalCardHolder
                verticalCardHolder.bind(position, data)
            }
            6 -> {
                val gridHolder = holder as GridHolder
                gridHolder.bind(position, data)
            }
            7 -> {
                val scrollHolder = holder as ScrollHolder
                scrollHolder.bind(position, data)
            }
            8 -> {
                val defaultGridHolder = holder as DefaultGridHolder
                defaultGridHolder.bind(position, data)
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflating with the parent's context gives each row the parent's theme. Every branch
        // passes attachToRoot false because RecyclerView adds the returned view to itself.
        val inflater = LayoutInflater.from(parent.context)

        // View types must stay in step across getItemViewType, this factory and the casts in
        // onBindViewHolder. If a number maps to a different holder here than in onBindViewHolder,
        // the cast there throws ClassCastException. Every type other than 1 to 7 falls through to
        // the default grid layout. That covers 8, and also the base class's 0 for an unknown
        // dorbevikType.
        return when (viewType) {
            1 -> BannerHolder(inflater.inflate(LayoutRes2.itemRecommendBanner, parent, false))
            2 -> HorizontalListHolder(inflater.inflate(LayoutRes2.itemRecommendHorizontalList, parent, false))
            3 -> VerticalListHolder(inflater.inflate(LayoutRes2.itemRecommendVerticalList, parent, false))
            4 -> HorizontalCardHolder(inflater.inflate(LayoutRes2.itemRecommendHorizontalCard, parent, false))
            5 -> VerticalCardHolder(inflater.inflate(LayoutRes2.itemRecommendVerticalCard, parent, false))
            6 -> GridHolder(inflater.inflate(LayoutRes2.itemRecommendGrid, parent, false))
            7 -> ScrollHolder(inflater.inflate(LayoutRes2.itemRecommendScroll, parent, false))
            else -> DefaultGridHolder(inflater.inflate(LayoutRes2.itemRecommendDefaultGrid, parent, false))
        }
    }


    /**
     * Row for dorbevikType 1. It shows the module list as an image banner with a page indicator.
     */
    inner class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Runs once per holder. If bind returns null, findBinding in bind() also returns null,
            // and the whole body of bind() is skipped.
            DataBindingUtil.bind<BannerBindingBase>(itemView)?.apply {
                setViewModel(this@DorbeVikAdapter.viewModel)
                // Setting the lifecycle owner lets LiveData-backed expressions in the layout
                // refresh while that owner is active.
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Fills the banner from the row's module list, then sets up the banner and its page
         * indicator. It has no position parameter, so banner taps never reach changeDataClick.
         */
        fun bind(dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<BannerBindingBase>(itemView)?.apply {
                // The delegate and the data go into the adapter the banner already owns. No new
                // adapter is created per bind, unlike the list holders below.
                banner.getBannerAdapter<ProductInfo>().apply {
                    registerDelegate(object : ItemDelegate2<ProductInfo> {
                        // Returning true for every item means every banner page uses the single
                        // image layout given next.
                        override fun isForItemType(item: ProductInfo, position: Int): Boolean {
                            return true
                        }

                        override fun getItemLayoutId(): Int {
                            return LayoutRes2.itemBannerImage
                        }

                        override fun initHolder(adapter: MultiTypeAdapter<ProductInfo>, holder: ItemViewHolder) {
                            // Runs for each banner page view, mirroring the holder's init so the
                            // page binding gets the same view model and lifecycle owner.
                            DataBindingUtil.bind<ImageBindingBase>(holder.itemView)?.apply {
                                setViewModel(this@DorbeVikAdapter.viewModel)
                                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                            }
                        }

                        override fun convert(adapter: MultiTypeAdapter<ProductInfo>, holder: ItemViewHolder, item: ProductInfo, i: Int) {
                            DataBindingUtil.findBinding<ImageBindingBase>(holder.itemView)?.apply {
                                // The listener is set again on every convert, so it carries the
                                // item and index i most recently bound into this page view. i is
                                // the index inside cxSpecialModuleList.
                                holder.itemView.setOnClickListener {
                                    onProductClick(dorbeVikRecommendInfo, item, i, it)
                                }
                                // Glide.with(imageView) ties the request to that view. The same
                                // placeholder drawable shows while loading and when loading fails.
                                Glide.with(imageView).asBitmap().load(item.picUrl).placeholder(DrawableIds.bannerPlaceholder).error(DrawableIds.bannerPlaceholder).into(imageView)
                            }

                        }

                    })
                    addData(dorbeVikRecommendInfo.cxSpecialModuleList)
                }
                banner.setup(true, true)
                // Indicator colours are fixed strings and do not follow the night theme, unlike
                // the divider in HorizontalListHolder. Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                indicator.setSelectedColor(Color.parseColor("#FF30BBEC"))
                indicator.setUnColor(Color.parseColor("#FFA1A1A1"))
            }
        }
    }

    /**
     * Row for dorbevikType 2. It is a horizontal product list with a 1dp theme-coloured divider
     * before every item except the first.
     */
    inner class HorizontalListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<RecyclerItemBinding>(itemView)?.apply {
                viewModel = this@DorbeVikAdapter.viewModel
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Rebuilds the nested list for the given row. The nested RecyclerView belongs to the
         * recycled holder, so everything row-specific is replaced here.
         */
        fun bind(dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<RecyclerItemBinding>(itemView)?.apply {
                // A new LayoutManager and adapter are created on every bind. A recycled holder
                // therefore drops the previous row's items and scroll offset and starts at the
                // first product of this row.
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                // The first override calls DataBindingUtil.bind and the second only findBinding.
                // So a product view must pass through onViewHolderCreated before onBindItem can
                // find its binding; otherwise the item stays unbound.
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemHorizontalListProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductInfoBinding>(holder.itemView)?.apply {
                            viewModel = this@DorbeVikAdapter.viewModel
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductInfoBinding>(holder.itemView)?.apply {
                            // Reset on each bind so the captured product t and index i match what
                            // this view now shows. i counts within the row's own list, not the
                            // outer adapter.
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProductInfo(t)

                        }
                    }

                }
                // The nested RecyclerView stays with the holder across rebinds. Without this count
                // check, each bind would add another decoration, and their offsets would stack.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    // Only the left edge of items after the first gets a divider.
                                    // Example: products at 0, 1 and 2 get dividers before 1 and 2,
                                    // so n products get n - 1 dividers.
                                    if (direction == Direction.Left && position != 0) {
                                        val itemDecorationInfo = ItemDecorationInfo()
                                        // The theme is read inside this call, not captured when
                                        // the decoration is added. Night picks one colour, and any
                                        // other value, including a null theme, picks the other.
                                        itemDecorationInfo.drawable = (ColorDrawable(Color.parseColor(if (this@DorbeVikAdapter.viewModel.theme.value == ThemeColors.Night) {
                                            "#dddddd"
                                        } else {
                                            "#535353"
                                        })))
                                        // toInt truncates the converted float toward zero, for
                                        // example 2.75 becomes 2 pixels.
                                        itemDecorationInfo.size = DimensionUtils.dpToPx(1F).toInt()
                                        return itemDecorationInfo
                                    }
                                    return null
                                }

                                // Empty for this decoration; the size and drawable come only from
                                // getDecorationInfo.
                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Row for dorbevikType 3. It is a vertical product list with a header whose views route to the
     * row's callbacks.
     */
    inner class VerticalListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<DorbevikRecommendItemBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikAdapter.viewModel)
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbevikRecommendItemBinding>(itemView)?.apply {
                // Header routing: changeView goes to changeDataClick with this row's position.
                // moreView and nameView go through different helpers but both end in moreClick
                // with the row's moreUrl.
                changeView.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                moreView.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                nameView.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                // The whole row is handed to the layout variable before the nested list is rebuilt
                // below.
                setRecommendInfo(dorbeVikRecommendInfo)
                // Vertical, non-reversed list. As in HorizontalListHolder, a new manager and
                // adapter replace the previous row's on every bind.
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemVerticalListProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductTitleBinding2>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductTitleBinding2>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProductInfo(t)
                        }
                    }
                }
                // Same guard as the horizontal list, so the 15dp gaps are added once per nested
                // RecyclerView.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    // Gap above every product but the first. Example: four
                                    // products give gaps above positions 1, 2 and 3, three gaps in
                                    // all, each truncated to whole pixels.
                                    if (direction == Direction.Top && position != 0) {
                                        val itemDecorationInfo = ItemDecorationInfo()
                                        itemDecorationInfo.size = DimensionUtils.dpToPx(15F).toInt()
                                        return itemDecorationInfo
                                    }
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }
        }

    }

    /**
     * Row for dorbevikType 4. It is a horizontally scrolling product card list with a 5dp gap
     * between cards.
     */
    inner class HorizontalCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<RecommendBinding>(itemView)?.apply {
                setViewModel(this@DorbeVikAdapter.viewModel)
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Like VerticalListHolder, but the nested list scrolls sideways and each card loads its
         * own picture.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<RecommendBinding>(itemView)?.apply {
                // iconView goes to changeDataClick with the row position. pictureView and
                // titleView both end in moreClick with moreUrl.
                iconView.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                pictureView.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                titleView.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                setRecommendInfo(dorbeVikRecommendInfo)
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemHorizontalCardProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductItemBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductItemBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProductInfo(t)
                            // Card rows load the product picture here with the product
                            // placeholder. The plain horizontal and vertical list rows load no
                            // image in this adapter.
                            Glide.with(imageView).asBitmap().load(t.picUrl).placeholder(DrawableIds.productPlaceholder).error(DrawableIds.productPlaceholder).into(imageView)
                        }
                    }
                }
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    // Only cards after the first get 5dp on their left edge, so
                                    // the first card sits flush with the list start.
                                    if (direction == Direction.Left && position != 0) {
                                        val itemDecorationInfo = ItemDecorationInfo()
                                        itemDecorationInfo.size = DimensionUtils.dpToPx(5F).toInt()
                                        return itemDecorationInfo
                                    }
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Row for dorbevikType 5. It is a vertical card list; the header icons and name route to the
     * row's callbacks.
     */
    inner class VerticalCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<DorbeVikRecommendBinding>(itemView)?.apply {
                // presenter is assigned from a bare viewModel. Inside apply, Kotlin resolves that
                // name to a member of the binding first, if the binding has one, before the
                // adapter's property.
                presenter = viewModel
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Same header and nested-list pattern as VerticalListHolder, with its own binding class
         * and product layout.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbeVikRecommendBinding>(itemView)?.apply {
                // arrowIcon goes to changeDataClick with the row position. changeIcon and nameText
                // both end in moreClick with moreUrl.
                arrowIcon.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                changeIcon.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                nameText.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                setInfo(dorbeVikRecommendInfo)
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemVerticalCardProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProductInfo(t)
                        }
                    }
                }
                // Added once per nested RecyclerView, for the same reason as the other list rows.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    // 15dp above each card after the first. Example: three cards
                                    // give two gaps.
                                    if (direction == Direction.Top && position != 0) {
                                        val itemDecorationInfo = ItemDecorationInfo()
                                        itemDecorationInfo.size = DimensionUtils.dpToPx(15F).toInt()
                                        return itemDecorationInfo
                                    }
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Row for dorbevikType 6. It is a two-column product grid.
     */
    inner class GridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<DorbevikRecommendBinding2>(itemView)?.apply {
                setViewModel(this@DorbeVikAdapter.viewModel)
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Builds a two-column grid of product cards under the same three-control header as the
         * list rows.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbevikRecommendBinding2>(itemView)?.apply {
                // changeView goes to changeDataClick with the row position. moreView and nameView
                // both end in moreClick.
                changeView.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                moreView.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                nameView.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                setRecommendInfo(dorbeVikRecommendInfo)
                // Two columns, filled row by row. Each item spans one column by default, so item k
                // sits in row k / 2 and column k % 2.
                val layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemGridProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductCardBinding>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductCardBinding>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProductInfo(t)
                            Glide.with(imageView).asBitmap().load(t.picUrl).placeholder(DrawableIds.productPlaceholder).error(DrawableIds.productPlaceholder).into(imageView)
                        }
                    }
                }
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    val itemDecorationInfo: ItemDecorationInfo
                                    // position / 2 is the row index, so only rows after the first
                                    // get a 4dp top gap. Example: positions 0 and 1 get none; 2
                                    // and 3 get 4dp.
                                    if (direction == Direction.Top) {
                                        if (position / 2 > 0) {
                                            itemDecorationInfo = ItemDecorationInfo()
                                            itemDecorationInfo.size = DimensionUtils.dpToPx(4F).toInt()
                                            return itemDecorationInfo
                                        } else {
                                            return null
                                        }
                                    } else if (direction == Direction.Right) {
                                        // Even positions are the left column, and they get 5dp on
                                        // their right edge as the gap between columns. Example:
                                        // position 4 gets the gap and position 5 gets none.
                                        if (position.rem(2) == 0) {
                                            itemDecorationInfo = ItemDecorationInfo()
                                            itemDecorationInfo.size = DimensionUtils.dpToPx(5F).toInt()
                                            return itemDecorationInfo
                                        } else {
                                            return null
                                        }
                                    }
                                    // Left and Bottom edges never get extra space in this grid.
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Row for dorbevikType 7. It is a horizontal scroller of products with 5dp gaps between items
     * after the first.
     */
    inner class ScrollHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<DorbeVikRecommendItemBinding>(itemView)?.apply {
                presenter = viewModel
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Same header pattern as VerticalCardHolder, with a horizontal product scroller
         * underneath.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbeVikRecommendItemBinding>(itemView)?.apply {
                // arrowIcon goes to changeDataClick. changeIcon and nameText both end in moreClick
                // with the row's moreUrl.
                arrowIcon.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                changeIcon.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                nameText.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                setInfo(dorbeVikRecommendInfo)
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemScrollProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductItemBinding2>(holder.itemView)?.apply {
                            // As in the holder's init, a bare viewModel inside apply resolves to a
                            // binding member of that name first, if one exists.
                            presenter = viewModel
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductItemBinding2>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProduct(t)
                            // Loads into productImage with the product placeholder for both the
                            // loading and the error state.
                            Glide.with(productImage).asBitmap().load(t.picUrl).placeholder(DrawableIds.productPlaceholder).error(DrawableIds.productPlaceholder).into(productImage)
                        }
                    }
                }
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    // 5dp before each product except the first. Example: five
                                    // products give four gaps.
                                    if (direction == Direction.Left && position != 0) {
                                        val itemDecorationInfo = ItemDecorationInfo()
                                        itemDecorationInfo.size = DimensionUtils.dpToPx(5F).toInt()
                                        return itemDecorationInfo
                                    }
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Row for dorbevikType 8, and for any view type not matched above. It is a two-column product
     * grid.
     */
    inner class DefaultGridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            DataBindingUtil.bind<DorbeVikRecommendBindingBase>(itemView)?.apply {
                setViewModel(this@DorbeVikAdapter.viewModel)
                lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
            }
        }

        /**
         * Same pattern as GridHolder, with its own binding class and product layout. Only
         * dorbevikType 8 reaches it, because onBindViewHolder skips every other type.
         */
        fun bind(position: Int, dorbeVikRecommendInfo: DorbeVikRecommendInfo) {
            DataBindingUtil.findBinding<DorbeVikRecommendBindingBase>(itemView)?.apply {
                // imageLeft goes to changeDataClick with the row position. imageRight and nameText
                // both end in moreClick.
                imageLeft.setOnClickListener {
                    onMoreClick(position, dorbeVikRecommendInfo, it)
                }
                imageRight.setOnClickListener {
                    onLinkClick(dorbeVikRecommendInfo, it)
                }
                nameText.setOnClickListener {
                    onFooterClick(dorbeVikRecommendInfo, it)
                }
                setInfo(dorbeVikRecommendInfo)
                val layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = object : ItemBinder<ProductInfo>(LayoutRes2.itemDefaultGridProduct,
                        dorbeVikRecommendInfo.cxSpecialModuleList) {
                    override fun onViewHolderCreated(holder: ItemViewHolder) {
                        DataBindingUtil.bind<ProductBindingBase>(holder.itemView)?.apply {
                            setViewModel(this@DorbeVikAdapter.viewModel)
                            lifecycleOwner = this@DorbeVikAdapter.lifecycleOwner
                        }
                    }

                    override fun onBindItem(holder: ItemViewHolder, t: ProductInfo, i: Int) {
                        DataBindingUtil.findBinding<ProductBindingBase>(holder.itemView)?.apply {
                            holder.itemView.setOnClickListener {
                                onProductClick(dorbeVikRecommendInfo, t, i, it)
                            }
                            setProduct(t)
                            // Loads into coverImage with the product placeholder for both loading
                            // and error.
                            Glide.with(coverImage).asBitmap().load(t.picUrl).placeholder(DrawableIds.productPlaceholder).error(DrawableIds.productPlaceholder).into(coverImage)
                        }
                    }
                }
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            object : ItemDecoration() {
                                override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                                    val itemDecorationInfo: ItemDecorationInfo
                                    // Same spacing as GridHolder with the two checks in the
                                    // opposite order. Each call asks about one direction, so the
                                    // result is identical. Example: position 3 gets 4dp on top and
                                    // nothing on its right.
                                    if (direction == Direction.Right) {
                                        if (position.rem(2) == 0) {
                                            itemDecorationInfo = ItemDecorationInfo()
                                            itemDecorationInfo.size = DimensionUtils.dpToPx(5F).toInt()
                                            return itemDecorationInfo
                                        } else {
                                            return null
                                        }
                                    } else if (direction == Direction.Top) {
                                        if (position / 2 > 0) {
                                            itemDecorationInfo = ItemDecorationInfo()
                                            itemDecorationInfo.size = DimensionUtils.dpToPx(4F).toInt()
                                            return itemDecorationInfo
                                        } else {
                                            return null
                                        }
                                    }
                                    // Left and Bottom edges get no space.
                                    return null
                                }

                                override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, position: Int) {

                                }

                            }
                    )
                }
            }

        }
    }

    /**
     * Shared path for every nested product tap in all eight row types. Both trackers see the view
     * first. Then logItemClick gets the row, the product and its index within cxSpecialModuleList.
     * Last, onItemClick gets the row's dorbevikType and the product's linkUrl. The first argument
     * to onItemClick is the row type, not a position.
     */
    private fun onProductClick(info: DorbeVikRecommendInfo, item: ProductInfo, position: Int, view: View) {
        ClickTracker.onViewClick(view)
        VdsAgent.lambdaOnClick(view)
        // logItemClick runs before onItemClick, so the log call has finished before any action
        // onItemClick takes.
        logItemClick.invoke(info, item, position)
        onItemClick.invoke(info.dorbevikType, item.linkUrl)
    }

    /**
     * Reached from the header change controls of rows 3 to 8. It passes the outer position
     * captured when the row was bound, together with the row's moreUrl, to changeDataClick.
     */
    private fun onMoreClick(position: Int, info: DorbeVikRecommendInfo, view: View) {
        ClickTracker.onViewClick(view)
        VdsAgent.lambdaOnClick(view)
        changeDataClick.invoke(position, info.moreUrl)
    }

    /**
     * Used for one of the two moreClick controls in each header. moreClick takes a nullable
     * String, so a row without a moreUrl is still passed through.
     */
    private fun onLinkClick(info: DorbeVikRecommendInfo, view: View) {
        ClickTracker.onViewClick(view)
        VdsAgent.lambdaOnClick(view)
        moreClick.invoke(info.moreUrl)
    }

    /**
     * Same body as onLinkClick. To send footer taps to a different callback, only this helper
     * needs to change.
     */
    private fun onFooterClick(info: DorbeVikRecommendInfo, view: View) {
        ClickTracker.onViewClick(view)
        VdsAgent.lambdaOnClick(view)
        moreClick.invoke(info.moreUrl)
    }

}
