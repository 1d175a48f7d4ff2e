/*
 * Drives the news pager's toolbar, tab and channel state. The colors and drawables each come from
 * a MediatorLiveData fed by the inherited themeLiveData and by loggedIn. Each source calls an
 * update method that reads the current values of both inputs and posts a fresh result. Other
 * LiveData map the app-info JSON from LibInitializer into a channel type, menu lists and an image
 * URL. The init coroutine fetches user info and a channel JSON feed through ComponentBus, observes
 * that feed forever until onCleared, and starts cycling search recommendations. The companion
 * holds LiveData shared by every instance, one of them persisted in KeyStore.
 */
package app.newspager

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.init.LibInitializer
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.util.KeyStore
import app.util.Logger2
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.component_news.pager.info.TopRightMenuInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BaseViewModel
import org.json.JSONObject
import resources.BackgroundDrawables
import resources.StringRes
import theme.ThemeColors

class NewsPagerViewModel : BaseViewModel() {

    /**
     * Starts false. Every update method and searchIconColor read it, so a change re-posts all the
     * login-dependent styling.
     */
    val loggedIn = MutableLiveData(false)
    val stateFlag = MutableLiveData(false)
    /**
     * Null until the init coroutine's bus call succeeds; this field is not observable, so readers
     * that run earlier see null.
     */
    var userInfo: LiveData<Map<String, Any>>? = null

    /**
     * These mediators have no value until one of their sources emits, and they only observe their
     * sources while they have an active observer themselves.
     */
    val tabTextColor = MediatorLiveData<Int>()
    val indicatorColor = MediatorLiveData<Int>()
    /**
     * Follows loggedIn through SearchIconColorMapper, so toggling login swaps the search icon
     * color.
     */
    val searchIconColor: LiveData<Int> = liveData { emitSource(loggedIn.map(SearchIconColorMapper()::apply)) }
    val titleIconDrawable = MediatorLiveData<Drawable?>()
    val leftIconDrawable = MediatorLiveData<Drawable?>()
    val backgroundDrawable = MediatorLiveData<Drawable?>()
    val toolbarTextColor = MediatorLiveData<Int?>()


    /**
     * Has no initializer, so init must assign it; the init coroutine replaces it after
     * rotationItems is filled.
     */
    private var rotationIterator: Iterator<String>
    private val rotationItems: MutableList<String> = mutableListOf()
    val currentRotationItem = MutableLiveData<String>()
    val channelList = MutableLiveData<List<ChannelInfo>>()
    var currentIndex = 0
    /**
     * Kept so onCleared can detach the forever observer; without removal the bus LiveData would
     * hold the observer and this ViewModel through its closure.
     */
    private var channelSource: LiveData<String?>? = null
    private var channelObserver: Observer<String?>? = null

    /**
     * Emits nothing when the bus call fails or returns null data. This class does not copy it into
     * loggedIn.
     */
    val isLogin: LiveData<Boolean> = liveData {
        val result = ComponentBus.with<LiveData<Boolean>>("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess) {
            result.data?.let { emitSource(it) }
        }
    }

    val typeLiveData: LiveData<Int> = LibInitializer.appInfoLiveData.map(ChannelTypeMapper()::apply)

    /**
     * Null when the key is absent, the parsed list is null or empty, or parsing throws; otherwise
     * every entry goes through initMenuImageUrl with loggedIn. Unlike the right menus, there is no
     * cap on the count.
     */
    val topLeftMenus: LiveData<List<TopRightMenuInfo>?> =
        LibInitializer.appInfoLiveData.map { appInfo ->
            var menuList: MutableList<TopRightMenuInfo>? = null
            try {
                // An absent key becomes "", which goes to fromJson like any other value. Non-JSON
                // app info throws here and is caught below.
                val key = JSONObject(appInfo).optString("topLeftBtnList", "")
                val parsedList = JsonUtils.instance.fromJson<List<TopRightMenuInfo>>(key)
                if (parsedList != null && parsedList.isNotEmpty()) {
                    val list: MutableList<TopRightMenuInfo> = mutableListOf()
                    for (menuInfo in parsedList) {
                        list.add(menuInfo.initMenuImageUrl(loggedIn))
                    }
                    menuList = list
                }
            } catch (e: Exception) {
                Logger2.instance.error(e.stackTraceToString())
            }
            // Returns a read-only copy, or null if no list was built.
            menuList?.toList()
        }

