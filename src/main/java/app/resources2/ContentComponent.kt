/*
 * Registers a singleton as the "Content" component on the component bus and exposes actions that
 * other modules call. Those actions open content screens, build web-view fragments, set up web
 * views, and hand out LiveData channels. Screen-opening actions pick their launch context by
 * whether ActivityTracker holds a current activity. State shared across calls lives in the
 * singleton: extra params fed from the Usercenter user-info stream, one compliance callback, a
 * per-article statistics map, and several LiveData channels. For most channels, a bus action
 * returns the read-only view and a plain method returns the mutable view.
 */
package app.resources2

import app.App
import app.content.ui.FontSizeStore
import app.content.ui.ShareIconChanger
import app.util.ActivityTracker
import app.util.AppUtils
import app.webjs.WebHelper
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_content.rennelix.RenneLixWebViewFragment
import com.zenmenix.android.component_content.content.ContentDialog
import com.zenmenix.android.component_content.content.blog.BlogAuthorActivity
import com.zenmenix.android.component_content.content.image.ImageContainerActivity
import com.zenmenix.android.component_content.dataplus.DataPlusWebViewFragment
import com.zenmenix.android.component_content.mini.MiniWebViewFragment
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_content.privacy.PrivacyWebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BaseActivity
import org.json.JSONObject

/**
 * Kotlin creates this object lazily, so the init block below runs on the first access to any
 * member, whether through the bus or directly.
 */
@Component(componentName = "Content")
object ContentComponent {


    // 存储额外参数
    private var contentParams: Map<String, Any?>? = null

    /**
     * Holds at most one callback, and each setter replaces the previous one. The bus action
     * accepts only a non-null function, while the plain setter below also accepts null to clear
     * it.
     */
    private var complianceCallback: (() -> Unit)? = null

    @Action(actionName = "setComplianceCallBack")
    fun setComplianceCallBack(agreeCallback: () -> Unit) {
        complianceCallback = agreeCallback
    }
    /**
     * Bus entry that simply forwards to the fragment's own scrollToTop.
     */
    @Action(actionName = "setTopWithDataPlusWebViewFragment")
    fun setTopWithDataPlusWebViewFragment(fragment: DataPlusWebViewFragment) {
        fragment.scrollToTop()
    }

    fun getComplianceCallBack() = complianceCallback


    /**
     * Runs once per process. It is launched on the main dispatcher because LiveData.observeForever
     * must be called from the main thread.
     */
    init {
        // 监听 Usercenter 的 LiveData
        App.applicationScope.launch(Dispatchers.Main) {
            val liveDataResult =
                ComponentBus.with("Usercenter", "userInfoLiveData").call()
            if (liveDataResult.isSuccess) {
                (liveDataResult.data as LiveData<Map<String, Any?>>?)?.observeForever {
                    setExtraParams(it)
                }
            }


        }

    }
    fun setComplianceCallback(callback: (() -> Unit)?) {
        complianceCallback = callback
    }

    fun setExtraParams(params: Map<String, Any?>?) {
        contentParams = params
    }

    /**
     * Becomes false again whenever the Usercenter stream or a caller sets null.
     */
    fun hasContentParams(): Boolean {
        return contentParams != null
    }

