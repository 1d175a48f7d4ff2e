/*
 * Works out whether the current item may be played and which login or purchase prompt to show, by
 * asking the component bus for product-list permission and login state. Callers set articleId,
 * codeList, articleTagList, freeFlag, vipFlag and pageIndex before calling loadAuthority, which
 * reads them and posts its results to the LiveData fields. statusLiveData stays -1 unless a prompt
 * case is hit, and the toast and subtitle texts are posted together with it. Results go through
 * postValue, so the method can run off the main thread.
 */
package fm.playlist

import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import app.generated2.StringRes
import cn.britelor.component_bus.ComponentBus
import model.BaseViewModel

class AuthorityViewModel : BaseViewModel() {
    var pageIndex: Int = 0
    var articleId: String = ""
    var sourceId: String = ""
    var articleTag: String = ""
    var codeList: List<String> = emptyList()
    var articleTagList: List<String> = emptyList()
    var freeFlag: String = ""
    var vipFlag: String = ""
    var payFlag: String = ""
    var title: String = ""
    var tips: String = ""
    var message: String = ""
    val hasProductPowerLiveData = MutableLiveData<Boolean>(false)
    val toastTextLiveData = MutableLiveData<String>("")
    val subTextLiveData = MutableLiveData<String>("")
    val statusLiveData = MutableLiveData<Int>(-1)
    val finishedLiveData = MutableLiveData<Boolean>(false)

    /**
     * 是否播放audio
     * true不可以播放
     */
    fun loadAuthority() {
        // Only articleId, codeList and articleTagList go into the permission query, and its data
        // is cast to Boolean.
        val result = ComponentBus
            .with("Authority", "isHasProductListPower")
            .apply {
                params["articleId"] = articleId
                params["codeList"] = codeList
                params["articleTagList"] = articleTagList
            }.callSync()
        val hasPower = result.data as Boolean
        // The value is inverted, so true means no permission. Later branches may post false over
        // it, and observers get the last posted value.
        hasProductPowerLiveData.postValue(!hasPower)
        val isLogin = ComponentBus
            .with("Usercenter", "isLogin")
            .callSync()
            .data
        // A null login result is not equal to false, so it takes the logged-in branch.
        if (isLogin == false) {
            // Example: logged out with freeFlag "0" and vipFlag "0" ends with false and status 0.
            // Logged out with any other freeFlag gives status 1.
            if ("0" == freeFlag) {
                if ("0" == vipFlag) {
                    hasProductPowerLiveData.postValue(false)
                }
                toastTextLiveData.postValue(AppUtils.appContext.getString(StringRes.notLoginFreeToast))
                subTextLiveData.postValue(AppUtils.appContext.getString(StringRes.notLoginSubText))
                statusLiveData.postValue(0)
            } else {
                toastTextLiveData.postValue(AppUtils.appContext.getString(StringRes.notLoginPaidToast))
                subTextLiveData.postValue(AppUtils.appContext.getString(StringRes.notLoginSubText))
                statusLiveData.postValue(1)
            }
        } else {
            if ("0" == freeFlag) {
                hasProductPowerLiveData.postValue(false)
            } else if (result.data == false) {
                toastTextLiveData.postValue(AppUtils.appContext.getString(StringRes.noPowerToast))
                subTextLiveData.postValue(AppUtils.appContext.getString(StringRes.noPowerSubText))
                statusLiveData.postValue(2)
            }
        }
        // Posts true only when pageIndex is exactly 100.
        finishedLiveData.postValue(pageIndex == 100)
    }
}
