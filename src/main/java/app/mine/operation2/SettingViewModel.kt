/*
 * Holds the state for a settings screen as LiveData. User info and login state come from calls
 * over a component bus, which hand back LiveData that is then re-emitted here. The avatar URL is
 * derived from the user info, and a Google market flag is emitted once when first observed. Simple
 * holders cover loading, profile text and cache/update flags. Bubble info is fetched only when
 * loadBubble is called, and its result lands in bubbleResult.
 */
package app.mine.operation2

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.device.isGoogleMarket
import app.util.ChannelStore
import app.util.DimensionUtils
import app.util.ScreenUtils
import bubble2.BubbleRepository
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.bubble.service.BubbleInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import model.BaseViewModel
import com.bumptech.glide.request.RequestOptions

class SettingViewModel : BaseViewModel() {

    // Default menu entries, grouped into two sections
    val menuJson = "[[{\"code\":\"myMessage\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/information_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/information_night.png\",\"title\":\"我的消息\",\"url\":\"myMessage://\"},{\"code\":\"myComments\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/mycomment_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/mycomment_night.png\",\"title\":\"我的评论\",\"url\":\"myComments://\"},{\"code\":\"myHistory\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/history_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/history_night.png\",\"title\":\"历史记录\",\"url\":\"myHistory://\"},{\"code\":\"myPermissions\",\"isLogin\":1,\"ligIcon\":\"https://files.news.example/appfile/img/appimg/mine_power_day.png\",\"nigIcon\":\"https://files.news.example/appfile/img/appimg/mine_power_night.png\",\"title\":\"我的权限\",\"url\":\"https://u.news.example/web/permission\"},{\"code\":\"emailSubscription\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/mine_dydy_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/information_night.png\",\"title\":\"电邮订阅\",\"url\":\"https://other.news.example/m/e_newsletter\"},{\"code\":\"feedback\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/feedback_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/mycomment_night.png\",\"title\":\"意见反馈\",\"url\":\"feedback://\"}],[{\"code\":\"inviteFriends\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/mine_inviting_day.png\",\"nigIcon\":\"https://files.news.example/appfile/img/appimg/mine_power_night.png\",\"title\":\"邀请朋友\",\"url\":\"https://events.news.example/market/cx-activity/v4-invite-friends/#/\"},{\"code\":\"codeScan\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/scan_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/mine_dydy_night.png\",\"title\":\"扫一扫\",\"url\":\"codeScan://\"},{\"code\":\"contactEditor\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/contact_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/feedback_night.png\",\"title\":\"联系编辑部\",\"url\":\"https://file.news.example/appchannel/bianjibu/Editorial_office.html\"},{\"code\":\"otherSetting\",\"isLogin\":1,\"ligIcon\":\"https://file.news.example/appfile/img/appimg/sitting_day.png\",\"nigIcon\":\"https://file.news.example/appfile/img/appimg/mine_dydy_night.png\",\"title\":\"设置\",\"url\":\"otherSetting://\"}]]"

    var position = 0

    val userInfo =
        liveData {
            // The builder block starts when the LiveData first gets an active observer. If the
            // call fails or returns null data, nothing is emitted, and observers get no value at
            // all.
            val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()

            if (result.isSuccess) {
                result.data?.let {
                    val liveData = it as LiveData<Map<String, Any?>>
                    liveData.let {
                        // emitSource forwards every later change of the returned LiveData, so user
                        // info updates made elsewhere reach this screen without another bus call.
                        emitSource(it)
                    }
                }
            }
        }

    val loginState =
        liveData {
            val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()

            // A failed call is shown as logged out. On success, a null payload emits nothing, so
            // observers stay without a value.
            if (!result.isSuccess) {
                emit(false)
            } else {
                (result.data as LiveData<Boolean>?)?.let {
                    emitSource(it)
                }
            }
        }

    val avatarUrl =
        liveData {
            // Observing avatarUrl also activates userInfo through the map. A missing or non-string
            // "avatar" entry yields null: for {"avatar" to 42}, the safe cast gives null.
            emitSource(userInfo.map<Map<String, Any?>, String?> { it?.get("avatar") as? String })
        }

    /**
     * Sums 54 dp in pixels with the status bar height, then truncates to Int. For example, if
     * dpToPx(54) gives 162 and the status bar is 72 px, the size is 234.
     */
    val avatarSize =
        (DimensionUtils.dpToPx(54) + (ScreenUtils.statusBarHeight())).toInt()

    val avatarDrawable = MediatorLiveData<Drawable>()

    val googleChannel =
        liveData {
            // The block finishes after one emit, so the flag is computed once and not refreshed on
            // later observations.
            emit(ChannelStore.instance.isGoogleMarket())
        }

    val loading = MutableLiveData(false)

    var nickName = MutableLiveData<String>()
    var mobile = MutableLiveData<String>()

    /**
     * Glide options that crop a loaded avatar into a circle.
     */
    val avatarOptions = RequestOptions.bitmapTransform(CircleCrop())

    var cacheEnabled = MutableLiveData(false)
    var updating = MutableLiveData(false)

    val repository = BubbleRepository()

    val bubbleResult = MutableLiveData<ApiResult<List<BubbleInfo>>>()

    fun loadBubble() {
        viewModelScope.launch {
            // postValue is used because it can be called off the main thread. If several loads
            // finish before the main thread runs, observers see only the last result. The
            // coroutine is cancelled when the ViewModel is cleared.
            bubbleResult.postValue(repository.fetchBubbleInfo())
        }
    }
}
