/*
 * Backs a "mine" tab screen: profile data, login state and the settings-driven top-left button
 * come in as LiveData, from ComponentBus calls to the Usercenter component and from the app-info
 * config. Each fetch method launches a coroutine in viewModelScope that posts a repository
 * ApiResult into its own MutableLiveData. reportVisibleItems and reportProductImpression share two
 * position lists across calls, so that only newly visible recommendation rows trigger impression
 * events. Impression and click events are serialized to JSON, logged, and sent synchronously to
 * the Statistics component; the latest click is also stored in KeyStore.
 */
package lannoto

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.device.isGoogleMarket
import app.image.transform.RoundedCornersTransformation
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.TypeToken
import app.util.AppUtils
import app.util.ChannelStore
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import model.BaseViewModel
import bubble2.BubbleRepository
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.bubble.service.BubbleInfo
import com.zenmenix.android.component_mine.config.UserCenterSettingsConfigInfo
import com.zenmenix.android.component_mine.integral.SignInfo
import com.zenmenix.android.component_mine.member.MemberLevelInfo
import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo
import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.lib_core.api.ApiResult
import integral.IntegralService
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import member.service.MemberLevelService
import mine.dorbevik.DorbevikService
import com.bumptech.glide.request.RequestOptions

class MineTabViewModel : BaseViewModel() {
    var currentPosition = 0
    /**
     * JSON array of four menu entries, each with code, isLogin (1 or 0), day and night icons,
     * title and url; some urls use a custom scheme named after the code.
     */
    val mineMenuJson: String = "[{\"code\":\"myCollection\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfavorite_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfavorite_night.png\",\"title\":\"我的收藏\",\"url\":\"myCollection://\"},{\"code\":\"myPlaylist\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/playlist_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/playlist_night.png\",\"title\":\"我的播单\",\"url\":\"myPlaylist://\"},{\"code\":\"myDownloads\",\"isLogin\":0,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/download_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/download_night.png\",\"title\":\"我的下载\",\"url\":\"myDownloads://\"},{\"code\":\"myAttention\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfocus_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfocus_night.png\",\"title\":\"我的关注\",\"url\":\"myAttention://\"}]"
    /**
     * Six points-related menu entries in the same shape as mineMenuJson; some urls are web pages
     * and others use a custom scheme named after the code.
     */
    val pointsMenuJson: String = "[{\"code\":\"myPoints\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_wdjf_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_wdjf_night.png\",\"title\":\"我的积分\",\"url\":\"https://points.newsapp.example\"},{\"code\":\"dailyAttendance\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_mrqd_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_wdjf_night.png\",\"title\":\"每日签到\",\"url\":\"https://points.newsapp.example/record\"},{\"code\":\"pointsMall\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/integral_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_wdjf_night.png\",\"title\":\"积分商城\",\"url\":\"https://mall.newsapp.example/points/h5\"},{\"code\":\"myCoupon\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/discount_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/jf_wdjf_night.png\",\"title\":\"我的优惠券\",\"url\":\"https://u.newsapp.example/web/coupon\"},{\"code\":\"purchasedItems\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/bought_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfavorite_night.png\",\"title\":\"已购单品\",\"url\":\"purchasedItems://\"},{\"code\":\"purchaseOptions\",\"isLogin\":1,\"ligIcon\":\"https://file.newsapp.example/appfile/img/appimg/purchase_day.png\",\"nigIcon\":\"https://file.newsapp.example/appfile/img/appimg/myfavorite_night.png\",\"title\":\"购买选项\",\"url\":\"purchaseOptions://\"}]"
    val circleCropOptions =
        RequestOptions.bitmapTransform(CircleCrop())

    /**
     * Header height in pixels is 54 dp plus the status bar height; at density 3 with a 72 px
     * status bar that is 162 + 72 = 234.
     */
    val headerHeight: Int = (DimensionUtils.dpToPx(54) + ScreenUtils.getStatusBarHeight()).toInt()
    /**
     * The liveData block runs only while observed; it asks Usercenter for its user-info LiveData
     * and mirrors it with emitSource. If the call fails or returns null data, nothing is ever
     * emitted, so observers see no value rather than null.
     */
    val userInfo: LiveData<Map<String, Any>?> = liveData {
        val requestSync = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (requestSync.isSuccess) {
            val userInfo = requestSync.data as LiveData<Map<String, Any>?>?
            userInfo?.let {
                emitSource(it)
            }
        }

    }
    /**
     * Derived from userInfo: emits null when the map is null or its "avatar" entry is not a
     * String.
     */
    val avatarUrl: LiveData<String?> = liveData {
        emitSource(
            userInfo.map { map ->
                map?.get("avatar") as? String
            }
        )
    }


