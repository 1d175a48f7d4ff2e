/*
 * Shows carousel cards with a title, a subtitle that depends on the item type, and an image. Each
 * card opens a URL on tap. At creation, each card's binding gets the theme state, a width and the
 * lifecycle owner. Each bind fills in the text and loads the image. A tap sends a statistics event
 * and, when setChannel has supplied options that carry articleInfo, a second tracking record. It
 * then asks the router to resolve the item's URL.
 */
package app.article

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.App
import app.binding5.ContentBinding
import app.util.ActivityTracker
import app.util.DimensionUtils
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.DataCarouselInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import kotlinx.coroutines.launch
import news.stats.buildArticleLogJson
import resources.BackgroundDrawables
import resources.Layouts
import theme.ThemeState

class FocusAdapter(private val lifecycleOwner: LifecycleOwner) :
    ItemBinder<DataCarouselInfo>(Layouts.focusItem, null) {

    /**
     * This is null until setChannel is called. It is read at click time, so a later setChannel
     * call also affects rows that already exist.
     */
    private var channel: ArticleInfoOptions? = null

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<ContentBinding>(holder.itemView)?.run {
            theme = ThemeState
            // This is the screen width minus 48 dp in pixels. For example, 1080 px at 3x density
            // gives 1080 - 144 = 936.
            margin = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(48).toInt()
            setLifecycleOwner(this@FocusAdapter.lifecycleOwner)
            backgroundView.setOnClickListener { view ->
                // click tracking hooks
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)

                ComponentBus.with<String>("Statistics", "gioEvent").apply {
                    params["eventId"] = "dataFocusClick"
                    params["map"] = mutableMapOf<String, String>().apply {
                        // The order is 1-based, so the first card reports "1".
                        put("entranceOrder_var", (holder.bindingAdapterPosition + 1).toString())
                        put("contentTitle_var", getItem(holder.bindingAdapterPosition)!!.name as String)
                        put("contentLink_var", getItem(holder.bindingAdapterPosition)!!.url as String)
                        // This is an empty string when either the channel or its channelInfo is
                        // null.
                        put(
                            "appChannelName_var",
                            if (channel != null) {
                                channel!!.run {
                                    if (channelInfo != null) {
                                        channelInfo!!.name
                                    } else {
                                        ""
                                    }
                                }
                            } else {
                                ""
                            }
                        )
                    }
                }.callSync()
                // This is skipped when channel or articleInfo is null. Otherwise the record copies
                // tabFrom, impPosition and sourceSessionId from articleInfo, and takes the clicked
                // item's URL and id; a null id becomes an empty string.
                channel?.run {
                    articleInfo?.run {
                        ComponentBus.with<Unit>("Statistics", "saveCxTracking").apply {
                            params["cxTrackingBean"] = buildArticleLogJson(
                                eventId = "click_special",
                                index = (holder.bindingAdapterPosition + 1),
                                articleInfo = ArticleInfo().apply {
                                    ex1 = getItem(holder.bindingAdapterPosition)!!.url
                                    id = getItem(holder.bindingAdapterPosition)!!.id ?: ""
                                    tabFrom = this@run.tabFrom
                                    impPosition = this@run.impPosition
                                    sourceSessionId = this@run.sourceSessionId
                                },
                                channelId = appChannel ?: "",
                                isClick = true
                            )
                        }.callSync()
                    }
                }
                // This runs on the application scope, after both tracking calls have returned. The
                // current activity is read when the coroutine runs.
                App.applicationScope.launch {
                    ComponentBus.with<Unit>("Router", "urlResolve").apply {
                        params["activity"] = ActivityTracker.currentActivity.get() as Activity
                        params["url"] = getItem(holder.bindingAdapterPosition)!!.url as String
                    }.call()
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, data: DataCarouselInfo, position: Int) {
        DataBindingUtil.getBinding<ContentBinding>(holder.itemView)?.run {
            setTitle(data.name)
            // Only "event" and "person" types get a subtitle here; other types clear it.
            when (data.type) {
                "event" -> {
                    setSubtitle("${data.tags}\u3000${data.time}")
                }
                "person" -> {
                    setSubtitle("${data.employer}\u3000${data.post}")
                }
                else -> {
                    // Rows are recycled, so without this a previous item's subtitle would stay on
                    // screen.
                    setSubtitle("")
                }
            }
            // Glide ties the request to iconView, so a new bind replaces an earlier load on the
            // same view. The placeholder shows until the image arrives.
            Glide.with(iconView)
                .load(data.img)
                .placeholder(BackgroundDrawables.defaultImage)
                .centerCrop()
                .into(iconView)
            executePendingBindings()
        }
    }

    /**
     * Only clicks made after this call see the new options.
     */
    fun setChannel(channel: ArticleInfoOptions) {
        this.channel = channel
    }

}
