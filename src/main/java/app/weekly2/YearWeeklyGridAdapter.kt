/*
 * Binds a list of WeeklyInfo issues to grid cells inflated from the top_bar data-binding layout
 * and reuses cells through a ViewHolder stored in the view tag. Each bind shows the date and
 * cover, and shows a download button only when the issue allows it and the Authority component
 * does not deny it. Depending on WeeklyFragmentViewModel.checkPower(), a cell shows a read button
 * or a buy and try panel. Taps go out through ComponentBus for payment, download and statistics,
 * or back through callback with the position and a try flag. setItems replaces the data, and
 * setStyle decides when cells are rebound.
 */
package app.weekly2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.App
import app.stats.UtilsWeekly
import app.util.ActivityTracker
import app.weekly.WeeklyFragmentViewModel
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import transition.MyTransitionFactory
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import weekly.LayoutIds
import weekly.ResId
import weekly.databinding.TopBarBinding

/**
 * callback receives the adapter position, not item.id, together with true only from the try
 * button.
 */
class YearWeeklyGridAdapter(mVm: WeeklyFragmentViewModel, mContext: Context, val callback: (id: Int, isTry: Boolean) -> Unit) :
    BaseAdapter() {

    private val viewModel = mVm
    private val context = mContext

    //列表数据集
    private var items: MutableList<WeeklyInfo>? = ArrayList()

    private val transitionOptions = BitmapTransitionOptions.with(BitmapTransitionFactory(MyTransitionFactory()))

    //切换样式
    private var style: Int = 0

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return items?.get(position)
    }

    /**
     * Every row reports id 0, so the adapter does not expose stable ids.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items!![position]
        //数据绑定复用
        val view: View
        val holder: ViewHolder
        // A new cell binds the shared viewModel once at inflation, and later binds only refresh
        // holder views.
        if (convertView == null) {
            view = DataBindingUtil.inflate<TopBarBinding>(
                LayoutInflater.from(context),
                LayoutIds.top_bar,
                null,
                false
            ).also {
                it.setItem(viewModel)
            }.root
            holder = ViewHolder()
            holder.iv_img = view.findViewById(ResId.iv_img)
            holder.iv_dl = view.findViewById(ResId.iv_dl)
            holder.tv_date = view.findViewById(ResId.tv_date)
            holder.tv_try = view.findViewById(ResId.tv_try)
            holder.tv_buy = view.findViewById(ResId.tv_buy)
            holder.tv_read = view.findViewById(ResId.tv_read)
            holder.ll_no_prio = view.findViewById(ResId.ll_no_prio)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        view.visibility = View.VISIBLE
        view.isEnabled = true

        //发布日期
        holder.tv_date.text = item.pub_date
        //封面，样式2时不加载图片地址
        if (style == 2) {
            // Style 2 never loads item.image_url, so a recycled cell does not show the previous
            // issue's cover.
            Glide.with(context).asBitmap().transition(transitionOptions).load("").into(holder.iv_img)
        } else {
            Glide.with(context).asBitmap().transition(transitionOptions).load(item.image_url).into(holder.iv_img)
        }
        //下载按钮
        holder.iv_dl.visibility = View.GONE
        // The listener is cleared first because a recycled cell may still carry one from another
        // issue; if isDownload is null the button stays hidden.
        holder.iv_dl.setOnClickListener(null)
        item.isDownload?.let { isDown ->
            val hasPower = ComponentBus.with("Authority", "isHaveDownloadPower").callSync().data
            //看是否有权限
            if (hasPower != false) {
                //每一期是否支持下载
                if (isDown == 0) {
                    holder.iv_dl.visibility = View.GONE
                } else {
                    if (item.id != null) {
                        holder.iv_dl.visibility = View.VISIBLE
                        holder.iv_dl.setOnClickListener {
                            // The download page opens in the application scope with the activity
                            // from ActivityTracker, so the call continues outside this adapter.
                            App.applicationScope.launch {
                                val event =
                                    ComponentBus.with("Download", "showChooseDownloadPageSuspend")
                                event.params["type"] = 2002
                                event.params["id"] = (item.id)
                                event.params["activity"] = (ActivityTracker.currentActivity.get() as Activity)
                                event.call()
                            }
                        }
                    }
                }
            } else {
                holder.iv_dl.visibility = View.GONE
            }
        }
        // Without power the read button is hidden and the buy and try panel is shown with fresh
        // listeners; with power the reverse happens.
        if (!WeeklyFragmentViewModel.checkPower()) {
            holder.tv_read.visibility = View.GONE
            holder.ll_no_prio.visibility = View.VISIBLE
            holder.tv_buy.setOnClickListener {
                // Product ids are fetched and the product picker is shown in a coroutine, while
                // the statistics events below are sent synchronously on the click.
                App.applicationScope.launch {
                    val event = ComponentBus.with("Pay", "getWeeklyPowerList")
                    val response = event.callSync()
                    val productIds = response.data as Array<String>?
                    val request = ComponentBus.with("Pay", "showProductSelect")
                    request.params["activity"] = context as Activity
                    request.params["productInfo"] =
                        UtilsWeekly.buildPayJson(productIds, 101, 1013) as String
                    request.call()
                }

                item.id?.let {
                    val request = ComponentBus.with("Statistics", "umEvent")
                    request.params["eventId"] = "WeeklySubscriptionClickFromWeeklyTab"
                    request.params["map"] = mutableMapOf("magazine_id" to item.id)
                    request.callSync()
                }

                val event = ComponentBus.with("Statistics", "gioEvent")
                event.params["eventId"] = "ZKLBDY1year"
                val params = mutableMapOf<String, Any>().apply {
                    this["activity"] = "ZKLBDY1year"
                    this["time"] = System.currentTimeMillis().toString()
                }
                // The uid is added only when the user lookup succeeds and returns a map holding a
                // String uid; otherwise the event is sent without a user entry.
                val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync()
                if (userInfo.isSuccess && userInfo.data != null) {
                    ((userInfo.data!! as Map<*, *>)["uid"] as? String)?.let { uid ->
                        params["user"] = uid
                    }
                }
                params["system"] = "android"
                event.params["map"] = params
                event.callSync()
            }
            holder.tv_try.setOnClickListener {
                item.id?.let {
                    val request = ComponentBus.with("Statistics", "umEvent")
                    request.params["eventId"] = "ProbationClick"
                    request.params["map"] = mutableMapOf("magazine_id" to item.id)
                    request.callSync()
                    // The try button is the only path that reports isTry = true.
                    callback.invoke(position, true)
                }
            }
        } else {
            holder.tv_read.visibility = View.VISIBLE
            holder.tv_read.setOnClickListener {
                item.id?.let { callback.invoke(position, false) }
            }
            holder.ll_no_prio.visibility = View.GONE
        }
        // A cover tap always opens the issue in read mode when it has an id, and users without
        // power are also counted as a probation click first.
        holder.iv_img.setOnClickListener {
            if (!WeeklyFragmentViewModel.checkPower()) {
                item.id?.let {
                    val request = ComponentBus.with("Statistics", "umEvent")
                    request.params["eventId"] = "ProbationClick"
                    request.params["map"] = mutableMapOf("magazine_id" to item.id)
                    request.callSync()
                }
            }
            item.id?.let { callback.invoke(position, false) }
        }
        return view
    }

    /**
     * 装载数据
     */
    fun setItems(list: List<WeeklyInfo>?) {
        // A null list throws through !!, and an empty list clears the grid before the refresh.
        items!!.clear()
        items!!.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * 修改样式，从样式2切换为其他样式时刷新列表
     */
    fun setStyle(newStyle: Int) {
        // The list is rebound only when leaving style 2, so covers that were skipped get loaded.
        // For example, 2 → 0 refreshes, but 0 → 2 only stores the value, and visible cells keep
        // their covers until they are next bound.
        if (style == 2 && newStyle != 2) {
            style = newStyle
            notifyDataSetChanged()
        } else {
            style = newStyle
        }
    }

    /**
     * Each field is set once when the cell is inflated and then reused for every position that
     * cell shows.
     */
    class ViewHolder {
        lateinit var iv_img: ImageView
        lateinit var iv_dl: ImageView
        lateinit var tv_date: TextView
        lateinit var tv_try: TextView
        lateinit var tv_buy: TextView
        lateinit var tv_read: TextView
        lateinit var ll_no_prio: View
    }
}