    /**
     * A failed bus call yields false, while a successful call with null data emits nothing at all.
     */
    val loginState: LiveData<Boolean> = liveData {
        val loginResult = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (!loginResult.isSuccess) {
            emit(false)
        } else {
            val loginLiveData = loginResult.data as LiveData<Boolean>?
            loginLiveData?.let {
                emitSource(it)
            }
        }
    }
    private val memberLevelRepository = MemberLevelService()
    val memberLevelLiveData = MutableLiveData<ApiResult<List<MemberLevelInfo>>>()

    /**
     * Avatar requests use a 9 dp corner radius with the four corner flags passed as true, true,
     * false, false.
     */
    val avatarOptions =
        RequestOptions.bitmapTransform(
            RoundedCornersTransformation(
                AppUtils.getAppContext(),
                DimensionUtils.dpToPx(9),
                true,
                true,
                false,
                false
            )
        )
    /**
     * Sizes scale with screen width; on a 1080 px screen avatarSize is 885, avatarRadius is 345
     * (885 × 0.39 truncated) and bannerHeight is 972.
     */
    val avatarSize: Int = (ScreenUtils.getScreenWidth() * 0.82).toInt()
    val avatarRadius: Int = (avatarSize * 0.39).toInt()
    val bannerHeight: Int = (ScreenUtils.getScreenWidth() * 0.9).toInt()

    val userName = MutableLiveData<String>("")

    /**
     * Starts with the default avatar drawable from app resources, so observers have an image
     * before any profile data arrives.
     */
    val defaultAvatar = MutableLiveData<Drawable>(ContextCompat.getDrawable(
        AppUtils.getAppContext(), DrawableIds.defaultAvatar))


    /**
     * Parsed once at construction from the app-info "userCenterSettingsConfig" string; it stays
     * null when app info is null or the string is empty, and only this class can reassign it.
     */
    var settingsConfig: UserCenterSettingsConfigInfo? =
        LibInitializer.getAppInfo()?.optString("userCenterSettingsConfig", "")?.let {
            if (it.isNotEmpty()) {
                JsonUtils.getGson().adapter<UserCenterSettingsConfigInfo>(object : TypeToken<UserCenterSettingsConfigInfo>() {}.type).fromJson(it)
            } else {
                null
            }
        }
        private set
    /**
     * Starts true; leftTopButtonLiveData posts false when there is no config or no left button,
     * since that path never emits an icon.
     */
    val loadingState = MutableLiveData<Boolean>(true)

    /**
     * The block runs only once observed, after construction, so leftTopButtonUrl and
     * leftTopButtonIcon below are initialized by then. It sets both as side effects before
     * mirroring the button's iconImageUrl LiveData, and ligIcon must be non-null at this point.
     */
    val leftTopButtonLiveData: LiveData<String> = liveData {
        if (settingsConfig != null) {
            val leftBtn = settingsConfig?.settingsLeftBtn
            if (leftBtn != null) {
                // A null url becomes the literal text "null" through the string template.
                leftTopButtonUrl = "${leftBtn.url}"
                leftTopButtonIcon.postValue(leftBtn.ligIcon!!)
                leftBtn?.initIconImageUrl(getTheme())
                emitSource(
                    leftBtn!!.iconImageUrl
                )
            } else {
                loadingState.postValue(false)
            }
        } else {
            loadingState.postValue(false)
        }

    }
    var leftTopButtonUrl: String = ""
    /**
     * Used only as a value holder filled by postValue from leftTopButtonLiveData; no sources are
     * added in this class.
     */
    val leftTopButtonIcon = MediatorLiveData<String>()
    val vipVisible = MutableLiveData<Boolean>(true)
    val signInVisible = MutableLiveData<Boolean>(true)

