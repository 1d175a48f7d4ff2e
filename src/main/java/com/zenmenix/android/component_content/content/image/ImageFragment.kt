/*
 * Shows an image-gallery article as pages in a ViewPager2 and reports what the reader does with
 * it. onViewCreated asks the activity-shared ContentViewModel for the article, and
 * observeArticleInfo turns the result into objList: one page per picture, then an optional
 * related-article page, then an optional FinishPage. That list goes to ImagePagerAdapter. The
 * page-change callback and the drag-to-close listener keep currentPosition and maxReadPosition up
 * to date and post display flags back to the view model. Tracking fields are read from the
 * component bus or KeyStore, and reading time builds up between onResume and onPause. Collecting,
 * sharing, commenting, posters and subscriptions are all ComponentBus calls that carry these
 * fields, and a login or a completed purchase reloads the article and rebuilds the pager.
 */
package com.zenmenix.android.component_content.content.image

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ImageFragmentBinding
import app.content.ui.ContentViewModel
import app.content.ui.ShareIconChanger
import app.device.IdGenerator
import app.init.LibInitializer
import app.json.JsonUtils
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import app.util.TimeConfig
import app.webjs.ArticleTracker
import app.webjs.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_content.content.ContentDialog
import com.zenmenix.android.component_content.content.info.FinishPage
import com.zenmenix.android.component_content.content.info.GroupImageInfo
import com.zenmenix.android.component_content.content.info.Image
import com.zenmenix.android.component_content.content.info.ImagePayWallInfo
import com.zenmenix.android.component_content.view.DropdownCloseView
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import adapter.ImagePagerAdapter
import java.util.UUID

class ImageFragment : BaseFragmentExtendStatus {
    /**
     * Scoped to the hosting activity and also handed to the layout in onCreateView, so every
     * LiveData flag posted here (isDarkMode, isPaywalled, isFavoriteShown and so on) is shared
     * with the layout and with anything else bound to the same activity's model.
     */
    private val articleViewModel: ContentViewModel by activityViewModels()

    /** Kept in the arguments (see the constructor), which the page that the system rebuilds gets back. */
    val articleId: String?
        get() = arguments?.getString("articleId")
    private val sourceType: Int
        get() = arguments?.getInt("isHttp") ?: 0
    private var appId: String? = null
    /**
     * sourceId, appId and title stay null until observeArticleInfo copies them from the loaded
     * article, so calls made earlier send them as the text produced by toString().
     */
    internal var sourceId: String? = null
    /**
     * Filled from the tracking info read in onViewCreated, and replaced by the article's
     * new_channel_id only while it is still null or empty when the article arrives.
     */
    internal var channelId: String? = null
    internal var channelName: String? = null
    internal var title: String? = null
    var fromRecommend = false
    var parentEntityId: String? = null
    /**
     * Running total of whole seconds. Each onPause adds (now - resumeTime) / 1000 using integer
     * division, so a 2999 ms visit adds 2. onDestroy reports the total once, as action 9.
     */
    private var readDuration: Long = 0
    private var resumeTime: Long = 0
    var imageCount = 0
        private set

    //计数是否已经阅读完毕一次
    private var finishedReading = false

    /**
     * Empty until onViewCreated assigns a fresh id from IdGenerator, and then attached to every
     * tracking event this screen sends.
     */
    private var readSessionId = ""
    var tabFrom = ""
    var appChannel = ""
    /**
     * Counts from 1 and ends at imageCount. The page-change callback sets it, and it is reported
     * in onPause.
     */
    var maxReadPosition = 0
    private var appOpenType = ""
    private val fromJpush: Boolean
        get() = arguments?.getBoolean("is_from_push_j") ?: false
    private val fromMipush: Boolean
        get() = arguments?.getBoolean("is_from_push_mi") ?: false
    internal var redPacketShown = false //是否显示红包引导
    var sourceSessionId = ""
    var impPosition = ""
    var cxLogIndex = 0
    private var recordIdFromList: String? = null
    private var indexFromList = 0
    private var expName: String? = null
    /**
     * Set to true only when a reload starts after objList was already filled (login or purchase).
     * observeArticleInfo then rebuilds the adapter through setupPager instead of calling setData.
     * Nothing here sets it back to false.
     */
    private var pendingLoad = false
    /**
     * Starts at 2, becomes 0 to 3 in updateLoginState once the article loads, and goes back to 2
     * when isLogin turns false. It decides which pages get a powerType and whether the red-packet
     * guide or the current image URL is used.
     */
    internal var loginState = 2

    private var requestId: String? = null
    var groupInfo: GroupImageInfo? = null
        private set

    /**
     * -1 until an article loads. The trackers reduce it to -1 when negative, 1 when at least 1 and
     * 2 when it is 0.
     */
    private var power = -1

    /**
     * The three attr values that updateLoginState compares the article's attr against.
     */
    private val accessTypeNone = "0"

    private val accessTypeLimited = "4"

    private val accessTypeFull = "5"

    //开始展示付费信息的位置
    private var powerStartPosition = 2
    /**
     * Page models in pager order, so a pager position is also an index here: Image items, then the
     * related-article list as one element, then an optional FinishPage.
     */
    internal val objList = ArrayList<Any>()

