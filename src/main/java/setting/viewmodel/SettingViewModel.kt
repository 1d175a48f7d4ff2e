/*
 * Holds the settings screen state: badge counters, user info and login state fetched through
 * ComponentBus, and themed icons for the download, authority, invite and email entries. The init
 * block registers each icon MediatorLiveData on the themeColors() LiveData and on its own config
 * or count source, so a change to either re-runs the matching refresh or post method. It then
 * parses three JSON configs from the app info and posts them, and those posts in turn start the
 * icon loads. Icon loads run on Dispatchers.Default and post their results, while network loads in
 * viewModelScope post their ApiResult to their own LiveData.
 */
package setting.viewmodel

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import model.BaseViewModel
import bubble2.BubbleRepository
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.zenmenix.android.component_mine.bubble.service.BubbleInfo
import com.zenmenix.android.component_setting.integral.SignInfo
import com.zenmenix.android.component_setting.member.MemberLevelInfo
import com.zenmenix.android.component_setting.setting.SettingConfigInfo
import com.zenmenix.android.lib_core.api.ApiResult
import integral2.IntegralService
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import memberlevel.MemberLevelService
import app.setting.DrawableIds
import app.init.LibInitializer
import theme.ThemeColors
import app.transform.RoundedCornersTransformation
import util.AppUtils
import app.util.ChannelStore
import app.util.ImageLoader
import app.util.ScreenUtils
import app.util.dpToPx

/**
 * 设置模块 ViewModel
 */
class SettingViewModel : BaseViewModel() {

    /*___________________________Properties_______________________________*/
    var position = 0
    var pageIndex = 0
    /**
     * Every badge counter starts at 0 until a caller sets it.
     */
    val signInBadge = MutableLiveData(0)
    val taskBadge = MutableLiveData(0)
    val bubbleBadge = MutableLiveData(0)

    val couponBadge = MutableLiveData(0)
    val memberBadge = MutableLiveData(0)

    val messageBadge = MutableLiveData(0)
    private val memberRepository = MemberLevelService()
    private val signRepository = IntegralService()
    /**
     * Nickname and phone number start with no value, so observers get nothing until a value is
     * set.
     */
    val nickname = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()

    val loginFlag = MutableLiveData(false)

    val subscribeFlag = MutableLiveData(false)

    //获取状态栏工具栏总高度
    val toolbarHeight = (dpToPx(54) + ScreenUtils.getStatusBarHeight()).toInt()
    /**
     * Emits only when the ComponentBus call succeeds and returns a non-null LiveData, which is
     * then mirrored. Otherwise it never emits, and avatarUrl stays empty too.
     */
    val userInfo = liveData {
        val result =
            ComponentBus.with("Usercenter", "userInfoLiveData").call<LiveData<Map<String, Any>>>()
        if (result.isSuccess) {
            result.data?.let { emitSource(it) }
        }
    }

    /**
     * get isLogin status
     */

    val loginState = liveData {
        // A failed call emits false, so observers see a logged-out state. A successful call with
        // null data emits nothing.
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call<LiveData<Boolean>>()
        if (!result.isSuccess) {
            emit(false)
        } else {
            result.data?.let { emitSource(it) }
        }
    }

    /**
     * 头像圆形裁剪参数
     */
    val circleTransform = bitmapTransform(CircleCrop())
    /**
     * Maps each user info map through AvatarMapper, so a map with no "avatar" key or a non-String
     * value gives null.
     */
    val avatarUrl: LiveData<String?> =
        liveData {
            emitSource(userInfo.map { AvatarMapper().apply(it) })
        }
    /**
     * Its sources are added in init, from the theme and from downloadSum.
     */
    val downloadIcon: MediatorLiveData<Drawable> = MediatorLiveData()
    /**
     * Fetched synchronously while the view model is built. If its data is null, downloadIcon
     * reacts only to theme changes.
     */
    private val downloadSum =
        ComponentBus.with("Download", "getDownloadSum").callSync<LiveData<Int>>()
    /**
     * Emits a single value when first observed and is not updated after that.
     */
    val googleChannel: LiveData<Boolean> =
        liveData {
            emit(ChannelStore.isGoogleMarket())
        }
    private val bubbleRepository = BubbleRepository()
    val bubbleList = MutableLiveData<ApiResult<List<BubbleInfo>>>()
    val memberLevels = MutableLiveData<ApiResult<List<MemberLevelInfo>>>()
    val signStatus = MutableLiveData<ApiResult<String>>()
    val signInfo = MutableLiveData<ApiResult<SignInfo>>()
    val inviteText = MutableLiveData("")
    /**
     * Starts as the default avatar drawable, resolved with the application context.
     */
    val avatarDrawable = MutableLiveData(
        ContextCompat.getDrawable(
            AppUtils.getAppContext(),
            DrawableIds.defaultAvatar
        )
    )
    /**
     * Authority and email entries start enabled, and invite starts disabled.
     */
    val authorityEnabled = MutableLiveData(true)
    val emailEnabled = MutableLiveData(true)
    val inviteEnabled = MutableLiveData(false)

