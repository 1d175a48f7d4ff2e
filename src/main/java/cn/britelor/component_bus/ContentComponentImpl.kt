/*
 * Maps string-named actions to ContentComponent methods, turning each request's untyped params map
 * into typed arguments. A caller sends a Request with an action and a params map. The suspending
 * onCall or the blocking onCallSync finds the action in a when block, checks each parameter's
 * presence and runtime type, calls the component and wraps what comes back in a Result. Errors
 * stop at once with a numeric code: -3 for an unknown action, -4 for a missing required key and -5
 * for a value of the wrong type. getInterceptorNames returns null for every action, and the object
 * has no fields of its own.
 */
package cn.britelor.component_bus

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.resources2.ContentComponent
import com.zenmenix.android.component_content.dataplus.DataPlusWebViewFragment
import model.BaseActivity

/** 组件实现类 */
object ContentComponentImpl : IComponent() {
    /** 根据 action 获取到对应拦截器的名称列表 */
    override fun getInterceptorNames(action: String): Array<String>? {
        // Each listed action and the else branch return null, so no action has interceptors here,
        // and an unknown name gets the same answer as a known one. The explicit branches name the
        // same twenty-eight actions that onCall and onCallSync handle. To attach interceptors to
        // one action, return its array from that action's branch.
        return when (action) {
            "setWebViewSetting" -> null
            "webViewLongClickSavePic" -> null
            "clearCookies" -> null
            "clearCookiesCallBack" -> null
            "showContent" -> null
            "ShowMoreDialog" -> null
            "setComplianceCallBack" -> null
            "isShowTabLayoutLiveData" -> null
            "getFinishEnterBasicLiveData" -> null
            "getStartVideoTimeLiveData" -> null
            "getCloseVideoTimeLiveData" -> null
            "getVideoShowPaywallLiveData" -> null
            "showRedPacketIcon" -> null
            "showRedPacketIconNotDelay" -> null
            "getMiniWebViewFragment" -> null
            "getDataPlusWebViewFragment" -> null
            "getOutLineActivityClass" -> null
            "getContentContainerActivityClass" -> null
            "showOutLine" -> null
            "showBlogAuthor" -> null
            "getRenneLixWebViewFragment" -> null
            "getFontSize" -> null
            "getContentTongJiInfo" -> null
            "addContentTongJiInfo" -> null
            "removeContentTongJiInfo" -> null
            "setTopWithDataPlusWebViewFragment" -> null
            "showPrivacyWebView" -> null
            "showImageContent" -> null
            else -> null
        }
    }

