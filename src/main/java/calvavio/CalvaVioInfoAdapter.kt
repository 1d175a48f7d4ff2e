/*
 * Binds each CalvaVioInfo card and the product grid inside it, and turns product clicks into
 * statistics, navigation or changes to the shared selection. Each card view gets its own 5-column
 * grid and CalvaVioInfoItemAdapter once, when the holder is created. Binding then refills that
 * adapter with the card's products and sets its editMode to the card's position. The adapter bound
 * at position 0 is remembered, and two observers, registered once, send it newly selected products
 * and restore selectedProducts on cancel. Add and remove clicks change the view model's
 * productList in place, capped at 14 products.
 */
package calvavio

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.resource.LayoutIds
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import databinding.CalvaVioItemBaseBinding

class CalvaVioInfoAdapter(
    private var layoutId: Int, private var dataList: List<CalvaVioInfo>?,
    val viewModel: CalvaVioViewModel, private val lifecycleOwner: LifecycleOwner,
    var activity: FragmentActivity
) : ItemBinder<CalvaVioInfo>(layoutId, dataList) {

    // Item adapter of the card currently bound at position 0, and whether its observers are registered.
    private var firstCardAdapter: CalvaVioInfoItemAdapter? = null
    /**
     * Stays true for this adapter's lifetime, so the two observers are added only once even though
     * position 0 is rebound many times; they always read the current firstCardAdapter.
     */
    private var firstCardObserving = false

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // The binding and the nested list are created per view holder, not per item, and are
        // reused when the holder is recycled; onBindItem only looks the binding up again.
        DataBindingUtil.bind<CalvaVioItemBaseBinding>(holder.itemView)?.let {
            it.setViewModel(viewModel)
            it.lifecycleOwner = lifecycleOwner

            val recyclerView = it.recyclerView

            setupProductList(recyclerView)
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: CalvaVioInfo, position: Int) {
        DataBindingUtil.findBinding<CalvaVioItemBaseBinding>(holder.itemView)?.let {
            it.setInfo(item)
            // The cast holds because setupProductList installed a CalvaVioInfoItemAdapter on every
            // card's list.
            val adapter = it.recyclerView.adapter as CalvaVioInfoItemAdapter
            //卡片位置决定产品图标模式：0 为已选卡片，其余为可添加卡片
            adapter.editMode = position
            // Clearing first matters because a recycled holder still holds the products of the
            // card it showed before; without it both cards' products would appear. dataBases must
            // be non-null for every bound card.
            adapter.clearData()
            val productInfos = item.dataBases!!
            adapter.addData(productInfos)
            adapter.notifyDataSetChanged()
            if (position == 0) {
                firstCardAdapter = adapter
                if (!firstCardObserving) {
                    firstCardObserving = true
                    //选择一个
                    viewModel.selectedProduct.observe(lifecycleOwner) { product ->
                        firstCardAdapter?.let { cardAdapter -> addProduct(cardAdapter, product) }

                    }
                    //是否取消，取消时恢复原有数据
                    viewModel.cancelEvent.observe(lifecycleOwner) { cancel ->
                        firstCardAdapter?.let { cardAdapter -> onCancelChanged(cardAdapter, cancel) }

                    }
                }

            } else if (firstCardAdapter === adapter) {
                // Example: the holder first bound at position 0 is recycled to position 3; the
                // reference is dropped, so selection and cancel events stop reaching a card that
                // now offers products to add.
                firstCardAdapter = null
            }


        }
    }

    /**
     * The initial null value of selectedProduct is ignored; otherwise the product is appended and
     * the last row, which now holds it, is refreshed.
     */
    private fun addProduct(itemAdapter: CalvaVioInfoItemAdapter, it: ProductInfo?) {
        if (it != null) {
            itemAdapter.addData(it)
            itemAdapter.notifyItemChanged(itemAdapter.itemCount - 1)
        }
    }

    private fun onCancelChanged(itemAdapter: CalvaVioInfoItemAdapter, it: Boolean) {
        if (it) {
            itemAdapter.clearData()
            itemAdapter.addData(viewModel.selectedProducts)
            itemAdapter.notifyDataSetChanged()

            // A new list is posted so that later in-place add and remove in onManageClick change
            // this copy and never selectedProducts, which stays the restore point for the next
            // cancel.
            val productsCopy = ArrayList<ProductInfo>()
            productsCopy.addAll(viewModel.selectedProducts)
            viewModel.productList.postValue(productsCopy)
        }
    }


    /**
     * 初始化卡片内的产品列表
     */
    private fun setupProductList(it: RecyclerView) {
        // Five icons per row, scrolling vertically.
        val layoutManager = GridLayoutManager(activity, 5, LinearLayoutManager.VERTICAL, false)
        it.layoutManager = layoutManager
        // Starts with no data; the products arrive in onBindItem.
        val adapter = CalvaVioInfoItemAdapter(
            LayoutIds.component_data_center_info_product_card_item,
            null,
            viewModel, lifecycleOwner,
            onItemClick = { item, position ->
                //发送统计
                if (item != null) {
                    // Before the product is opened, two synchronous statistics calls carry the
                    // product's name: one event and one variable value.
                    val gioEvent =
                        ComponentBus.with("Statistics", "gioEvent")
                    gioEvent.params["eventId"] =
                        "cheak_database_cxmore"
                    val statisticsData = hashMapOf<String, Any?>()
                    statisticsData["databasename"] = item.name
                    gioEvent.params["map"] = statisticsData
                    gioEvent.callSync()

                    val setGioEvar = ComponentBus.with(
                        "Statistics",
                        "setGioEvar"
                    )
                    setGioEvar.params["eventId"] =
                        "subscriberEntry_evar"
                    setGioEvar.params["value"] = "数据产品卡片-" + item.name
                    setGioEvar.callSync()

                    //点击
                    if (item.isShow) {
                        // isShow picks the action: true opens a push dialog for the product over
                        // the activity, false resolves item.url through the router call, so url
                        // must be non-null for such products.
                        val dialog: DialogFragment = CalvaVioPushDialog(item)
                        val fragmentManager = activity.supportFragmentManager
                        dialog.show(fragmentManager, "CalvaVioPushDialog")
                        VdsAgent.showDialogFragment(dialog, fragmentManager, "CalvaVioPushDialog")

                    } else {
                        val action = ComponentBus.with(
                            "Router", "urlResolve"
                        )
                        action.params["activity"] = activity
                        action.params["url"] = item.url as String
                        action.callSync()
                    }

                }
            },
            onManageClick = { product, add ->
                //选择产品
                val products = viewModel.productList.value!! as ArrayList<ProductInfo>
                if (add) {
                    // Example: with 14 products already chosen, a toast is shown and nothing
                    // changes; with 13, the product becomes the 14th and is also posted as
                    // selectedProduct, which the first card's observer appends.
                    if (products.size >= 14) {
                        ToastUtils.show("您已超过14个，先删除以后再添加")
                    } else {
                        // products is the list held by productList. It is changed in place and posted
                        // again so that observers are notified.
                        products.add(product)
                        viewModel.productList.postValue(products)
                        viewModel.selectedProduct.postValue(product)
                    }

                } else {
                    // Only the card at position 0 reports a removal, and its item adapter has
                    // already removed the row itself, so only the shared list is updated here.
                    products.remove(product)
                    viewModel.productList.postValue(products)

                }
            })
        it.adapter = adapter
    }

}