    /**
     * 圆角图片参数
     */
    val iconTransform = bitmapTransform(
        RoundedCornersTransformation(
            AppUtils.getAppContext(),
            dpToPx(9), true, true,
            false, false
        )
    )

    /**
     * The sizes are truncated fractions of the screen width. For a width of 1080: medium is 885
     * (885.6), small is 345 (885 × 0.39 = 345.15), and large is 972.
     */
    val mediumIconSize = (ScreenUtils.getScreenWidth() * 0.82).toInt()

    val smallIconSize = (mediumIconSize * 0.39).toInt()

    val largeIconSize = (ScreenUtils.getScreenWidth() * 0.9).toInt()

    /**
     * setting live data
     */
    val authoritySetting = MutableLiveData<SettingConfigInfo>()
    val inviteSetting = MutableLiveData<SettingConfigInfo>()
    val emailSetting = MutableLiveData<SettingConfigInfo>()

    /**
     * setting icons
     */
    val authorityIcon: MediatorLiveData<Drawable> = MediatorLiveData()
    val inviteIcon: MediatorLiveData<Drawable> = MediatorLiveData()
    val emailIcon: MediatorLiveData<Drawable> = MediatorLiveData()

    /**
     * 配置或图标加载失败时发送 0
     */
    val errorCode: MutableLiveData<Int> = MutableLiveData()

    /**
     * Sign-in starts disallowed, member charge starts visible, and integral starts hidden.
     */
    val canSignIn = MutableLiveData(false)
    val memberChargeVisible = MutableLiveData(true)
    val integralVisible = MutableLiveData(false)

    /*___________________________Constructor_____________________________*/
    init {
        // The theme is a source of every icon mediator, so a theme switch reloads the day or night
        // variant of each icon.
        downloadIcon.addSource(themeColors()) {
            refreshDownloadIcon()
        }
        // If getDownloadSum returned no LiveData, only the theme source is added.
        downloadSum.data?.let {
            downloadIcon.addSource(it) {
                refreshDownloadIcon()
            }
        }
        authorityIcon.addSource(themeColors()) {
            postAuthority()
        }
        // Posting a parsed config below triggers this source, and this source starts the first
        // authority icon load.
        authorityIcon.addSource(authoritySetting) {
            postAuthority()
        }

        inviteIcon.addSource(themeColors()) {
            postInvite()
        }
        inviteIcon.addSource(inviteSetting) {
            postInvite()
        }

        emailIcon.addSource(themeColors()) {
            postEmail()
        }
        emailIcon.addSource(emailSetting) {
            postEmail()
        }

        // With no app info at all, only one 0 is posted to errorCode. Several postValue calls made
        // before the main thread runs may also be merged into one delivery.
        val appInfo = LibInitializer.getAppInfo()
        // A missing key yields the empty default, which is reported as an error for authority and
        // invite.
        val settingAuthority = appInfo?.optString("myAuthority", "")
        val settingInvite = appInfo?.optString("inviteFriend", "")
        val settingEmail = appInfo?.optString("emailSubscription", "")
        appInfo?.run {
            if (settingAuthority?.isNotEmpty() == true) {
                // The type comes from the TypeToken subclass, and the !! throws if that type is
                // null.
                val authority =
                    JsonUtils.fromJson<SettingConfigInfo>(
                        SettingConfigAuthorityType().type!!,
                        settingAuthority
                    )
                // A config that cannot be parsed into SettingConfigInfo also posts 0 to errorCode.
                authority?.run {
                    authoritySetting.postValue(this)
                } ?: errorCode.postValue(0)
            } else {
                errorCode.postValue(0)
            }
            if (settingInvite?.isNotEmpty() == true) {
                val invite =
                    JsonUtils.fromJson<SettingConfigInfo>(
                        SettingConfigInviteType().type!!,
                        settingInvite
                    )
                invite?.run {
                    inviteSetting.postValue(this)
                } ?: errorCode.postValue(0)
            } else {
                errorCode.postValue(0)
            }
            // An empty or unparsable email config posts nothing at all, not even an error code.
            if (settingEmail?.isNotEmpty() == true) {
                val email =
                    JsonUtils.fromJson<SettingConfigInfo>(
                        SettingConfigEmailType().type!!,
                        settingEmail
                    )
                email?.run {
                    emailSetting.postValue(this)
                }
            }
        } ?: errorCode.postValue(0)
    }

    /*___________________________Getter_____________________________*/

    /*___________________________Domain Logic_____________________________*/
    /** The user's own state (login, bubbles) changed: the bubble list is loaded again. */
    fun refreshUserState() = loadBubbles()

    /**
     * Each call starts a new coroutine, so overlapping calls may finish in any order, and the last
     * one to post wins.
     */
    fun loadBubbles() {
        viewModelScope.launch {
            bubbleList.postValue(bubbleRepository.fetchBubbleInfo())
        }
    }