    private val dorbeVikRepository = DorbevikService()
    val dorbeVikRecommendLiveData = MutableLiveData<ApiResult<List<DorbeVikRecommendInfo>>>()

    fun fetchDorbeVikRecommend() {
        // The Google Market channel never requests recommendations, so dorbeVikRecommendLiveData
        // keeps no value there.
        if (!ChannelStore.instance.isGoogleMarket()) {
            viewModelScope.launch {
                dorbeVikRecommendLiveData.postValue(dorbeVikRepository.getDorbevikRecommendData())
            }
        }
    }
    /**
     * One IntegralService instance serves both the integral and the sign-in fetches.
     */
    private val userRepository = IntegralService()
    val userInfoResult = MutableLiveData<ApiResult<String>>()
    /**
     * Each call launches a new request; results are posted, so observers receive them on the main
     * thread.
     */
    fun fetchUserIntegral() {
        viewModelScope.launch {
            userInfoResult.postValue(userRepository.getUserIntegral())
        }
    }
    val signInLiveData = MutableLiveData<ApiResult<SignInfo>>()
    fun fetchUserSignIn() {
        viewModelScope.launch {
            signInLiveData.postValue(userRepository.getUserSignIn())
        }
    }
    private val bubbleRepository =
        BubbleRepository()

    val bubbleLiveData = MutableLiveData<ApiResult<List<BubbleInfo>>>()


    val leftTopText = MutableLiveData<String>()
    val rightTopText = MutableLiveData<String>()

    val refreshing = MutableLiveData<Boolean>(false)
    val loadingMore = MutableLiveData<Boolean>(false)

