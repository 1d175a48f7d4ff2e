/*
 * Turns one AudioInfo into the display state for an audio list row: map() fills the title,
 * subject, summary, update time, visibility flags and first picture, or, for a banner row, builds
 * one child FmInfoOptions per entry in bannerItems. Ad children are awaited one after another,
 * because ads load through a ComponentBus LiveData whose callback is turned into a suspend result.
 * Title color is a MediatorLiveData that is recomputed whenever the theme or the read flag
 * changes. onItemClick sets that read flag, records tracking and opens the article, and
 * getStatusText posts statusColor as a side effect.
 */
package fm.home.item

import adapter.core.MultiTypeAdapter
import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import app.audio.tracking.AudioTrackingJson
import app.device.TimeFormatter
import app.device.ToastUtils
import app.generated2.FmComponent
import app.generated2.StringRes
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.home.info.AudioInfo
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import theme.ThemeColors
import theme.ThemeState

class FmInfoOptions(val audioInfo: AudioInfo, val lifecycleOwner: LifecycleOwner, private val expName: String) {
	var title: SpannableStringBuilder? = null //标题
		private set
	var subject: SpannableStringBuilder? = null //标签
		private set
	var summary: Spanned? = null //摘要
		private set
	var updateTime: SpannableStringBuilder? = null //更新时间
		private set
	var view: View? = null //广告视图
	var pictureUrl: String? = null //首图
		private set
	val theme = ThemeState //主题
	/**
	 * Emits false when the user-center call fails. A successful call with null data emits nothing,
	 * and any other result mirrors the LiveData it returns.
	 */
	private val isLoginLiveData: LiveData<Boolean> = liveData { //是否登录
		val process = ComponentBus.with("Usercenter", "isLoginLiveData").call()
		if (!process.isSuccess) {
			emit(false)
			return@liveData
		}
		emitSource(process.data as LiveData<Boolean>? ?: return@liveData)
	}

	/**
	 * bindText only ever switches these flags to VISIBLE, so binding a second time never hides a
	 * view that is already shown.
	 */
	var summaryVisibility: Int = View.GONE //摘要显示
		private set
	var audioVisibility: Int = View.GONE //音频显示
		private set
	var aiAudioVisibility: Int = View.GONE
		private set
	var dateVisibility: Int = View.GONE //时间显示
		private set

	val titleColor = MediatorLiveData<Int>()

	private val collected = MutableLiveData(false) //是否点击
	var newsFmVisibility = View.GONE
		private set

	init {
		// Both sources are declared above this block, so they already exist here. A change in
		// either one recomputes the color from the current values of both.
		titleColor.addSource(theme) { updateTitleColor() }
		titleColor.addSource(collected) { updateTitleColor() }
	}

	val statusColor = MediatorLiveData<Int>() //状态

	val dividerVisible = MutableLiveData(false) //底部显示
	val bannerItems = mutableListOf<FmInfoOptions>() //底部布局内容(如果是通栏，该布局内容需适配为单个ItemList)

	//底部线条显示
	fun updateDivider(adapter: MultiTypeAdapter<FmInfoOptions>, position: Int) {
		// The divider shows only when a next row exists and is not a banner. For example, with
		// itemCount 5 and position 4 there is no next row, so the divider is hidden.
		if (position + 1 < adapter.itemCount) {
			adapter.getItem2(position + 1).audioInfo.also {
				dividerVisible.postValue(!it.isBanner)
			}
		} else {
			dividerVisible.postValue(false)
		}
	}

	//更新标题颜色
	fun updateTitleColor() {
		// postValue lets this run off the main thread. Night theme with a read item gives
		// #FF747474, and day theme with an unread item gives #FF181818.
		titleColor.postValue(
			Color.parseColor(
				if (ThemeState.value == ThemeColors.Night) {
					if (collected.value == true) "#FF747474" else "#FFE0E0E0"
				} else {
					if (collected.value == true) "#FF999999" else "#FF181818"
				}
			)
		)
	}