    val redPackageData: String?
        get() = arguments?.getString("redpacketData")
    /**
     * Created empty in onViewCreated and replaced by a new instance whenever setupPager runs.
     */
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Index of the selected page, counted from 0. setupPager uses it to restore the page after a
     * rebuild.
     */
    var currentPosition = 0
    private lateinit var binding: ImageFragmentBinding

    /**
     * Used when the system recreates the fragment. The getters then read their values back from
     * the arguments.
     */
    constructor() : super()

    constructor(
        articleId: String?,
        isHttp: Int,
        is_from_push_jpush: Boolean,
        is_from_push_mipush: Boolean,
        redPackageData: String?
    ) : this() {
        // The values go into the arguments bundle rather than into fields, so articleId,
        // sourceType, the push flags and redPackageData are all read through getters.
        arguments = bundleOf(
            "articleId" to articleId,
            "isHttp" to isHttp,
            "is_from_push_j" to is_from_push_jpush,
            "is_from_push_mi" to is_from_push_mipush,
            "redpacketData" to redPackageData
        )
    }

    /**
     * Gives the base class binding.pagerFrame. It reads binding, so it works only after
     * onCreateView has run.
     */
    override fun getContentGroup(): ViewGroup {
        return binding.pagerFrame
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // currentPage holds the Configuration orientation constant, not a page number.
        // observeArticleInfo compares it with 1, which is ORIENTATION_PORTRAIT.
        articleViewModel.currentPage = newConfig.orientation
        when (articleViewModel.currentPage) {
            // In portrait, dark mode is switched off when the current page is not an Image or when
            // the data came from cache. Otherwise the flag is left as it was.
            Configuration.ORIENTATION_PORTRAIT -> if (objList.size > 0) {
                val model =
                    objList[currentPosition]
                if (model !is Image || articleViewModel.isFromCache) {
                    articleViewModel.isDarkMode.postValue(false)
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape, dark mode is always switched off, and the Comment component is
                // asked, synchronously, to close any dialog it has open in this fragment's child
                // manager.
                articleViewModel.isDarkMode.postValue(false)
                //横屏模式自动关闭弹窗
                ComponentBus.with("Comment", "closeShowing").apply {
                    params["fragmentManager"] = childFragmentManager
                    params["requireActivity"] = requireActivity()
                }.callSync()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = UUID.randomUUID().toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is set only here. onDestroy checks hasBinding because the view
        // may never have been created.
        binding = ImageFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = articleViewModel
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The order here matters. The callback is removed first, then the total reading time is
        // reported, and only then is the Content component's stored tracking info for this article
        // removed. That is the same info onViewCreated reads through getContentTongJiInfo.
        if (hasBinding()) {
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        reportArticleActionWithTime(9, readDuration.toString())

        //退出时清除阅读数据
        ComponentBus.with("Content", "removeContentTongJiInfo").apply {
            params["articleId"] = articleId.toString()
        }.callSync()
    }

    override fun onPause() {
        super.onPause()
        // Adds only the time since the last onResume. The tracker call below gets that interval
        // alone, while readDuration keeps the total. For example, resume at 10000 ms and pause at
        // 25500 ms adds 15 to readDuration and reports "15".
        readDuration += (System.currentTimeMillis() - resumeTime) / 1000

        //埋点阅读间隔
        ArticleTracker.trackReadDuration(
            articleId ?: "", "3", tabFrom, appChannel, impPosition, cxLogIndex,
            readSessionId,
            if (power < 0) -1 else (if (power >= 1) 1 else 2),
            sourceSessionId, ((System.currentTimeMillis() - resumeTime) / 1000).toString(),
            imageCount, maxReadPosition, -1f
        )
    }

    /**
     * Runs on every page selection. It tracks how far the reader got, and it posts display flags
     * that depend on whether the page is a picture.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (objList.isEmpty()) {
                return
            }
            currentPosition = position
            //当滑动到终页，计数阅读完成
            if (currentPosition == objList.size - 1 && !finishedReading) {
                // The last index of objList may be the related or FinishPage page rather than a
                // picture. Action 7 is reported at most once per fragment, because of
                // finishedReading.
                Logger2.debug("阅读完成")
                reportArticleActionSimple(7)
                finishedReading = true
            }
            // With imageCount 5: selecting position 2 sets maxReadPosition to 3, and selecting
            // position 4 sets it to 5. From then on it equals imageCount, so neither branch
            // changes it again.
            if (currentPosition + 1 >= imageCount && maxReadPosition != imageCount) {
                maxReadPosition = imageCount
            } else if (maxReadPosition < imageCount) {
                maxReadPosition = currentPosition + 1
            }
            // On picture pages, dark mode goes off when login is needed. Otherwise the paywall
            // flag is cleared and dark mode is posted true, then false when the background is not
            // playing or the data came from cache. Only the last posted LiveData value reaches
            // observers, so the later false wins. Listening is turned off on picture pages and on
            // for every other page.
            if (objList[currentPosition] is Image) {
                if (articleViewModel.isNeedLogin.value == true) {
                    articleViewModel.isDarkMode.postValue(false)
                } else {
                    if (articleViewModel.isPaywalled.value == true) {
                        articleViewModel.isPaywalled.postValue(false)
                    }
                    articleViewModel.isDarkMode.postValue(true)
                    if (articleViewModel.isBgPlaying.value == false) {
                        articleViewModel.isDarkMode.postValue(false)
                    }
                    if (articleViewModel.isFromCache) {
                        articleViewModel.isDarkMode.postValue(false)
                    }
                }
                articleViewModel.isListenEnabled = false
            } else {
                articleViewModel.isListenEnabled = true
                articleViewModel.isDarkMode.postValue(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        // The app-wide paywall JSON may hold a show_index that replaces the default
        // powerStartPosition of 2. If the JSON is missing or cannot be read, the default stays.
        val appInfo = LibInitializer.getAppInfo()
        if (appInfo != null) {
            val paywall = appInfo.optString("paywall", "")
            val payWallInfo = JsonUtils.fromJson<ImagePayWallInfo>(paywall)
            if (payWallInfo != null) {
                powerStartPosition = payWallInfo.show_index
            }
        }
        // Applies the Google-market hiding at once. loadCommentCount applies it again later.
        hideBottomBarViews()
        articleViewModel.currentPage = ScreenUtils.getOrientation(requireActivity())
        if (articleViewModel.currentPage == Configuration.ORIENTATION_LANDSCAPE) {
            articleViewModel.isDarkMode.postValue(false)
        }
        registerBackPressed()
        // The adapter starts with no data. observeArticleInfo fills it when groupImageInfoResult
        // delivers.
        pagerAdapter = ImagePagerAdapter(childFragmentManager, lifecycle, null, false, articleId)
        binding.pager.adapter = pagerAdapter
        binding.toolbar.background = ColorDrawable(Color.BLACK)
        val localArticleId = articleId
        // The loading layout is shown only when there is an id to request. observeArticleInfo
        // removes it on success or swaps it for the error layout.
        if (localArticleId != null) {
            showLoadingLayout(2)
            articleViewModel.getValidateImageInfo(localArticleId, redPackageData)
        }
        // Fetches the tracking fields asynchronously. When the Content component has JSON for this
        // article, it is read with its "cx_log_" keys.
        lifecycleScope.launch {
            val result = ComponentBus.with("Content", "getContentTongJiInfo").apply {
                params["articleId"] = articleId.toString()
            }.call() as Result<String>
            if (result.isSuccessAndDataNotNull) {
                val data = result.data
                if (data != null) {
                    val info = JSONObject(data)
                    channelId = info.optString("channelId", "")
                    channelName = info.optString("channelName", "")
                    fromRecommend = info.optBoolean("is_from_recommand", false)
                    parentEntityId = info.optString("is_from_relation", "")
                    recordIdFromList = info.optString("record_id_from_list", "")
                    indexFromList = info.optInt("index_from_list", 0)
                    expName = info.optString("exp_name_from_list", "")
                    tabFrom = info.optString("cx_log_tab_from", "")
                    appChannel = info.optString("cx_log_app_channel", "")
                    impPosition = info.optString("cx_log_imp_position", "")
                    sourceSessionId = info.optString("cx_log_source_session_id", "")
                    cxLogIndex = info.optInt("cx_log_index", 0)
                }
            } else {
                // Leaves only when articleId is non-empty and tabFrom is already set. Since
                // tabFrom starts empty, the fallback below normally runs.
                if (!(articleId.isNullOrEmpty() || tabFrom.isEmpty())) {
                    return@launch
                }

                val keyStore = KeyStore
                val localHumanShare = keyStore.getString("cxArticleClickLog", "")
                // Fallback click log kept in KeyStore with shorter key names. It is removed after
                // being read, so a later article does not reuse it.
                if (localHumanShare.isNotEmpty()) {
                    //如果没有上个页面传过来的引用日志，就从本地获取
                    val info = JSONObject(keyStore.getString("cxArticleClickLog", ""))
                    tabFrom = info.optString("tab_from", "")
                    appChannel = info.optString("app_channel", "")
                    impPosition = info.optString("imp_positions", "")
                    sourceSessionId = info.optString("source_session_id", "")
                    cxLogIndex = info.optInt("index", 0)
                    keyStore.remove("cxArticleClickLog")
                }
            }
        }
        readSessionId = IdGenerator.instance.newUniqueId()
        // Defaults to "1" when nothing is stored. It is sent only with trackArticleRead.
        appOpenType = KeyStore.getString("appOpenType", "1")
        observeArticleInfo()
        //背景渐变
        binding.closeView.setGradualBackground(binding.toolbar.background)
        // The drag-to-close container. A finished drag finishes the activity. A drag in progress
        // on a picture turns off dark mode, playing, the followed flag and read-time recording,
        // and a reset restores them for the current page.
        binding.closeView.setLayoutScrollListener(object : DropdownCloseView.LayoutScrollListener {
            override fun onClosed() {
                onBackPressed()
            }

            override fun onReset() {
                articleViewModel.isReadTimeRecorded.postValue(true)
                if (objList.size > 0 && currentPosition < objList.size) {
                    val isImage = objList[currentPosition] is Image
                    if (isImage) {
                        articleViewModel.isBgPlaying.postValue(true)
                        articleViewModel.isReadTimeRecorded.postValue(false)
                    }
                    // Picture pages go back to dark mode, unless the data came from cache, in
                    // which case the later false post wins. isNeedLogin is always cleared on
                    // reset.
                    articleViewModel.isDarkMode.postValue(isImage)
                    if (articleViewModel.isFromCache) {
                        articleViewModel.isDarkMode.postValue(false)
                    }
                    articleViewModel.isNeedLogin.postValue(false)
                }
            }

            override fun onDrag(percent: Float) {
                if (objList.size > 0 && currentPosition < objList.size) {
                    if (objList[currentPosition] is Image) {
                        articleViewModel.isBgPlaying.postValue(false)
                        articleViewModel.isDarkMode.postValue(false)
                        articleViewModel.isAlbumFollowed.postValue(false)
                        articleViewModel.isReadTimeRecorded.postValue(false)
                    }
                }
            }
        })
        // Registered after the adapter is attached, and removed again in onDestroy.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // On login, the collected state is queried again. If pages are already shown, the article
        // is reloaded with pendingLoad set, so the pager is rebuilt on the same position with the
        // new access. Logging out only resets loginState and leaves the pages as they are.
        articleViewModel.isLogin.observe(viewLifecycleOwner) { value ->
            if (value) {
                queryCollectState()
                if (objList.size > 0 && articleId != null) {
                    pendingLoad = true
                    showLoadingLayout(2)
                    articleViewModel.getValidateImageInfo(articleId!!, redPackageData)
                }
            } else {
                loginState = 2
            }
        }
        // The subscribe button path. It sends tracking and statistics events, then opens product
        // selection only when groupInfo has already loaded.
        articleViewModel.isRedPacketFlag.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                ArticleTracker.trackArticleEvent(
                    "article_subscribe_click", articleId ?: "", "3", tabFrom,
                    appChannel, impPosition, cxLogIndex,
                    readSessionId
                )
                lifecycleScope.launch {
                    ComponentBus.with("Statistics", "setGioEvar").apply {
                        params["eventId"] = "subscriberEntry_evar"
                        params["value"] = "图集正文页订阅按钮"
                    }.callSync()

                    ComponentBus.with("Statistics", "event").apply {
                        params["eventId"] = "btnpicSubscribe"
                        params["map"] = ArticleTracker.buildVarMap(
                            articleId.toString(), title.toString(),
                            channelName.toString(), channelId.toString()
                        )
                    }.callSync()


                    // The Pay component returns a LiveData. A result code of 0, with pages already
                    // shown, reloads the article the same way a login does.
                    groupInfo?.let { groupInfo ->
                        val result = ComponentBus.with("Pay", "showProductSelect").apply {
                            params["activity"] = activity as Activity
                            params["productInfo"] = toSubscribeParamsJson(
                                groupInfo.groupImageProperties.productCode,
                                groupInfo.groupImageProperties.source_id,
                                groupInfo.groupImageProperties.sourceCategoryId
                            )
                        }.call() as Result<LiveData<ApiResult<*>>>

                        if (result.isSuccess) {
                            result.data
                                ?.observe(viewLifecycleOwner) { value ->
                                    if (value.code == 0 && objList.isNotEmpty()) {
                                        articleId?.let {
                                            pendingLoad = true
                                            showLoadingLayout(2)
                                            articleViewModel.getValidateImageInfo(
                                                it,
                                                redPackageData
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // When the ScreenShot component gives no flow, the coroutine ends. Otherwise
            // collecting lasts until lifecycleScope is cancelled, and each emission goes to
            // PosterFlowCollector with this fragment.
            val flow = ComponentBus.with("ScreenShot", "getScreenShotLivedata")
                .callSync()
                .data as MutableSharedFlow<Boolean>? ?: return@launch
            //截屏后弹出版权提醒海报
            flow.collect(PosterFlowCollector(this@ImageFragment))
        }

        lifecycleScope.launch {
            // The comment-tips count is posted to pageSize only when the call returns data.
            val result = ComponentBus.with("Comment", "getCommentTipsSuspend")
                .call() as Result<Int>
            result.data?.let {
                articleViewModel.pageSize?.postValue(it)
            }
        }

    }

    private fun observeArticleInfo() {
        articleViewModel.groupImageInfoResult
            .observe(viewLifecycleOwner) {
                // Handles a successful load in a fixed order. It stores the raw info, resets
                // objList, copies the ids, sends statistics and the visit report, computes
                // loginState, and then builds the pages.
                if (it.isSuccessAndDataNotNull) {
                    removeLoadingLayout()
                    //保存实体数据
                    it.data?.let { info ->
                        groupInfo = info
                        power = info.info.power
                        val errorCode = info.info.errorCode
                        val articleProp = info.groupImageProperties
                        // Counts only the pictures. Related and finish pages are appended later,
                        // so objList.size can be larger than imageCount.
                        imageCount = articleProp.row_group_pic?.size ?: 0

                        objList.clear()
                        sourceId = articleProp.source_id
                        appId = articleProp.app_id
                        title = articleProp.title
                        if (channelId.isNullOrEmpty()) {
                            channelId = articleProp.new_channel_id
                        }
                        val displayEditor = articleProp.displayEditor
                        val displayEditorName = articleProp.displayEditorName
                        val attr = articleProp.attr
                        //获取评论总数并展示
                        loadCommentCount()

                        // The loadCommentCount call just above reads appId and sourceId, so it has
                        // to come after they are assigned from articleProp.
                        ComponentBus.with("Statistics", "setGioPageVariable").apply {
                            params["fragment"] = this@ImageFragment
                            params["json"] = ArticleTracker.buildPvarJson(
                                articleId.toString(), articleProp.title.toString(),
                                channelName.toString(), channelId.toString()
                            )
                        }.callSync()

                        ComponentBus.with("Statistics", "setGioEvar").apply {
                            params["eventId"] = "articleChannelName_evar"
                            params["value"] = channelName.toString()
                        }.callSync()

                        ComponentBus.with("Statistics", "setGioEvar").apply {
                            params["eventId"] = "articleTitle_evar"
                            params["value"] = "${articleProp.title}"
                        }.callSync()

                        //发送阅读量上报接口
                        reportVisitEvent(if (fromJpush) "6" else if (fromMipush) "7" else "1")
                        // The visit type reported just above is "6" for a JPush open and "7" for a
                        // MiPush open, with JPush checked first, and "1" otherwise. hasShareInfo
                        // needs both title and share_title to be non-empty.
                        val hasShareInfo =
                            !articleProp.title.isNullOrEmpty() && !articleProp.share_title.isNullOrEmpty()

                        // Has to run before showRedPacketGuide and before the page loop, because
                        // both read loginState.
                        updateLoginState(power, attr)

                        ArticleTracker.trackArticleRead(
                            articleId ?: "",
                            "3",
                            tabFrom,
                            appChannel,
                            impPosition,
                            cxLogIndex,
                            readSessionId,
                            if (power < 0) -1 else (if (power >= 1) 1 else 2),
                            sourceSessionId,
                            appOpenType,
                            imageCount
                        )

                        //显示红包引导
                        if (sourceId != null && appId != null && articleViewModel.currentPage == 1) {
                            // Runs only in portrait, where currentPage equals 1, and only when
                            // both sourceId and appId are known.
                            showRedPacketGuide(
                                articleProp.redpacket_share,
                                power,
                                hasShareInfo,
                                articleProp.picture_url
                            )
                        }
                        // Copies the article-level fields onto each picture, numbering pictures
                        // from 1. The local errorCode hides the element's own property, which is
                        // why this.errorCode is written out.
                        articleProp.row_group_pic?.forEachIndexed { index, element ->
                            val position = index + 1
                            element.run {
                                aTitle = articleProp.title
                                aType = articleProp.aType
                                articleShowTime = articleProp.articleShowTime
                                productName = articleProp.productName
                                newsList = articleProp.relatarticle
                                // Null or empty becomes 0, and anything else is parsed, so "30"
                                // gives 30.
                                feeDuration = articleProp.feeDuration.let {
                                    if (it.isNullOrEmpty()) {
                                        0
                                    } else it.toInt()
                                }
                                channelId = articleProp.new_channel_id
                                sum = articleProp.row_group_pic!!.size
                                this.errorCode = errorCode
                                currentPosition = position
                                editorName = if (displayEditor == true) displayEditorName else null
                                // With powerStartPosition 2 and loginState 3, picture 1 keeps its
                                // powerType and pictures 2 to n get 3. When loginState is 0, no
                                // picture is changed.
                                if (loginState != 0 && position >= powerStartPosition) {
                                    powerType = loginState
                                }
                                objList.add(element)
                            }
                        }
                        // isVipIntroShown follows whether the related list is non-empty. A
                        // non-empty list becomes one page holding the whole list, after its items
                        // get this screen's tabFrom and appChannel.
                        val relatarticle = articleProp.relatarticle
                        if (relatarticle != null) {
                            articleViewModel.isVipIntroShown
                                .postValue(!relatarticle.isEmpty())
                            if (!relatarticle.isEmpty()) {
                                relatarticle.forEach {
                                    it.tabFrom = tabFrom
                                    it.appChannel = appChannel
                                }
                                objList.add(relatarticle)
                            }
                        }
                        // Added when either neighbour id is non-zero. A missing article type falls
                        // back to "3".
                        if (articleProp.prev_id != 0 || articleProp.next_id != 0) {
                            val fp = FinishPage(articleProp.prev_id, articleProp.prev_title, articleProp.prev_picture_url, articleProp.prevArticleType ?: "3",
                                articleProp.next_id, articleProp.next_title, articleProp.next_picture_url, articleProp.nextArticleType ?: "3"
                            )
                            objList.add(fp)
                        }

                        // A reload rebuilds the adapter and restores the position. A first load
                        // passes objList to the adapter created in onViewCreated, which is why the
                        // !! holds here.
                        if (pendingLoad) {
                            setupPager()
                        } else {
                            pagerAdapter!!.setData(objList)
                        }
                    }
                } else {
                    // A failed or empty result shows the error layout, and its retry action calls
                    // reloadArticle.
                    showErrorLayout(2) {
                        reloadArticle()
                    }
                }
            }
    }

    /**
     * Replaces the error layout with the loading layout and requests the article again through the
     * same view model call, so the result comes back through observeArticleInfo.
     */
    private fun reloadArticle() {
        removeErrorLayout()
        showLoadingLayout(2)
        articleId?.let { articleViewModel.getValidateImageInfo(it, redPackageData) }
    }

    fun handleBackPress() {
        onBackPressed()
    }

    fun clickCollect() {
        ArticleTracker.trackArticleEvent(
            "bookmarked", articleId ?: "", "3", tabFrom,
            appChannel, impPosition, cxLogIndex,
            readSessionId
        )
        // The collect action is 1 when the favourite is currently shown and 0 otherwise. The call
        // goes through LoginInterceptor. A result of 0 posts isFavoriteShown true, and any other
        // value posts false.
        lifecycleScope.launch(block = {
            val localArticleId = articleId ?: return@launch
            ComponentBus.with("Statistics", "setCountEvent").apply {
                params["eventId"] = "saveArticle"
                params["map"] =
                    LinkedHashMap<String, Any>().apply {
                        put("articleId_var", localArticleId)//articleId: 文章id
                        put("articleTitle_var", title.toString())//articleTitle: 文章标题
                        put("articleChannelName_var", channelName.toString())//channelNameArticle: 频道名称
                        put("articleChannelId_var", channelId.toString())//channelIdArticle: 频道id

                    }
            }.callSync()
            val action = if (articleViewModel.isFavoriteShown.value == true) 1 else 0
            val result = ComponentBus.with("Collect", "collectOrCancleCollectSuspend").apply {
                interceptors.add("LoginInterceptor")
                params["articleId"] = localArticleId
                params["action"] = action
            }.call() as Result<Int>
            if (result.isSuccess) {
                result.data?.let {
                    if (it == 0) {
                        articleViewModel.isFavoriteShown.postValue(true)
                    } else {
                        articleViewModel.isFavoriteShown.postValue(false)
                    }
                }
            }
        })
    }

    fun showCommentList() {
        ArticleTracker.trackArticleEvent(
            "comment_view", articleId ?: "", "3", tabFrom,
            appChannel, impPosition, cxLogIndex,
            readSessionId
        )

        // Passes the article ids and every tracking field, so the comment list can report under
        // the same read session.
        ComponentBus.with("Comment", "showCommentListDialog").apply {
            params["appId"] = appId.toString()
            params["sourceId"] = sourceId.toString()
            params["articleId"] = articleId ?: ""
            params["articleType"] = "3"
            params["cxLogTabFrom"] = tabFrom
            params["cxLogAppChannel"] = appChannel
            params["cxLogImpPosition"] = impPosition
            params["cxLogIndex"] = cxLogIndex
            params["readSessionId"] = readSessionId
            params["fragmentManager"] = childFragmentManager
        }.callSync()

    }

    fun showContentDialog() {
        val dialog = ContentDialog {
        }
        dialog.showFromFragmentHidden(this)
    }

    fun showPosterDialog() {
        // Stays empty unless loginState is 0 and the current page is a picture. In that case
        // imgUrl is not added to the params.
        var imgUrl: String? = ""
        //免费访问时获取当前显示图片地址
        if (loginState == 0 && objList.isNotEmpty() && objList[currentPosition] is Image) {
            imgUrl = (objList[currentPosition] as Image).url
        }
        ComponentBus.with("Poster", "generatePoster").apply {
            params["id"] = articleId as String
            params["sourceId"] = sourceId.toString()
            params["isRedpack"] = redPacketShown
            params["share_type"] = 22
            if (!imgUrl.isNullOrEmpty()) {
                params["imgUrl"] = imgUrl
            }
            params["isCanGreate"] = true
            params["isFormContent"] = false
            params["isShotScreen"] = false
            params["fragmentManager"] = childFragmentManager
            params["shareCallback"] = posterShareCallback
        }.callSync()
    }

    /**
     * Tied to the poster dialog and labelled "生成图片按钮". Success reports hasRewarded 1 together with
     * a statistics event, and failure reports 2.
     */
    private val posterShareCallback =
        { result: ApiResult<Unit>, shareChannelName: String, _: String ->
            if (result.isSuccess) {
                reportShareEventDetail(1, shareChannelName, "22")
                ComponentBus.with("Statistics", "event").apply {
                    params["eventId"] = "shareImageToChannel"
                    params["map"] =
                        ArticleTracker.buildNonEmptyVarMap(
                            articleId.toString(),
                            title.toString(),
                            channelName.toString(),
                            channelId.toString(),
                            shareChannelName,
                            "生成图片按钮",
                            sharingMethod = "文章分享"
                        )
                }.callSync()
            } else
                reportShareEventDetail(2, shareChannelName, "22")
        }

    /**
     * Identical to posterShareCallback apart from the label "版权提醒截屏".
     */
    internal val screenShotShareCallback =
        { result: ApiResult<Unit>, shareChannelName: String, _: String ->
            if (result.isSuccess) {
                reportShareEventDetail(1, shareChannelName, "22")
                ComponentBus.with("Statistics", "event").apply {
                    params["eventId"] = "shareImageToChannel"
                    params["map"] =
                        ArticleTracker.buildNonEmptyVarMap(
                            articleId.toString(),
                            title.toString(),
                            channelName.toString(),
                            channelId.toString(),
                            shareChannelName,
                            "版权提醒截屏",
                            sharingMethod = "文章分享"
                        )
                }.callSync()
            } else
                reportShareEventDetail(2, shareChannelName, "22")
        }

    fun resetSubscribeFlag() {
        articleViewModel.isPaywalled.postValue(false)
    }

    fun clickShare() {
        // The five extra platforms are added, at the front of the list, only in Google-market
        // builds. redPacket sends 1 or 0 from redPacketShown, and both callbacks are given this
        // fragment.
        lifecycleScope.launch {
            ComponentBus.with("Share", "showShareDialog").apply {
                params["platforms"] =
                    ArrayList<String>().apply {
                        if (ChannelStore.isGoogleMarket()) {
                            add("Twitter")
                            add("Facebook")
                            add("WhatsApp")
                            add("Instagram")
                            add("LinkedIn")
                        }
                        add("Wechat")
                        add("WechatMoments")
                        add("SinaWeibo")
                        add("QQ")
                        add("GeneratedImage")
                        add("Email")
                        add("More")
                    }
                articleId?.let { params["id"] = it }
                params["shareType"] = 1
                params["fragmentManager"] = childFragmentManager
                params["redPacket"] = if (redPacketShown) 1 else 0
                params["shareCallback"] = ShareChannelCallback(this@ImageFragment)
                params["onShareClick"] = PlatformSelectionHandler(this@ImageFragment)
            }.call()
        }
    }

    //埋点上报转发渠道
    internal fun reportShareEventDetail(
        hasRewarded: Int,
        shareChannelName: String,
        posterUrl: String,
    ) {
        // Turns known channel names into numeric codes, for example "QQ" into "1". Any other name,
        // such as "Twitter", is sent unchanged. The third argument is forwarded as the last
        // tracker argument.
        ArticleTracker.trackArticleEvent(
            "article_share", articleId ?: "", "3", tabFrom,
            appChannel, impPosition, cxLogIndex,
            readSessionId, hasRewarded, null,
            when (shareChannelName) {
                "Wechat" -> "3"
                "WechatMoments" -> "4"
                "SinaWeibo" -> "2"
                "QQ" -> "1"
                "Email" -> "5"
                "More" -> "6"
                else -> shareChannelName
            },
            posterUrl
        )
    }

    fun clickComment() {
        ArticleTracker.trackArticleEvent(
            "comment_write", articleId ?: "", "3", tabFrom,
            appChannel, impPosition, cxLogIndex,
            readSessionId
        )

        ComponentBus.with("Comment", "showCommentDialog").apply {
            params["appId"] = appId.toString()
            params["sourceId"] = sourceId.toString()
            params["fragmentManager"] = childFragmentManager
        }.callSync()

    }

    private fun loadCommentCount() {
        lifecycleScope.launch {
            val ret = ComponentBus.with("Comment", "getCommentCountSuspend").apply {
                params["appId"] = appId.toString()
                params["sourceId"] = sourceId.toString()
            }.call() as Result<Int>
            if (ret.isSuccess) {
                val commentSum = ret.data
                commentSum?.also {
                    if (commentSum > 0) {
                        // Counts above 999 are shown as "999+", so 1200 shows "999+". A count of 0
                        // or less hides the view.
                        binding.pageNumber.text = (if (commentSum > 999) "999+" else "$commentSum")
                        binding.pageNumber.visibility = View.VISIBLE
                    } else {
                        binding.pageNumber.visibility = View.GONE
                    }
                    // Runs again because the line above may have just made pageNumber visible,
                    // which would otherwise stay visible in Google-market builds.
                    hideBottomBarViews()
                }
            }
        }
    }

    private fun hideBottomBarViews() {
        // Nothing in this screen shows these views again after hiding them.
        if (ChannelStore.isGoogleMarket()) {
            binding.title.visibility = View.GONE
            binding.thumbnail.visibility = View.GONE
            binding.pageNumber.visibility = View.GONE
        }
    }

    private fun updateLoginState(power: Int, attr: String?) {
        val loginResult = ComponentBus.with("Usercenter", "isLogin").callSync()
        // The bus login check is synchronous. With power 0 and attr "4": logged in gives 0, logged
        // out gives 2. With power 0 and any attr other than "0", including null: logged in gives
        // 1, logged out gives 3. Any other power, or attr "0", gives 0.
        loginState = if (power == 0 && attr != accessTypeNone) {
            when (attr) {
                accessTypeLimited -> if (loginResult.data == true) 0 else 2
                else -> if (loginResult.data == true) 1 else 3
            }
        } else 0
    }

    private fun hasBinding(): Boolean {
        return this::binding.isInitialized
    }

    override fun onBackPressed() {
        // Finishes the whole host activity, not just this fragment, on the main dispatcher.
        lifecycleScope.launch(context = Dispatchers.Main) {
            activity?.finish()
        }
    }

    private fun setupPager() {
        // The new adapter is given a snapshot copy, so clearing objList on a later load does not
        // change the list it received.
        val tempList = ArrayList(objList)
        pagerAdapter?.clear()
        // A fresh adapter replaces the old one instead of receiving setData. The selected page is
        // restored without animation.
        pagerAdapter = ImagePagerAdapter(
            childFragmentManager, lifecycle,
            null, false, articleId
        )
        binding.pager.adapter = pagerAdapter
        pagerAdapter?.setData(tempList)
        if (currentPosition <= tempList.size) {
            binding.pager.setCurrentItem(currentPosition, false)
        }
    }

    /**
     * 上报阅读量事件
     */
    private fun reportVisitEvent(visit_type: String) { /////////////// 上报点击量 开始 ///////////
        // title is set only when the article loads, so nothing is reported before that.
        if (title.isNullOrEmpty() || articleId.isNullOrEmpty()) {
            return
        }
        // "3" when the article was opened from a recommendation, "6" otherwise. Apostrophes are
        // removed from the title, so "It's" becomes "Its", and log_time is in whole seconds.
        val entity_type = if (fromRecommend) "3" else "6"

        val map = LinkedHashMap<String, Any?>().apply {
            put("entity_id", articleId.toString())
            put("entity_title", title.toString().replace("'", ""))
            put("entity_type", entity_type)
            put("visit_type", visit_type)
            put("channel_id", channelId.toString())
            put("log_time", (System.currentTimeMillis() / 1000).toString())
            put("parent_entity_id", parentEntityId.toString())
        }

        ComponentBus.with("Statistics", "saveCensusBean").apply {
            params["censusBean"] = JsonUtils.toJson(map).toString()
        }.callSync()
    }

    internal fun reportArticleActionSimple(actionType: Int) {
        reportArticleActionWithTime(actionType, "")
    }

    private fun reportArticleActionWithTime(
        actionType: Int,
        readingTime: String,
    ) {
        // Skipped until the article has loaded. In particular, onDestroy reports no reading time
        // for an article that never loaded.
        if (title.isNullOrEmpty() || articleId.isNullOrEmpty()) {
            return
        }
        // An exception while building the map or the JSON is caught and dropped, so the report is
        // skipped.
        try {
            val articleType = if (fromRecommend) 3 else 6
            val map = LinkedHashMap<String, Any?>().apply {
                put("article_action_type", actionType)
                put("reading_time", readingTime)
                put("log_time", TimeConfig.instance.formatSecondsDecimal(System.currentTimeMillis()))
                put("channel_id", channelId.toString())
                put("entity_title", title ?: "")
                put("article_type", articleType)
                put("entity_id", articleId ?: "")
                put("record_id", recordIdFromList ?: "")
                put("exp_name", expName ?: "")
                put("index", indexFromList)
            }
            val json = JsonUtils.toJson(map).toString()
            // GlobalScope is not cancelled along with this fragment's lifecycleScope, so the call
            // made from onDestroy can still run.
            GlobalScope.launch(Dispatchers.Main) {
                ComponentBus.with("Statistics", "saveArticleActionSuspend").apply {
                    params["json"] = json
                }.call()
            }
        } catch (ignored: Exception) {
        }
    }

    internal fun sendUserPoints(platformName: String): Job {
        // entityId prefers sourceId, then articleId, then an empty string. The returned Job lets
        // the caller wait for the call or cancel it.
        return lifecycleScope.launch {
            ComponentBus.with("Usercenter", "sendUserPointSuspend").apply {
                params["code"] = "cxArticleShare"
                if (sourceId.isNullOrEmpty().not()) {
                    params["entityId"] = sourceId!!
                } else if (articleId.isNullOrEmpty().not()) {
                    params["entityId"] = articleId!!
                } else {
                    params["entityId"] = ""
                }
                params["platform"] = platformName
            }.call()
        }
    }

    /**
     * 展示红包引导
     */
    private fun showRedPacketGuide(
        redpacketShare: String?,
        power: Int,
        isReceived: Boolean,
        url: String?,
    ) { ////// 显示红包引导 开始 ////////
        // The guide is shown only when redpacketShare is "1", loginState is 0 and power is not 2.
        // The icon changer receives the flag in every case.
        redPacketShown =
            "1" == redpacketShare && loginState == 0 && power != 2
        ShareIconChanger.startChangingIcon(
            redPacketShown,
            binding.fullscreenButton
        )

        //红包数秒后消失
        lifecycleScope.launch {
            // When shown, the guide image stays visible for 5 seconds and is then hidden, unless
            // lifecycleScope is cancelled during the delay.
            if (!redPacketShown) return@launch
            articleViewModel.updateRedPacketGuide(
                isReceived,
                redPacketShown,
                url,
                binding.backgroundImage
            )
            binding.backgroundImage.visibility = View.VISIBLE
            ShareIconChanger.setRedIcon(redPacketShown)
            articleViewModel.isArticleTypeRegular.postValue(redPacketShown)
            delay(5000)
            binding.backgroundImage.visibility = View.GONE
        }
        ///////// 显示红包引导 结束 ////////
    }

    /**
     * Suspends because it waits for the Usercenter userInfo call. The resulting map goes to
     * JsonUtils, and a null JSON result becomes an empty string.
     */
    private suspend fun toSubscribeParamsJson(
        codeList: List<String>?,
        sourceId: String?,
        categoryId: String?,
    ): String {
        val array = codeList?.toTypedArray()
        return JsonUtils.toJson(
            ArrayMap<String, Any?>().apply {
                // Both articleId and channelSource take the sourceId argument. uid is added only
                // when userInfo returns a Map whose "uid" value is a String.
                put("articleId", sourceId)
                (ComponentBus.with("Usercenter", "userInfo")
                    .call() as Result<*>).also {
                        if (it.isSuccess && it.data != null) {
                            (it.data as Map<*, *>)["uid"].let {
                                if (it is String) {
                                    put("uid", it)
                                }
                            }
                        }
                    }
                // productCodeList is left out when the code list is null or empty. categoryId is
                // always put, even when null.
                if (array?.isNotEmpty() == true) put("productCodeList", array)
                put("categoryId", categoryId)
                put("channel", 1014)
                put("channelSource", sourceId)
                put("paySourceId", 100)
            }.toMap()
        ) ?: ""
    }

    private fun queryCollectState() {
        // Posts the collected state whenever the query succeeds. When the article is collected, it
        // also sends a visit report with type "5" and action 5, both of which do nothing until
        // title is known.
        lifecycleScope.launch(block = {
            val id = articleId ?: return@launch
            val result = ComponentBus.with("Collect", "queryIsCollectSuspend").apply {
                params["articleId"] = id
            }.call() as Result<Boolean>
            if (result.isSuccess) {
                articleViewModel.isFavoriteShown.postValue(result.data == true)
                if (result.data == true) {
                    reportVisitEvent("5")
                    reportArticleActionSimple(5)
                }
            }
        })
    }
}
