/*
 * Holds the display and interaction state for one row of a news list, built from an ArticleInfo.
 * mapItem picks a branch by the article's kind and fills picture URLs, an HTML subtitle, audio and
 * voice flags and the recommended flag. For banners it builds child rows, waiting for each ad
 * entry to load before inserting it. LiveData fields such as textColor, nextVisible and the
 * visibility flags feed the row's bindings. textColor is recomputed from the theme and the read
 * state. Playback, ads, login, routing and statistics are reached through ComponentBus calls by
 * name. Observers and launched coroutines run on the lifecycleOwner's lifecycleScope.
 */
package app.article

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import adapter.BaseListAdapter

import cn.britelor.component_bus.ComponentBus

import com.bumptech.glide.Glide
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.utils.UtilsEventObserver

import app.App
import common.R as CommonR

import app.util.ActivityTracker
import app.util.ChannelStore
import app.util.DimensionUtils
import app.storage.PreferenceStore
import app.util.ScreenUtils
import app.util.TimeConfig
import app.util.ToastUtils
import app.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import resources.NewsComponent
import news.R

import org.json.JSONObject

import java.util.ArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import statistics.StatisticsBuilder

import app.json.GenericType
import app.json.JsonUtils
import app.json.NetworkMonitor

import adapters.appendSpan

import theme.ThemeColors
import theme.ThemeState

import app.device.IdGenerator
import app.device.formatDateOrRelative
import app.device.formatRelativeTime
import app.device.isGoogleMarket

/**
 * Per-row state for an article list item: mapItem() fills the display fields for the item's kind, and
 * the LiveData fields drive the row's bindings.
 */
