/*
 * Connects a WebView page's JavaScript to the hosting fragment, the component bus and app-wide
 * state. Each @JavascriptInterface method is called by the page's script on a WebView background
 * thread. Most methods that touch UI move to the main thread through fragment.lifecycleScope and
 * act only when the fragment is an AdOutLineFragment or a PrivacyWebViewFragment; for any other
 * fragment they do nothing. The plain getters store page values in jsData under fixed keys. Share,
 * privacy, login and token calls are passed on through ComponentBus, KeyStore and
 * ContentComponent.
 */
package app.webjs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_content.outline.AdOutLineFragment
import com.zenmenix.android.component_content.privacy.PrivacyWebViewFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import app.environment.AppUrlConfig
import app.resources2.ContentComponent
import app.util.KeyStore
import app.util.Logger2.log
import app.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

open class OutLineWebJsInterface(
    fragment: BaseFragment,
    webView: WebView,
) : WebJsInterface(fragment, webView) {
    /**
     * Values the page reports, keyed htmlTitle, shareImageUrl, firstBigImgUrl, shareText, the
     * shareWX* keys and hasTopbar. Most are Strings, but hasTopbar is a Boolean.
     */
    val jsData = HashMap<String, Any>()
    /**
     * Holds the most recent share JSON whose share_type is not "1002"; each such call replaces the
     * earlier one.
     */
    var pendingShareInfo = ""

    /**
     * JS 调用原生分享入口
     */
    @JavascriptInterface
    override fun showNativeShare(shareInfo: String) {
        // 获取分享类型参数
        val shareType = JSONObject(shareInfo).optString("share_type", "-1")
        // A missing share_type becomes "-1", so only an explicit "1002" takes the poster path; for
        // example {"share_type":"1002"} makes a poster, while {} is stored. Malformed JSON makes
        // the JSONObject constructor throw a JSONException.
        if (shareType == "1002") {
            showNativePosterShare(shareInfo)
        } else {
            pendingShareInfo = shareInfo
        }
    }

    /**
     * 海报分享
     */
    fun showNativePosterShare(shareJson: String) {
        // 调用海报组件生成分享海报
        ComponentBus.with("Poster", "generatePoster")
            .setParam("id", "")
            .setParam("sourceId", "")
            .setParam("isRedpack", false)
            .setParam("share_type", 0)
            .setParam("isCanGreate", true)
            .setParam("isFormContent", true)
            .setParam("isShotScreen", false)
            .setParam("fragmentManager", fragment.childFragmentManager)
            .setParam("shareJson", shareJson)
            .setParam(
                "shareCallback",
                { apiResult: ApiResult<Unit>, platformName: String, contentLink: String ->
                    if (apiResult.isSuccess) {
                        // The callback can run on any thread, so the JavaScript notification is
                        // posted to the main thread. It reaches the page only if the fragment is
                        // an AdOutLineFragment with a binding. The statistics event below is sent
                        // synchronously and may run before that notification. A failed result
                        // triggers neither step.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            (fragment as? AdOutLineFragment)?.mBinding?.webView?.loadUrl("javascript:__cxnewsapp_share_done(true)")
                        }
                        ComponentBus.with("Statistics", "event")
                            .setParam("eventId", "shareImageToChannel")
                            .setParam(
                                "map",
                                ArticleTracker.buildNonEmptyVarMap(
                                    platform = platformName,
                                    contentLink = contentLink,
                                    sharingMethod = "前端调用分享"
                                )
                            )
                            .callSync()
                    }
                }
            ).callSync()
    }

    /**
     * 更多操作是否可用
     */
    @JavascriptInterface
    fun enableMoreAction(action: Int) {
        // An action of 1 shows the more button and any other value hides it. The field is set
        // first so that the LiveData posts the same value.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            if (frag is AdOutLineFragment) {
                "action : $action".log("enableMoreAction")
                frag.isShowMore = action == 1
                frag.viewModel.showMoreLiveData().postValue(frag.isShowMore)
            }
        }
    }

    /**
     * H5 通知页面禁用状态
     */
    @JavascriptInterface
    fun cxForbidden(forbidden: Int) {
        // A forbidden value of 1 sets the back flag to true; any other value sets it to false, on
        // either fragment type.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.isBackEnabled = forbidden == 1
            }
            if (frag is PrivacyWebViewFragment) {
                frag.setBackEnabled(forbidden == 1)
            }
        }
    }

    /**
     * 获取 Html Title
     */
    @JavascriptInterface
    fun getHtmlTitle(_htmlTitle: String) {
        // A JavaScript undefined arrives as the string "undefined" and is stored as "". jsData is
        // updated at once on the bridge thread.
        jsData["htmlTitle"] = if ("undefined" == _htmlTitle) "" else _htmlTitle
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            // The LiveData is posted only while it is still null, so the first title reported
            // stays in the LiveData while jsData keeps the latest one.
            if (frag is AdOutLineFragment && frag.viewModel.htmlTitleLiveData().value == null) {
                frag.viewModel.htmlTitleLiveData().postValue(if ("undefined" == _htmlTitle) "" else _htmlTitle)
            }
        }
    }

    /**
     * Each of these getters stores the raw string under its key with no "undefined" filtering,
     * then logs it under the tag webJs.
     */
    @JavascriptInterface
    fun getShareImageUrl(_shareImageUrl: String) {
        jsData["shareImageUrl"] = _shareImageUrl
        _shareImageUrl.log("webJs")
    }

    @JavascriptInterface
    fun getImgUrl(image_url: String) {
        // The key name differs from the method name; readers must look up firstBigImgUrl.
        jsData["firstBigImgUrl"] = image_url
        image_url.log("webJs")
    }

    @JavascriptInterface
    fun getShareText(_shareText: String) {
        jsData["shareText"] = _shareText
        _shareText.log("webJs")
    }

    @JavascriptInterface
    fun getShareWXTitle(_shareWXTitle: String) {
        jsData["shareWXTitle"] = _shareWXTitle
        _shareWXTitle.log("webJs")
    }

    @JavascriptInterface
    fun getShareWXText(_shareWXText: String) {
        jsData["shareWXText"] = _shareWXText
        _shareWXText.log("webJs")
    }

    @JavascriptInterface
    fun getShareWXThumbUrl(_shareWXThumbUrl: String) {
        jsData["shareWXThumbUrl"] = _shareWXThumbUrl
        _shareWXThumbUrl.log("webJs")
    }

    @JavascriptInterface
    fun getShareWXUrl(_shareWXUrl: String) {
        jsData["shareWXUrl"] = _shareWXUrl
        _shareWXUrl.log("webJs")
    }

    @JavascriptInterface
    open fun getNativeNavData(jsonStr: String) {
        // Passes the raw JSON unparsed to updateNavInfo on the main thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            jsonStr.log("navJson")
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.updateNavInfo(jsonStr)
            }
        }
    }

    @JavascriptInterface
    fun getTopbar(_topbar: String) {
        // True only for a non-blank value other than "undefined"; for example " " gives false and
        // "1" gives true.
        jsData["hasTopbar"] = "undefined" != _topbar && !_topbar.isBlank()
    }

    /**
     * 同意隐私政策
     */
    @JavascriptInterface
    fun agreePrivacy() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The compliance callback is invoked and then cleared, so a repeated agree call does
            // not run it again. isEnterBasic is then reset before the fragment-specific
            // navigation.
            ContentComponent.getComplianceCallBack()?.invoke()
            ContentComponent.setComplianceCallback(null)
            KeyStore.putBoolean("isEnterBasic", false)
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.routeAfterLaunch()
            }
            if (frag is PrivacyWebViewFragment) {
                frag.navigateOnLaunch()
            }
        }
    }

    /**
     * 返回并关闭隐私政策页面
     */
    @JavascriptInterface
    fun goBackPrivacy() {
        // The flag is written before the coroutine launches, so it persists even if the fragment's
        // scope is cancelled before the coroutine runs.
        KeyStore.putBoolean("isEnterBasic", false)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Every fragment type gets the "finish" post; the activity itself is finished only for
            // the two known fragment types.
            ContentComponent.mutableFinishEnterBasicLiveData().postValue("finish")
            val frag = fragment
            if (frag is AdOutLineFragment) {
                fragment.requireActivity().finish()
            }
            if (frag is PrivacyWebViewFragment) {
                fragment.requireActivity().finish()
            }
        }
    }

    /**
     * 不同意隐私政策
     */
    @JavascriptInterface
    fun disAgreePrivacy() {
        // Sets isEnterBasic to true, the opposite of agree and go-back, then marks the
        // disagreement in the matching viewModel.
        KeyStore.putBoolean("isEnterBasic", true)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.viewModel.setDisagreePrivacy(true)
            }
            if (frag is PrivacyWebViewFragment) {
                frag.viewModel.setDisagreePrivacy(true)
            }
        }
    }

    /**
     * H5设置标题
     */
    @JavascriptInterface
    fun cxChangeWebTitle(_htmlTitle: String) {
        // Only the jsData title changes, not the LiveData. Null and empty values are ignored, but
        // "undefined" is stored as is, unlike in getHtmlTitle.
        if (!TextUtils.isEmpty(_htmlTitle)) {
            jsData["htmlTitle"] = _htmlTitle
        }
    }

    /**
     * 跳转内容页
     */
    @JavascriptInterface
    fun goContentPage() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.viewModel.goContentPageLiveData().postValue(true)
            }
            if (frag is PrivacyWebViewFragment) {
                frag.viewModel.goContentPageLiveData().postValue(true)
            }
        }
    }

    @JavascriptInterface
    fun gotoBrowser(url: String) {
    }

    /**
     * 前往意见反馈
     */
    @JavascriptInterface
    fun gotoFeedback() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Opens the feedback page asynchronously through the bus; this works for any fragment
            // type.
            ComponentBus.with("Feedback", "showFeedbackPage").call()
        }
    }

    /**
     * 获取推广码
     */
    @JavascriptInterface
    fun getInvitationCode(invitationCode: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The user counts as logged in when content params exist. If the params exist but
            // getContentParams returns null, nothing happens and no dialog is shown.
            if (ContentComponent.hasContentParams()) {
                val userInfo = ContentComponent.getContentParams()
                if (userInfo != null) {
                    val frag = fragment
                    if (frag is AdOutLineFragment) {
                        // The fragment's own WebView loads the promotion-code URL, built from
                        // mapiUrl, the user's uid and the device IMEI.
                        frag.mBinding.webView.loadUrl(
                            (AppUrlConfig.mapiUrl + "api.php?m=api_user&a=getpromotion_code&mobile_type=android&user_id=" + userInfo["uid"] + "&imei=" + ScreenUtils.getImei())
                        )
                    }
                }
            } else {
                showLoginDialog()
            }
        }
    }

    /**
     * 显示登录提示弹窗
     */
    fun showLoginDialog() {
        // This builds a dialog, so it must run on the main thread; requireActivity throws if the
        // fragment is detached. The positive button only cancels the dialog. The negative button
        // starts both login routes and then cancels.
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle("用户登录提示")
            .setMessage("您还没有登录,请先登录帐号再分享")
            .setPositiveButton("以后再说", DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
            .setNegativeButton("马上登录", DialogInterface.OnClickListener { dialog, which ->
                val activity: FragmentActivity = fragment.requireActivity()
                // Login is requested through ScreenUtils and through the bus, in that order.
                ScreenUtils.gotoLogin(activity)
                ComponentBus.with("Usercenter", "showLoginPage").callSync()
                dialog.cancel()
            }).show()
    }

    /**
     * 分享邀请码
     */
    @JavascriptInterface
    open fun shareInvitationCode(invitationCode: String?, extra: String?) {
        // Runs directly on the bridge thread without moving to the main thread, unlike
        // shareWebContent. A null or empty code is ignored.
        val frag = fragment
        if (!invitationCode.isNullOrEmpty() && frag is AdOutLineFragment) {
            frag.shareImage()
        }
    }

    @JavascriptInterface
    fun cxDataShowAuthority() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val activity = fragment.activity
            // Only a ContentContainerActivity is finished. The settings page is opened 100 ms
            // later in either case.
            if (activity is ContentContainerActivity)
                activity.finish()
            delay(100)
            ComponentBus.with("Mine", "openSettingPageSuspend")
                .call()
        }
    }

    /**
     * 分享网页内容
     */
    @JavascriptInterface
    open fun shareWebContent() {
        // Same share action as shareInvitationCode, but posted to the main thread and with no code
        // check.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val frag = fragment
            if (frag is AdOutLineFragment) {
                frag.shareImage()
            }
        }
    }

    @JavascriptInterface
    open fun caixingloablAuthInfoSuccess(token: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The suspend call finishes before the result is set, so the global token is updated
            // even for fragments that are not closed below.
            ComponentBus.with("Usercenter", "updateGlobalTokenSuspend")
                .setParam("token", token)
                .call()
            val frag = fragment
            if (frag is AdOutLineFragment) {
                val fragmentActivity: FragmentActivity = fragment.requireActivity()
                val intent = Intent()
                intent.putExtra("token", token)
                // Returns result code 13 with the token in the "token" extra to the caller, then
                // closes the activity; this happens only for AdOutLineFragment.
                fragmentActivity.setResult(13, intent)
                fragmentActivity.finish()
            }
        }
    }
}
