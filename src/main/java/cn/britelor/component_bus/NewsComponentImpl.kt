/*
 * Routes string-named action requests to the NewsComponent object, turning a loosely typed
 * parameter map into typed arguments and wrapping each outcome in a Result. onCall handles every
 * action in the table. onCallSync handles the same names but refuses the four whose names end in
 * Suspend with code -6, before reading any parameter. Each branch reads its parameters in a fixed
 * order and returns -4 for an absent required key or -5 for a value that fails its cast, so the
 * first bad parameter decides the error. getInterceptorNames reports null, meaning no interceptor
 * names, for every action.
 */
package cn.britelor.component_bus

import adapter.core.MultiTypeAdapter as MultiItemTypeAdapter
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleInfoOptions
import resources.NewsComponent

/**
 * Holds no fields of its own. Each call reads only the incoming request and the NewsComponent
 * object, so nothing is carried from one request to the next inside this object.
 */
object NewsComponentImpl: IComponent() {

    /**
     * Because this override is suspend, it is the only entry point here that runs the four actions
     * whose names end in Suspend; onCallSync rejects them. Every branch ends in a return, so no
     * action falls through to another. A name not in the table reaches the else branch and gets
     * code -3, with the action name in the message.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        val action = request.action
        // instance is only a local alias for the NewsComponent object; every branch calls through
        // it.
        val instance = NewsComponent
        when (action) {
            "switchChannelSuspend" -> {
                // Declared without a value so that each path either assigns it exactly once or
                // returns. The compiler rejects a later read if some path could leave it
                // unassigned.
                val position: Int
                if (request.params.containsKey("position")) {
                    try {
                        // The cast is the type check. A boxed Integer passes. A present key mapped
                        // to null, or to another type such as the String "3", throws and is
                        // reported as -5 with expected type Int. containsKey is tested first so
                        // that an absent key is reported separately as -4 instead of failing the
                        // cast.
                        position = request.params["position"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "position",
                            "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "position", "Int")
                }
                val channelId: String
                if (request.params.containsKey("channelId")) {
                    try {
                        channelId = request.params["channelId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "channelId",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "channelId", "String")
                }
                // Reached only after both parameters pass, in order. A request lacking both
                // position and channelId reports only position, because the position check returns
                // first.
                val result = instance.switchChannel(position,channelId )
                // Pass-through rule used by every value-returning branch. If NewsComponent already
                // answers with a Result, that object is handed back unchanged, and its type
                // argument is not verified against T. Any other value, for example a list, is
                // wrapped with resultSuccess. A null return is not a Result, so it is wrapped as a
                // success carrying null.
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "logCurrentSelectPage" -> {
                // No parameters and no value are used here: a completed call is reported as
                // success carrying Unit. An exception thrown by the call is not caught in this
                // method and propagates to the caller.
                instance.logCurrentSelectPage()
                return Result.resultSuccess(Unit)
            }
            "getNewsSuspend" -> {
                val url: String
                if (request.params.containsKey("url")) {
                    try {
                        // Same required-key pattern as position. An absent key gives -4; a null or
                        // non-String value gives -5 with expected type String.
                        url = request.params["url"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "url",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "url", "String")
                }
                val result = instance.getNews(url )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "getNewListAdapterSuspend" -> {
                // This branch reads six parameters in a fixed order. viewLifecycleOwner,
                // fragmentManager and listType are required, while channelInfo, isNight and data
                // may be absent. Validation stops at the first failure, so a bad fragmentManager
                // hides any problem in listType.
                val viewLifecycleOwner: LifecycleOwner
                if (request.params.containsKey("viewLifecycleOwner")) {
                    try {
                        viewLifecycleOwner = request.params["viewLifecycleOwner"] as LifecycleOwner
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "viewLifecycleOwner",
                            "LifecycleOwner"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "viewLifecycleOwner", "LifecycleOwner")
                }
                val fragmentManager: FragmentManager
                if (request.params.containsKey("fragmentManager")) {
                    try {
                        fragmentManager = request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "fragmentManager",
                            "FragmentManager"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val channelInfo: String?
                if (request.params.containsKey("channelInfo")) {
                    try {
                        // Casting to the nullable type accepts a key that is present with a null
                        // value. Only a value of another type, such as an Int, yields -5.
                        channelInfo = request.params["channelInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "channelInfo",
                            "String?"
                        )
                    }
                } else {
                    // An absent optional key becomes null, the same value as an explicit null, so
                    // NewsComponent cannot tell the two cases apart.
                    channelInfo = null
                }
                val listType: Int
                if (request.params.containsKey("listType")) {
                    try {
                        listType = request.params["listType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "listType",
                            "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "listType", "Int")
                }
                val isNight: Boolean?
                if (request.params.containsKey("isNight")) {
                    try {
                        // Same nullable rule as channelInfo: true, false and null all pass, while
                        // a String such as "true" fails with -5.
                        isNight = request.params["isNight"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isNight",
                            "Boolean?"
                        )
                    }
                } else {
                    isNight = null
                }
                val data: List<*>?
                if (request.params.containsKey("data")) {
                    try {
                        // The cast checks only that the value is a List. Element types are erased
                        // at runtime, so a list holding elements of any type passes here and
                        // reaches NewsComponent as is.
                        data = request.params["data"] as List<*>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "data", "List<*>?")
                    }
                } else {
                    data = null
                }
                // Arguments go in declaration order. channelInfo, isNight and data may be null at
                // this point; listType and the two Android objects are never null here.
                val result = instance.getNewListAdapter(viewLifecycleOwner,fragmentManager,channelInfo,listType,isNight,data )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "openChannelNewsActivity" -> {
                val context: Context
                if (request.params.containsKey("context")) {
                    try {
                        // Any Context subclass, an Activity for instance, passes this cast.
                        context = request.params["context"] as Context
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "context",
                            "Context"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val channel: String
                if (request.params.containsKey("channel")) {
                    try {
                        channel = request.params["channel"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "channel",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "channel", "String")
                }
                // As in the other Unit actions, success is returned once the call completes
                // without throwing.
                instance.openChannelNewsActivity(context,channel )
                return Result.resultSuccess(Unit)
            }
            "getAdapterData" -> {
                val adapter: MultiItemTypeAdapter<ArticleInfoOptions>
                if (request.params.containsKey("adapter")) {
                    try {
                        // Because of type erasure, only the adapter class is checked at runtime.
                        // An adapter built for another item type passes this cast and is handed to
                        // NewsComponent unchanged.
                        adapter = request.params["adapter"] as MultiItemTypeAdapter<ArticleInfoOptions>
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "adapter",
                            "MultiItemTypeAdapter<ArticleInfoOptions>"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "adapter",
                        "MultiItemTypeAdapter<ArticleInfoOptions>"
                    )
                }
                // The adapter's data comes back through the same Result pass-through rule.
                val result = instance.getAdapterData(adapter )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "showChannelEditPoint" -> {
                // No parameters are read, so any keys in the map are ignored. The same holds for
                // every other branch that reads none, and for extra keys in branches that do read
                // some.
                instance.showChannelEditPoint()
                return Result.resultSuccess(Unit)
            }
            "addNewsListItemRead" -> {
                // id is optional. A missing key and an explicit null both reach
                // addNewsListItemRead as null, and only a non-String value yields -5.
                val id: String?
                if (request.params.containsKey("id")) {
                    try {
                        id = request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "id",
                            "String?"
                        )
                    }
                } else {
                    id = null
                }
                val result = instance.addNewsListItemRead(id )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "hideTab" -> {
                instance.hideTab()
                return Result.resultSuccess(Unit)
            }
            "getNewsFragment" -> {
                // Parameterless getter. Its value, whatever its type, is returned under the
                // pass-through rule.
                val result = instance.getNewsFragment()
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "addAdapterDataSuspend" -> {
                // This branch reads the same keys as getNewListAdapterSuspend and adds a required
                // position and adapter. It also reads data as a required String rather than an
                // optional List, so the expected type of the data key depends on the action. A
                // List sent here yields -5.
                val viewLifecycleOwner: LifecycleOwner
                if (request.params.containsKey("viewLifecycleOwner")) {
                    try {
                        viewLifecycleOwner = request.params["viewLifecycleOwner"] as LifecycleOwner
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "viewLifecycleOwner",
                            "LifecycleOwner"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "viewLifecycleOwner", "LifecycleOwner")
                }
                val fragmentManager: FragmentManager
                if (request.params.containsKey("fragmentManager")) {
                    try {
                        fragmentManager = request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "fragmentManager",
                            "FragmentManager"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // Optional and nullable: absent or null both give null, as in the adapter-building
                // branch.
                val channelInfo: String?
                if (request.params.containsKey("channelInfo")) {
                    try {
                        channelInfo = request.params["channelInfo"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "channelInfo",
                            "String?"
                        )
                    }
                } else {
                    channelInfo = null
                }
                val position: Int
                if (request.params.containsKey("position")) {
                    try {
                        position = request.params["position"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "position",
                            "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "position", "Int")
                }
                val listType: Int
                if (request.params.containsKey("listType")) {
                    try {
                        listType = request.params["listType"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "listType",
                            "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "listType", "Int")
                }
                val isNight: Boolean?
                if (request.params.containsKey("isNight")) {
                    try {
                        isNight = request.params["isNight"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isNight",
                            "Boolean?"
                        )
                    }
                } else {
                    isNight = null
                }
                // Unlike the data key in getNewListAdapterSuspend, this one is required and must
                // be a non-null String. An absent key gives -4 with expected type String.
                val data: String
                if (request.params.containsKey("data")) {
                    try {
                        data = request.params["data"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "data",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "data", "String")
                }
                val adapter: MultiItemTypeAdapter<ArticleInfoOptions>
                if (request.params.containsKey("adapter")) {
                    try {
                        // Same erased generic cast as in getAdapterData: only the adapter class is
                        // verified.
                        adapter = request.params["adapter"] as MultiItemTypeAdapter<ArticleInfoOptions>
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "adapter",
                            "MultiItemTypeAdapter<ArticleInfoOptions>"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "adapter",
                        "MultiItemTypeAdapter<ArticleInfoOptions>"
                    )
                }
                // Eight parameters are read before this call, in the order viewLifecycleOwner,
                // fragmentManager, channelInfo, position, listType, isNight, data, adapter. The
                // first one that fails is the only one reported. Any value the call returns is
                // dropped, and Unit is reported instead.
                instance.addAdapterData(viewLifecycleOwner,fragmentManager,channelInfo,position,listType,isNight,data,adapter )
                return Result.resultSuccess(Unit)
            }
            "getNewsListItemReadList" -> {
                // Parameterless and value-returning, like getNewsFragment; the read list, or a
                // Result from NewsComponent, passes through unchanged.
                val result = instance.getNewsListItemReadList()
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "refreshCurrentFragmentData" -> {
                // Success is reported as Unit once the refresh call returns.
                instance.refreshCurrentFragmentData()
                return Result.resultSuccess(Unit)
            }
            "showTab" -> {
                instance.showTab()
                return Result.resultSuccess(Unit)
            }
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Synchronous twin of onCall. Actions whose names end in Suspend are refused with -6 before
     * any parameter is read, so such a request fails the same way whether or not its parameters
     * are valid. The message tells the caller the action is a suspend function and to use call.
     * All other branches repeat onCall's parsing, order and error codes, so a change to one
     * method's branch has to be mirrored in the other to keep the two entry points consistent.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val action = request.action
        val instance = NewsComponent
        when (action) {
            
            "switchChannelSuspend" -> return Result.resultError(
                -6, 
                "请求的 Action 为挂起函数，请使用 call 函数调用")
            
            "logCurrentSelectPage" -> {
                // Same effect as in onCall: the call runs and Unit is reported, with exceptions
                // left to propagate.
                instance.logCurrentSelectPage()
                return Result.resultSuccess(Unit)
            }
            
            "getNewsSuspend" -> return Result.resultError(
                -6, 
                "请求的 Action 为挂起函数，请使用 call 函数调用")
            
            "getNewListAdapterSuspend" -> return Result.resultError(
                -6, 
                "请求的 Action 为挂起函数，请使用 call 函数调用")
            
            "openChannelNewsActivity" -> {
                // Same checks and order as the onCall branch: context first, then channel, each
                // with -4 when absent and -5 when the cast fails.
                val context: Context
                if (request.params.containsKey("context")) {
                    try {
                        context = request.params["context"] as Context
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "context",
                            "Context"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val channel: String
                if (request.params.containsKey("channel")) {
                    try {
                        channel = request.params["channel"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "channel",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(-4, "channel", "String")
                }
                instance.openChannelNewsActivity(context,channel )
                return Result.resultSuccess(Unit)
            }
            "getAdapterData" -> {
                val adapter: MultiItemTypeAdapter<ArticleInfoOptions>
                if (request.params.containsKey("adapter")) {
                    try {
                        // Only the adapter class is checked here as well; the item type is erased.
                        adapter = request.params["adapter"] as MultiItemTypeAdapter<ArticleInfoOptions>
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "adapter",
                            "MultiItemTypeAdapter<ArticleInfoOptions>"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "adapter",
                        "MultiItemTypeAdapter<ArticleInfoOptions>"
                    )
                }
                val result = instance.getAdapterData(adapter )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "showChannelEditPoint" -> {
                instance.showChannelEditPoint()
                return Result.resultSuccess(Unit)
            }
            "addNewsListItemRead" -> {
                val id: String?
                if (request.params.containsKey("id")) {
                    try {
                        // A missing key and an explicit null behave identically here, as they do
                        // in onCall.
                        id = request.params["id"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "id",
                            "String?"
                        )
                    }
                } else {
                    id = null
                }
                val result = instance.addNewsListItemRead(id )
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "hideTab" -> {
                instance.hideTab()
                return Result.resultSuccess(Unit)
            }
            "getNewsFragment" -> {
                // Returns the fragment value under the pass-through rule, the same as the suspend
                // entry point.
                val result = instance.getNewsFragment()
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "addAdapterDataSuspend" -> return Result.resultError(
                -6, 
                "请求的 Action 为挂起函数，请使用 call 函数调用")
            
            "getNewsListItemReadList" -> {
                // Same pass-through of the read list as in onCall.
                val result = instance.getNewsListItemReadList()
                return (if (result is Result<*>) result as Result<T> else Result.resultSuccess(result))
            }
            "refreshCurrentFragmentData" -> {
                instance.refreshCurrentFragmentData()
                return Result.resultSuccess(Unit)
            }
            "showTab" -> {
                instance.showTab()
                return Result.resultSuccess(Unit)
            }
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Every named branch yields null, and so does the else branch, so this method returns null for
     * any action, listed or not. A caller that treats null differently from an empty array
     * therefore always gets null from this component.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "refreshCurrentFragmentData" -> {
                null
            }
            "openChannelNewsActivity" -> {
                null
            }
            "showTab" -> {
                null
            }
            "switchChannelSuspend" -> {
                null
            }
            "getNewListAdapterSuspend" -> {
                null
            }
            "getNewsListItemReadList" -> {
                null
            }
            "showChannelEditPoint" -> {
                null
            }
            "getNewsFragment" -> {
                null
            }
            "addNewsListItemRead" -> {
                null
            }
            "logCurrentSelectPage" -> {
                null
            }
            "getAdapterData" -> {
                null
            }
            "addAdapterDataSuspend" -> {
                null
            }
            "getNewsSuspend" -> {
                null
            }
            "hideTab" -> {
                null
            }
            else -> null
        }
    }
}