	//更新是否点击
	fun updateCollected() {
		// The read state comes from the shared FmComponent.readItemIds set, which onItemClick also
		// adds to.
		collected.postValue(FmComponent.readItemIds.contains(audioInfo.id))
	}

	//创建列表条目
	suspend fun map(): FmInfoOptions {
		// A banner row gets no text or picture of its own; only its children in bannerItems are
		// filled.
		if (audioInfo.isBanner) {
			mapBanner()
		} else {
			bindText()
			parsePictureUrl()
		}

		return this
	}

	//创建通栏列表数据
	suspend fun mapBanner() {
		// A null bannerList leaves bannerItems empty. A failed ad is left out. Because each ad is
		// awaited in turn, its insert index is checked against the items added so far.
		audioInfo.bannerList?.forEach { bannerInfo ->
			val bannerOptions = FmInfoOptions(bannerInfo, lifecycleOwner, expName)
			if (bannerOptions.audioInfo.isAd) { // 广告
				awaitBannerAd(bannerOptions)?.let {
					bannerItems.add(it.first, it.second)
				}
			} else { //内容
				bannerOptions.bindText()
				bannerOptions.parsePictureUrl()
				bannerItems += bannerOptions
			}
		}
	}


	//获取首图
	fun parsePictureUrl() {
		// split always returns at least one element, so the URL is the text before the first '#'.
		// For example, "a.jpg#b.jpg" gives "a.jpg".
		val pictures = audioInfo.picture.split("#")
		pictureUrl = if (pictures.isNotEmpty()) pictures[0] else null
	}

	//绑定内容
	fun bindText() {
		val titleText = SpannableStringBuilder()
		titleText.append(audioInfo.title)
		title = titleText
		// The summary is built even when it is empty; only summaryVisibility depends on its
		// content.
		summary = SpannableStringBuilder().append(audioInfo.summary)
		if (!audioInfo.summary.isNullOrEmpty()) {
			summaryVisibility = View.VISIBLE
		}
		if (!audioInfo.newsFm.isNullOrEmpty()) {
			newsFmVisibility = View.VISIBLE
		}
		if (audioInfo.hasAiAudio == "1" && audioInfo.hasVoiceAudio == "0") {
			aiAudioVisibility = View.VISIBLE
		}
		if (audioInfo.audioStatus == "2") {
			audioVisibility = View.VISIBLE
		}
		subject = SpannableStringBuilder().append(audioInfo.subject)
		val updateTimeText = SpannableStringBuilder()
		// updateTime stays null when the article has no update time.
		audioInfo.articleUpdateTime?.let {
			updateTimeText.append(TimeFormatter.format(it))
			updateTime = updateTimeText
		}
	}

	/**
	 * Resumes with null for non-ads, for a missing adBean, for a failed call or for a "Failed"
	 * state. On "Success" it resumes with the insert index and the child options.
	 */
	suspend fun awaitBannerAd(bannerOptions: FmInfoOptions): Pair<Int, FmInfoOptions>? =
		suspendCoroutine { continuation ->
			lifecycleOwner.lifecycleScope.launch {
				if (!bannerOptions.audioInfo.isAd || bannerOptions.audioInfo.adBean == null) {
					continuation.resume(null)
					return@launch
				}
				val process = ComponentBus.with("Ad", "loadAdForId")
				(ActivityTracker.currentActivity.get() as Activity?)?.let {
					process.params.put("activity", it)
				}
				// The ad width is the screen width minus 56dp, and the height scales it by the ad
				// proportion. A width of 1000 with a proportion of 0.5 gives a height of 500.
				val width = (ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(56)).toInt()
				process.params.put("width", width)
				process.params.put("height", (width * bannerOptions.audioInfo.adBean!!.proportion.toDouble()).toInt())
				process.params.put("id", bannerOptions.audioInfo.adBean!!.adId)
				val result = process.call()
				if (result.isSuccessAndDataNotNull) {
					(result.data!! as LiveData<Triple<String, Any?, View?>>).observe(lifecycleOwner, object : Observer<Triple<String, Any?, View?>> {
						override fun onChanged(value: Triple<String, Any?, View?>) {
							when (value.first) {
								"Failed" -> {
									//加载错误
									continuation.resume(null)
								}
								"Success" -> {
									//加载成功
									bannerOptions.view = value.third
									// An empty adPosition counts as absent. An index in 0..size is
									// kept, and anything else appends at the end. With 3 items,
									// "1" inserts at 1 and "5" appends at 3.
									val adPosition = bannerOptions.audioInfo.adBean?.adPosition?.let { it.ifEmpty { null } }
									val insertIndex = if (adPosition != null && bannerOptions.audioInfo.adBean!!.adPosition.toInt().let {
											it <= bannerItems.size && it >= 0
										}) bannerOptions.audioInfo.adBean!!.adPosition.toInt() else bannerItems.size
									continuation.resume(Pair(insertIndex, bannerOptions))
								}
								"Click" -> {
									// Click events do not resume the coroutine; they only open the
									// ad URL.
									val url = value.second
									if (url is String) {
										openOutline(url)
									}
								}
							}
						}
					})
				} else {
					continuation.resume(null)
				}
			}
		}