    /**
     * Positions visible on the previous reportVisibleItems call, kept so the next call can diff
     * against them.
     */
    private val lastExposedPositions = ArrayList<Int>()
    /**
     * Positions already reported; nothing in this class removes entries, so once added a position
     * is never reported again.
     */
    private val reportedPositions = ArrayList<Int>()
    /**
     * For first = 3 and visibleItemCount = 4 the current range is [3, 4, 5, 6]. visibleItemCount
     * must not be negative, because it is used as the ArrayList capacity; a negative first returns
     * early without touching the stored lists.
     */
    fun reportVisibleItems(dataList: List<DorbeVikRecommendInfo>, first: Int, visibleItemCount: Int) {
        // 检查参数是否有效
        if (first < 0) return

        // 当前可见位置列表
        val currentVisiblePositions = ArrayList<Int>(visibleItemCount)
        for (index in first until first + visibleItemCount) {
            currentVisiblePositions.add(index)
        }

        // 计算新可见或者不可见的元素
        val newVisiblePositions = diffPositions(currentVisiblePositions, lastExposedPositions)

        // 对新可见的元素进行曝光上报
        for (position in newVisiblePositions) {
            // 检查position是否越界
            if (position >= dataList.size || position < 0) continue

            // A blank sessionID skips reporting without marking the position, so it is checked
            // again when it next appears.
            if (!reportedPositions.contains(position)) {
                // Any exception from reading or reporting is printed and swallowed, and that
                // position is left unmarked.
                try {
                    val recommendInfo = dataList[position]
                    if (!recommendInfo.sessionID.isNullOrBlank()) {
                        reportProductImpression(recommendInfo = recommendInfo)
                        reportedPositions.add(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The current range replaces the stored one so the next call compares against what is on
        // screen now.
        lastExposedPositions.clear()
        lastExposedPositions.addAll(currentVisiblePositions)
        currentVisiblePositions.clear()

    }

    /**
     * Sends one imp_article event per entry in cxSpecialModuleList; an empty list sends nothing.
     */
    fun reportProductImpression(recommendInfo: DorbeVikRecommendInfo) {
        recommendInfo.cxSpecialModuleList.forEachIndexed { index, productInfo ->
            // 使用productInfo进行操作
            val param: MutableMap<String, Any?> = mutableMapOf()
            // Usercenter is queried synchronously once per product, and uid is added only when it
            // is a String.
            val requestSync = ComponentBus.with("Usercenter", "userInfo")
                .callSync()
            if (requestSync.isSuccessAndDataNotNull) {
                val responseData = requestSync.data as Map<String, Any?>
                (responseData!!["uid"] as? String)?.let { param["uid"] = it }
            }

            param["event_id"] = "imp_article"
            param["article_type"] = recommendInfo.articleType
            param["tab_from"] = "dorbevik"
            // dorbevikType 1 maps to "banner". Every other value, including null, maps to
            // "list_channel".
            if (recommendInfo.dorbevikType == 1){
                param["imp_positions"] = "banner"
            }else{
                param["imp_positions"] = "list_channel"
            }
            // Index is 1-based within the product list: the first product gets 1.
            param["index"] = index+1
            // A null sessionID is sent as an empty string, so the key is always present.
            param["session_id"] = if (recommendInfo.sessionID != null) {
                recommendInfo.sessionID
            } else {
                ""
            }
            // ex1 is included only when the product link is non-blank.
            if (!productInfo.linkUrl.isNullOrBlank()) {
                param["ex1"] = productInfo.linkUrl
            }
            // The same map is serialized again below for the tracking call, so the logged JSON
            // matches what is sent.
            Logger2.i(
                JsonUtils.getGson()
                    .adapter<Map<String, Any?>>(object : TypeToken<Map<String, Any>>() {}.type)
                    .toJson(param).toString()
            )
            // The JSON string goes to the Statistics component as cxTrackingBean and is sent
            // synchronously on the calling thread.
            ComponentBus
                .with("Statistics", "saveCxTracking")
                .apply {
                    params["cxTrackingBean"] =
                        JsonUtils.getGson()
                            .adapter<Map<String, Any?>>(object : TypeToken<Map<String, Any>>() {}.type)
                            .toJson(param).toString()
                }
                .callSync()

        }

    }


    /**
     * Unlike impressions, this builds a click_article event whose index comes from the caller's
     * position plus one and whose session key is source_session_id. The JSON is also written to
     * KeyStore under "cxArticleClickLog", replacing the previous click.
     */
    fun reportProductClick(
        recommendInfo: DorbeVikRecommendInfo,
        productInfo: ProductInfo,
        position: Int
    ) {
        val param: MutableMap<String, Any?> = mutableMapOf()
        val requestSync = ComponentBus.with("Usercenter", "userInfo")
            .callSync()
        if (requestSync.isSuccessAndDataNotNull) {
            val responseData = requestSync.data as Map<String, Any?>
            (responseData["uid"] as? String)?.let { param["uid"] = it }
        }

        param["event_id"] = "click_article"
        param["article_type"] = recommendInfo.articleType
        param["tab_from"] = "dorbevik"
        if (recommendInfo.dorbevikType == 1){
            param["imp_positions"] = "banner"
        }else{
            param["imp_positions"] = "list_channel"
        }
        param["index"] = position+1
        param["source_session_id"] = if (recommendInfo.sessionID != null) {
            recommendInfo.sessionID
        } else {
            ""
        }
        if (!productInfo.linkUrl.isNullOrBlank()) {
            param["ex1"] = productInfo.linkUrl
        }

        Logger2.i(
            JsonUtils.getGson()
                .adapter<Map<String, Any?>>(object : TypeToken<Map<String, Any>>() {}.type)
                .toJson(param).toString()
        )
        //保存点击数据
        KeyStore.storage.putString("cxArticleClickLog",   JsonUtils.getGson()
            .adapter<Map<String, Any?>>(object : TypeToken<Map<String, Any>>() {}.type)
            .toJson(param).toString())


        // Sent synchronously, after the KeyStore write.
        ComponentBus
            .with("Statistics", "saveCxTracking")
            .apply {
                params["cxTrackingBean"] =
                    JsonUtils.getGson()
                        .adapter<Map<String, Any?>>(object : TypeToken<Map<String, Any>>() {}.type)
                        .toJson(param).toString()
            }
            .callSync()
    }

    /**
     * Posts whatever ApiResult the bubble repository returns, success or failure alike.
     */
    fun fetchBubble() {
        viewModelScope.launch {
            bubbleLiveData.postValue(bubbleRepository.fetchBubbleInfo())
        }

    }

    /**
     * Posts the member level result to memberLevelLiveData, with no channel check, unlike
     * fetchDorbeVikRecommend.
     */
    fun fetchMemberLevelInfo() {
        viewModelScope.launch {
            memberLevelLiveData.postValue(memberLevelRepository.getMemberLevelData())
        }
    }
}
