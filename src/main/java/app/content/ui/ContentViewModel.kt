/*
 * Holds the UI state of the content detail screens as LiveData that views and data binding
 * observe, and fetches article content, tags, audio subjects, blog details, validation images and
 * AI text from ContentService. Each fetch launches a coroutine in viewModelScope, awaits the
 * repository and posts the result to the matching result LiveData, so observers get it on the main
 * thread. Formatting helpers turn timestamps, counts and player state into strings and theme
 * colors from app resources and the inherited currentTheme. Many flags are public and written both
 * by screens and by updateRedPacketGuide and updateArticleType. Several getters and accessor
 * functions return the same LiveData instances under other names, so a write through any name
 * reaches every observer.
 */
package app.content.ui

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.content.R
import app.content.ContentService
import app.device.isGoogleMarket
import app.util.ChannelStore
import app.util.DimensionUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_content.content.info.ArticleTagInfo
import com.zenmenix.android.component_content.content.info.AudioSubjectInfo
import com.zenmenix.android.component_content.content.info.BlogInfo
import com.zenmenix.android.component_content.content.info.ContentInfo
import com.zenmenix.android.component_content.content.info.GroupImageInfo
import com.zenmenix.android.component_content.content.info.ImageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ContentViewModel : BaseViewModel() {

    /**
     * Plain var, not LiveData, so changing it notifies no observer.
     */
    var isFromCache = false
    /**
     * Constant visibility values for layouts to bind, set once to View.GONE and View.INVISIBLE and
     * not changed in this class.
     */
    val hideVisibility = MutableLiveData(View.GONE)
    val invisibleVisibility = MutableLiveData(View.INVISIBLE)
    val progress = MutableLiveData(0)
    val pageIndex = MutableLiveData(0)
    /**
     * The liveData builder only re-emits the store's stream, so every font size change there
     * reaches this value while it has an active observer.
     */
    val fontSize = liveData<Int> { emitSource(FontSizeStore.fontSizeLive) }
    val isLogin: LiveData<Boolean> = liveData {
        // The user-center login LiveData is looked up by name on ComponentBus when this value
        // first gets an active observer.
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess) {
            // If the call fails or its data is null, nothing is emitted, and observers never
            // receive a login value.
            val data = result.data as LiveData<Boolean>?
            if (data != null) {
                emitSource(data)
            }
        }
    }
    /**
     * Starts with no value, so title bindings show nothing until a builder is posted.
     */
    var spannableTitle = MutableLiveData<SpannableStringBuilder>()

    val isAudioPlaying = MutableLiveData(false)    // 音频内容播放
    val isAudioPaused = MutableLiveData(false)     // 音频内容停止
    val isAudioLoading = MutableLiveData(false)    // 音频内容已加载

    val isPlayerReady = MutableLiveData(false) // 语音已就绪
    val isPlayerBuffering = MutableLiveData(false) // 语音正在缓冲
    val isAudioFinished = MutableLiveData(false) // 音频播放完成
    var isListenEnabled = false // 是否开启语音播报
    val isListenPlaying = MutableLiveData(false)    // 语音播报播放
    val isListenPaused = MutableLiveData(false)     // 语音播报停止

    val isSubscribed = MutableLiveData(false)       // 是否订阅
    val isLiked = MutableLiveData(false)            // 是否喜欢
    val isCollected = MutableLiveData(false)        // 是否收藏
    val isFollowed = MutableLiveData(false)         // 是否关注
    val isShared = MutableLiveData(false)           // 是否分享
    val isCommentOpen = MutableLiveData(false)      // 是否开启评论

    val isDownloaded = MutableLiveData(false)       // 是否下载
    val isPaywalled = MutableLiveData(false)        // 是否收费
    val isVipUser = MutableLiveData(false)          // 是否Vip用户
    val isTtsAvailable = MutableLiveData(false)     // 是否可读语音
    val isSpeedChanged = MutableLiveData(false)     // 倍速是否变化
    val isVisible = MutableLiveData(true)           // 根据文章类型控制可见性
    val isRedPacketShown = MutableLiveData(false)   // 是否显示红包控件
    val isTagsShown = MutableLiveData(false)        // 是否显示文章标签
    val isVideoPlaying = MutableLiveData(false)     // 视频内容播放
    val isImageShown = MutableLiveData(false)       // 是否显示组图
    val isImageLoading = MutableLiveData(false)
    val isBlogShown = MutableLiveData(false)        // 博客
    val isSubjectShown = MutableLiveData(false)     // 专题
    val isContentShown = MutableLiveData(false)     // 文章内容
    /**
     * Emits once, on first activation, whether the channel store reports the Google market
     * channel.
     */
    val isGoogleChannel =
        liveData { emit(ChannelStore.isGoogleMarket()) }
    val isChannelFlag = MutableLiveData(false)

    val isLoginFlag = MutableLiveData(false)        // 登录标志
    val isLoginLoading = MutableLiveData(false)     // 登录中
    val isLoginError = MutableLiveData(false)       // 红包登录错误

    val isTopBarShown = MutableLiveData(false)      // 顶部工具区
    val isBottomBarShown = MutableLiveData(false)   // 底部工具区
    val isFontSizeChanged = MutableLiveData(false)  // 字体大小是否变化
    val isRedPacketFlag = MutableLiveData(false)    // 是否拆红包
    val aiPowerText = MutableLiveData<String>()

    /**
     * Each result holder keeps only the latest posted ApiResult; if two requests of one kind
     * overlap, the one that finishes last wins.
     */
    val contentInfoResult = MutableLiveData<ApiResult<ContentInfo>>()           // 文章内容
    val imageInfoResult = MutableLiveData<ApiResult<ImageInfo>>()               // 图片
    val groupImageInfoResult = MutableLiveData<ApiResult<GroupImageInfo>>()     // 验证图（验证码）
    val articleTagsResult = MutableLiveData<ApiResult<List<ArticleTagInfo>>>()  // 文章标签
    val audioSubjectResult = MutableLiveData<ApiResult<AudioSubjectInfo>>()     // 音频专题
    val blogInfoResult = MutableLiveData<ApiResult<BlogInfo>>()                 // 博客详情

    /*********************************************************************************************
     ****
     ****                                     文章加载
     ****
     *********************************************************************************************/
    private val repository = ContentService()

    /**
     * Page bookkeeping kept as plain fields, so screens must read them directly; no observer is
     * told about changes.
     */
    var currentPage = 1 // 当前页码
    var savedPosition = 0
    var isFlagSet = false

    /**
     * Inserts sum into the resource's format pattern using the default locale.
     */
    fun formatSubjectCount(sum: String): String {
        return String.format(
            Utils.appContext.resources.getString(R.string.component_content_subject_audio_num),
            sum
        )
    }

    /**
     * 发布时间格式化
     * @param timelong Long
     * @return String
     */
    fun formatPublishTime(timelong: Long): String {
        // Elapsed seconds since timelong. A future timestamp makes this negative, skips every
        // relative case and falls through to the date.
        var subTime: Long = (System.currentTimeMillis() - timelong) / 1000 //时间差(s)
        if (subTime >= 0) {
            when {
                subTime < 60L -> return "刚刚"   //60s
                // Whole minutes. For example, 125 s gives 125 / 60 = 2, so the text is "2分钟前".
                subTime < 60L * 60L -> return "${subTime / 60}分钟前" //60min
                subTime < 24 * 60L * 60L -> { //24hour
                    return "${subTime / 60 / 60}小时前"
                }
                // From 24 to 48 hours the text is "yesterday" only if the elapsed hours minus the
                // current hour of day stay under 24. For example, 30 h at 10:00 gives 20 and
                // returns 昨天. The same 30 h at 03:00 gives 27 and falls through to the date.
                subTime < 48 * 60L * 60L -> {
                    val current = Calendar.getInstance()
                    if (subTime / 60 / 60 - current[Calendar.HOUR_OF_DAY] < 24) {
                        return "昨天"
                    }
                }
            }
        }

        // SimpleDateFormat formats a Long as epoch milliseconds, for example a day shown as 2/5
        // without leading zeros.
        return SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(timelong)
    }

    /**
     * 获取验证码（图片）
     * @param articleId String
     * @param requestId String?
     */
    fun getValidateImageInfo(articleId: String, requestId: String?) {
        // viewModelScope cancels the request when the ViewModel is cleared, in which case nothing
        // is posted.
        viewModelScope.launch {
            groupImageInfoResult.postValue(repository.getValidateImageInfo(articleId, requestId))
        }
    }

    /**
     * 获取AI写作内容
     * @param articleId String
     */
    fun getAiPower(articleId: String) {
        viewModelScope.launch {
            // Whatever string the repository returns, null included, replaces the previous AI
            // text.
            aiPowerText.postValue(repository.getPowerByAI(articleId))
        }
    }

    /**
     * 获取文章标签
     * @param articleId String
     */
    fun getArticleTagInfo(articleId: String) {
        viewModelScope.launch {
            articleTagsResult.postValue(repository.getArticleTagInfo(articleId))
        }
    }

    /**
     * 获取音频专题
     * @param articleId String
     */
    fun getAudioSubject(articleId: String) {
        viewModelScope.launch {
            audioSubjectResult.postValue(repository.getAudioSubjectInfo(articleId))
        }
    }

    /**
     * 获取博客详情
     * @param url String
     */
    fun getBlogInfo(url: String) {
        viewModelScope.launch {
            blogInfoResult.postValue(repository.getBlog(url))
        }
    }

    /**
     * 获取文章内容
     * @param type String?
     * @param id String?
     * @param channel String?
     */
    fun getContentInfo(type: String?, id: String?, channel: String?) {
        viewModelScope.launch {
            // All three arguments pass through unchecked, so nullable values reach the repository
            // as they are.
            contentInfoResult.postValue(repository.getContentInfo(type, id, channel))
        }
    }

    companion object {
        /**
         * Data binding needs both ImageRes and ImageAnim on a view to pick this adapter, since
         * requireAll defaults to true.
         */
        @JvmStatic
        @BindingAdapter("ImageRes", "ImageAnim")
        fun bindImage(view: ImageView, drawable: Drawable, imageAnim: Boolean) {
            if (imageAnim) {
                // The drawable is set directly and then cast. A drawable that is not an
                // AnimationDrawable throws ClassCastException here.
                view.setImageDrawable(drawable)
                (view.drawable as AnimationDrawable).start()
            } else {
                // Without animation, Glide loads the drawable, which lets it manage the request
                // with the view's lifecycle.
                Glide.with(view.context).load(drawable).into(view)
            }
        }
    }

    /**
     * Both arguments to drawableOf are the same resource, so the icon depends only on isFollow.
     * The !! throws if there is no current theme or no drawable comes back.
     */
    fun getFollowDrawable(isFollow: Boolean): Drawable = (if (isFollow) {
        currentTheme.value?.drawableOf(
            R.drawable.ic_content_bottom_followed,
            R.drawable.ic_content_bottom_followed
        )
    } else currentTheme.value?.drawableOf(
        R.drawable.ic_content_bottom_follow,
        R.drawable.ic_content_bottom_follow
    ))!!

    fun getPlayButtonColor(playerState: Int, isListen: Boolean, progress: Int): Int {
        // Grey pair when idle and either not in listen mode or progress is outside 1..98. For
        // example, state 0 with listen at 50 % gives the blue pair, and state 0 with listen at 99
        // % gives grey. Any non-zero state is blue.
        return if (playerState == 0 && (!isListen || (progress < 1 || progress >= 99))) {
            currentTheme.value!!.colorOf("FF999999", "FF747474")
        } else {
            currentTheme.value!!.colorOf("#FF173FD7", "#FF1C369C")
        }
    }

    fun getPlayStateText(playerState: Int, isListen: Boolean, progress: Int): String {
        return when (playerState) {
            0 -> {
                // Idle listen progress of 1 to 98 shows a percent. For example, 42 is formatted
                // into the resource text and "%" is appended. 99 or more shows the complete text.
                // Anything else shows the default audio label.
                return if (isListen && progress >= 1) {
                    return if (progress < 99) {
                        "${
                            String.format(
                                Utils.appContext.resources.getString(R.string.component_content_audio_listened_percent_text),
                                "$progress"
                            )
                        }%"
                    } else {
                        Utils.appContext.resources.getString(R.string.ct_content_bottom_audio_complete)
                    }
                } else {
                    Utils.appContext.resources.getString(R.string.ct_content_bottom_audio)
                }
            }
            else -> Utils.appContext.resources.getString(R.string.component_content_audio_listening_text)
        }
    }

    /**
     * Picks a pair of colors for colorOf by state. Idle with listen gives grey, idle without
     * listen gives the near-black/light pair, and any other state gives blue. Throws if
     * currentTheme has no value.
     */
    fun getPlayStateTextColor(playerState: Int, isListen: Boolean): Int {
        return currentTheme.value!!.colorOf(
            when (playerState) {
                0 -> {
                    if (isListen) {
                        "FF999999"
                    } else {
                        "#FF181818"
                    }
                }
                else -> "#FF173FD7"
            },
            when (playerState) {
                0 -> {
                    if (isListen) {
                        "FF747474"
                    } else {
                        "#FFE0E0E0"
                    }
                }
                else -> "#FF1C369C"
            })
    }

    /**
     * Both Ints go into the resource pattern in order. For example, index 3 and sum 10 fill its
     * first and second placeholders.
     */
    fun formatImageSum(index: Int, sum: Int): String {
        return String.format(
            Utils.appContext.resources.getString(R.string.component_content_image_sum),
            index,
            sum
        )
    }

    fun updateArticleType(article_type: String, isHaveImage: Boolean) {
        // Only article type "9" hides the type-dependent views; any other string, including empty,
        // keeps them visible.
        isVisible.postValue("9" != article_type)
        isArticleTypeRegular.postValue(isHaveImage)
    }

    fun updateRedPacketGuide(
        isShow: Boolean,
        isHideAll: Boolean,
        text: String?,
        ivRedPacketGuide: ImageView
    ) {
        // Showing the guide posts true to the player, audio, collect, follow and subscribe flags.
        // Because postValue is asynchronous, observers see these together after the main thread
        // runs.
        if (isShow) {
            isPlayerReady.postValue(isShow)
            isPlayerBuffering.postValue(isShow)
            isAudioPlaying.postValue(isShow)
            isAudioPaused.postValue(isShow)
            isCollected.postValue(isShow)
            isFollowed.postValue(isShow)
            isSubscribed.postValue(isShow)

            // The listen and share flags and the guide's margin change only when text is
            // non-empty.
            if (!text.isNullOrEmpty()) {
                isListenPlaying.postValue(isShow)
                isListenPaused.postValue(isShow)
                isShared.postValue(isShow)
                // 引导图的父布局可能是 CoordinatorLayout 或 ConstraintLayout
                (try {
                    // Tries CoordinatorLayout params first and falls back to ConstraintLayout
                    // params. If the parent uses neither, the second cast throws.
                    ivRedPacketGuide.layoutParams as CoordinatorLayout.LayoutParams
                } catch (e: Exception) {
                    ivRedPacketGuide.layoutParams as ConstraintLayout.LayoutParams
                }).apply {
                    // Reassigning layoutParams makes the view request a new layout with the 85 dp
                    // end margin.
                    marginEnd = DimensionUtils.dpToPx(85f).toInt()
                    ivRedPacketGuide.layoutParams = this
                }
            }
            // With isHideAll only the comment flag goes true. Otherwise loading and finished are
            // posted false, and the comment flag is left unchanged.
            if (isHideAll) {
                isCommentOpen.postValue(isHideAll)
            } else {
                isAudioLoading.postValue(isHideAll)
                isAudioFinished.postValue(isHideAll)
            }
        } else {
            // Hiding posts false to twelve flags. isShared and isCommentOpen are not reset here
            // and keep their last value.
            isAudioPlaying.postValue(isShow)
            isAudioPaused.postValue(isShow)
            isAudioLoading.postValue(isShow)
            isPlayerReady.postValue(isShow)
            isPlayerBuffering.postValue(isShow)
            isAudioFinished.postValue(isShow)
            isListenPlaying.postValue(isShow)
            isListenPaused.postValue(isShow)
            isCollected.postValue(isShow)
            isFollowed.postValue(isShow)
            isSubscribed.postValue(isShow)
            isLiked.postValue(isShow)
        }
    }

    /**
     * 收藏或不感兴趣按钮显示
     */
    var isFavoriteShown = MutableLiveData(false)

    /**
     * Written by updateArticleType with whether the article has images, and exposed again by
     * getIsArticleTypeRegular.
     */
    var isArticleTypeRegular = MutableLiveData(false)

    /**
     * 随心听是否正在录制
     */
    var isListenRecording = MutableLiveData(false)

    /**
     * 字体尺寸调节等级
     */
    var fontSizeLevel = MutableLiveData(0)

    /**
     * 是否是关注博主的文章
     */
    val isBlogFollowed = MutableLiveData(false)

    /**
     * 分享框底部博客分享是否显示
     */
    val isBlogShareShown = MutableLiveData(false)

    /**
     * 广告是否显示
     */
    val isAdShown = MutableLiveData(false)

    /**
     * 推荐是否显示
     */
    val isRecommendShown = MutableLiveData(false)

    /**
     * 是否自动播放
     */
    var isAutoPlay = MutableLiveData(false)

    /**
     * 是否显示红包引导提示
     */
    var isRedPacketGuideShown = MutableLiveData(false)

    /**
     * 文章标题
     */
    var articleTitle = MutableLiveData("")

    /**
     * 是否显示语音
     */
    var isShowListen = MutableLiveData(true)
    /**
     * Starts at 2 and is the same object that menuType returns.
     */
    val pageSize = MutableLiveData(2)

    /**
     * 是否可以播放
     */
    var isPlayAvailable = MutableLiveData(false)

    /**
     * 是否是可背后台播放
     */
    var isBgPlaying = MutableLiveData(true)

    /**
     * 是否是暗黑模式
     */
    var isDarkMode = MutableLiveData(true)

    /**
     * 是否显示Vip升级引导
     */
    var isVipIntroShown = MutableLiveData(true)
    /**
     * Returned as-is by getIsAlbumFollowed.
     */
    var isAlbumFollowed = MutableLiveData(false)
    var isReadTimeRecorded = MutableLiveData(true)

    /**
     * 是否需要显示登录
     */
    var isNeedLogin = MutableLiveData(false)

    /** Picture pages: whether the description and the toolbar show, and whether the picture is full screen. */
    val showDescription = MutableLiveData(true)
    /**
     * Start with the toolbar shown and full screen off.
     */
    val showToolbar = MutableLiveData(true)
    val isFullScreen = MutableLiveData(false)

    /** Image page, as the fragment writes them: zoom, share and collect buttons, collected state, bottom bar, the write box's hint (comment tips, 1 = the first hint). */
    val zoomButtonVisible get() = isDarkMode
    val backgroundImageVisible get() = isNeedLogin
    val pageImageActive get() = isFavoriteShown
    val pageImageVisible get() = isBgPlaying
    val rootVisible get() = isReadTimeRecorded
    val menuType get() = pageSize

    /** Article page: immersive mode, the offset the page reports, its audio button and play state, download power, poster. */
    private val immersive = MutableLiveData(false)
    /**
     * Has no initial value, so observers receive nothing until the page posts an offset.
     */
    private val scrollOffset = MutableLiveData<Int>()
    private val audioButtonShown = MutableLiveData(false)
    private val voiceAudio = MutableLiveData(false)
    private val playState = MutableLiveData(0)
    private val downloadPowerGranted = MutableLiveData(false)
    /**
     * Holds any value or null; outside callers see it only through the read-only downloadSuspend.
     */
    private val downloadSuspended = MutableLiveData<Any?>()
    private val posterAllowed = MutableLiveData(false)
    /**
     * Carries no data; each set or post is the signal itself.
     */
    val refreshEvent = MutableLiveData<Unit>()

    /**
     * Each accessor returns the mutable instance, so callers can both observe it and write to it.
     */
    fun immersiveMode() = immersive
    fun articleScrollOffset() = scrollOffset
    fun audioButtonVisible() = audioButtonShown
    /**
     * Returns the same instance as audioButtonVisible.
     */
    fun audioStatus() = audioButtonShown
    fun isVoiceAudio() = voiceAudio
    fun audioPlayState() = playState
    fun downloadPower() = downloadPowerGranted
    /**
     * Declared as LiveData, so callers through this function cannot set values without a cast.
     */
    fun downloadSuspend(): LiveData<Any?> = downloadSuspended
    fun bottomBarVisible() = isBottomBarShown
    fun audioSubjectVisible() = isSubjectShown
    fun canGeneratePoster() = posterAllowed

    /**
     * These functions return the same LiveData instances as the matching fields, so state set
     * through either path stays in step.
     */
    fun getIsArticleTypeRegular() = isArticleTypeRegular
    /** Blog author page: the follow icon shows the followed state that the page writes (isLoginFlag). */
    fun getIsPlayAvailable() = isLoginFlag
    /**
     * Starts true, as does the getter on the next line.
     */
    fun getIsBgPlaying() = isBgPlaying
    fun getIsVipIntroShown() = isVipIntroShown
    fun getIsAlbumFollowed() = isAlbumFollowed
}