	fun openOutline(url: String) {
		val process = ComponentBus.with("Content", "showContent")
		process.params.put("activity", ActivityTracker.currentActivity.get() as Activity)
		process.params.put("target", "outline")
		process.params.put("url", url)
		process.params.put("share", true)
		process.params.put("isCanGoBack", true)
		process.params.put("isAd", true)
		process.params.put("isShowMoreAction", true)
		process.params.put("isClose", false)
		process.callSync()
	}

	//点击文章详情
	fun onItemClick() {
		// The item is marked read before the network check, so the title dims even offline.
		// Offline, the method returns before any tracking or navigation.
		FmComponent.readItemIds.add(audioInfo.id)
		collected.postValue(true)
		if (NetworkMonitor.value == ConnectionState.Disconnected) {
			ToastUtils.show(AppUtils.getAppContext().resources.getString(StringRes.network_unavailable))
			return
		}
		ComponentBus.with("Statistics", "saveCxTracking").apply {
			params.put("cxTrackingBean",
				AudioTrackingJson.trackClickArticle(audioInfo)
			)
		}.callSync()
		ComponentBus.with("Content", "addContentTongJiInfo").apply {
			params["articleId"] = audioInfo.id
			params["json"] = AudioTrackingJson.toCxLogParamsJson(
				audioInfo.tabFrom,
				audioInfo.impPosition,
				audioInfo.sessionId,
				audioInfo.index + 1
			) as String
		}.callSync()
		ComponentBus.with("Router", "startPage").apply {
			val activity = ActivityTracker.currentActivity.get() as Activity
			params.put("activity", activity)
			params["id"] = audioInfo.id
			params["url"] = audioInfo.webUrl
			params["article_type"] = audioInfo.article_type
		}.callSync()
	}

	//获取状态文本
	fun getStatusText(): String {
		// 2..98 gives "已听p%" (50 gives "已听50%"), 99 and above give "已收听", and anything below 2
		// gives "未收听". A state of 1 or 2 then overrides the text with "正在听".
		var text = when (val p = audioInfo.percent) {
			in 2..98 -> {
				"已听${p}%"
			}
			in 99..Int.MAX_VALUE -> "已收听"
			else -> "未收听"
		}
		if (audioInfo.state == 1 || audioInfo.state == 2) {
			text = "正在听"
		}
		val color =
			if (ThemeState.value == ThemeColors.Night) {
				// Every text except "未收听" gets the blue color. Only the unheard grey differs
				// between the night and day themes.
				if (text.contains("已") || text == "正在听") "#FF1A5EE6" else "#FFA2A3A4"
			} else {
				if (text.contains("已") || text == "正在听") "#FF1A5EE6" else "#FF999999"
			}
		statusColor.postValue(Color.parseColor(color))
		return text
	}
}
