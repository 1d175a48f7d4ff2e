package state

import androidx.lifecycle.MutableLiveData
import model.BaseViewModel

/**
 * 页面状态
 */
class PageStateViewModel() : BaseViewModel() {

    /**
     * Each value starts set, so observers get a value on first observe.
     */
    val countLiveData = MutableLiveData<Int>(0)

    val indexLiveData = MutableLiveData<Int>(0)

    val statusLiveData = MutableLiveData<Int>(0)

    val visibleLiveData = MutableLiveData<Boolean>(true)

    /**
     * 是否处于刷新状态
     */
    var refreshing = false

    /**
     * 页面主容器是否活动可见
     */
    var enabled = true

    /** Set when the user turns down the privacy policy on the page. */
    val disagreePrivacyLiveData = MutableLiveData<Boolean>(false)

    fun setDisagreePrivacy(disagree: Boolean) = disagreePrivacyLiveData.postValue(disagree)

    /** Set when the page asks to go on to the content (the user has agreed). */
    val goContentPage = MutableLiveData<Boolean>(false)

    fun goContentPageLiveData(): MutableLiveData<Boolean> = goContentPage

    /** The web page's load progress, the progress bar's and the web view's visibility (View.VISIBLE/GONE). */
    fun getProgressLiveData(): MutableLiveData<Int> = statusLiveData

    fun getProgressVisibilityLiveData(): MutableLiveData<Int> = countLiveData

    fun getWebViewVisibilityLiveData(): MutableLiveData<Int> = indexLiveData
}