    /**
     * Picks the active icons only when the download count is above zero. A count of 3 gives
     * downloadActive or downloadActiveNight, and 0 gives the plain pair. A missing count is
     * treated as 0, and a theme with no value posts null.
     */
    fun refreshDownloadIcon() {
        // Reads the current download count on each call. A theme with no value yet posts a null
        // drawable.
        downloadIcon.postValue(
            themeColors().value?.run {
                drawable(
                    if ((downloadSum.data?.value ?: 0) > 0) DrawableIds.downloadActive else DrawableIds.download,
                    if ((downloadSum.data?.value ?: 0) > 0) DrawableIds.downloadActiveNight else DrawableIds.downloadNight
                )
            }
        )
    }

    /**
     * The lock covers only reading the config and launching the coroutine. The image load itself
     * runs later on the Default dispatcher, outside the lock.
     */
    @Synchronized
    fun postAuthority() {
        // With no config yet, nothing happens. A theme change that comes first is covered later,
        // when the config source fires.
        authoritySetting.value?.let { setting ->
            viewModelScope.launch(
                Dispatchers.Default
            ) {
                // Only ThemeColors.Day uses ligIcon. Any other value, including a theme with no
                // value, uses nigIcon.
                val drawable = when (themeColors().value) {
                    ThemeColors.Day -> {
                        val icon =
                            setting.ligIcon
                        icon?.let {
                            ImageLoader.loadDrawable(it)
                        }
                    }

                    else -> {
                        setting.nigIcon?.let {
                            ImageLoader.loadDrawable(it)
                        }
                    }
                }
                // A missing icon URL or a null result from the loader posts 0 to errorCode and
                // leaves the previous icon in place.
                drawable?.run {
                    authorityIcon.postValue(this)
                } ?: run {
                    errorCode.postValue(0)
                }
            }
        }
    }

    /**
     * Works like postAuthority, but for the invite config and icon.
     */
    @Synchronized
    fun postInvite() {
        inviteSetting.value?.let { setting ->
            viewModelScope.launch(
                Dispatchers.Default
            ) {
                // The day and night choice here also falls back to nigIcon for any value other
                // than Day.
                val drawable = when (themeColors().value) {
                    ThemeColors.Day -> {
                        val icon =
                            setting.ligIcon
                        icon?.let {
                            ImageLoader.loadDrawable(it)
                        }
                    }

                    else -> {
                        setting.nigIcon?.let {
                            ImageLoader.loadDrawable(it)
                        }
                    }
                }
                drawable?.run {
                    inviteIcon.postValue(this)
                } ?: run {
                    errorCode.postValue(0)
                }
            }
        }
    }

    @Synchronized
    fun postEmail() {
        // No config yet means nothing is launched.
        emailSetting.value?.let { setting ->
            viewModelScope.launch(
                Dispatchers.Default
            ) {
                // Unlike the other two icon methods, a null drawable is posted straight to
                // emailIcon and errorCode is not touched.
                emailIcon.postValue(
                    when (themeColors().value) {
                        ThemeColors.Day -> {
                            setting.ligIcon?.let {
                                ImageLoader.loadDrawable(it)
                            }
                        }

                        else -> {
                            setting.nigIcon?.let {
                                ImageLoader.loadDrawable(it)
                            }
                        }
                    }
                )
            }
        }
    }

    fun loadSignIn() {
        viewModelScope.launch {
            // The result is cast to ApiResult<SignInfo> before it is posted to signInfo.
            signInfo.postValue(signRepository.getUserSignIn() as ApiResult<SignInfo>)
        }
    }


    fun loadUserIntegral() {
        viewModelScope.launch {
            // The integral result is cast to ApiResult<String> and posted to signStatus.
            signStatus.postValue(signRepository.getUserIntegral() as ApiResult<String>)
        }
    }


    /**
     * load 会员等级列表
     */
    fun loadMemberLevels() {
        viewModelScope.launch {
            // The repository result is posted as returned, whether it reports success or failure.
            memberLevels.postValue(memberRepository.getMemberLevelData())
        }
    }


    /*___________________________Datatype_____________________________*/
    /**
     * setting - 我的权益
     */
    internal class SettingConfigAuthorityType : TypeToken<SettingConfigInfo>()

    /**
     * setting - 邀请好友
     */
    internal class SettingConfigInviteType : TypeToken<SettingConfigInfo>()

    /**
     * setting - 邮件订阅
     */
    internal class SettingConfigEmailType : TypeToken<SettingConfigInfo>()

    /*___________________________Helper Classes_____________________________*/
    class AvatarMapper : Function<Map<String, Any>?, String?> {
        /**
         * Returns null for a null map, a missing "avatar" key, or a value that is not a String.
         */
        override fun apply(input: Map<String, Any>?): String? {
            return input?.get("avatar") as? String
        }
    }
}