    /** 组件调用 */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // let binds ContentComponent to componentApi. Because let is inline, each return inside
        // the when leaves onCall itself with that error Result instead of giving a value to
        // result. Only a branch that reaches its component call falls through to the wrapping step
        // at the end. None of these calls suspends, since onCallSync, which cannot suspend, makes
        // the same calls unchanged.
        return ContentComponent.let { componentApi ->
            val result: Any? = when (request.action) {
                "setWebViewSetting" -> {
                    // A required parameter is checked in two steps. containsKey runs first, so an
                    // absent key is reported with its name and expected type. The cast runs
                    // second, so a present key with a bad value gets a different code. A caller
                    // can therefore tell a forgotten key from a mistyped one.
                    if (!request.params.containsKey("webView")) {
                        return Result.resultErrorParams(-4, "webView", "WebView")
                    }
                    // A cast to the non-null WebView fails on a value of another class, and also
                    // on a key that is present but mapped to null. Both throw, are caught here and
                    // become -5, so a null webView never reaches setWebViewSetting.
                    val webView = try {
                        request.params["webView"] as WebView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "webView", "WebView")
                    }
                    // Whatever setWebViewSetting returns becomes result. If it returns nothing,
                    // the value is Unit, and the final step wraps Unit as a success.
                    componentApi.setWebViewSetting(webView)
                }

                "webViewLongClickSavePic" -> {
                    // Parameters are checked in the order written, and the first failure returns
                    // at once. Example: webView is valid, activity is absent and
                    // childFragmentManager has the wrong type. The reply is -4 naming activity,
                    // and childFragmentManager is never looked at.
                    if (!request.params.containsKey("webView")) {
                        return Result.resultErrorParams(-4, "webView", "WebView")
                    }
                    val webView = try {
                        request.params["webView"] as WebView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "webView", "WebView")
                    }

                    // This action needs a FragmentActivity, not just any Activity. A plain
                    // Activity passed under this key fails the cast and yields -5, with
                    // FragmentActivity named as the expected type.
                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "FragmentActivity")
                    }
                    val activity = try {
                        request.params["activity"] as FragmentActivity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "FragmentActivity")
                    }

                    // childFragmentManager is taken from the map as given. This branch only checks
                    // that it is a FragmentManager and does not relate it to the activity above.
                    if (!request.params.containsKey("childFragmentManager")) {
                        return Result.resultErrorParams(-4, "childFragmentManager", "FragmentManager")
                    }
                    val childFragmentManager = try {
                        request.params["childFragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "childFragmentManager", "FragmentManager")
                    }

                    // Arguments are passed by position, so the order webView, activity,
                    // childFragmentManager must match the parameter order of
                    // webViewLongClickSavePic.
                    componentApi.webViewLongClickSavePic(
                        webView,
                        activity,
                        childFragmentManager
                    )
                }

                "clearCookies" -> componentApi.clearCookies()

                "clearCookiesCallBack" -> componentApi.clearCookiesCallBack()

                "showContent" -> {
                    // Every showContent parameter is optional, and a missing key becomes null
                    // without error. A request with an empty params map still reaches showContent,
                    // with eighteen null arguments. Only a key that is present with a value of the
                    // wrong type stops the call with -5.
                    val activity = if (request.params.containsKey("activity")) {
                        try {
                            // The cast to the nullable Activity? lets an explicit null through as
                            // null, so showContent cannot tell an absent key from a key mapped to
                            // null. Any non-null value that is not an Activity throws and is
                            // caught.
                            request.params["activity"] as Activity?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "activity", "Activity?")
                        }
                    } else null

                    // target, like the other String? parameters below, must be a real String
                    // object. A CharSequence such as a StringBuilder fails the cast and returns
                    // -5; it is not converted.
                    val target = if (request.params.containsKey("target")) {
                        try {
                            request.params["target"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "target", "String?")
                        }
                    } else null

                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    // articleId is optional here. For getContentTongJiInfo,
                    // removeContentTongJiInfo and showImageContent the same key is required, and
                    // leaving it out there gives -4.
                    val articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else null

                    val articleContentTag = if (request.params.containsKey("articleContentTag")) {
                        try {
                            request.params["articleContentTag"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleContentTag", "String?")
                        }
                    } else null

                    val articleType = if (request.params.containsKey("articleType")) {
                        try {
                            request.params["articleType"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleType", "String?")
                        }
                    } else null

                    val oneLineSourceId = if (request.params.containsKey("oneLineSourceId")) {
                        try {
                            request.params["oneLineSourceId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "oneLineSourceId", "String?")
                        }
                    } else null

                    // redpacketData is read as String? here and in showImageContent. A map, list
                    // or other object under this key fails with -5, so callers must pass a String.
                    val redpacketData = if (request.params.containsKey("redpacketData")) {
                        try {
                            request.params["redpacketData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "redpacketData", "String?")
                        }
                    } else null

                    val extData = if (request.params.containsKey("extData")) {
                        try {
                            request.params["extData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extData", "String?")
                        }
                    } else null

                    val title = if (request.params.containsKey("title")) {
                        try {
                            request.params["title"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "title", "String?")
                        }
                    } else null

                    // The cast to Int? checks the boxed class exactly and does no numeric widening
                    // or narrowing. Example: isHttp = 1 stored as an Int passes. 1L, a Long, or
                    // 1.0, a Double, throws, is caught and returns -5 with "Int?" as the expected
                    // type.
                    val isHttp = if (request.params.containsKey("isHttp")) {
                        try {
                            request.params["isHttp"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isHttp", "Int?")
                        }
                    } else null

                    // A Boolean? flag accepts only true, false or null. The strings "true" or "1"
                    // under this key fail the cast with -5; they are not parsed.
                    val isShowMoreAction = if (request.params.containsKey("isShowMoreAction")) {
                        try {
                            request.params["isShowMoreAction"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowMoreAction", "Boolean?")
                        }
                    } else null

                    val isCanGoBack = if (request.params.containsKey("isCanGoBack")) {
                        try {
                            request.params["isCanGoBack"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isCanGoBack", "Boolean?")
                        }
                    } else null

                    val isFromWeekly = if (request.params.containsKey("isFromWeekly")) {
                        try {
                            request.params["isFromWeekly"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isFromWeekly", "Boolean?")
                        }
                    } else null

                    // The map key is is_from_push_j, while the local is named isFromPushJ. A
                    // request that uses the key isFromPushJ finds nothing, is treated as absent
                    // and passes null.
                    val isFromPushJ = if (request.params.containsKey("is_from_push_j")) {
                        try {
                            request.params["is_from_push_j"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "is_from_push_j", "Boolean?")
                        }
                    } else null

                    // The key is_from_push_mi uses the same underscored form. A camel-case key is
                    // ignored in the same silent way and gives null.
                    val isFromPushMi = if (request.params.containsKey("is_from_push_mi")) {
                        try {
                            request.params["is_from_push_mi"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "is_from_push_mi", "Boolean?")
                        }
                    } else null

                    val isShowTitleView = if (request.params.containsKey("isShowTitleView")) {
                        try {
                            request.params["isShowTitleView"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowTitleView", "Boolean?")
                        }
                    } else null

                    val referrer = if (request.params.containsKey("referrer")) {
                        try {
                            request.params["referrer"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "referrer", "String?")
                        }
                    } else null

                    // All eighteen values go to showContent by position. Adding or reordering a
                    // parameter there needs the same change here and in the showContent branch of
                    // onCallSync. Adjacent String? arguments in the wrong order would still
                    // compile and arrive swapped.
                    componentApi.showContent(
                        activity,
                        target,
                        url,
                        articleId,
                        articleContentTag,
                        articleType,
                        oneLineSourceId,
                        redpacketData,
                        extData,
                        title,
                        isHttp,
                        isShowMoreAction,
                        isCanGoBack,
                        isFromWeekly,
                        isFromPushJ,
                        isFromPushMi,
                        isShowTitleView,
                        referrer
                    )
                }

                "ShowMoreDialog" -> {
                    // This action name starts with a capital S and the match is case-sensitive.
                    // "showMoreDialog" falls to the else branch and returns -3, although the
                    // component method it reaches is named showMoreDialog.
                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "BaseActivity")
                    }
                    // Any activity that is not a BaseActivity fails this cast with -5, even if it
                    // would pass the FragmentActivity or Activity checks used by other actions.
                    val activity = try {
                        request.params["activity"] as BaseActivity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "BaseActivity")
                    }

                    componentApi.showMoreDialog(activity)
                }

                "setComplianceCallBack" -> {
                    if (!request.params.containsKey("agreeCallback")) {
                        return Result.resultErrorParams(-4, "agreeCallback", "Function0<Unit>")
                    }
                    val agreeCallback = try {
                        // Because of type erasure, the runtime check only confirms that the value
                        // is a zero-argument function. Any such function passes, whatever it
                        // returns, while a one-argument lambda fails with -5.
                        request.params["agreeCallback"] as () -> Unit
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "agreeCallback", "Function0<Unit>")
                    }

                    // The callback object itself is handed to setComplianceCallBack; nothing in
                    // this branch calls it.
                    componentApi.setComplianceCallBack(agreeCallback)
                }

                "isShowTabLayoutLiveData" -> {
                    // The five getter actions starting here take no parameters, so any entries in
                    // request.params are ignored. The component's return value becomes the payload
                    // of the reply.
                    componentApi.isShowTabLayoutLiveData()
                }

                "getFinishEnterBasicLiveData" -> {
                    componentApi.getFinishEnterBasicLiveData()
                }

                "getStartVideoTimeLiveData" -> {
                    componentApi.getStartVideoTimeLiveData()
                }

                "getCloseVideoTimeLiveData" -> {
                    componentApi.getCloseVideoTimeLiveData()
                }

                "getVideoShowPaywallLiveData" -> {
                    // A null return from a getter becomes a success that carries null, not an
                    // error, because the final step only tests whether the value is a Result.
                    componentApi.getVideoShowPaywallLiveData()
                }

                "showRedPacketIcon" -> {
                    // isRedPacket is a required non-null Boolean, so false must be sent
                    // explicitly. Leaving the key out gives -4, not an implied false.
                    if (!request.params.containsKey("isRedPacket")) {
                        return Result.resultErrorParams(-4, "isRedPacket", "Boolean")
                    }
                    val isRedPacket = try {
                        request.params["isRedPacket"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isRedPacket", "Boolean")
                    }

                    if (!request.params.containsKey("imageView")) {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                    val imageView = try {
                        request.params["imageView"] as ImageView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }

                    // Both values go by position as isRedPacket, then imageView. The view is
                    // passed as given; this branch checks only its class.
                    componentApi.showRedPacketIcon(
                        isRedPacket,
                        imageView
                    )
                }

                "showRedPacketIconNotDelay" -> {
                    // Differs from showRedPacketIcon only in the component method it calls. The
                    // keys, the order of checks and the error codes are identical.
                    if (!request.params.containsKey("isRedPacket")) {
                        return Result.resultErrorParams(-4, "isRedPacket", "Boolean")
                    }
                    val isRedPacket = try {
                        request.params["isRedPacket"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isRedPacket", "Boolean")
                    }

                    if (!request.params.containsKey("imageView")) {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                    val imageView = try {
                        request.params["imageView"] as ImageView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }

                    componentApi.showRedPacketIconNotDelay(
                        isRedPacket,
                        imageView
                    )
                }

                "getMiniWebViewFragment" -> {
                    // Both parameters are optional, so this action can be called with an empty
                    // map, and url and tabName then reach getMiniWebViewFragment as null. Whatever
                    // it returns becomes the caller's success payload.
                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    val tabName = if (request.params.containsKey("tabName")) {
                        try {
                            request.params["tabName"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "tabName", "String?")
                        }
                    } else null

                    componentApi.getMiniWebViewFragment(
                        url,
                        tabName
                    )
                }

                "getDataPlusWebViewFragment" -> {
                    // Only url is read. A tabName sent with this action is ignored.
                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    componentApi.getDataPlusWebViewFragment(url)
                }

                "getOutLineActivityClass" -> {
                    // The return value is typed only by the caller's T. The cast at the end is
                    // unchecked because of erasure, so a wrong T shows up later, where the caller
                    // uses the value, not here.
                    componentApi.getOutLineActivityClass()
                }

                "getContentContainerActivityClass" -> {
                    componentApi.getContentContainerActivityClass()
                }

                "showOutLine" -> {
                    // showOutLine requires url, isAd and isShowMoreAction and checks them in that
                    // order; only title may be left out. Example: a request with url and title but
                    // no isAd returns -4 naming isAd.
                    if (!request.params.containsKey("url")) {
                        return Result.resultErrorParams(-4, "url", "String")
                    }
                    val url = try {
                        request.params["url"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String")
                    }

                    if (!request.params.containsKey("isAd")) {
                        return Result.resultErrorParams(-4, "isAd", "Boolean")
                    }
                    val isAd = try {
                        request.params["isAd"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isAd", "Boolean")
                    }

                    if (!request.params.containsKey("isShowMoreAction")) {
                        return Result.resultErrorParams(-4, "isShowMoreAction", "Boolean")
                    }
                    // isShowMoreAction is required here, though showContent treats the same key as
                    // optional. The same key has a different contract depending on the action.
                    val isShowMoreAction = try {
                        request.params["isShowMoreAction"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isShowMoreAction", "Boolean")
                    }

                    val title = if (request.params.containsKey("title")) {
                        try {
                            request.params["title"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "title", "String?")
                        }
                    } else null

                    componentApi.showOutLine(
                        url,
                        isAd,
                        isShowMoreAction,
                        title
                    )
                }

                "showBlogAuthor" -> {
                    // authorId must be a String. An id held as an Int or Long fails the cast with
                    // -5; it is not turned into text.
                    if (!request.params.containsKey("authorId")) {
                        return Result.resultErrorParams(-4, "authorId", "String")
                    }
                    val authorId = try {
                        request.params["authorId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "authorId", "String")
                    }

                    componentApi.showBlogAuthor(authorId)
                }

                "getRenneLixWebViewFragment" -> {
                    // channel and channelName are both required Strings. An empty string passes
                    // both checks, since only presence and type are tested.
                    if (!request.params.containsKey("channel")) {
                        return Result.resultErrorParams(-4, "channel", "String")
                    }
                    val channel = try {
                        request.params["channel"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String")
                    }

                    if (!request.params.containsKey("channelName")) {
                        return Result.resultErrorParams(-4, "channelName", "String")
                    }
                    val channelName = try {
                        request.params["channelName"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelName", "String")
                    }

                    componentApi.getRenneLixWebViewFragment(
                        channel,
                        channelName
                    )
                }

                "getFontSize" -> {
                    // getFontSize takes no parameters, and its return value becomes the success
                    // payload.
                    componentApi.getFontSize()
                }

                "getContentTongJiInfo" -> {
                    // getContentTongJiInfo requires articleId, while addContentTongJiInfo below
                    // accepts it as optional. Here -4 means the key was not sent at all.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    componentApi.getContentTongJiInfo(articleId)
                }

                "addContentTongJiInfo" -> {
                    // articleId and json are both optional for this action. A request lacking
                    // either still reaches addContentTongJiInfo, with null in that place. json is
                    // passed on as a String and is not parsed in this branch.
                    val articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else null

                    val json = if (request.params.containsKey("json")) {
                        try {
                            request.params["json"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "json", "String?")
                        }
                    } else null

                    componentApi.addContentTongJiInfo(articleId, json)
                }

                "removeContentTongJiInfo" -> {
                    // articleId is required, as for getContentTongJiInfo. A key that is present
                    // but mapped to null fails the non-null cast and returns -5, not -4.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    componentApi.removeContentTongJiInfo(articleId)
                }

                "setTopWithDataPlusWebViewFragment" -> {
                    // The value must be a DataPlusWebViewFragment instance. Any other Fragment
                    // subclass, or a null value, fails with -5.
                    if (!request.params.containsKey("fragment")) {
                        return Result.resultErrorParams(-4, "fragment", "DataPlusWebViewFragment")
                    }
                    val fragment = try {
                        request.params["fragment"] as DataPlusWebViewFragment
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragment", "DataPlusWebViewFragment")
                    }

                    componentApi.setTopWithDataPlusWebViewFragment(fragment)
                }

                "showPrivacyWebView" -> {
                    // showPrivacyWebView requires a non-null Activity, unlike showContent, where
                    // activity is optional. An absent key gives -4 before url is even read.
                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "Activity")
                    }
                    val activity = try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }

                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    // isShowTitleView is optional here, as in showContent. A missing key or an
                    // explicit null both reach showPrivacyWebView as null.
                    val isShowTitleView = if (request.params.containsKey("isShowTitleView")) {
                        try {
                            request.params["isShowTitleView"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowTitleView", "Boolean?")
                        }
                    } else null

                    componentApi.showPrivacyWebView(
                        activity,
                        url,
                        isShowTitleView
                    )
                }

                "showImageContent" -> {
                    // showImageContent requires articleId but leaves isHttp and redpacketData
                    // optional, read with the same casts as in showContent.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    // Example: an absent or null isHttp reaches showImageContent as null, and
                    // isHttp = 0 passes as 0. The String "0" returns -5.
                    val isHttp = if (request.params.containsKey("isHttp")) {
                        try {
                            request.params["isHttp"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isHttp", "Int?")
                        }
                    } else null

                    val redpacketData = if (request.params.containsKey("redpacketData")) {
                        try {
                            request.params["redpacketData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "redpacketData", "String?")
                        }
                    } else null

                    // The order articleId, isHttp, redpacketData must match the parameters of
                    // showImageContent.
                    componentApi.showImageContent(
                        articleId,
                        isHttp,
                        redpacketData
                    )
                }

                else ->
                    return Result.resultError<T>(
                        -3,
                        "组件中没有找到能处理此次请求的 Action (${request.action})"
                    )
            }
            // A Result returned by the component is passed through, anything else is wrapped as success
            if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
        }
    }

    /** 同步组件调用 */
    override fun <T> onCallSync(request: Request): Result<T> {
        // Blocking twin of onCall, with the same actions, keys, casts, error codes and order of
        // checks. A change to one dispatcher has to be made in both, or the two entry points will
        // answer the same request differently. As in onCall, each return inside let exits
        // onCallSync directly.
        return ContentComponent.let { componentApi ->
            val result: Any? = when (request.action) {
                "setWebViewSetting" -> {
                    // Same WebView check as in onCall. An absent key gives -4, and a null or
                    // non-WebView value gives -5.
                    if (!request.params.containsKey("webView")) {
                        return Result.resultErrorParams(-4, "webView", "WebView")
                    }
                    val webView = try {
                        request.params["webView"] as WebView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "webView", "WebView")
                    }
                    componentApi.setWebViewSetting(webView)
                }

                "webViewLongClickSavePic" -> {
                    // Three required parameters are checked in the order webView, activity,
                    // childFragmentManager, stopping at the first failure.
                    if (!request.params.containsKey("webView")) {
                        return Result.resultErrorParams(-4, "webView", "WebView")
                    }
                    val webView = try {
                        request.params["webView"] as WebView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "webView", "WebView")
                    }

                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "FragmentActivity")
                    }
                    val activity = try {
                        request.params["activity"] as FragmentActivity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "FragmentActivity")
                    }

                    if (!request.params.containsKey("childFragmentManager")) {
                        return Result.resultErrorParams(-4, "childFragmentManager", "FragmentManager")
                    }
                    val childFragmentManager = try {
                        request.params["childFragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "childFragmentManager", "FragmentManager")
                    }

                    componentApi.webViewLongClickSavePic(
                        webView,
                        activity,
                        childFragmentManager
                    )
                }

                "clearCookies" -> componentApi.clearCookies()

                "clearCookiesCallBack" -> componentApi.clearCookiesCallBack()

                "showContent" -> {
                    // Every showContent key is optional here too. A request that carries only url,
                    // for example, calls showContent with url set and the other seventeen
                    // arguments null.
                    val activity = if (request.params.containsKey("activity")) {
                        try {
                            request.params["activity"] as Activity?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "activity", "Activity?")
                        }
                    } else null

                    val target = if (request.params.containsKey("target")) {
                        try {
                            request.params["target"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "target", "String?")
                        }
                    } else null

                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    val articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else null

                    val articleContentTag = if (request.params.containsKey("articleContentTag")) {
                        try {
                            request.params["articleContentTag"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleContentTag", "String?")
                        }
                    } else null

                    val articleType = if (request.params.containsKey("articleType")) {
                        try {
                            request.params["articleType"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleType", "String?")
                        }
                    } else null

                    val oneLineSourceId = if (request.params.containsKey("oneLineSourceId")) {
                        try {
                            request.params["oneLineSourceId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "oneLineSourceId", "String?")
                        }
                    } else null

                    val redpacketData = if (request.params.containsKey("redpacketData")) {
                        try {
                            request.params["redpacketData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "redpacketData", "String?")
                        }
                    } else null

                    val extData = if (request.params.containsKey("extData")) {
                        try {
                            request.params["extData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extData", "String?")
                        }
                    } else null

                    val title = if (request.params.containsKey("title")) {
                        try {
                            request.params["title"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "title", "String?")
                        }
                    } else null

                    // isHttp must again be a boxed Int. A Long or Double with the same numeric
                    // value fails here with -5.
                    val isHttp = if (request.params.containsKey("isHttp")) {
                        try {
                            request.params["isHttp"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isHttp", "Int?")
                        }
                    } else null

                    val isShowMoreAction = if (request.params.containsKey("isShowMoreAction")) {
                        try {
                            request.params["isShowMoreAction"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowMoreAction", "Boolean?")
                        }
                    } else null

                    val isCanGoBack = if (request.params.containsKey("isCanGoBack")) {
                        try {
                            request.params["isCanGoBack"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isCanGoBack", "Boolean?")
                        }
                    } else null

                    val isFromWeekly = if (request.params.containsKey("isFromWeekly")) {
                        try {
                            request.params["isFromWeekly"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isFromWeekly", "Boolean?")
                        }
                    } else null

                    val isFromPushJ = if (request.params.containsKey("is_from_push_j")) {
                        try {
                            request.params["is_from_push_j"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "is_from_push_j", "Boolean?")
                        }
                    } else null

                    val isFromPushMi = if (request.params.containsKey("is_from_push_mi")) {
                        try {
                            request.params["is_from_push_mi"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "is_from_push_mi", "Boolean?")
                        }
                    } else null

                    val isShowTitleView = if (request.params.containsKey("isShowTitleView")) {
                        try {
                            request.params["isShowTitleView"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowTitleView", "Boolean?")
                        }
                    } else null

                    val referrer = if (request.params.containsKey("referrer")) {
                        try {
                            request.params["referrer"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "referrer", "String?")
                        }
                    } else null

                    // Positional call, kept in the same argument order as the showContent call in
                    // onCall.
                    componentApi.showContent(
                        activity,
                        target,
                        url,
                        articleId,
                        articleContentTag,
                        articleType,
                        oneLineSourceId,
                        redpacketData,
                        extData,
                        title,
                        isHttp,
                        isShowMoreAction,
                        isCanGoBack,
                        isFromWeekly,
                        isFromPushJ,
                        isFromPushMi,
                        isShowTitleView,
                        referrer
                    )
                }

                "ShowMoreDialog" -> {
                    // The match is case-sensitive again, so only the exact name "ShowMoreDialog"
                    // reaches showMoreDialog.
                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "BaseActivity")
                    }
                    val activity = try {
                        request.params["activity"] as BaseActivity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "BaseActivity")
                    }

                    componentApi.showMoreDialog(activity)
                }

                "setComplianceCallBack" -> {
                    if (!request.params.containsKey("agreeCallback")) {
                        return Result.resultErrorParams(-4, "agreeCallback", "Function0<Unit>")
                    }
                    // As in onCall, the function-type cast tests at runtime only that the value is
                    // a zero-argument function.
                    val agreeCallback = try {
                        request.params["agreeCallback"] as () -> Unit
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "agreeCallback", "Function0<Unit>")
                    }

                    componentApi.setComplianceCallBack(agreeCallback)
                }

                "isShowTabLayoutLiveData" -> {
                    // The no-parameter getters ignore request.params. A null return becomes a
                    // success that carries null.
                    componentApi.isShowTabLayoutLiveData()
                }

                "getFinishEnterBasicLiveData" -> {
                    componentApi.getFinishEnterBasicLiveData()
                }

                "getStartVideoTimeLiveData" -> {
                    componentApi.getStartVideoTimeLiveData()
                }

                "getCloseVideoTimeLiveData" -> {
                    componentApi.getCloseVideoTimeLiveData()
                }

                "getVideoShowPaywallLiveData" -> {
                    componentApi.getVideoShowPaywallLiveData()
                }

                "showRedPacketIcon" -> {
                    // Both red packet actions require isRedPacket and imageView, checked in that
                    // order with the same codes as in onCall.
                    if (!request.params.containsKey("isRedPacket")) {
                        return Result.resultErrorParams(-4, "isRedPacket", "Boolean")
                    }
                    val isRedPacket = try {
                        request.params["isRedPacket"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isRedPacket", "Boolean")
                    }

                    if (!request.params.containsKey("imageView")) {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                    val imageView = try {
                        request.params["imageView"] as ImageView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }

                    componentApi.showRedPacketIcon(
                        isRedPacket,
                        imageView
                    )
                }

                "showRedPacketIconNotDelay" -> {
                    if (!request.params.containsKey("isRedPacket")) {
                        return Result.resultErrorParams(-4, "isRedPacket", "Boolean")
                    }
                    val isRedPacket = try {
                        request.params["isRedPacket"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isRedPacket", "Boolean")
                    }

                    if (!request.params.containsKey("imageView")) {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                    val imageView = try {
                        request.params["imageView"] as ImageView
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }

                    componentApi.showRedPacketIconNotDelay(
                        isRedPacket,
                        imageView
                    )
                }

                "getMiniWebViewFragment" -> {
                    // url and tabName are optional and default to null when the key is absent.
                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    val tabName = if (request.params.containsKey("tabName")) {
                        try {
                            request.params["tabName"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "tabName", "String?")
                        }
                    } else null

                    componentApi.getMiniWebViewFragment(
                        url,
                        tabName
                    )
                }

                "getDataPlusWebViewFragment" -> {
                    // Reads only url, which may be absent or null. Other keys in the map are
                    // ignored.
                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    componentApi.getDataPlusWebViewFragment(url)
                }

                "getOutLineActivityClass" -> {
                    componentApi.getOutLineActivityClass()
                }

                "getContentContainerActivityClass" -> {
                    componentApi.getContentContainerActivityClass()
                }

                "showOutLine" -> {
                    // url, isAd and isShowMoreAction are required and checked in that order; only
                    // title may be omitted.
                    if (!request.params.containsKey("url")) {
                        return Result.resultErrorParams(-4, "url", "String")
                    }
                    val url = try {
                        request.params["url"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String")
                    }

                    if (!request.params.containsKey("isAd")) {
                        return Result.resultErrorParams(-4, "isAd", "Boolean")
                    }
                    val isAd = try {
                        request.params["isAd"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isAd", "Boolean")
                    }

                    if (!request.params.containsKey("isShowMoreAction")) {
                        return Result.resultErrorParams(-4, "isShowMoreAction", "Boolean")
                    }
                    val isShowMoreAction = try {
                        request.params["isShowMoreAction"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isShowMoreAction", "Boolean")
                    }

                    val title = if (request.params.containsKey("title")) {
                        try {
                            request.params["title"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "title", "String?")
                        }
                    } else null

                    componentApi.showOutLine(
                        url,
                        isAd,
                        isShowMoreAction,
                        title
                    )
                }

                "showBlogAuthor" -> {
                    // authorId must be present and must be a String object; a numeric id fails
                    // with -5.
                    if (!request.params.containsKey("authorId")) {
                        return Result.resultErrorParams(-4, "authorId", "String")
                    }
                    val authorId = try {
                        request.params["authorId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "authorId", "String")
                    }

                    componentApi.showBlogAuthor(authorId)
                }

                "getRenneLixWebViewFragment" -> {
                    // Only presence and String type are tested, so empty channel or channelName
                    // values pass through to the component.
                    if (!request.params.containsKey("channel")) {
                        return Result.resultErrorParams(-4, "channel", "String")
                    }
                    val channel = try {
                        request.params["channel"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String")
                    }

                    if (!request.params.containsKey("channelName")) {
                        return Result.resultErrorParams(-4, "channelName", "String")
                    }
                    val channelName = try {
                        request.params["channelName"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelName", "String")
                    }

                    componentApi.getRenneLixWebViewFragment(
                        channel,
                        channelName
                    )
                }

                "getFontSize" -> {
                    componentApi.getFontSize()
                }

                "getContentTongJiInfo" -> {
                    // articleId is required here. It is optional only for addContentTongJiInfo and
                    // showContent.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    componentApi.getContentTongJiInfo(articleId)
                }

                "addContentTongJiInfo" -> {
                    // Both articleId and json are optional, and either one may reach
                    // addContentTongJiInfo as null.
                    val articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else null

                    val json = if (request.params.containsKey("json")) {
                        try {
                            request.params["json"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "json", "String?")
                        }
                    } else null

                    componentApi.addContentTongJiInfo(articleId, json)
                }

                "removeContentTongJiInfo" -> {
                    // A missing articleId gives -4, and a null or non-String value gives -5.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    componentApi.removeContentTongJiInfo(articleId)
                }

                "setTopWithDataPlusWebViewFragment" -> {
                    // Only a DataPlusWebViewFragment instance passes; any other object or null
                    // gives -5.
                    if (!request.params.containsKey("fragment")) {
                        return Result.resultErrorParams(-4, "fragment", "DataPlusWebViewFragment")
                    }
                    val fragment = try {
                        request.params["fragment"] as DataPlusWebViewFragment
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragment", "DataPlusWebViewFragment")
                    }

                    componentApi.setTopWithDataPlusWebViewFragment(fragment)
                }

                "showPrivacyWebView" -> {
                    // activity is required and must be non-null. url and isShowTitleView below are
                    // optional.
                    if (!request.params.containsKey("activity")) {
                        return Result.resultErrorParams(-4, "activity", "Activity")
                    }
                    val activity = try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }

                    val url = if (request.params.containsKey("url")) {
                        try {
                            request.params["url"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "url", "String?")
                        }
                    } else null

                    val isShowTitleView = if (request.params.containsKey("isShowTitleView")) {
                        try {
                            request.params["isShowTitleView"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowTitleView", "Boolean?")
                        }
                    } else null

                    componentApi.showPrivacyWebView(
                        activity,
                        url,
                        isShowTitleView
                    )
                }

                "showImageContent" -> {
                    // A missing articleId returns -4 before isHttp or redpacketData are read.
                    if (!request.params.containsKey("articleId")) {
                        return Result.resultErrorParams(-4, "articleId", "String")
                    }
                    val articleId = try {
                        request.params["articleId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String")
                    }

                    val isHttp = if (request.params.containsKey("isHttp")) {
                        try {
                            request.params["isHttp"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isHttp", "Int?")
                        }
                    } else null

                    val redpacketData = if (request.params.containsKey("redpacketData")) {
                        try {
                            request.params["redpacketData"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "redpacketData", "String?")
                        }
                    } else null

                    // Positional arguments in the same order as in onCall's showImageContent
                    // branch.
                    componentApi.showImageContent(
                        articleId,
                        isHttp,
                        redpacketData
                    )
                }

                else ->
                    return Result.resultError<T>(
                        -3,
                        "组件中没有找到能处理此次请求的 Action (${request.action})"
                    )
            }
            // A Result returned by the component is passed through, anything else is wrapped as success
            if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
        }
    }
}
