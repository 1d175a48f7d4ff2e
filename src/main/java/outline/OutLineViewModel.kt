/*
 * Holds the observable state of a page. Login state and user info come from the "Usercenter"
 * component over the component bus; the other fields are MutableLiveData flags, visibilities and
 * progress that the page reads and writes. isLogin and userInfo are liveData builders, so each
 * makes its bus call once it becomes active and then mirrors the LiveData it gets back. avatar is
 * derived from userInfo. The accessor functions return the same instances as the properties, so a
 * write through either path reaches the same observers.
 */
package outline

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import model.BaseViewModel
import com.bumptech.glide.request.RequestOptions

class OutLineViewModel : BaseViewModel() {
    /**
     * If the call fails or returns no LiveData, nothing is ever emitted, so observers see no value
     * rather than false.
     */
    val isLogin: LiveData<Boolean> = liveData {
        ComponentBus.with<LiveData<Boolean>>(
            "Usercenter",
            "isLoginLiveData"
        ).call().also {
            if (it.isSuccess()) {
                it.getData()?.let {
                    emitSource(it)
                }
            }
        }
    }

    val userInfo: LiveData<Map<String, Any>?> = liveData {
        ComponentBus.with<LiveData<Map<String, Any>?>>(
            "Usercenter",
            "userInfoLiveData"
        ).call().also {
            if (it.isSuccess()) {
                it.getData()?.let {
                    emitSource(it)
                }
            }
        }
    }

    // Follows the "avatar" entry of the user info
    val avatar: LiveData<String?> = liveData {
        // A missing "avatar" key or a non-String value maps to null. The mapping runs again on
        // every userInfo change.
        emitSource(userInfo.map { it?.get("avatar") as? String })
    }

    val title = MutableLiveData<String?>()

    val infoVisibility = MutableLiveData(View.VISIBLE)

    val vipVisibility = MutableLiveData(View.GONE)

    val showBackButton = MutableLiveData(true)

    val buttonVisibility = MutableLiveData(View.GONE)

    val loginVisibility = MutableLiveData(View.VISIBLE)

    val avatarVisibility = MutableLiveData(View.VISIBLE)

    val showEdit = MutableLiveData(true)

    var canBack = true

    /**
     * Glide options that crop loaded images to a circle, shared by every load that uses this
     * model.
     */
    val circleOptions: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())

    var loading = false

    val showProgress = MutableLiveData(false)

    val progressVisibility = MutableLiveData(View.GONE)

    val progress = MutableLiveData(0)

    /** Whether the page's title bar shows; the page hides it when it goes back to its first entry. */
    val showTitle = MutableLiveData(true)

    val refresh = MutableLiveData(false)

    /** The page's own title, read from the loaded HTML. */
    val htmlTitle = MutableLiveData<String?>()

    /** Set when the page asks to go on to the content (the user has agreed). */
    val goContentPage = MutableLiveData(false)

    val disagreePrivacy = MutableLiveData(false)

    fun titleLiveData(): MutableLiveData<String?> = title

    /**
     * Returns buttonVisibility, so a load status written here changes that visibility value.
     */
    fun loadStatusLiveData(): MutableLiveData<Int> = buttonVisibility

    /**
     * Returns the same showEdit instance as showMoreLiveData, so a value set through one is seen
     * through the other.
     */
    fun needLoadPageLiveData(): MutableLiveData<Boolean> = showEdit

    fun showMoreLiveData(): MutableLiveData<Boolean> = showEdit

    fun progressVisibilityLiveData(): MutableLiveData<Int> = progressVisibility

    fun progressLiveData(): MutableLiveData<Int> = progress

    fun showTitleLiveData(): MutableLiveData<Boolean> = showTitle

    fun refreshLiveData(): MutableLiveData<Boolean> = refresh

    fun htmlTitleLiveData(): MutableLiveData<String?> = htmlTitle

    fun goContentPageLiveData(): MutableLiveData<Boolean> = goContentPage

    fun loginLiveData(): LiveData<Boolean> = isLogin

    fun isLoading(): Boolean = loading

    /**
     * True only when the value is exactly View.VISIBLE; INVISIBLE, GONE or no value give false.
     */
    fun isLoginVisible(): Boolean = loginVisibility.value == View.VISIBLE

    /**
     * Uses postValue, so it can be called off the main thread; the new value reaches observers
     * later on the main thread.
     */
    fun setDisagreePrivacy(disagree: Boolean) = disagreePrivacy.postValue(disagree)
}
