/*
 * Feeds a list view with one row per WeeklyInfo entry. Each row shows the date, a cover image
 * loaded through Glide, and download, read, try and buy controls.
 * WeeklyFragmentViewModel.hasWeeklyPower() and an Authority call through ComponentBus decide which
 * of those controls are visible. When showFooter is set, the last position returns one FooterView
 * that is created once and then reused, and setFooterStatus forwards status changes to it. Cover,
 * read and try taps end in the constructor callback, while buy and download taps start coroutines
 * on App.state, and several taps also send statistics events.
 */
package app.weekly2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.App
import app.stats.UtilsWeekly
import app.util.ActivityTracker
import app.util.ScreenUtils
import app.weekly.WeeklyFragmentViewModel
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import com.zenmenix.android.component_weekly.widget.FooterView
import kotlinx.coroutines.launch
import transition.MyTransitionFactory
import weekly.LayoutIds
import weekly.ResId
import weekly.databinding.TopBarBinding

/**
 * mList is read only by position, and getItem and getItemId return the position itself, so callers
 * get an index rather than a WeeklyInfo.
 */
class WeeklyShelfItemAdapter(

    private val mVm: WeeklyFragmentViewModel,
    private val mContext: Context,
    private val mList: List<WeeklyInfo>,
    private val callback: (Int, Boolean) -> Unit

) : BaseAdapter() {

    // In mode 2 covers are not loaded; leaving that mode redraws the list
    var viewType: Int = 0
        set(value) {
            // The redraw happens only when leaving mode 2. For example, 2 -> 0 calls
            // notifyDataSetChanged so visible rows rebind with their covers, while 0 -> 2 or 2 ->
            // 2 only store the value and rows pick up the mode when next bound.
            if (field == 2 && value != 2) {
                // The field must change before notifyDataSetChanged so that the rebinding getView
                // calls see the new mode.
                field = value
                notifyDataSetChanged()
            } else {
                field = value
            }

        }

    /**
     * Created lazily in getView the first time the footer row is requested and reused afterwards;
     * it stays null until then.
     */
    var footer: FooterView? = null
    /**
     * When true, position mList.size - 1 is drawn as the footer instead of its WeeklyInfo row.
     */
    var showFooter = false
    /**
     * Read at tap time through onFooterClick, so it can be set or replaced after the footer
     * exists.
     */
    var footerClickListener: View.OnClickListener? = null

    /**
     * Shared by every cover request so each Glide load uses the same transition built from
     * MyTransitionFactory.
     */
    private val transitionOptions = BitmapTransitionOptions.with(
        BitmapTransitionFactory(
            MyTransitionFactory()
        )
    )

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        // Read before the footer check, so even the footer position indexes into mList.
        val item = mList[position]

        // The last row becomes the load-more footer when it is enabled
        if (showFooter && position == mList.size - 1) {
            if (footer == null) {
                footer = FooterView(parent.context)
                // Full screen width with wrapped height, given as AbsListView.LayoutParams because
                // the footer is a direct child of the list view.
                val params = AbsListView.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                footer!!.layoutParams = params
                footer!!.setOnClickListener { onFooterClick(it) }
            }
            return footer
        }


        var itemView: View? = null
        var holder: ViewHolder? = null

        // The footer is never recycled as a normal row because no ViewHolder is stored in its tag,
        // and the cast below needs one.
        if (convertView == null || convertView == footer) {
            val binding: TopBarBinding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), LayoutIds.item_weekly_shelf, null, false)
            // Every newly inflated row binds the same view model mVm.
            binding.setItem(mVm)
            itemView = binding.root
            holder = ViewHolder().apply {
                this.iv_img = itemView.findViewById(ResId.iv_img)
                this.iv_dl = itemView.findViewById(ResId.iv_dl)
                this.tv_date = itemView.findViewById(ResId.tv_date)
                this.tv_try = itemView.findViewById(ResId.tv_try)
                this.tv_buy = itemView.findViewById(ResId.tv_buy)
                this.tv_read = itemView.findViewById(ResId.tv_read)
                this.ll_no_prio = itemView.findViewById(ResId.ll_no_prio);
            }
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as ViewHolder
        }


        // Recycled rows can arrive hidden or disabled from earlier use, so both states are reset
        // before binding.
        itemView.visibility = View.VISIBLE
        itemView.isEnabled = true

        holder.tv_date.text = item.pub_date

        // Mode 2 still issues a request into iv_img but does not use item.image_url; every other
        // mode loads the item's cover.
        when (viewType) {
            2 -> {
                Glide.with(mContext).asBitmap().transition(transitionOptions).load("")
                    .into(holder.iv_img)
            }
            else -> {
                Glide.with(mContext).asBitmap().transition(transitionOptions)
                    .load(item.image_url)
                    .into(holder.iv_img)
            }
        }


        // The download icon shows only when isDownload is non-null and not 0, the Authority data
        // is not false, and item.id is non-null. For example, isDownload = 1 with a null id hides
        // it. A null Authority result counts as permitted, because only false hides the icon.
        if (item.isDownload != null) {
            if (ComponentBus.with("Authority", "isHaveDownloadPower").callSync().data != false) {
                if (item.isDownload == 0) {
                    holder.iv_dl.visibility = View.GONE
                } else {
                    if (item.id != null) {
                        holder.iv_dl.visibility = View.VISIBLE
                        holder.iv_dl.setOnClickListener {
                            onDownloadClick(
                                item
                            )
                        }
                    } else {
                        holder.iv_dl.visibility = View.GONE
                    }
                }
            } else {
                holder.iv_dl.visibility = View.GONE
            }
        } else {
            holder.iv_dl.visibility = View.GONE
        }


        // With weekly power the read button replaces the no-permission panel. Without it, the
        // panel's try and buy buttons are wired instead.
        if (WeeklyFragmentViewModel.hasWeeklyPower()) {
            holder.tv_read.visibility = View.VISIBLE
            holder.tv_read.setOnClickListener { onReadClick(item, position) }
            holder.ll_no_prio.visibility = View.GONE;
        } else {
            holder.tv_read.visibility = View.GONE
            holder.ll_no_prio.visibility = View.VISIBLE;

            holder.tv_buy.setOnClickListener { onBuyClick(item) }
            holder.tv_try.setOnClickListener { onTryClick(item, position) }

        }

        holder.iv_img.setOnClickListener {
            onImageClick(
                item,
                position
            )
        }

        // Rows whose page is -1 keep their space in the list but are drawn invisible.
        if (item.page == -1) {
            itemView.visibility = View.INVISIBLE
        } else {
            itemView.visibility = View.VISIBLE
        }

        return itemView
    }

    /**
     * Logs the trial event before asking the host to open the row with flag true; rows without an
     * id do nothing.
     */
    private fun onTryClick(item: WeeklyInfo, position: Int) {

        if (item.id != null) {
            ComponentBus
                .with("Statistics", "umEvent")
                .apply {
                    params["eventId"] = "ProbationClick"
                    params["map"] = mutableMapOf<String, Any?>("magazine_id" to item.id)
                }
                .callSync()

            callback.invoke(position, true)
        }
    }

    private fun onFooterClick(view: View) {
        footerClickListener?.onClick(view)
    }

    /**
     * Sends flag false, the same signal a cover tap gives, and only for rows with an id.
     */
    private fun onReadClick(item: WeeklyInfo, position: Int) {
        if (item.id != null) {
            callback.invoke(position, false)
        }
    }

    private fun onBuyClick(item: WeeklyInfo) {
        // The payment sheet is shown from a coroutine on App.state, so the statistics calls below
        // run without waiting for it. A null weekly power list is passed to buildPayJson as is.
        App.state.launch {
            val weeklyList = (ComponentBus
                .with("Pay", "getWeeklyPowerList")
                .callSync()
                .data as Array<String>?)
            ComponentBus
                .with("Pay", "showProductSelect")
                .apply {
                    // mContext is cast to Activity here, so the adapter must be created with an
                    // Activity context.
                    params["activity"] = mContext as Activity
                    params["productInfo"] = UtilsWeekly.buildPayJson(
                        weeklyList,
                        101,
                        1013
                    ) as String
                }
                .call()
        }

        ComponentBus.with("Statistics", "umEvent")
            .apply {
                params["eventId"] = "WeeklySubscriptionClickFromWeeklyTab"
                // magazine_id is added only when item.id is non-null, so this map can be empty.
                params["map"] = mutableMapOf<String, Any>().also {
                    item.id?.let { id ->
                        it.put("magazine_id", id)
                    }
                }
            }
            .callSync()

        ComponentBus.with("Statistics", "gioEvent")
            .apply {
                params["eventId"] = "ZKLBDY1year"
                params["map"] = mutableMapOf<String, String>().also {
                    it.put("activity", "ZKLBDY1year")
                    it.put("time", System.currentTimeMillis().toString())
                    // The user field is added only when the user-info call succeeds and its data
                    // is a map holding a String uid; otherwise the event carries only activity,
                    // time and system.
                    val userResult = ComponentBus.with("Usercenter", "userInfo")
                        .callSync()
                    if (userResult.isSuccess) {
                        if (userResult.data != null) {
                            val data = userResult.data!!
                            val uid = (data as Map<*, *>)["uid"]
                            if (uid is String) {
                                it.put("user", uid)
                            }
                        }
                    }
                    it.put("system","android")

                }
            }
            .callSync()


        ComponentBus.with("Statistics", "gioSubscriberEntry")
            .apply {
                params["value"] = "周刊列表页订阅按钮"
            }
            .callSync()


    }

    private fun onImageClick(item: WeeklyInfo, position: Int) {

        // Users without weekly power also log the trial event on a cover tap. Both kinds of user
        // then get the same callback with flag false, and rows without an id send nothing.
        if (!WeeklyFragmentViewModel.hasWeeklyPower()) {
            if (item.id != null) {
                ComponentBus
                    .with("Statistics", "umEvent")
                    .apply {
                        params["eventId"] = "ProbationClick"
                        params["map"] = mutableMapOf<String, Any?>("magazine_id" to item.id)
                    }
                    .callSync()
            }
        }
        if (item.id != null) {
            callback.invoke(position, false)
        }
    }


    private fun onDownloadClick(item: WeeklyInfo) {
        // The activity comes from ActivityTracker at launch time rather than from mContext, and
        // the cast requires it to be an Activity.
        App.state.launch {
            ComponentBus.with("Download", "showChooseDownloadPageSuspend")
                .apply {
                    params["type"] = 2002
                    params["id"] = item.id
                    params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                }
                .call()
        }
    }

    /**
     * Has no effect until getView has created the footer.
     */
    fun setFooterStatus(status: Int) {
        footer?.setStatus(status)
    }

    /**
     * Holds the child views of one row, looked up once at inflation; all of them are set before
     * the holder is stored in the tag.
     */
    class ViewHolder {
        lateinit var iv_img: ImageView
        lateinit var tv_date: TextView
        lateinit var tv_try: TextView
        lateinit var tv_buy: TextView
        lateinit var tv_read: TextView
        lateinit var iv_dl: ImageView
        lateinit var ll_no_prio:View
    }

}
