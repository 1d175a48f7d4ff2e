/*
 * Fills a view flipper binding with two rows: a rotating list of article titles and a row of
 * channel tiles with images. Taps on either row go to tracking and navigation through the
 * component bus. Each show call clears its container and inflates one child per list entry. The
 * first such call registers a single theme observer tied to lifecycleOwner, which recolours the
 * titles and reapplies the tile shadows of whatever children exist when a theme is emitted. The
 * latest colours are cached, so children inflated later are styled at once.
 */
package fm.home.item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import app.binding2.ViewFlipperBinding
import app.util.ActivityTracker
import app.util.KeyStore
import app.audio.tracking.AudioTrackingJson
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import app.generated2.ViewIds
import adapters.setShadow
import tracking.ClickTracker
import theme.ThemeColors
import theme.ThemeState

import cn.britelor.component_bus.ComponentBus

import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.home.info.ArticleInfo
import com.zenmenix.android.component_fm.home.info.AudioInfo
import com.zenmenix.android.component_fm.home.info.ChannelInfo
import com.growingio.android.sdk.autoburry.VdsAgent

import kotlinx.coroutines.launch

class AiItemHolder(private val binding: ViewFlipperBinding, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Emits the stored promotion hint once, when first observed. If the key is absent, the
     * empty-string default is emitted.
     */
    val promotionHints = liveData {
        emit(KeyStore.getString("PROMOTION_HINTS_KEY",""))
    }

    /**
     * Follows promotionHints: a stored "" gives false, and any non-empty hint gives true.
     */
    val promotionHintsVisible = liveData {
        emitSource(promotionHints.map { it.isNotEmpty() })
    }

    /**
     * Last colours delivered by ThemeState, or null before the first emission. While it is null,
     * new children keep their layout styling until the observer fires.
     */
    private var themeColors: ThemeColors? = null
    /**
     * Guard so ThemeState.observe is registered once per holder, not once per inflated child or
     * per show call.
     */
    private var themeObserved = false

    private fun observeTheme() {
        if (themeObserved) return
        themeObserved = true
        ThemeState.observe(lifecycleOwner) { colors ->
            themeColors = colors
            // Only the children present at emission time are restyled. Views removed by a later
            // show call are no longer reached.
            for (j in 0 until binding.flipper.childCount) applyTitleColor(binding.flipper.getChildAt(j), colors)
            for (j in 0 until binding.tabsLayout.childCount) {
                val tab = binding.tabsLayout.getChildAt(j)
                // Deferred with post, as on creation in showChannelList, so the shadow is set in a
                // later pass on the UI thread.
                tab.post { applyShadowStyle(tab, colors) }
            }
        }
    }

    fun showExclusiveList(exclusiveList: MutableList<ArticleInfo>) {
        // Clearing first stops repeated calls from stacking titles. With an empty list the flipper
        // stays empty and flipping is not restarted.
        binding.flipper.removeAllViews()
        if (exclusiveList.isNotEmpty()){
            val size = exclusiveList.size
            if (size > 0) {
                for (i in 0 until size) {
                    val view = View.inflate(binding.rootLayout.context, LayoutIds.item_flipper, null)
                    // One shared theme observer, tied to lifecycleOwner, recolours the current
                    // items, so each title colour follows theme changes.
                    observeTheme()
                    themeColors?.let { applyTitleColor(view, it) }
                    view.findViewById<TextView>(ViewIds.title).text = exclusiveList[i].title

                    // i is the index into exclusiveList. It is used both for the tracking index
                    // and for looking up the clicked article.
                    view.setOnClickListener {
                        onExclusiveItemClick(i, exclusiveList, it)
                    }
                    binding.flipper.addView(view)
                }
            }

            binding.flipper.invalidate()
            // Each title stays for 5000 ms, i.e. five seconds, before the next one flips in.
            binding.flipper.setFlipInterval(5000)
            binding.flipper.startFlipping()
        }
    }


    fun showChannelList(channelList: MutableList<ChannelInfo>) {
        // Same rebuild rule as the flipper: old tiles are dropped, and an empty list leaves the
        // row empty.
        binding.tabsLayout.removeAllViews()
        if (channelList.isNotEmpty()){
            val size = channelList.size
            if (size > 0) {
                for (i in 0 until size) {
                    val view = View.inflate(binding.rootLayout.context, LayoutIds.special_tab_layout, null)
                    observeTheme()
                    // Applied here only if colours are already known. Otherwise the first theme
                    // emission styles this tile through observeTheme.
                    themeColors?.let {
                        view.post {
                            applyShadowStyle(view, it)
                        }
                    }
                    view.findViewById<TextView>(ViewIds.title).text = channelList[i].name

                    // The URL is trimmed of surrounding whitespace before loading, and the
                    // placeholder shows until the image arrives.
                    Glide.with(view).load(channelList[i].pic_url.trim())
                            .placeholder(DrawableIds.placeholder_144)
                            .centerCrop().into(view.findViewById<View>(ViewIds.imageView) as ImageView)

                    // Only the image reacts to taps, not the whole tile.
                    view.findViewById<View>(ViewIds.imageView).setOnClickListener {
                        onChannelItemClick(i, channelList, it)
                    }
                    binding.tabsLayout.addView(view)
                }
            }
            binding.tabsLayout.invalidate()
        }
    }

    /**
     * Runs in a fixed order: click trackers first, then two synchronous statistics calls, then
     * navigation launched asynchronously. Session, tab and impression fields fall back to "" when
     * columnItem or its audioInfo is null.
     */
    private fun onExclusiveItemClick(position: Int, exclusiveList: MutableList<ArticleInfo>, v: View?){
        ClickTracker.trackClick(v)
        VdsAgent.lambdaOnClick(v)
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = AudioTrackingJson.trackClickArticle(AudioInfo().apply {
                index = position
                article_type = exclusiveList[position].article_type.toInt()
                id = exclusiveList[position].id
                webUrl = exclusiveList[position].web_url
                sessionId = binding.columnItem?.audioInfo?.sessionId ?: ""
                tabFrom = binding.columnItem?.audioInfo?.tabFrom ?: ""
                impPosition = binding.columnItem?.audioInfo?.impPosition ?: ""
            })
        }.callSync<Unit>()
        ComponentBus.with("Content", "addContentTongJiInfo").apply {
            params["articleId"] = exclusiveList[position].id
            // The log takes a 1-based position: tapping the first title (position 0) sends 1.
            params["json"] = AudioTrackingJson.toCxLogParamsJson(binding.columnItem?.audioInfo?.tabFrom ?: "", binding.columnItem?.audioInfo?.impPosition ?: "", binding.columnItem?.audioInfo?.sessionId ?: "", position + 1) as String
        }.callSync<Unit>()

        // Navigation is a bus call run inside lifecycleScope, so it is cancelled along with the
        // owner's lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            ComponentBus.with("Router", "startPage").apply {
                params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                params["id"] = exclusiveList[position].id
                params["url"] = exclusiveList[position].web_url
                params["sourceId"] = exclusiveList[position].source_id
                params["article_type"] = exclusiveList[position].article_type.toInt()
                params["isHttp"] = exclusiveList[position].isHttp.toInt()
                params["tooltip"] = exclusiveList[position].tooltip
            }.call<Unit>()
        }
    }

    private fun onChannelItemClick(position: Int, channelList: MutableList<ChannelInfo>, v: View?){
        ClickTracker.trackClick(v)
        VdsAgent.lambdaOnClick(v)
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = AudioTrackingJson.trackClickArticle(AudioInfo().apply {
                index = position
                // Channel taps are tracked with the fixed article type 6 and no article id, only
                // the channel URL.
                article_type = 6
                webUrl = channelList[position].url
                sessionId = binding.columnItem?.audioInfo?.sessionId ?: ""
                tabFrom = binding.columnItem?.audioInfo?.tabFrom ?: ""
                impPosition = binding.columnItem?.audioInfo?.impPosition ?: ""
            })
        }.callSync<Unit>()

        lifecycleOwner.lifecycleScope.launch {
            // Opens the channel page by id, name and URL, passing big_pic_url rather than the
            // tile's pic_url.
            ComponentBus.with("Fm", "showAudioChannelPage").apply {
                params["channelId"] = channelList[position].channel_id
                params["channelName"] = channelList[position].name
                params["url"] = channelList[position].url
                params["imageUrl"] = channelList[position].big_pic_url
            }.call<Unit>()
        }
    }

    companion object {
        /**
         * Shadow geometry is fixed, and select receives the same colour for both theme cases, so
         * this call gives the same shadow colour whichever case applies.
         */
        fun applyShadowStyle(v: View, themeColors: ThemeColors) {
            v.findViewById<View>(ViewIds.shadow).setShadow(2f, 2f, 2f, 2f, 9.5f, themeColors.select("#26133660", "#26133660"), 0f, 1f, 0f)
        }

        private  fun applyTitleColor(v: View, themeColors: ThemeColors){
            // ThemeColors.select picks between a dark and a light title colour.
            v.findViewById<TextView>(ViewIds.title).setTextColor(themeColors.select("#FF181818","#FFE0E0E0"))
        }
    }
}
