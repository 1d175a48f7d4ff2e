/*
 * Routes share requests that arrive as an action name plus a loosely typed parameter map to the
 * ShareComponent API. Both entry points, the suspending onCall and the blocking onCallSync, switch
 * on request.action and pull each argument out of request.params with a checked cast. Each stops
 * at the first problem with an error Result: -4 when a required key is missing, -5 when a value
 * has the wrong runtime type, and -3 when no branch matches the action. Once every argument is
 * read, the matching ShareComponent method runs. Its return value is passed through if it is
 * already a Result, or wrapped as a success otherwise. Interceptor lookup is separate from
 * dispatch and yields null for every action.
 */
package cn.britelor.component_bus

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import app.share.ShareComponent

/**
 * 组件 impl
 */
object ShareComponentImpl : IComponent() {
    
    /**
     * The three named branches return exactly what else returns. To attach interceptors to one
     * action, replace that branch's null with an array of names; the other actions keep null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        // These action strings must match the ones onCall and onCallSync switch on. A misspelled
        // name here falls to else, which also gives null, so the mismatch has no visible effect.
        return when (action) {
            
            "shareSuspend" -> null
            
            
            "showShareDialog" -> null
            
            
            "sharePic" -> null
            
            else -> null
        }
    }

    /**
     * Suspending entry point. Each branch reads its keys in a fixed order and returns the first
     * error it meets. For a map that lacks shareType and holds a String under fragmentManager, the
     * caller sees -4 for shareType and never learns about fragmentManager. The ShareComponent
     * methods called here are also called from the non-suspending onCallSync, so they are ordinary
     * functions, and this path neither suspends nor changes threads.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // The when is the method's value. A successful branch ends in a Result expression, while
        // every parameter error leaves through an explicit return from onCall.
        return when (request.action) {
            "shareSuspend" -> {
                // Optional-argument pattern: an absent key and a key mapped to null both give
                // null, so ShareComponent cannot tell them apart. A present non-null value of
                // another class, for example the Int 3, makes the cast throw, and the error names
                // the key and the expected type.
                val platform = if(request.params.containsKey("platform")){
                    try {
                        // The cast to String? accepts null and any String. Anything else raises
                        // ClassCastException, which the broad Exception catch turns into a -5
                        // error.
                        request.params["platform"] as String?
                    } catch (e: Exception) {
                        // This return leaves onCall as a whole, so no later key is inspected and
                        // ShareComponent is not called.
                        return Result.resultErrorParams(-5, "platform", "String?")
                    }
                } else null
                // id is only read and forwarded; no format or emptiness check is made, so an empty
                // string passes unchanged.
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // shareType is the first required value. A missing key returns -4 at once, before
                // any later key is looked at.
                val shareType = if(request.params.containsKey("shareType")){
                    try {
                        // Non-null Int cast: a boxed Integer passes, but a Long such as 2L or a
                        // Double such as 2.0 fails. A present key holding null also fails, since
                        // null cannot be cast to non-null Int and the thrown exception is caught.
                        // Those cases report -5, so -4 only ever means the key is absent.
                        request.params["shareType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareType", "Int")
                    }
                } else{
                    // This else branch returns instead of producing a value, which is what lets
                    // shareType keep the non-null type Int.
                    return Result.resultErrorParams(-4, "shareType", "Int")
                }
                // redPacket accepts an Integer or null. A number of another boxed type, such as
                // Long, is rejected with -5, not converted.
                val redPacket = if(request.params.containsKey("redPacket")){
                    try {
                        request.params["redPacket"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "redPacket", "Int?")
                    }
                } else null
                // Only the runtime class is checked, never the content, so blank or very long
                // titles reach ShareComponent as given.
                val title = if(request.params.containsKey("title")){
                    try {
                        request.params["title"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                } else null
                // url is not parsed or validated here; any String, well-formed or not, is
                // forwarded as is.
                val url = if(request.params.containsKey("url")){
                    try {
                        request.params["url"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                } else null
                // shareInfo is taken as an opaque String. Whatever structure it carries is left to
                // ShareComponent to interpret.
                val shareInfo = if(request.params.containsKey("shareInfo")){
                    try {
                        request.params["shareInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareInfo", "String?")
                    }
                } else null
                // shareCallback is a function value taking an ApiResult<Unit> and a String. It is
                // only forwarded, so when, or whether, it is invoked depends on ShareComponent.
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        // On the JVM this cast checks only that the value is a function of two
                        // parameters. The ApiResult and String parameter types are erased and not
                        // verified, so a two-parameter lambda with other parameter types also
                        // passes here.
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                // onShareClick takes one String. Like shareCallback, it is not called here, and
                // the cast checks its arity, not its parameter type.
                val onShareClick = if(request.params.containsKey("onShareClick")){
                    try {
                        request.params["onShareClick"] as ((String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "onShareClick", "Function1<String, Unit>?")
                    }
                } else null
                // The content group (summary, image url, video flag, logo url) consists of
                // independent optional values. Supplying one does not make the others required.
                val contentShareSummary = if(request.params.containsKey("contentShareSummary")){
                    try {
                        request.params["contentShareSummary"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentShareSummary", "String?")
                    }
                } else null
                val contentImageUrl = if(request.params.containsKey("contentImageUrl")){
                    try {
                        request.params["contentImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentImageUrl", "String?")
                    }
                } else null
                // contentIsVideo is Boolean?. A String "true" or an Int 1 fails the cast with -5.
                // Absence yields null, not false, so any default is ShareComponent's choice.
                val contentIsVideo = if(request.params.containsKey("contentIsVideo")){
                    try {
                        request.params["contentIsVideo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentIsVideo", "Boolean?")
                    }
                } else null
                val contentLogoUrl = if(request.params.containsKey("contentLogoUrl")){
                    try {
                        request.params["contentLogoUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentLogoUrl", "String?")
                    }
                } else null
                // hasShareInfo is not cross-checked against shareInfo. Passing hasShareInfo = true
                // with no shareInfo key still forwards null for shareInfo.
                val hasShareInfo = if(request.params.containsKey("hasShareInfo")){
                    try {
                        request.params["hasShareInfo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "hasShareInfo", "Boolean?")
                    }
                } else null
                // The shareWX values are read as four separate optional Strings. No fallback from
                // title, shareText or url is applied here, so an absent one is forwarded as null.
                val shareWXTitle = if(request.params.containsKey("shareWXTitle")){
                    try {
                        request.params["shareWXTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXTitle", "String?")
                    }
                } else null
                val shareWXText = if(request.params.containsKey("shareWXText")){
                    try {
                        request.params["shareWXText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXText", "String?")
                    }
                } else null
                val shareWXUrl = if(request.params.containsKey("shareWXUrl")){
                    try {
                        request.params["shareWXUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXUrl", "String?")
                    }
                } else null
                val shareWXThumbUrl = if(request.params.containsKey("shareWXThumbUrl")){
                    try {
                        request.params["shareWXThumbUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXThumbUrl", "String?")
                    }
                } else null
                // htmlTitle, shareText and currentUrl follow the optional-String pattern. Their
                // place in the reading order only decides which bad value is reported first.
                val htmlTitle = if(request.params.containsKey("htmlTitle")){
                    try {
                        request.params["htmlTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "htmlTitle", "String?")
                    }
                } else null
                val shareText = if(request.params.containsKey("shareText")){
                    try {
                        request.params["shareText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareText", "String?")
                    }
                } else null
                val currentUrl = if(request.params.containsKey("currentUrl")){
                    try {
                        request.params["currentUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "currentUrl", "String?")
                    }
                } else null
                // shareImageUrl and firstBigImgUrl are both forwarded even when both are set;
                // choosing between them is left to ShareComponent.
                val shareImageUrl = if(request.params.containsKey("shareImageUrl")){
                    try {
                        request.params["shareImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareImageUrl", "String?")
                    }
                } else null
                val firstBigImgUrl = if(request.params.containsKey("firstBigImgUrl")){
                    try {
                        request.params["firstBigImgUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "firstBigImgUrl", "String?")
                    }
                } else null
                // fragmentManager is the second required value and the last key read. It is
                // checked only after every optional value above has passed its cast.
                val fragmentManager = if(request.params.containsKey("fragmentManager")){
                    try {
                        // A present key holding null, or holding some other object instead of a
                        // FragmentManager, yields -5; an absent key yields -4.
                        request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }
                } else{
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // Arguments go to share positionally, in the order they were read. Many neighbours
                // share the type String?, so swapping two of them would still compile while
                // sending values to the wrong parameters.
                val result: Any = ShareComponent.share(platform, id, shareType, redPacket, title, url, shareInfo, shareCallback, onShareClick, contentShareSummary, contentImageUrl, contentIsVideo, contentLogoUrl, hasShareInfo, shareWXTitle, shareWXText, shareWXUrl, shareWXThumbUrl, htmlTitle, shareText, currentUrl, shareImageUrl, firstBigImgUrl, fragmentManager)
                // A Result from share is handed back unchanged under an unchecked cast to
                // Result<T>; any other value is wrapped by resultSuccess. Because T is erased,
                // neither cast fails here. A caller expecting Result<String> for a call whose
                // value is not a String meets the ClassCastException only later, where it reads
                // the value.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "showShareDialog" -> {
                // This branch reads the same keys as shareSuspend, except that platforms, a list,
                // takes the place of the single platform string.
                val platforms = if(request.params.containsKey("platforms")){
                    try {
                        // The cast checks only that the value is a List or null, since the String
                        // element type is erased, so a list of Ints passes here. An empty list is
                        // forwarded as empty, which differs from the null given for an absent key.
                        request.params["platforms"] as List<String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platforms", "List<String>?")
                    }
                } else null
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // shareType is read third, after platforms and id, so a wrongly typed platforms
                // value hides a missing shareType.
                val shareType = if(request.params.containsKey("shareType")){
                    try {
                        request.params["shareType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareType", "Int")
                    }
                } else{
                    return Result.resultErrorParams(-4, "shareType", "Int")
                }
                val redPacket = if(request.params.containsKey("redPacket")){
                    try {
                        request.params["redPacket"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "redPacket", "Int?")
                    }
                } else null
                val title = if(request.params.containsKey("title")){
                    try {
                        request.params["title"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                } else null
                val url = if(request.params.containsKey("url")){
                    try {
                        request.params["url"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                } else null
                val shareInfo = if(request.params.containsKey("shareInfo")){
                    try {
                        request.params["shareInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareInfo", "String?")
                    }
                } else null
                // The branches share no parsed values. Each reads the map on its own, so changing
                // a key's type means editing it in every branch that reads it.
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                val onShareClick = if(request.params.containsKey("onShareClick")){
                    try {
                        request.params["onShareClick"] as ((String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "onShareClick", "Function1<String, Unit>?")
                    }
                } else null
                val contentShareSummary = if(request.params.containsKey("contentShareSummary")){
                    try {
                        request.params["contentShareSummary"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentShareSummary", "String?")
                    }
                } else null
                val contentImageUrl = if(request.params.containsKey("contentImageUrl")){
                    try {
                        request.params["contentImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentImageUrl", "String?")
                    }
                } else null
                // Same nullable Boolean rule as in shareSuspend; a boxed Boolean or null are the
                // only accepted values.
                val contentIsVideo = if(request.params.containsKey("contentIsVideo")){
                    try {
                        request.params["contentIsVideo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentIsVideo", "Boolean?")
                    }
                } else null
                val contentLogoUrl = if(request.params.containsKey("contentLogoUrl")){
                    try {
                        request.params["contentLogoUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentLogoUrl", "String?")
                    }
                } else null
                val hasShareInfo = if(request.params.containsKey("hasShareInfo")){
                    try {
                        request.params["hasShareInfo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "hasShareInfo", "Boolean?")
                    }
                } else null
                val shareWXTitle = if(request.params.containsKey("shareWXTitle")){
                    try {
                        request.params["shareWXTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXTitle", "String?")
                    }
                } else null
                val shareWXText = if(request.params.containsKey("shareWXText")){
                    try {
                        request.params["shareWXText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXText", "String?")
                    }
                } else null
                val shareWXUrl = if(request.params.containsKey("shareWXUrl")){
                    try {
                        request.params["shareWXUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXUrl", "String?")
                    }
                } else null
                val shareWXThumbUrl = if(request.params.containsKey("shareWXThumbUrl")){
                    try {
                        request.params["shareWXThumbUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXThumbUrl", "String?")
                    }
                } else null
                val htmlTitle = if(request.params.containsKey("htmlTitle")){
                    try {
                        request.params["htmlTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "htmlTitle", "String?")
                    }
                } else null
                val shareText = if(request.params.containsKey("shareText")){
                    try {
                        request.params["shareText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareText", "String?")
                    }
                } else null
                val currentUrl = if(request.params.containsKey("currentUrl")){
                    try {
                        request.params["currentUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "currentUrl", "String?")
                    }
                } else null
                val shareImageUrl = if(request.params.containsKey("shareImageUrl")){
                    try {
                        request.params["shareImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareImageUrl", "String?")
                    }
                } else null
                val firstBigImgUrl = if(request.params.containsKey("firstBigImgUrl")){
                    try {
                        request.params["firstBigImgUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "firstBigImgUrl", "String?")
                    }
                } else null
                // The FragmentManager must come from the caller. This object keeps no fields or
                // state of its own, so every call is served only from request.params.
                val fragmentManager = if(request.params.containsKey("fragmentManager")){
                    try {
                        request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }
                } else{
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // Calls showShareDialog with the same 24-position argument list that share
                // receives, with platforms in the first slot.
                val result: Any = ShareComponent.showShareDialog(platforms, id, shareType, redPacket, title, url, shareInfo, shareCallback, onShareClick, contentShareSummary, contentImageUrl, contentIsVideo, contentLogoUrl, hasShareInfo, shareWXTitle, shareWXText, shareWXUrl, shareWXThumbUrl, htmlTitle, shareText, currentUrl, shareImageUrl, firstBigImgUrl, fragmentManager)
                // An error Result returned by showShareDialog reaches the caller unchanged, next
                // to the -3, -4 and -5 results produced in this method.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "sharePic" -> {
                // sharePic reads four keys only. Keys meant for the other actions, such as title
                // or fragmentManager, are ignored if present.
                val platform = if(request.params.containsKey("platform")){
                    try {
                        request.params["platform"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platform", "String?")
                    }
                } else null
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // bitmap is this branch's only required value: a missing key gives -4, while a
                // present null or a non-Bitmap value gives -5.
                val bitmap = if(request.params.containsKey("bitmap")){
                    try {
                        request.params["bitmap"] as Bitmap
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "bitmap", "Bitmap")
                    }
                } else{
                    return Result.resultErrorParams(-4, "bitmap", "Bitmap")
                }
                // The callback is read after the bitmap, so a wrong callback type is reported only
                // when a valid bitmap is present.
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                // The action is named sharePic but the method called is sharePhoto; callers must
                // use the action string, not the method name.
                val result: Any = ShareComponent.sharePhoto(platform, id, bitmap, shareCallback)
                // Same pass-through-or-wrap rule as the other branches, with the same unchecked
                // cast to T.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Blocking counterpart of onCall, with the same three actions, key order, error codes and
     * ShareComponent calls. Nothing is shared between the two copies, so a change to any branch's
     * keys or types must be made in both methods, or the two entry points will disagree.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        // Unknown actions end in the same -3 error as in onCall, with the requested action
        // embedded in the message.
        return when (request.action) {
            "shareSuspend" -> {
                // Each key costs one containsKey plus one lookup. The params map is only read,
                // never modified, by this method.
                val platform = if(request.params.containsKey("platform")){
                    try {
                        request.params["platform"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platform", "String?")
                    }
                } else null
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // Example: a map with only shareType = 1 and a FragmentManager passes every check
                // and calls share with 1, the manager, and null in the other 22 positions.
                val shareType = if(request.params.containsKey("shareType")){
                    try {
                        request.params["shareType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareType", "Int")
                    }
                } else{
                    return Result.resultErrorParams(-4, "shareType", "Int")
                }
                // redPacket = 5 passes as an Integer, while redPacket = "5" as text fails with -5;
                // no string-to-number parsing happens here.
                val redPacket = if(request.params.containsKey("redPacket")){
                    try {
                        request.params["redPacket"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "redPacket", "Int?")
                    }
                } else null
                val title = if(request.params.containsKey("title")){
                    try {
                        request.params["title"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                } else null
                val url = if(request.params.containsKey("url")){
                    try {
                        request.params["url"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                } else null
                val shareInfo = if(request.params.containsKey("shareInfo")){
                    try {
                        request.params["shareInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareInfo", "String?")
                    }
                } else null
                // The callback is forwarded from a blocking call. Which thread later runs it is
                // decided by ShareComponent, not here.
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                val onShareClick = if(request.params.containsKey("onShareClick")){
                    try {
                        request.params["onShareClick"] as ((String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "onShareClick", "Function1<String, Unit>?")
                    }
                } else null
                val contentShareSummary = if(request.params.containsKey("contentShareSummary")){
                    try {
                        request.params["contentShareSummary"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentShareSummary", "String?")
                    }
                } else null
                val contentImageUrl = if(request.params.containsKey("contentImageUrl")){
                    try {
                        request.params["contentImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentImageUrl", "String?")
                    }
                } else null
                // Absent contentIsVideo is null, not false, exactly as in the suspending copy.
                val contentIsVideo = if(request.params.containsKey("contentIsVideo")){
                    try {
                        request.params["contentIsVideo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentIsVideo", "Boolean?")
                    }
                } else null
                val contentLogoUrl = if(request.params.containsKey("contentLogoUrl")){
                    try {
                        request.params["contentLogoUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentLogoUrl", "String?")
                    }
                } else null
                val hasShareInfo = if(request.params.containsKey("hasShareInfo")){
                    try {
                        request.params["hasShareInfo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "hasShareInfo", "Boolean?")
                    }
                } else null
                val shareWXTitle = if(request.params.containsKey("shareWXTitle")){
                    try {
                        request.params["shareWXTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXTitle", "String?")
                    }
                } else null
                val shareWXText = if(request.params.containsKey("shareWXText")){
                    try {
                        request.params["shareWXText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXText", "String?")
                    }
                } else null
                val shareWXUrl = if(request.params.containsKey("shareWXUrl")){
                    try {
                        request.params["shareWXUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXUrl", "String?")
                    }
                } else null
                val shareWXThumbUrl = if(request.params.containsKey("shareWXThumbUrl")){
                    try {
                        request.params["shareWXThumbUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXThumbUrl", "String?")
                    }
                } else null
                val htmlTitle = if(request.params.containsKey("htmlTitle")){
                    try {
                        request.params["htmlTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "htmlTitle", "String?")
                    }
                } else null
                val shareText = if(request.params.containsKey("shareText")){
                    try {
                        request.params["shareText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareText", "String?")
                    }
                } else null
                val currentUrl = if(request.params.containsKey("currentUrl")){
                    try {
                        request.params["currentUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "currentUrl", "String?")
                    }
                } else null
                val shareImageUrl = if(request.params.containsKey("shareImageUrl")){
                    try {
                        request.params["shareImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareImageUrl", "String?")
                    }
                } else null
                val firstBigImgUrl = if(request.params.containsKey("firstBigImgUrl")){
                    try {
                        request.params["firstBigImgUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "firstBigImgUrl", "String?")
                    }
                } else null
                // As in every branch, a required value has no null fallback.
                val fragmentManager = if(request.params.containsKey("fragmentManager")){
                    try {
                        request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }
                } else{
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // Same call as on the suspending path, so both entry points reach share with
                // identical arguments for the same map.
                val result: Any = ShareComponent.share(platform, id, shareType, redPacket, title, url, shareInfo, shareCallback, onShareClick, contentShareSummary, contentImageUrl, contentIsVideo, contentLogoUrl, hasShareInfo, shareWXTitle, shareWXText, shareWXUrl, shareWXThumbUrl, htmlTitle, shareText, currentUrl, shareImageUrl, firstBigImgUrl, fragmentManager)
                // With a value that is already a Result, the generic T chosen by the caller is not
                // checked against that Result's own type.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "showShareDialog" -> {
                // Example: platforms = listOf("a", "b"), shareType = 0 and a FragmentManager lead
                // to a dialog call with that list. platforms = "a" as a plain String instead gives
                // -5 for platforms before shareType is even read.
                val platforms = if(request.params.containsKey("platforms")){
                    try {
                        request.params["platforms"] as List<String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platforms", "List<String>?")
                    }
                } else null
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // A present shareType of 0 is accepted like any other Int; no range is enforced
                // here.
                val shareType = if(request.params.containsKey("shareType")){
                    try {
                        request.params["shareType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareType", "Int")
                    }
                } else{
                    return Result.resultErrorParams(-4, "shareType", "Int")
                }
                val redPacket = if(request.params.containsKey("redPacket")){
                    try {
                        request.params["redPacket"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "redPacket", "Int?")
                    }
                } else null
                val title = if(request.params.containsKey("title")){
                    try {
                        request.params["title"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                } else null
                val url = if(request.params.containsKey("url")){
                    try {
                        request.params["url"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                } else null
                val shareInfo = if(request.params.containsKey("shareInfo")){
                    try {
                        request.params["shareInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareInfo", "String?")
                    }
                } else null
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                val onShareClick = if(request.params.containsKey("onShareClick")){
                    try {
                        request.params["onShareClick"] as ((String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "onShareClick", "Function1<String, Unit>?")
                    }
                } else null
                val contentShareSummary = if(request.params.containsKey("contentShareSummary")){
                    try {
                        request.params["contentShareSummary"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentShareSummary", "String?")
                    }
                } else null
                val contentImageUrl = if(request.params.containsKey("contentImageUrl")){
                    try {
                        request.params["contentImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentImageUrl", "String?")
                    }
                } else null
                val contentIsVideo = if(request.params.containsKey("contentIsVideo")){
                    try {
                        request.params["contentIsVideo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentIsVideo", "Boolean?")
                    }
                } else null
                val contentLogoUrl = if(request.params.containsKey("contentLogoUrl")){
                    try {
                        request.params["contentLogoUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "contentLogoUrl", "String?")
                    }
                } else null
                val hasShareInfo = if(request.params.containsKey("hasShareInfo")){
                    try {
                        request.params["hasShareInfo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "hasShareInfo", "Boolean?")
                    }
                } else null
                val shareWXTitle = if(request.params.containsKey("shareWXTitle")){
                    try {
                        request.params["shareWXTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXTitle", "String?")
                    }
                } else null
                val shareWXText = if(request.params.containsKey("shareWXText")){
                    try {
                        request.params["shareWXText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXText", "String?")
                    }
                } else null
                val shareWXUrl = if(request.params.containsKey("shareWXUrl")){
                    try {
                        request.params["shareWXUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXUrl", "String?")
                    }
                } else null
                val shareWXThumbUrl = if(request.params.containsKey("shareWXThumbUrl")){
                    try {
                        request.params["shareWXThumbUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareWXThumbUrl", "String?")
                    }
                } else null
                val htmlTitle = if(request.params.containsKey("htmlTitle")){
                    try {
                        request.params["htmlTitle"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "htmlTitle", "String?")
                    }
                } else null
                val shareText = if(request.params.containsKey("shareText")){
                    try {
                        request.params["shareText"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareText", "String?")
                    }
                } else null
                val currentUrl = if(request.params.containsKey("currentUrl")){
                    try {
                        request.params["currentUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "currentUrl", "String?")
                    }
                } else null
                val shareImageUrl = if(request.params.containsKey("shareImageUrl")){
                    try {
                        request.params["shareImageUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareImageUrl", "String?")
                    }
                } else null
                val firstBigImgUrl = if(request.params.containsKey("firstBigImgUrl")){
                    try {
                        request.params["firstBigImgUrl"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "firstBigImgUrl", "String?")
                    }
                } else null
                val fragmentManager = if(request.params.containsKey("fragmentManager")){
                    try {
                        request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }
                } else{
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // The dialog call runs on the calling thread of onCallSync, since nothing here
                // switches context.
                val result: Any = ShareComponent.showShareDialog(platforms, id, shareType, redPacket, title, url, shareInfo, shareCallback, onShareClick, contentShareSummary, contentImageUrl, contentIsVideo, contentLogoUrl, hasShareInfo, shareWXTitle, shareWXText, shareWXUrl, shareWXThumbUrl, htmlTitle, shareText, currentUrl, shareImageUrl, firstBigImgUrl, fragmentManager)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "sharePic" -> {
                // The reading order is the same as in onCall's sharePic branch: platform, id,
                // bitmap, then shareCallback.
                val platform = if(request.params.containsKey("platform")){
                    try {
                        request.params["platform"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platform", "String?")
                    }
                } else null
                val id = if(request.params.containsKey("id")){
                    try {
                        request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "id", "String?")
                    }
                } else null
                // Example: a map holding only bitmap leads to sharePhoto(null, null, bitmap,
                // null).
                val bitmap = if(request.params.containsKey("bitmap")){
                    try {
                        request.params["bitmap"] as Bitmap
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "bitmap", "Bitmap")
                    }
                } else{
                    return Result.resultErrorParams(-4, "bitmap", "Bitmap")
                }
                val shareCallback = if(request.params.containsKey("shareCallback")){
                    try {
                        request.params["shareCallback"] as ((com.zenmenix.android.lib_core.api.ApiResult<kotlin.Unit>, String) -> kotlin.Unit)?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "shareCallback", "Function2<ApiResult<Unit>, String, Unit>?")
                    }
                } else null
                // sharePhoto receives exactly the four values read above; no other keys of the map
                // reach it.
                val result: Any = ShareComponent.sharePhoto(platform, id, bitmap, shareCallback)
                // The value from sharePhoto becomes the Result of onCallSync, either as is or
                // wrapped by resultSuccess.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