class ArticleInfoOptions(
    val articleInfo: ArticleInfo,
    val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager?,
    val channelInfo: ChannelInfo? = null,
    private val expName: String? = "",
    private val isNight: Boolean = false,
    private val listType: Int
) {
    /**
     * Set only by updateAudioFlag, so it stays false for kinds whose mapItem branch never calls
     * it, such as ad, banner, summary and the early-return kinds.
     */
    var audioAvailable = false  //是否拥有音频消息
        private set
    /**
     * Written from mapSummary's login observer, so it can change after mapItem has returned; it is
     * a plain var, so bindings only see a new value when they read it again.
     */
    var summaryText: CharSequence? = null //摘要内容
    var permissionText: CharSequence? = null //权限提示
    var contentView: View? = null

    //列表需要展示的文本信息
    var infoText: Spanned? = null
        private set
    /**
     * After loadFirstPic this is never null, because split always yields at least one element; an
     * empty pics string gives an empty URL here.
     */
    var firstPic: String? = null
        private set


    /**
     * Chooses the voice variant of every audio icon in updatePicIcon and setAudioIcon.
     */
    var hasVoiceAudio = false            //是否拥有有声新闻
        private set
    var authorImg: String? = null        //作者头像
        private set

    var isRecommended = false            //是否在推荐栏目中
        private set

    /**
     * The next row's kind decides visibility: for example, if the next item is a banner, or this
     * is the last position, false is posted; any other kind posts true. The next item must be
     * non-null, because of the !! assertion.
     */
    fun updateNextVisible(adapter: BaseListAdapter<ArticleInfoOptions>, position: Int) {
        if (position + 1 < adapter.itemCount) {
            val nextData = adapter.getItem(position + 1)!!.articleInfo
            nextVisible.postValue(!(nextData.isBanner() || nextData.isFocus() || nextData.isIndexData() || nextData.isEntrance() || nextData.isMini()))
        } else {
            nextVisible.postValue(false)
        }
    }

    /**
     * The liveData builder only runs while something observes it, for example mapSummary's
     * observer. If the Usercenter call fails, it emits false once. If the call succeeds it mirrors
     * the returned LiveData, and it emits nothing when the call carries no data. clickBjjx reads
     * value directly and treats null as logged out.
     */
    val loginLiveData = liveData<Boolean> {
        val booleanLiveData =
            ComponentBus.with("Usercenter", "isLoginLiveData").call<LiveData<Boolean>>()
        if (!booleanLiveData.isSuccess) {
            emit(false)
        } else {
            booleanLiveData.data?.let {
                emitSource(it)
            }
        }
    }
    /**
     * Read state of this article: set by refreshCollectedFlag from the shared read-id set and by
     * clickItem after a tap.
     */
    private val collectedFlag = MutableLiveData<Boolean>(false)
    /**
     * In night mode init replaces this with a source that only ever emits Night.
     */
    var themeLiveData: LiveData<ThemeColors> = ThemeState.instance
        private set
    /**
     * Recomputed by updateTitleColor whenever a source registered in init emits.
     */
    val textColor = MediatorLiveData<Int>()

    //栏目标题对应的图标
    val iconDrawable = MutableLiveData<Drawable?>()
    val imageDrawableLiveData = liveData<Boolean> {
        emitSource(iconDrawable.map {
            it != null
        })
    }
    /**
     * Posted by updateNextVisible from the kind of the following adapter item.
     */
    val nextVisible = MutableLiveData(false)
    /**
     * Child rows of a banner, filled by mapBanner; loaded ads are inserted at their requested
     * positions.
     */
    val items: MutableList<ArticleInfoOptions> = ArrayList()

    private var infoSpannable = MutableLiveData<SpannableStringBuilder?>()
    /**
     * -1 means the title's real line count has not been measured yet; bindTitle caches the count
     * here after the first layout.
     */
    private var lineCount = -1

    private var drawableLiveData = MutableLiveData<Drawable>()

    /**
     * Both flags are driven by mapSummary's login observer.
     */
    val editorPowerVisible = MutableLiveData(false)
    val freeVisible = MutableLiveData(false)
    /**
     * Set by mapSummary, using the editor's label text or a fixed default when the bean has none.
     */
    var carefullyLabel = MutableLiveData<String>()
        private set

    /**
     * Posted by updateTitleFlags.
     */
    val hasPicNum = MutableLiveData(false)

    /**
     * Bottom flags cycled by updateTitleFlags from the row position.
     */
    val collectedFlagBottom = MutableLiveData<Boolean>(false)
    val playingFlag = MutableLiveData(false)
    /**
     * The flags rotate with position % 3: for example, position 4 gives remainder 1, so only
     * playingFlag is true; position 5 gives 2, so only collectedFlagBottom is true. When picThree
     * is blank, both are posted false afterwards; postValue keeps only the latest pending value,
     * so those later posts win.
     */
    fun updateTitleFlags(position: Int) {
        when (position % 3) {
            0 -> {
                playingFlag.postValue(false)
                collectedFlagBottom.postValue(false)
            }
            1 -> {
                playingFlag.postValue(true)
                collectedFlagBottom.postValue(false)
            }
            2 -> {
                playingFlag.postValue(false)
                collectedFlagBottom.postValue(true)
            }
        }
        if (picThree.isNullOrBlank()) {
            playingFlag.postValue(false)
            collectedFlagBottom.postValue(false)
        }
        // Only the exact string "0" counts as having no picture count; an empty pic_num still
        // posts true.
        hasPicNum.postValue(articleInfo.pic_num != "0")
    }


    /**
     * Uses the same key that clickItem adds: article_id for listType 2, otherwise id.
     */
    fun refreshCollectedFlag() {
        collectedFlag.postValue(NewsComponent.readItemIdSet.contains(if (listType == 2) articleInfo.article_id else articleInfo.id))
    }

    fun resetAdFlag() {

    }

    /**
     * Filled by loadPics; picTwo and picThree are set only when pics has at least three segments.
     */
    var picOne: String? = null
        private set
    var picTwo: String? = null
        private set
    var picThree: String? = null
        private set
    /**
     * Returns null for non-ad items or items without an adBean. Otherwise it returns the ad
     * module's LiveData, which can itself be null if the call carries no data. The height follows
     * the bean's proportion: for example, a screen width of 1080 and a proportion of 0.5 request
     * 540. The activity is passed only while ActivityTracker holds one, and a null adTag is sent
     * as an empty string.
     */
    fun loadAdData(
        slot: Int,
        adTag: String? = null
    ): LiveData<Triple<String, Any?, View>>? {
        return if (articleInfo.isAd() && articleInfo.adBean != null) {
            val screenWidth = ScreenUtils.getScreenWidth()
            val callSync =
                ComponentBus.with("Ad", "loadAdForId")
                    .apply {
                        ActivityTracker.currentActivity.get()?.let {
                            this.params["activity"] = it
                        }
                    }
                    .apply { this.params["width"] = screenWidth }
                    .apply { this.params["height"] = (screenWidth * (this@ArticleInfoOptions.articleInfo.adBean!!.proportion).toDouble()).toInt() }
                    .apply { this.params["id"] = (this@ArticleInfoOptions.articleInfo.adBean!!.ad_id) }
                    .apply {
                        this.params["slot"] = slot
                    }.apply {
                        this.params["adTag"] = adTag ?: ""
                    }
                    .callSync<LiveData<Triple<String, Any?, View>>>()
            callSync.data
        } else {
            null
        }
    }

    /**
     * Checks the kind predicates in this fixed order, and the first match decides the branch, so
     * an item that satisfies two predicates takes the earlier one. Items matching none fall
     * through to the default at the end. slot is used only for banners. The function is suspend
     * because mapBanner waits for banner ads. It returns this so callers can chain.
     */
    suspend fun mapItem(slot: Int): ArticleInfoOptions {
        if (articleInfo.isAd())
            return this
        if (articleInfo.isAdVideo()) {
            resetPics()
            loadFirstPic()
            return this
        }
        if (articleInfo.isAudiovisual()) {
            resetPics()
            buildSubtitle()
            loadFirstPic()
            return this
        }
        if (articleInfo.isBanner()) {
            this.mapBanner(slot)
            return this
        }
        if (articleInfo.isBigPic()) {
            resetPics()
            buildSubtitle()
            loadFirstPic()
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            updateRecommended(channelInfo)
            return this
        }
        if (articleInfo.isEditorChoose()) {
            loadFirstPic()
            return this
        }
        if (articleInfo.isEntrance()) {
            return this
        }
        if (articleInfo.isFM()) {
            return this
        }
        if (articleInfo.isFocus()) {
            return this
        }
        if (articleInfo.isIndexData()) {
            return this
        }
        if (articleInfo.isMultiPic()) {
            resetPics()
            buildSubtitle()
            loadPics()
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            updateRecommended(channelInfo)
            return this
        }
        if (articleInfo.isPhotos()) {
            resetPics()
            loadPics()
            buildSubtitle()
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            return this
        }
        if (articleInfo.isRightPic()) {
            resetPics()
            buildSubtitle()
            loadFirstPic()
            updateIcon(articleInfo)
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            updateRecommended(channelInfo)
            return this
        }
        if (articleInfo.isSummary()) {
            mapSummary()
            return this
        }
        if (articleInfo.isVideo()) {
            resetPics()
            buildSubtitle()
            loadFirstPic()
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            updateRecommended(channelInfo)
            return this
        }
        if (articleInfo.isZL()) {
            resetPics()
            buildSubtitle()
            updateAuthorImg(articleInfo)
            updateAudioFlag(articleInfo)
            updateVoiceFlag(articleInfo)
            updateRecommended(channelInfo)
            return this
        }
        if (articleInfo.isRelatedTopic()) {
            resetPics()
            return this
        }
        if (articleInfo.isPerson()) {
            return this
        }
        if (articleInfo.isCompanyPerson()) {
            return this
        }
        if (articleInfo.isCompany()) {
            return this
        }
        // Default for any unmatched kind: a subtitle and flags are set, but no picture is loaded.
        resetPics()
        buildSubtitle()
        updateAudioFlag(articleInfo)
        updateVoiceFlag(articleInfo)
        updateRecommended(channelInfo)
        return this

    }

    //有声新闻
    private fun updateAudioFlag(articleInfo: ArticleInfo) {
        // Only audioStatus "2" marks audio as available; clickAudio applies the same test when it
        // builds the playlist.
        audioAvailable = articleInfo.audioStatus == "2"
    }

    private fun updateVoiceFlag(articleInfo: ArticleInfo) {
        hasVoiceAudio = articleInfo.hasVoiceAudio == "1"
    }

    //作者头像
    private fun updateAuthorImg(articleInfo: ArticleInfo) {
        authorImg = articleInfo.author_img
    }

    /**
     * Each entry gets its list index before it is wrapped, and child rows share this row's owner,
     * fragment manager, channel, expName and listType. Ad entries are awaited one at a time, so
     * later entries wait until the earlier ad reports Success or Failed. Failed ads are dropped,
     * but the counter still advances for them.
     */
    private suspend fun mapBanner(slot: Int) {
        var i = 0
        articleInfo.bannerList?.forEach {
            it.index = i
            val aio =
                ArticleInfoOptions(it, this.lifecycleOwner, this.fragmentManager, channelInfo, expName, listType = listType)
            if (aio.articleInfo.isAd()) {
                awaitBannerAd(aio, slot)?.let {
                    // The index has already been clamped by awaitBannerAd to the current items
                    // size: for example, with two items and ad_position "5", the ad is appended at
                    // index 2.
                    items.add(it.first, it.second)
                }
            } else {
                aio.clearState()
                aio.loadFirstPic()
                items.add(aio)
            }
            i++
        }

    }

    //构建副标题
    fun buildSubtitle() {
        val builder = StringBuilder()
        if (this.articleInfo.isZL()) {
            var zl: String? = ""
            //专栏类型的，如果是在首页和每日推荐或编辑精选频道就展示频道名称，其它频道取专栏作者名称
            zl = if (this.channelInfo?.isHomePage() == true || this.channelInfo?.isRecommendPage() == true
                || this.channelInfo?.isEditorChoicePage() == true
            ) {
                "${this.articleInfo.channel_name}·${this.articleInfo.author_name}"
            } else {
                "${this.articleInfo.author_name}"
            }
            if (zl.isNotEmpty()) builder.append(zl).append("　")
        }
        //标签
        if (this.articleInfo.tag_name.isNotEmpty()) {
            // The font tag makes Html.fromHtml color only the tag name.
            builder.append(
                String.format(
                    "<font color=\"#2C9EFF\">%s</font>", this.articleInfo.tag_name
                )
            ).append("　")
        }
        //如果是首页、每日推荐、编辑精选和免费频道可显示频道名称
        if (this.channelInfo?.isHomePage() == true || this.channelInfo?.isRecommendPage() == true
            || this.channelInfo?.isEditorChoicePage() == true || this.channelInfo?.isFreePage() == true
        ) {
            // Column items are skipped here because their column branch above already adds the
            // channel name on these pages.
            if (this.articleInfo.channel_name.isNotEmpty() && !this.articleInfo.isZL()) builder.append(
                this.articleInfo.channel_name
            ).append("　")
        }
        //评论数
        if (this.articleInfo.comment_num.isNotEmpty() && this.articleInfo.comment_num.toInt() > 0 && !ChannelStore.isGoogleMarket()) {
            builder.append(
                when {
                    (this.articleInfo.comment_num.toInt() > 999) -> {
                        "999+"
                    }
                    else -> {
                        "${this.articleInfo.comment_num}"
                    }
                }
            ).append("评论").append("　")
        }
        //时间段处理问题
        if (!(this.channelInfo?.isHomePage() == true || this.articleInfo.isRelatedTopic())) {
            builder.append(
                if (this.channelInfo?.isRecommendPage() == true)
                    TimeConfig.formatRelativeTime(this.articleInfo.time.toLong())
                else if (this.channelInfo?.isFreePage() == true) TimeConfig.formatRelativeTime(
                    this.articleInfo.time.toLong()
                ) else if (this.channelInfo?.isEditorChoicePage() == true) TimeConfig.formatRelativeTime(
                    this.articleInfo.time.toLong()
                ) else TimeConfig.formatDateOrRelative(
                    this.articleInfo.time.toLong()
                )
            )
        }
        this.infoText = Html.fromHtml(builder.toString())
    }

    fun updateRecommended(channelInfo: ChannelInfo?) {
        // A null channel counts as not recommended.
        isRecommended = channelInfo?.isRecommendPage() ?: false
    }

    /**
     * States 0 and 2 load static icons through Glide. State 1 sets the resource directly so the
     * drawable can be cast to AnimationDrawable and started; that resource must be an animation
     * list. Any other state leaves the icon unchanged.
     */
    private fun updatePicIcon(state: Int, leftIcon: ImageView) {
        when (state) {
            0 -> {
                Glide.with(Utils.appContext).asDrawable().load(
                    if (hasVoiceAudio) {
                        CommonR.drawable.audio_idle_voice
                    } else {
                        CommonR.drawable.audio_idle
                    }
                ).into(leftIcon)
            }
            1 -> {
                leftIcon.setImageResource(
                    if (hasVoiceAudio) {
                        CommonR.drawable.audio_playing_voice
                    } else {
                        CommonR.drawable.audio_playing
                    }
                )
                (leftIcon.drawable as AnimationDrawable).start()
            }
            2 -> {
                Glide.with(Utils.appContext).asDrawable().load(
                    if (hasVoiceAudio) {
                        CommonR.drawable.audio_pause_voice
                    } else {
                        CommonR.drawable.audio_pause
                    }
                ).into(leftIcon)
            }
        }


    }

    fun loadFirstPic() {
        val pics = this.articleInfo.pics.split("#")
        // The first '#'-separated segment: for example, "a.jpg#b.jpg" gives "a.jpg".
        firstPic = if (pics.isNotEmpty()) pics[0] else null
    }

    private fun updateIcon(articleInfo: ArticleInfo) {
        // Only icon_tag "1" or "2" yields a drawable; anything else posts null.
        val icon = when (articleInfo.icon_tag) {
            "1" -> {
                AppCompatResources.getDrawable(Utils.appContext, R.drawable.icon_tag_first)
            }
            "2" -> {
                AppCompatResources.getDrawable(Utils.appContext, R.drawable.icon_tag_second)
            }
            else -> {
                null
            }
        }
        // postValue allows this to run off the main thread, since mapItem is a suspend function.
        iconDrawable.postValue(icon)
    }

    /**
     * Fewer than three segments fill only picOne: for example, "a#b" sets picOne to a and leaves
     * picTwo and picThree as before. "a#b#c#d" uses the first three.
     */
    fun loadPics() {
        val pics = this.articleInfo.pics.split("#")
        if (pics.isNotEmpty()) {
            this.picOne = pics[0]
            if (pics.size >= 3) {
                this.picTwo = pics[1]
                this.picThree = pics[2]
            }
        }
    }

    /**
     * themeLiveData has to be swapped before it is added as a source, so that textColor follows
     * the replacement. In night mode the read state is not a source, so read changes recolor the
     * title only when the theme source emits.
     */
    init {
        if (isNight) {
            themeLiveData = liveData {
                emit(ThemeColors.Night)
            }
        } else {
            textColor.addSource(collectedFlag) {
                updateTitleColor()
            }
        }
        textColor.addSource(themeLiveData) {
            updateTitleColor()
        }
        // LiveData.observe must be called on the main thread, hence Dispatchers.Main; every theme
        // change calls resetPics.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            ThemeState.instance.observe(lifecycleOwner) {
                resetPics()
            }
        }
    }

    private fun resetPics() {

    }

    fun openFmPage() {
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
    }

    //摘要处理
    fun mapSummary() {
        App.applicationScope.launch(Dispatchers.Main) {
            this@ArticleInfoOptions.carefullyLabel.postValue(articleInfo.freeChannelDocBean?.carefully ?: "编辑精选")
            loginLiveData.observe(lifecycleOwner) {
                if (it) {
                    freeVisible.postValue(true)
                    editorPowerVisible.postValue(false)
                    when (this@ArticleInfoOptions.articleInfo.editorChoosePower) {
                        0 -> {
                            summaryText = this@ArticleInfoOptions.articleInfo.freeChannelDocBean?.carefullylater
                        }
                        1 -> {
                            freeVisible.postValue(false)
                        }
                        //时限锁
                        2 -> {
                            if (!this@ArticleInfoOptions.articleInfo.freeChannelDocBean?.bottomtag.isNullOrBlank()) {
                                // The prefix before "XX" is unchanged by the replacement, so this
                                // index stays valid in the new string. For example, "Left XX days"
                                // with 7 remaining days becomes "Left 7 days", and the span covers
                                // index 5 to 6. Without "XX" the index is -1 and no spans are set.
                                val indexTag = this@ArticleInfoOptions.articleInfo.freeChannelDocBean?.bottomtag?.indexOf("XX") ?: 0
                                val remainingDays =
                                    this@ArticleInfoOptions.articleInfo.remainingDays.toString()
                                val spanable = SpannableString(
                                    this@ArticleInfoOptions.articleInfo.freeChannelDocBean?.bottomtag?.replace(
                                        "XX",
                                        remainingDays
                                    )
                                )
                                if (indexTag >= 0) {
                                    spanable.setSpan(
                                        AbsoluteSizeSpan(18, true),
                                        indexTag,
                                        indexTag + remainingDays.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        indexTag,
                                        indexTag + remainingDays.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                summaryText = spanable
                            } else {
                                val permissionText =
                                    Utils.appContext.getString(R.string.permission_summary)
                                // Without a bottom tag, the remaining days are formatted into the
                                // permission_summary string resource.
                                val result = String.format(
                                    permissionText, this@ArticleInfoOptions.articleInfo.remainingDays
                                )
                                summaryText = result
                            }
                        }
                    }
                } else {
                    freeVisible.postValue(false)
                    //未登录展示摘要
                    if (articleInfo.freeChannelDocBean?.carefullylater.isNullOrEmpty()) {
                        editorPowerVisible.postValue(false)
                    } else {
                        permissionText = articleInfo.freeChannelDocBean?.carefullylater
                        editorPowerVisible.postValue(true)
                    }
                }
            }
        }
    }

    //小程序页面展示
    fun openMiniPage() {
        // Opens the mini page, then records the miniCardClick event; both calls are synchronous.
        ComponentBus.with("Mini", "showMiniPage").callSync<Any>()
        ComponentBus.with("Statistics", "gioEvent").apply {
            this.params["eventId"] = "miniCardClick"
        }.callSync<Any>()
    }

    //标题颜色
    fun updateTitleColor() {
        // Night applies if either the global theme is Night or the row was created with isNight.
        // The read state and night mode together choose one of four colors, and the result is
        // posted to textColor.
        val isPreferNight = ThemeState.instance.value == ThemeColors.Night || isNight
        val isRead = collectedFlag.value ?: false
        val color: Int = if (!isPreferNight) {
            if (isRead) {
                Color.parseColor("#FF999999")
            } else {
                Color.parseColor("#FF181818")
            }
        } else {
            if (isRead) {
                Color.parseColor("#FF747474")
            } else {
                Color.parseColor("#FFE0E0E0")
            }
        }
        textColor.postValue(color)
    }


    fun clickBjjx() {
        // A null value, which is what it holds when nothing has observed loginLiveData, takes the
        // login branch.
        if (this.loginLiveData.value == true) {
            val channel = ChannelInfo().apply {
                this.id = "1111"
                this.ui_type = 2
                this.data_url = "https://gateway.example/api/app-api/channelList/recommendNewsFreeChannel"
                this.name = Utils.appContext.getString(R.string.component_news_editor_choose)
            }
            val intent =
                Intent(Utils.appContext, ChannelNewsActivity::class.java).apply {
                    this.putExtra("channel", channel)
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            Utils.appContext.startActivity(intent)
        } else {
            // The flag is stored before the login page is requested; the Usercenter call is a
            // suspend call, so it runs in the lifecycle scope.
            PreferenceStore.putBoolean("switch_login_from_free_channel", true)
            this.lifecycleOwner.lifecycleScope.launch {
                ComponentBus.with("Usercenter", "showLoginPage").call<Any?>()
            }
        }
        // Recorded whether or not the user is logged in.
        ComponentBus.with("Statistics", "gioEvent").apply {
            this.params["eventId"] = "bjjxDetail"
        }.callSync<Any>()
    }

    /**
     * Builds a playlist from every row with a non-blank id and audioStatus "2", then plays it
     * starting at the tapped row. For example, rows [A audio, B none, C audio] with position 2
     * give the playlist [A, C] and index 1. A tapped row without audio leaves choiceIndex at -1,
     * so nothing plays, although audio_open_type is still written. Every element must be an
     * ArticleInfoOptions, because of the unchecked cast.
     */
    fun clickAudio(list: ArrayList<*>, position: Int) {
        (list as? List<*>)?.let {
            this.lifecycleOwner.lifecycleScope.launch {
                var choiceIndex = -1
                val audioList = ArrayList<ArrayMap<String, Any?>>()
                list.forEach { item ->
                    val aio = item as ArticleInfoOptions
                    if (aio.articleInfo.id.isNotBlank()) {
                        val map = ArrayMap<String, Any?>()
                        if (aio.articleInfo.audioStatus == "2") {
                            map["id"] = aio.articleInfo.id
                            map["audio_title"] = aio.articleInfo.title
                            map["audio_image_url"] = aio.articleInfo.audio_image_url
                            map["source_id"] = aio.articleInfo.source_id
                            map["web_url"] = aio.articleInfo.web_url
                            try {
                                // A non-numeric article_type leaves this key out of the map.
                                map["article_type"] = aio.articleInfo.article_type.toInt()
                            } catch (ex: Exception) {
                            }
                            map["audioIsCheckAuth"] = aio.articleInfo.audioIsCheckAuth
                            map["productCodeList"] = aio.articleInfo.product_code
                            map["aType"] = aio.articleInfo.aType
                            map["tabFrom"] = aio.articleInfo.tabFrom
                            map["appChannel"] = aio.articleInfo.appChannel
                            map["impPosition"] = aio.articleInfo.impPosition
                            // Converts the zero-based list index to the one-based value that is
                            // sent.
                            map["index"] = aio.articleInfo.index + 1
                            //埋点
                            map["sessionId"] =
                                IdGenerator.newUniqueId()
                            //源sessionId
                            map["sourceSessionId"] = aio.articleInfo.sessionId
                            audioList.add(map)
                        }
                    }
                }
                //查找相关位置
                audioList.indices.forEach {
                    // If ids repeat, the last match wins.
                    if (audioList[it]["id"] == (list[position] as ArticleInfoOptions).articleInfo.id) {
                        choiceIndex = it
                    }
                }
                PreferenceStore.putString("audio_open_type", "2")
                if (choiceIndex != -1) {
                    ComponentBus.with("Audio", "playAudioList").let {
                        it.params["index"] = choiceIndex
                        this@ArticleInfoOptions.channelInfo?.let { info ->
                            it.params["listId"] = info.id
                        }
                        it.params["categoryId"] =
                            (list[position] as ArticleInfoOptions).articleInfo.category_id
                        it.params["categoryName"] =
                            (list[position] as ArticleInfoOptions).articleInfo.category_name
                        // The anonymous GenericType subclass captures Array<Any> as a runtime type
                        // for the Moshi adapter, and the playlist is sent as a JSON string.
                        val type = object : GenericType<Array<Any>>() {}.type
                        it.params["audioJson"] = (if (type != null) JsonUtils.moshi.adapter<Array<Any>>(type)
                            .toJson(audioList.toTypedArray<Any>()) else null).toString()
                        // The fragment manager is optional and passed only when present.
                        fragmentManager?.let { manager ->
                            it.params["fragmentManager"] = manager
                        }
                        it.call<Any>()
                    }
                }
            }
        }
    }

    /**
     * Shows the idle icon first, then follows the player's state stream for as long as
     * lifecycleOwner lives. Only states 0, 2, 4 and 11 that carry a bundle are handled. If the
     * bundle's currentMediaId is this article's id, the icon follows playState; otherwise it is
     * reset to idle.
     */
    fun setAudioIcon(imageView: ImageView) {
        Glide.with(Utils.appContext).asDrawable()
            .load(if (hasVoiceAudio) CommonR.drawable.audio_idle_voice else CommonR.drawable.audio_idle).into(imageView)
        this.lifecycleOwner.lifecycleScope.launch {
            ComponentBus.with("Audio", "getPlayStateCallback")
                .call<LiveData<Pair<Int, Bundle?>>>().data?.let { data ->
                    UtilsEventObserver.observe(data, lifecycleOwner) {
                        //获取音频播放信息
                        val state = it.first
                        val bundle = it.second
                        if (bundle != null) {
                            if (state == 0 || state == 2 || state == 4 || state == 11) {
                                if (this@ArticleInfoOptions.articleInfo.id == bundle["currentMediaId"]) {
                                    updatePicIcon(bundle.getInt("playState"), imageView)
                                } else {
                                    Glide.with(Utils.appContext).asDrawable()
                                        .load(if (hasVoiceAudio) CommonR.drawable.audio_idle_voice else CommonR.drawable.audio_idle)
                                        .into(imageView)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * On the first bind the line count is estimated, margins are applied, and after layout the
     * real count is read and cached. Margins are reapplied only if the real count is 3 and the
     * estimate was not. Later binds use the cached count. The available width is the screen width
     * minus 45dp minus cardWidth.
     */
    fun bindTitle(title: TextView, description: TextView, delete: ImageView) {
        if (lineCount < 0) {
            val margin = DimensionUtils.dpToPx(45)
            val picWidth = cardWidth
            val lines = measureTitleLines(title, (ScreenUtils.getScreenWidth() - margin - picWidth).toFloat())
            setMargins(description, delete, lines, picWidth)
            title.post {
                lineCount = title.lineCount
                //实际为三行而估算不是三行时重新设置边距
                if (title.lineCount == 3 && lines != 3) {
                    setMargins(description, delete, title.lineCount, cardWidth)
                }
            }
        } else {
            setMargins(description, delete, lineCount, cardWidth)
        }
    }

    /**
     * The title text is chosen by the same rule as the bindings: operate_title only for group "B"
     * when it is non-empty. Adding 0.999 rounds up: for example, 700 over 300 gives 3, while
     * exactly 600 over 300 gives 2. Word wrapping is not taken into account.
     */
    private fun measureTitleLines(tv: TextView, width: Float): Int {
        val paint = tv.paint
        val titleWidth = paint.measureText(
            if (this.articleInfo.titleGroup.isNotEmpty() && this.articleInfo.titleGroup == "B" && this.articleInfo.operate_title.isNotEmpty()) this.articleInfo.operate_title else this.articleInfo.title
        )
        return (titleWidth / width + 0.999).toInt()
    }

    /**
     * Only vThree's marginEnd changes: picWidth for fewer than three lines, otherwise -15dp. Both
     * views then request layout.
     */
    private fun setMargins(tvTitle: TextView, vThree: ImageView, lines: Int, picWidth: Int) {
        val layoutParamsTitle = tvTitle.layoutParams as RelativeLayout.LayoutParams
        val layoutParamsThree = vThree.layoutParams as RelativeLayout.LayoutParams
        val margin: Int
        if (lines < 3) {
            margin = picWidth
        } else {
            margin = -DimensionUtils.dpToPx(15).toInt()
        }
        layoutParamsThree.marginEnd = margin
        tvTitle.requestLayout()
        vThree.requestLayout()
    }

    /**
     * Computed once, on first use of the companion, from the screen width at that time. For
     * example, 1080px at density 3 is below 610dp, so cardWidth is (1080 - 108) / 3 = 324, and
     * cardHeight is (1080 - 90) * 9 / 16 = 556.
     */
    companion object {
        val cardWidth: Int
        val cardHeight: Int

        init {
            cardWidth =
                (if (ScreenUtils.getScreenWidth() > DimensionUtils.dpToPx(610)) DimensionUtils.dpToPx(
                    126
                ) else ((ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(36)) / 3)).toInt()

            cardHeight =
                ((ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(30)) * 9 / 16).toInt()
        }
    }

    /**
     * Suspends until the ad's LiveData reports Success or Failed. It resumes with null for non-ad
     * items, items without an adBean, an unsuccessful call, or Failed. The width is the screen
     * width minus 56dp, and the height follows the bean's proportion.
     */
    suspend fun awaitBannerAd(
        aio: ArticleInfoOptions,
        slot: Int
    ): Pair<Int, ArticleInfoOptions>? = suspendCoroutine { continuation ->
        lifecycleOwner.lifecycleScope.launch {
            if (!aio.articleInfo.isAd() || aio.articleInfo.adBean == null) {
                continuation.resume(null)
                return@launch
            }

            val width = (ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(56)).toInt()
            val call = ComponentBus.with("Ad", "loadAdForId")
                .apply {
                    ActivityTracker.currentActivity.get()?.let {
                        this.params["activity"] = it
                    }
                }
                .apply { this.params["width"] = width }
                .apply { this.params["height"] = (width * (aio.articleInfo.adBean!!.proportion).toDouble()).toInt() }
                .apply { this.params["id"] = (aio.articleInfo.adBean!!.ad_id) }
                .apply { this.params["slot"] = slot }
                .call<LiveData<Triple<String, Any?, View>>>()
            if (!call.isSuccessAndDataNotNull()) {
                continuation.resume(null)
            } else {
                call.data!!.observe(this@ArticleInfoOptions.lifecycleOwner, object :
                    Observer<Triple<String, Any?, View>> {
                    override fun onChanged(adState: Triple<String, Any?, View>) {
                        when (adState.first) {
                            "Success" -> {
                                aio.contentView = adState.third
                                // An empty or out-of-range ad_position appends the ad. For
                                // example, with three items, "1" gives 1 while "7" and "-2" give
                                // 3.
                                val adPos =
                                    if (aio.articleInfo.adBean?.ad_position.isNullOrEmpty()) this@ArticleInfoOptions.items.size else if ((aio.articleInfo.adBean!!.ad_position.toInt() > this@ArticleInfoOptions.items.size) || (aio.articleInfo.adBean!!.ad_position.toInt() < 0)) this@ArticleInfoOptions.items.size else aio.articleInfo.adBean!!.ad_position.toInt()
                                continuation.resume(Pair(adPos, aio))
                            }
                            "Failed" -> continuation.resume(null)
                            "Click" -> {
                                val data = adState.second
                                val map =
                                    if (data is String) data else null
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * For example, a 48 by 24 drawable gives 2.0, which is used to size icons to a fixed height.
     */
    private fun getAspectRatio(drawable: Drawable): Float {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        return width.toFloat() / height
    }


    /**
     * 标签显示
     *
     * @param textView
     */
    fun bindTitleText(textView: TextView) {
        //标题
        textView.text =
            if (this.articleInfo.titleGroup.isNotEmpty() && this.articleInfo.titleGroup == "B" && this.articleInfo.operate_title.isNotEmpty()) this.articleInfo.operate_title else this.articleInfo.title

        // Asks the AddTitleIcon module for a drawable. aType is sent only when it is non-empty,
        // parsed as an Int. If a drawable comes back, it is appended after a space, 18dp high and
        // scaled to its aspect ratio: for example, a 40 by 20 image becomes 36dp wide.
        val call = ComponentBus.with("AddTitleIcon", "execute").apply {
            if (this@ArticleInfoOptions.articleInfo.aType.isNotEmpty()) this.params["aType"] =
                this@ArticleInfoOptions.articleInfo.aType.toInt()
            this.params["listType"] = this@ArticleInfoOptions.listType
            this.params["freeDuration"] = this@ArticleInfoOptions.articleInfo.fee_duration
            this@ArticleInfoOptions.channelInfo?.let {
                this.params["channelId"] = it.id
            }
        }.callSync<Drawable>()
        if (call.isSuccess && call.data != null) {
            textView.append(" ")
            textView.appendSpan(
                "clc", null,
                call.data!!, DimensionUtils.dpToPxFloat(18 * getAspectRatio(call.data!!)).toInt(),
                DimensionUtils.dpToPxInt(18).toInt()
            )
        }

    }

    /**
     * 标签显示
     *
     * @param textView
     */
    fun bindTitleTextWithIcon(textView: TextView) {
        // Clears the text first because the content below is appended.
        textView.text = ""
        // Article type "5" gets a topic label span in front of the title.
        if (this.articleInfo.article_type == "5") {
            textView.appendSpan("专题", R.drawable.topic_label, null)
            textView.append(" ")
        }
        // Group "B" with a non-empty operate_title shows operate_title; otherwise the plain title
        // is used.
        textView.append(
            if (this.articleInfo.titleGroup.isNotEmpty() && this.articleInfo.titleGroup == "B" && this.articleInfo.operate_title.isNotEmpty()) this.articleInfo.operate_title else this.articleInfo.title
        )

        // Same icon request and sizing as in bindTitleText.
        val call = ComponentBus.with("AddTitleIcon", "execute").apply {
            if (this@ArticleInfoOptions.articleInfo.aType.isNotEmpty()) this.params["aType"] =
                this@ArticleInfoOptions.articleInfo.aType.toInt()
            this.params["listType"] = this@ArticleInfoOptions.listType
            this.params["freeDuration"] = this@ArticleInfoOptions.articleInfo.fee_duration
            this@ArticleInfoOptions.channelInfo?.let {
                this.params["channelId"] = it.id
            }
        }.callSync<Drawable>()
        if (call.isSuccess && call.data != null) {
            textView.append(" ")
            textView.appendSpan(
                "clc", null,
                call.data!!, DimensionUtils.dpToPxFloat(18 * getAspectRatio(call.data!!)).toInt(),
                DimensionUtils.dpToPxInt(18).toInt()
            )
        }

    }

    fun clearState() {
    }

    @Suppress("unused")
    fun adjustImageHeight(view: View) {
        if (channelInfo?.isRecommendPage() == true) {
            val locations = IntArray(2)
            view.getLocationOnScreen(locations)
            val width = view.width
            val height = view.height
            val maxHeight = (ScreenUtils.getScreenHeight() / 2)
        }
    }

    /**
     * Does nothing beyond a failure toast while offline. Otherwise it marks the row as read, using
     * the same key as refreshCollectedFlag, and posts collectedFlag so the title recolors. It then
     * sends the statistics calls and opens the page last. The router call requires ActivityTracker
     * to hold an activity, because of the cast.
     */
    fun clickItem() {
        if (NetworkMonitor.isConnected) {
            NewsComponent.readItemIdSet.add(if (this.listType == 2) this.articleInfo.article_id else this.articleInfo.id)
            collectedFlag.postValue(true)
            if (this.articleInfo.id.isNotBlank()) {
                // The census bean is built and saved on the IO dispatcher, so it does not block
                // this synchronous path.
                this.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val builder = StatisticsBuilder.buildWeBankCensus(
                        this@ArticleInfoOptions.articleInfo,
                        this@ArticleInfoOptions.channelInfo?.let {
                            it.id
                        } ?: "", 3, 0
                    )
                    ComponentBus.with("Statistics", "saveWeBankCensusSuspend")
                        .apply { this.params["weBankBean"] = builder }.call<Any>()
                }
            }
            if (this.articleInfo.id.isNotBlank()) {
                val json = JSONObject()
                val titleFull =
                    if (this.articleInfo.titleGroup.isNotEmpty() && this.articleInfo.titleGroup == "B" && this.articleInfo.operate_title.isNotEmpty()) this.articleInfo.operate_title else this.articleInfo.title
                json.put("articleId", this.articleInfo.id)
                json.put("articleTitle", titleFull)
                ComponentBus.with("AbTest", "sendHuoShanData").apply {
                    this.params["event"] = "article_title_click"
                    this.params["json"] = json
                }.callSync<Any>()
            }

            // 埋点
            val addCensusJson: String
            val builder = ComponentBus.with("Content", "addContentTongJiInfo")
            // Article type "6" with a web_url reports that URL; otherwise the id is used, or
            // article_id for listType 2.
            val url =
                if (this.articleInfo.article_type == "6" && this.articleInfo.web_url != null) this.articleInfo.web_url!! else if (this.listType == 2) this.articleInfo.article_id else this.articleInfo.id
            builder.apply { this.params["articleId"] = url }
            addCensusJson = StatisticsBuilder.buildTongJiJson(
                this.articleInfo.record_id ?: "",
                this.articleInfo.index,
                this@ArticleInfoOptions.channelInfo?.let {
                    it.id
                } ?: "",
                this@ArticleInfoOptions.channelInfo?.let {
                    it.name
                } ?: "",
                this.listType == 1,
                if (this.listType == 2) this.articleInfo.article_id else this.articleInfo.id,
                this.articleInfo.tabFrom,
                this.articleInfo.impPosition,
                this.articleInfo.appChannel ?: "",
                this.articleInfo.sourceSessionId, this.articleInfo.index + 1 //index从0开始.所以需要加1
            ) as String
            builder.apply { this.params["json"] = addCensusJson }.callSync<Any>()
            ComponentBus.with("Statistics", "saveCxTracking").apply {
                this.params["cxTrackingBean"] = StatisticsBuilder.buildCxTracking(
                    "click_article",
                    this@ArticleInfoOptions.articleInfo.index + 1,
                    ArticleInfo().apply {
                        this.article_type = this@ArticleInfoOptions.articleInfo.article_type
                        this.id = if (this@ArticleInfoOptions.listType == 2) this@ArticleInfoOptions.articleInfo.article_id else this@ArticleInfoOptions.articleInfo.id
                        this.cxLogId =
                            if (this@ArticleInfoOptions.listType == 2) this@ArticleInfoOptions.articleInfo.article_id else this@ArticleInfoOptions.articleInfo.cxLogId
                        this.tabFrom = this@ArticleInfoOptions.articleInfo.tabFrom
                        this.impPosition = this@ArticleInfoOptions.articleInfo.impPosition
                        this.sourceSessionId = this@ArticleInfoOptions.articleInfo.sourceSessionId
                    }, this@ArticleInfoOptions.articleInfo.appChannel ?: "", true
                )
            }.callSync<Any>()
            //开始跳转
            val routerRequest = ComponentBus.with("Router", "startPage")
                .apply {
                    this.params["activity"] =
                        ActivityTracker.currentActivity.get() as Activity
                }.apply {
                    this.params["id"] =
                        if (this@ArticleInfoOptions.listType == 2) this@ArticleInfoOptions.articleInfo.article_id else this@ArticleInfoOptions.articleInfo.id
                }.apply {
                    this.params["url"] =
                        this@ArticleInfoOptions.articleInfo.web_url ?: ""
                }
            // isHttp and article_type are parsed to Int only when they are non-empty; ex3 is
            // passed as the referrer only when it is non-empty.
            if (this.articleInfo.isHttp.isNotEmpty()) routerRequest.params["isHttp"] =
                this.articleInfo.isHttp.toInt()
            if (this.articleInfo.article_type.isNotEmpty()) routerRequest.params["article_type"] =
                this.articleInfo.article_type.toInt()
            if (!this.articleInfo.ex3.isNullOrEmpty()) routerRequest.params["referrer"] =
                this.articleInfo.ex3.toString()
            routerRequest.params["tooltip"] = this.articleInfo.tooltip
            routerRequest.params["recordId"] = this.articleInfo.record_id ?: ""
            routerRequest.params["index"] = this.articleInfo.index
            routerRequest.callSync<Any>()
        } else {
            ToastUtils.toast(Utils.appContext.getString(R.string.component_news_net_fail))
        }
    }

}