    /**
     * Same parsing as topLeftMenus but capped at three entries: a list of 5 keeps only its first
     * 3.
     */
    val topRightMenus: LiveData<List<TopRightMenuInfo>?> =
        LibInitializer.appInfoLiveData.map { t: String? ->
            var menuList: MutableList<TopRightMenuInfo>? = null
            try {
                val key = JSONObject(t).optString("topRightBtnList", "")
                var parsedList = JsonUtils.instance.fromJson<List<TopRightMenuInfo>>(key)
                if (parsedList != null && parsedList.isNotEmpty()) {
                    if (parsedList.size > 3) {
                        // subList is a view of parsedList, but the loop below copies it into a new
                        // list at once.
                        parsedList = parsedList.subList(0, 3)
                    }
                    val list: MutableList<TopRightMenuInfo> = mutableListOf()
                    for (menuInfo in parsedList) {
                        list.add(menuInfo.initMenuImageUrl(loggedIn))
                    }
                    menuList = list
                }

            } catch (e: java.lang.Exception) {
                Logger2.instance.error(e.stackTraceToString())
            }
            // Unlike topLeftMenus, this returns the built MutableList itself rather than a copy.
            return@map menuList
        }

    val redFlutterImage: LiveData<String?> =
        LibInitializer.appInfoLiveData.map(RedFlutterImageMapper()::apply)


    /**
     * The coroutine fetches bus data and fills the rotation list. The addSource calls wire each
     * mediator to its inputs. The final assignment gives rotationIterator its required initial
     * value, an iterator over the list as it is at that moment.
     */
    init {
        viewModelScope.launch {
            val userInfoResult = ComponentBus.with<LiveData<Map<String, Any>>>(
                "Usercenter",
                "userInfoLiveData"
            ).call()
            if (userInfoResult.isSuccess) {
                userInfo = userInfoResult.data
            }
            val channelResult = ComponentBus.with<LiveData<String?>>("CustomChannel", "channelLiveData").call()
            // The channel feed is only observed when the call succeeds with data; otherwise
            // channelList never gets a value from here.
            if (channelResult.isSuccessAndDataNotNull) {
                val channelJsonData = channelResult.data!!
                // A null JSON string is skipped. Otherwise the string is parsed as a list of
                // ChannelInfo, each entry is tagged with tabFrom "homepage", and the list is
                // posted. postValue allows any thread; if several values are posted before the
                // main thread runs, only the last is delivered. If fromJson returns null,
                // channelList keeps its previous list.
                val observer = Observer { t: String? ->
                    val type =
                        JsonUtils.instance.newParameterizedType(MutableList::class.java, ChannelInfo::class.java)
                    val channels: MutableList<ChannelInfo>? = JsonUtils.instance.fromJson<MutableList<ChannelInfo>>(type, t ?: return@Observer)
                    if (channels != null) {
                        Logger2.instance.log("channel size:" + channels.size, "NewsPagerViewModel")
                        for (channelInfo in channels) {
                            channelInfo.tabFrom = "homepage"
                        }
                        channelList.postValue(channels)
                    }
                }
                // Stored before observeForever so that onCleared can always find and remove this
                // observer.
                channelSource = channelJsonData
                channelObserver = observer
                channelJsonData.observeForever(observer)
            }
            // Items are appended to the list, so a fresh iterator is created next. An ArrayList
            // iterator created before the modification would throw ConcurrentModificationException
            // on next().
            rotationItems.addAll(NewsPagerService().getSearchRecommendInfo("6"))
            rotationIterator = rotationItems.iterator()
            // Posts the first recommendation at once; later items appear only when
            // rotateRotationItem is called again.
            rotateRotationItem()
        }

        // The emitted value is ignored and each update reads both inputs, so the order in which
        // the sources fire does not change the result.
        leftIconDrawable.addSource(themeLiveData) { onThemeChangedForLeftIcon(this, it) }

        leftIconDrawable.addSource(loggedIn) { onLoggedInChangedForLeftIcon(this, it) }

        tabTextColor.addSource(themeLiveData) { onThemeChangedForTabColor(this, it) }

        tabTextColor.addSource(loggedIn) { onLoggedInChangedForTabColor(this, it) }

        indicatorColor.addSource(themeLiveData) { onThemeChangedForIndicatorColor(this, it) }

        indicatorColor.addSource(loggedIn) { onLoggedInChangedForIndicatorColor(this, it) }

        backgroundDrawable.addSource(themeLiveData) { onThemeChangedForBackground(this, it) }

        backgroundDrawable.addSource(loggedIn) { onLoggedInChangedForBackground(this, it) }
        titleIconDrawable.addSource(themeLiveData) { onThemeChangedForTitleIcon(this, it) }

        titleIconDrawable.addSource(loggedIn) { onLoggedInChangedForTitleIcon(this, it) }

        // The edit-dot flag lives in the companion, so toggling it refreshes the title icon in
        // every instance whose mediator is being observed.
        titleIconDrawable.addSource(showChannelEditPoint) { onShowEditPointChangedForTitleIcon(this, it) }

        toolbarTextColor.addSource(loggedIn) { onLoggedInChangedForToolbarText(this, it) }

        toolbarTextColor.addSource(themeLiveData) { onThemeChangedForToolbarText(this, it) }

        rotationIterator = rotationItems.iterator()
    }

