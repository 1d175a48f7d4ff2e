/*
 * Shows entrance rows whose icon follows the theme and that open a URL when tapped. The bind step
 * stores the row's item in the view tag. A theme observer, registered once per row, reads that tag
 * to switch between the day and night icon. Both the observer and the bind step use one shared
 * night flag, so newly bound rows match the current theme. A tap reports a statistics event
 * synchronously, then asks the router to resolve the item's URL.
 */
package app.article

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.App
import app.binding5.SubtitleBinding
import app.util.ActivityTracker
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.EntranceInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import kotlinx.coroutines.launch
import resources.Layouts
import theme.ThemeColors
import theme.ThemeState

class EntranceAdapter(private val lifecycleOwner: LifecycleOwner) :
    ItemBinder<EntranceInfo>(Layouts.entranceItem, null) {

    /**
     * This flag stays false until ThemeState delivers a value. One flag covers every row of this
     * adapter.
     */
    private var night = false

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<SubtitleBinding>(holder.itemView)?.run {
            setLifecycleOwner(this@EntranceAdapter.lifecycleOwner)
            // Each created row adds its own observer, and every one of them rewrites the same
            // flag. A row that has not been bound yet has no tag and only updates the flag.
            ThemeState.observe(this@EntranceAdapter.lifecycleOwner) { theme ->
                night = theme == ThemeColors.Night
                (holder.itemView.tag as? EntranceInfo)?.let { item ->
                    subtitle = if (night) item.nightIcon else item.icon
                    executePendingBindings()
                }
            }
            subtitleRoot.setOnClickListener { view ->
                // click tracking hooks
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)

                ComponentBus.with<String>("Statistics", "gioEvent").apply {
                    params["eventId"] = "homeEntranceClick"
                    params["map"] = mutableMapOf<String, String>().apply {
                        // The position is read at click time, so it names the item now at that
                        // row. Items without text send an empty map.
                        getItem(holder.bindingAdapterPosition)!!.text?.let {
                            put("entryName", it)
                        }
                    }
                }.callSync()
                App.applicationScope.launch {
                    ComponentBus.with<Unit>("Router", "urlResolve").apply {
                        params["activity"] = ActivityTracker.currentActivity.get() as Activity
                        params["url"] = getItem(holder.bindingAdapterPosition)!!.url as String
                    }.call()
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, data: EntranceInfo, position: Int) {
        DataBindingUtil.getBinding<SubtitleBinding>(holder.itemView)?.run {
            // The tag lets the theme observer above find the current item without a reference to
            // the holder.
            holder.itemView.tag = data
            subtitle = if (night) data.nightIcon else data.icon
            executePendingBindings()
        }
    }
}