    fun getContentParams(): Map<String, Any?>? {
        return contentParams
    }
    @Action(actionName = "setWebViewSetting")
    fun setWebViewSetting(webView: WebView) {

        WebHelper.setupWebSettings(webView)

    }
    @Action(actionName = "showOutLine")
    fun showOutLine(url: String, isAd:Boolean,isShowMoreAction:Boolean,title:String?) {
        // With no tracked activity, the intent starts from the application context, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context. Both branches
        // put the same four extras.
        val currentActivity = ActivityTracker.currentActivity.get()
        if(currentActivity == null){
            with(AppUtils){
            val intent = Intent(appContext, OutLineActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("url", url)
            intent.putExtra("isAd", isAd)
            intent.putExtra("isShowMoreAction", isShowMoreAction)
            intent.putExtra("title", title)
            appContext.startActivity(intent)
        }
        }else{
            val intent = Intent(currentActivity, OutLineActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isAd", isAd)
            intent.putExtra("isShowMoreAction", isShowMoreAction)
            intent.putExtra("title", title)
            currentActivity.startActivity(intent)
        }
    }
    @Action(actionName = "showBlogAuthor")
    fun showBlogAuthor(authorId:String) {
        // Same fallback rule as showOutLine; with a tracked activity, the start is left to
        // BlogAuthorActivity.launch.
        val currentActivity = ActivityTracker.currentActivity.get()
        if(currentActivity == null){
            with(AppUtils){
            val intent = Intent(appContext, BlogAuthorActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("authorId", authorId)
            appContext.startActivity(intent)
            }
        }else{
            BlogAuthorActivity.launch(currentActivity,authorId)

        }
    }
    @Action(actionName = "showContent")
    fun showContent(
                    activity:Activity?,
                    target: String?,
                    url: String?,
                    articleId: String?,
                    articleContentTag: String?,
                    articleType: String?,
                    oneLineSourceId: String?,
                    redpacketData: String?,
                    extData: String?,
                    title: String?,
                    isHttp: Int?,
                    isShowMoreAction: Boolean?,
                    isCanGoBack: Boolean?,
                    isFromWeekly: Boolean?,
                    is_from_push_j: Boolean?,
                    is_from_push_mi: Boolean?,
                    isShowTitleView: Boolean?,
                    referrer: String?
    ) {
        // Only non-null arguments become entries, so a missing key means the caller passed null.
        // For example, passing only url "u" and articleId "42" yields a two-entry map with the
        // keys "url" and "articleId".
        val params = mutableMapOf<Any, Any?>()
        activity?.let { params.put("activity", it) }
        target?.let { params.put("target", it) }
        url?.let { params.put("url", it) }
        articleId?.let { params.put("articleId", it) }
        articleContentTag?.let { params.put("articleContentTag", it) }
        articleType?.let { params.put("articleType", it) }
        oneLineSourceId?.let { params.put("oneLineSourceId", it) }
        isHttp?.let { params.put("isHttp", it) }
        redpacketData?.let { params.put("redpacketData", it) }
        extData?.let { params.put("extData", it) }
        isShowMoreAction?.let { params.put("isShowMoreAction", it) }
        isCanGoBack?.let { params.put("isCanGoBack", it) }
        isFromWeekly?.let { params.put("isFromWeekly", it) }
        title?.let { params.put("title", it) }
        is_from_push_j?.let { params.put("is_from_push_j", it) }
        is_from_push_mi?.let { params.put("is_from_push_mi", it) }
        isShowTitleView?.let { params["isShowTitleView"] = it }
        referrer?.let { params.put("referrer", it) }

        // Every key put above is a String literal and every value is non-null, which matches the
        // Map<String, Any> type the cast declares.
        @Suppress("UNCHECKED_CAST") ContentContainerActivity.launchFromParams(params as Map<String, Any>)
    }

    @Action(actionName = "showImageContent")
    fun showImageContent(articleId: String,
                    isHttp: Int?,
                    redpacketData: String?,) {
        // The fallback path starts ImageContainerActivity from the application context with
        // NEW_TASK and registers no lifecycle callback.
        val currentActivity = ActivityTracker.currentActivity.get()
        if(currentActivity == null){
            with(AppUtils){
                val intent = Intent(appContext, ImageContainerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("articleId", articleId)
                intent.putExtra("isHttp", isHttp)
                intent.putExtra("redpacketData", redpacketData)
                appContext.startActivity(intent)
            }
        }else{
            val activity = currentActivity
            val applicationContext = AppUtils.appContext
            with(applicationContext){
                (this as Application).registerActivityLifecycleCallbacks(object :Application.ActivityLifecycleCallbacks{
                    override fun onActivityCreated(lifecycleActivity: Activity, savedInstanceState: Bundle?) {

                    }

                    override fun onActivityStarted(lifecycleActivity: Activity) {

                    }

                    override fun onActivityResumed(lifecycleActivity: Activity) {
                        // This compares localClassName, not the class, against the fully qualified
                        // image screen name. When the names differ and the resumed activity is an
                        // instance of the launching activity's class, the launching activity is
                        // locked back to portrait.
                        if(!activity.localClassName.equals("com.zenmenix.android.component_content.content.image.ImageContainerActivity")){
                            if(activity::class.java.isInstance(lifecycleActivity)){
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        }
                        // This check runs after the orientation step, so the resume that restores
                        // portrait is also the one that removes the callback.
                        if (lifecycleActivity === activity) {
                            (applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
                        }

                    }

                    override fun onActivityPaused(lifecycleActivity: Activity) {

                    }

                    override fun onActivityStopped(lifecycleActivity: Activity) {

                    }

                    override fun onActivitySaveInstanceState(lifecycleActivity: Activity, outState: Bundle) {

                    }

                    override fun onActivityDestroyed(lifecycleActivity: Activity) {
                        if (lifecycleActivity === activity) {
                            (applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                })

            }
            // Unlocks the launching activity's orientation just before the image screen opens; the
            // callback above puts portrait back on return.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            ImageContainerActivity.startArticle(activity, articleId, isHttp,redpacketData)

        }
    }
    @Action(actionName = "showPrivacyWebView")
    fun showPrivacyWebView(activity: Activity, url: String?, isShowTitleView: Boolean?) {
        // The device type is updated from this activity before the privacy page starts.
        WebHelper.updateDeviceType(activity)
        val intent = Intent(activity,PrivacyWebViewActivity::class.java)
        intent.putExtra("url",url)
        intent.putExtra("isShowTitleView",isShowTitleView)
        activity.startActivity(intent)
    }
    @Action(actionName = "showRedPacketIcon")
    fun showRedPacketIcon(redIconMode:Boolean,imageView:ImageView) {
        // The icon change is posted to the main dispatcher because it touches an ImageView. The
        // action returns before the coroutine runs.
        App.applicationScope.launch(Dispatchers.Main) {
            ShareIconChanger.startChangingIcon(redIconMode,imageView)
        }
    }
    @Action(actionName = "showRedPacketIconNotDelay")
    fun showRedPacketIconNotDelay(redIconMode:Boolean,imageView:ImageView) {
        App.applicationScope.launch(Dispatchers.Main) {
            // Same main-thread hop as showRedPacketIcon, but it calls
            // ShareIconChanger.observeIconOnly instead of startChangingIcon.
            ShareIconChanger.observeIconOnly(redIconMode,imageView)
        }
    }
    @Action(actionName = "webViewLongClickSavePic")
    fun webViewLongClickSavePic(webView: WebView,
                                activity: FragmentActivity,
                                childFragmentManager:FragmentManager) {
        WebHelper.bindLongClickListener(activity, webView, childFragmentManager)
    }

    /**
     * 显示更多对话框
     */
    @Action(actionName = "ShowMoreDialog")
    fun showMoreDialog(activity: BaseActivity) {
        // The dialog is built with an empty block, so nothing is configured beyond its defaults
        // before it is shown over the given activity.
        ContentDialog {



        }.showFromActivity(activity)
    }
    /**
     * 添加统计信息
     */
    private val tongJiInfo = mutableMapOf<String, String>()
    @Action(actionName = "addContentTongJiInfo")
    fun addContentTongJiInfo(articleId: String?, info: String?) {
        // Null or blank ids and values are ignored. A repeat id overwrites the earlier entry, so
        // adding "a1" → "x" and then "a1" → "y" leaves "y".
        if (articleId.isNullOrBlank() || info.isNullOrBlank()) return
        tongJiInfo[articleId] = info
    }

    @Action(actionName = "getContentTongJiInfo")
    fun getContentTongJiInfo(articleId: String): String? {
        // Returns null for an id that was never added, was rejected as blank, or has been removed.
        return tongJiInfo[articleId]
    }

    @Action(actionName = "removeContentTongJiInfo")
    fun removeContentTongJiInfo(articleId: String) {
        tongJiInfo.remove(articleId)
    }

    /**
     * 清除 Cookie
     */
    @Action(actionName = "clearCookies")
    fun clearCookies() {
        // postValue lets this run off the main thread. Observers receive "OK" on the main thread,
        // and because LiveData keeps its last value, an observer attached after any earlier clear
        // receives "OK" at once.
        WebHelper.clearCookies()
        clearCookiesLiveData.postValue("OK")
    }

    private val clearCookiesLiveData = MutableLiveData<String>()

    @Action(actionName = "clearCookiesCallBack")
    fun clearCookiesCallBack(): LiveData<String> = clearCookiesLiveData

    /**
     * Returns class objects so callers can build intents or compare the running activity without
     * depending on the content module's types.
     */
    @Action(actionName = "getContentContainerActivityClass")
    fun getContentContainerActivityClass(): Class<out BaseActivity> = ContentContainerActivity::class.java

    @Action(actionName = "getOutLineActivityClass")
    fun getOutLineActivityClass(): Class<out BaseActivity> = OutLineActivity::class.java

    /**
     * 获取字体大小 LiveData
     */
    @Action(actionName = "getFontSize")
    fun getFontSize(): LiveData<Int> = FontSizeStore.fontSizeLive

    /**
     * 获取迷你 WebView Fragment
     */
    @Action(actionName = "getMiniWebViewFragment")
    fun getMiniWebViewFragment(url: String?, tabName: String?): Fragment =
        MiniWebViewFragment.newInstance(url.orEmpty(), tabName.orEmpty())

    /**
     * 获取 DataPlus WebView Fragment
     */
    @Action(actionName = "getDataPlusWebViewFragment")
    fun getDataPlusWebViewFragment(url: String?): Fragment =
        DataPlusWebViewFragment.newInstance(url)


    /**
     * 获取直播 WebView Fragment
     */
    @Action(actionName = "getRenneLixWebViewFragment")
    fun getRenneLixWebViewFragment(channel: String, channelName: String): Fragment =
        RenneLixWebViewFragment.newInstance(channel, channelName)

    /**
     * Has no initial value, so observers get nothing until the content module sets one through
     * mutableFinishEnterBasicLiveData.
     */
    private val finishEnterBasicLiveData = MutableLiveData<String>()

    @Action(actionName = "getFinishEnterBasicLiveData")
    fun getFinishEnterBasicLiveData(): LiveData<String> = finishEnterBasicLiveData

    fun mutableFinishEnterBasicLiveData(): MutableLiveData<String> = finishEnterBasicLiveData

    /**
     * Tab栏是否显示
     */
    private var showTabLayoutLiveData = MutableLiveData<Boolean>(true)

    /**
     * The backing LiveData starts at true, so a new observer gets true before any update.
     */
    @Action(actionName = "isShowTabLayoutLiveData")
    fun isShowTabLayoutLiveData(): LiveData<Boolean> = showTabLayoutLiveData

    fun mutableShowTabLayoutLiveData(): MutableLiveData<Boolean> = showTabLayoutLiveData


    /**
     * 开始计时
     */
    private val startVideoTimeLiveData = MutableLiveData<JSONObject>()

    /**
     * Filled through mutableStartVideoTimeLiveData and has no initial value; each new observer
     * receives the latest JSONObject set.
     */
    @Action(actionName = "getStartVideoTimeLiveData")
    fun getStartVideoTimeLiveData(): LiveData<JSONObject> = startVideoTimeLiveData

    fun mutableStartVideoTimeLiveData(): MutableLiveData<JSONObject> = startVideoTimeLiveData

    /**
     * 关闭计时
     */
    private val closeVideoTimeLiveData = MutableLiveData<JSONObject>()

    /**
     * Paired with the start channel, it is filled through mutableCloseVideoTimeLiveData and is
     * empty until the first value is set.
     */
    @Action(actionName = "getCloseVideoTimeLiveData")
    fun getCloseVideoTimeLiveData(): LiveData<JSONObject> = closeVideoTimeLiveData

    fun mutableCloseVideoTimeLiveData(): MutableLiveData<JSONObject> = closeVideoTimeLiveData

    /**
     * 展示收费墙
     */
    private val videoShowPaywallLiveData = MutableLiveData<String>()

    /**
     * Read-only view of the paywall channel; writers use mutableVideoShowPaywallLiveData, and
     * nothing is delivered before the first value.
     */
    @Action(actionName = "getVideoShowPaywallLiveData")
    fun getVideoShowPaywallLiveData(): LiveData<String> = videoShowPaywallLiveData

    fun mutableVideoShowPaywallLiveData(): MutableLiveData<String> = videoShowPaywallLiveData

}