    /**
     * Advances one item per call and wraps around. With items [a, b], successive calls post a, b,
     * a. With no items, the call does nothing.
     */
    fun rotateRotationItem() {
        if (rotationItems.isEmpty()) {
            return
        }
        if (!rotationIterator.hasNext()) {
            rotationIterator = rotationItems.iterator()
        }
        currentRotationItem.postValue(rotationIterator.next())
    }

    fun checkFreeChannelSwitch() {
        // The flag stays set unless the full check below succeeds. If the user is not logged in,
        // the request fails, or power is outside 1..2, a later call retries.
        if (KeyStore.getBoolean("switch_login_from_free_channel", false)) {
            // callSync runs on the caller's thread before any coroutine is started.
            val loginResult = ComponentBus.with<Boolean?>("Usercenter", "isLogin").callSync()
            if (loginResult.isSuccessAndDataNotNull && loginResult.data == true) {
                viewModelScope.launch(Dispatchers.IO) {
                    val request = GetBuilder<ApiResult<NewsListInfo>>(
                        url = "https://gateway.news.example/api/app-api/channelList/recommendNewsFreeChannel",
                        tag = "get"
                    )
                    request.setResponseType(ApiResultNewsListType().type)
                    request.setHeaders(NetConfig.commonHeaders)
                    for ((key, value) in NetConfig.commonParams) {
                        request.addParam(key, value)
                    }
                    // Page 1 with size 5. A thrown failure becomes an ApiResult instead of
                    // escaping the IO coroutine.
                    val requestResult: ApiResult<NewsListInfo> = request
                        .addParam("page", "1")
                        .addParam("size", "5")
                        .build()
                        .getOrElse { e: Throwable ->
                            ApiResult(0, e.stackTraceToString())
                        }
                    // Requires a successful result with data and an auth power of 1 or 2. For
                    // example, power 3 does nothing and the flag stays set.
                    if (requestResult.isSuccessAndDataNotNull && requestResult.data?.auth?.power in 1..2) {
                        // Cleared before the activity is started, so the channel opens at most
                        // once per time the flag is set.
                        KeyStore.putBoolean("switch_login_from_free_channel", false)
                        // Builds the channel locally rather than taking it from channelList,
                        // pointing it at the same endpoint that was just queried.
                        val channelInfo = ChannelInfo()
                        channelInfo.id = "1111"
                        channelInfo.ui_type = 2
                        channelInfo.data_url = "https://gateway.news.example/api/app-api/channelList/recommendNewsFreeChannel"
                        channelInfo.name = Utils.appContext.getString(StringRes.editorChoose)
                        val intent = Intent(Utils.appContext, ChannelNewsActivity::class.java)
                        intent.putExtra("channel", channelInfo)
                        // Required because the activity is started from the application context,
                        // not from an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        Utils.appContext.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Persists false and posts it; the title icon then refreshes through its showChannelEditPoint
     * source.
     */
    fun hideChannelEditPoint() {
        saveShowChannelEditPoint(false)
    }

    override fun onCleared() {
        // The feed's observer was added with observeForever and is not tied to any lifecycle, so
        // it must be removed by hand here.
        channelObserver?.let { channelSource?.removeObserver(it) }
        super.onCleared()
    }

    companion object {
        /**
         * Companion state is shared by all instances for the life of the process; this class never
         * writes tabCount.
         */
        private val tabCountLiveData = MutableLiveData<Int?>()
        val tabCount: MutableLiveData<Int?>
            get() = tabCountLiveData
        /**
         * Read from KeyStore once, when the companion is first initialized; after that,
         * saveShowChannelEditPoint keeps the store and the LiveData in step.
         */
        private val showChannelEditPointLiveData = MutableLiveData<Boolean>(KeyStore.getBoolean("showChannelEditPointKey", false))
        val showChannelEditPoint: MutableLiveData<Boolean>
            get() = showChannelEditPointLiveData

        /** Index of the channel page to switch to, posted through the bus ("switchChannelSuspend"). */
        val switchChannelIndex = MutableLiveData<Int?>()

        /**
         * Writes KeyStore first, then posts, so it may be called from any thread; observers get
         * the new value later on the main thread.
         */
        fun saveShowChannelEditPoint(show: Boolean) {
            KeyStore.putBoolean("showChannelEditPointKey", show)
            showChannelEditPoint.postValue(show)
        }


        /**
         * The handlers get the instance passed in explicitly, ignore the emitted value, and just
         * run the matching update method.
         */
        private fun onLoggedInChangedForLeftIcon(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateLeftIcon()
        }

        private fun onThemeChangedForTabColor(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateTabTextColor()
        }

        private fun onLoggedInChangedForTabColor(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateTabTextColor()
        }

        private fun onThemeChangedForIndicatorColor(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateIndicatorColor()
        }

        private fun onLoggedInChangedForIndicatorColor(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateIndicatorColor()
        }

        private fun onThemeChangedForBackground(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateBackground()
        }

        private fun onLoggedInChangedForBackground(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateBackground()
        }

        private fun onThemeChangedForTitleIcon(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateTitleIcon()
        }

        private fun onLoggedInChangedForTitleIcon(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateTitleIcon()
        }

        private fun onShowEditPointChangedForTitleIcon(viewModel: NewsPagerViewModel, show: Boolean?) {
            viewModel.updateTitleIcon()
        }

        private fun onLoggedInChangedForToolbarText(viewModel: NewsPagerViewModel, loggedIn: Boolean?) {
            viewModel.updateToolbarTextColor()
        }

        private fun onThemeChangedForToolbarText(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateToolbarTextColor()
        }

        private fun onThemeChangedForLeftIcon(viewModel: NewsPagerViewModel, theme: ThemeColors?) {
            viewModel.updateLeftIcon()
        }
    }

    /**
     * When logged in, the theme is ignored and only the dot flag matters. Logged out, Night
     * chooses the night variants. Example: logged out, Night, dot true gives titleIconNightDot.
     */
    fun updateTitleIcon() {
        titleIconDrawable.postValue(
            ContextCompat.getDrawable(
                Utils.appContext, if (loggedIn.value == true) {
                    if (showChannelEditPoint.value == true) {
                        BackgroundDrawables.titleIconLoggedInDot
                    } else {
                        BackgroundDrawables.titleIconLoggedIn
                    }
                } else {
                    if (themeLiveData.value == ThemeColors.Night) {
                        if (showChannelEditPoint.value == true) {
                            BackgroundDrawables.titleIconNightDot
                        } else {
                            BackgroundDrawables.titleIconNight
                        }
                    } else {
                        if (showChannelEditPoint.value == true) {
                            BackgroundDrawables.titleIconDot
                        } else {
                            BackgroundDrawables.titleIconDay
                        }
                    }
                }
            )
        )
    }

    /**
     * The theme is checked first, then login, giving four variants. Example: day theme and logged
     * in gives leftIconLoggedIn.
     */
    fun updateLeftIcon() {
        leftIconDrawable.postValue(
            ContextCompat.getDrawable(
                Utils.appContext, if (themeLiveData.value == ThemeColors.Night) {
                    if (loggedIn.value == true) {
                        BackgroundDrawables.leftIconNightLoggedIn
                    } else {
                        BackgroundDrawables.leftIconNight
                    }
                } else {
                    if (loggedIn.value == true) {
                        BackgroundDrawables.leftIconLoggedIn
                    } else {
                        BackgroundDrawables.leftIconDay
                    }
                }
            )
        )
    }

    /**
     * Login takes precedence over the theme; logged out, Night and the other themes get separate
     * colors. Strings are in #AARRGGBB form for Color.parseColor.
     */
    fun updateToolbarTextColor() {
        toolbarTextColor.postValue(
            Color.parseColor(if (loggedIn.value == true) {
                "#FFFFFFFF"
            } else {
                if (themeLiveData.value == ThemeColors.Night) {
                    "#FFE0E0E0"
                } else {
                    "#FF181818"
                }
            })
        )
    }

    /**
     * Same precedence as updateToolbarTextColor: login first, then Night versus the other themes.
     */
    fun updateTabTextColor() {
        tabTextColor.postValue(
            Color.parseColor(if (loggedIn.value == true) {
                "#40FFFFFF"
            } else {
                if (themeLiveData.value == ThemeColors.Night) {
                    "#1AF5F6F8"
                } else {
                    "#FFF5F6F8"
                }
            })
        )
    }

    /**
     * Same login-then-theme choice as the tab text color, with its own three colors.
     */
    fun updateIndicatorColor() {
        indicatorColor.postValue(
            Color.parseColor(if (loggedIn.value == true) {
                "#FFF5F6F8"
            } else {
                if (themeLiveData.value == ThemeColors.Night) {
                    "#FF747474"
                } else {
                    "#FF999999"
                }
            })
        )
    }

    /**
     * Gets the translucent tint only when logged in and in Night theme; every other combination
     * gets color 0, a fully transparent ColorDrawable.
     */
    fun updateBackground() {
        backgroundDrawable.postValue(ColorDrawable(
            if (loggedIn.value == true && themeLiveData.value == ThemeColors.Night) {
                Color.parseColor("#4d18181a")
            } else 0
        ))
    }
}
