/*
 * Adapts string-keyed requests to one typed call, PosterComponent.generatePoster, for the
 * "generatePoster" action. Both onCall and onCallSync read the same parameters from request.params
 * in the same order and stop at the first problem. A missing required key returns error -4 and a
 * value of the wrong type returns -5; both errors name the parameter and its expected type. If
 * generatePoster already returns a Result, that Result is passed back unchanged; otherwise its
 * value is wrapped as a success. Any other action ends in error -3 carrying the action name, and
 * the singleton object keeps no state of its own.
 */
package cn.britelor.component_bus

import androidx.fragment.app.FragmentManager
import app.poster.PosterComponent
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 对外指供 Object 属于单例提供
 */
@Suppress("UNCHECKED_CAST")
object PosterComponentImpl: IComponent() {

    /**
     * Gives the interceptor names for an action. Every action, "generatePoster" included, yields
     * null here, so the when block does not change the outcome.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when(action){
            "generatePoster"->return null
        }
        return null
    }


    /**
     * Suspending entry point whose body matches onCallSync step for step. Because onCallSync calls
     * generatePoster without suspending, generatePoster is not a suspend function, and both paths
     * invoke it the same way.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        when(request.action){
            "generatePoster"-> {
                //参数val id于Request：Request.params[\"id\"]
                if(!request.params.containsKey("id")){
                // Required parameters are checked in a fixed order: id, sourceId, isRedpack,
                // share_type, isFormContent, isCanGreate, isShotScreen, then fragmentManager. A
                // request missing both id and sourceId therefore reports only id with -4.
                return Result.resultErrorParams(-4,"id","String")}
                // The cast to a non-null String throws both for a value of another type and for a
                // stored null. A key mapped to null therefore gives -5 rather than -4.
                val id: String = try { request.params["id"] as String}catch (e:Exception){ return Result.resultErrorParams(-5,"id","String")}
                //参数val sourceId于Request：Request.params[\"sourceId\"]
                if(!request.params.containsKey("sourceId")){
                return Result.resultErrorParams(-4,"sourceId","String")}
                val sourceId: String = try { request.params["sourceId"] as String}catch (e:Exception){ return Result.resultErrorParams(-5,"sourceId","String")}
                //参数val isRedpack于Request：Request.params[\"isRedpack\"]
                if(!request.params.containsKey("isRedpack")){
                return Result.resultErrorParams(-4,"isRedpack","Boolean")}
                val isRedpack: Boolean = try { request.params["isRedpack"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isRedpack","Boolean")}
                //参数val share_type于Request：Request.params[\"share_type\"]
                if(!request.params.containsKey("share_type")){
                return Result.resultErrorParams(-4,"share_type","Int")}
                // The cast needs exactly a boxed Int. A Long such as 2L or a String "2" is not
                // converted and returns -5.
                val share_type: Int = try { request.params["share_type"] as Int}catch (e:Exception){ return Result.resultErrorParams(-5,"share_type","Int")}
                //参数val isFormContent于Request：Request.params[\"isFormContent\"]
                if(!request.params.containsKey("isFormContent")){
                return Result.resultErrorParams(-4,"isFormContent","Boolean")}
                val isFormContent: Boolean = try { request.params["isFormContent"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isFormContent","Boolean")}
                //参数val isCanGreate于Request：Request.params[\"isCanGreate\"]
                if(!request.params.containsKey("isCanGreate")){
                return Result.resultErrorParams(-4,"isCanGreate","Boolean")}
                val isCanGreate:Boolean  = try { request.params["isCanGreate"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isCanGreate","Boolean")}
                //参数val isShotScreen于Request：Request.params[\"isShotScreen\"]
                if(!request.params.containsKey("isShotScreen")){
                return Result.resultErrorParams(-4,"isShotScreen","Boolean")}
                val isShotScreen: Boolean = try { request.params["isShotScreen"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isShotScreen","Boolean")}
                // Optional parameter: an absent key and a key mapped to null both give null. A
                // present value that is not a String returns -5, with the type reported as
                // String?.
                val imgUrl:String?= if(request.params.containsKey("imgUrl")) { try { request.params["imgUrl"] as String?} catch (e:Exception){return Result.resultErrorParams(-5,"imgUrl","String?")} }else{ null}
                //参数val fragmentManager于Request：Request.params[\"fragmentManager\"]
                if(!request.params.containsKey("fragmentManager")){
                return Result.resultErrorParams(-4,"fragmentManager","FragmentManager")}
                // The FragmentManager instance itself travels inside the params map, so callers
                // must put the object under this key rather than any identifier for it.
                val fragmentManager: FragmentManager = try { request.params["fragmentManager"] as FragmentManager}catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager")}
                // Generic types are erased at runtime, so this cast only checks that the value is
                // some Function3. Its parameter and return types are not verified at this point,
                // and the optional callback becomes null when the key is absent or mapped to null.
                val shareCallback:Function3<ApiResult<Unit>, String?, String?, Unit>?= if(request.params.containsKey("shareCallback")) { try { request.params["shareCallback"] as Function3<ApiResult<Unit>, String?, String?, Unit>?} catch (e:Exception){return Result.resultErrorParams(-5,"shareCallback","Function3<ApiResult<Unit>, String, String, Unit>?")} }else{ null}
                val shareJson:String?= if(request.params.containsKey("shareJson")) { try { request.params["shareJson"] as String?} catch (e:Exception){return Result.resultErrorParams(-5,"shareJson","String?")} }else{ null}
                // At this point all eight required values have passed their checks and are
                // non-null. Only imgUrl, shareCallback and shareJson may be null.
                val result =PosterComponent.generatePoster(id,sourceId,isRedpack,share_type,isFormContent,isCanGreate,isShotScreen,imgUrl,fragmentManager,shareCallback,shareJson)
                // A Result from generatePoster is returned as is, so its own success or error
                // state is kept. Any other return value, including Unit, becomes a success
                // wrapping it. The final cast to Result<T> is unchecked, so T is never compared
                // with the actual payload.
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
        }
        // Reached only when request.action matches no branch. Code -3 keeps an unknown action
        // apart from the -4 and -5 parameter errors, and the message ends with the action name in
        // parentheses.
        return Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action ("+request.action+")")
    }

    /**
     * Blocking twin of onCall with the same parameter checks, error codes and result wrapping. A
     * change to one body needs the same change in the other, or the two entry points will disagree
     * on identical requests.
     */
    override fun <T> onCallSync(request: Request): Result<T>  {
        when(request.action){
            "generatePoster"-> {
                //参数val id于Request：Request.params[\"id\"]
                if(!request.params.containsKey("id")){
                return Result.resultErrorParams(-4,"id","String")}
                val id: String = try { request.params["id"] as String}catch (e:Exception){ return Result.resultErrorParams(-5,"id","String")}
                //参数val sourceId于Request：Request.params[\"sourceId\"]
                if(!request.params.containsKey("sourceId")){
                return Result.resultErrorParams(-4,"sourceId","String")}
                val sourceId: String = try { request.params["sourceId"] as String}catch (e:Exception){ return Result.resultErrorParams(-5,"sourceId","String")}
                //参数val isRedpack于Request：Request.params[\"isRedpack\"]
                if(!request.params.containsKey("isRedpack")){
                return Result.resultErrorParams(-4,"isRedpack","Boolean")}
                val isRedpack: Boolean = try { request.params["isRedpack"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isRedpack","Boolean")}
                //参数val share_type于Request：Request.params[\"share_type\"]
                if(!request.params.containsKey("share_type")){
                return Result.resultErrorParams(-4,"share_type","Int")}
                val share_type: Int = try { request.params["share_type"] as Int}catch (e:Exception){ return Result.resultErrorParams(-5,"share_type","Int")}
                //参数val isFormContent于Request：Request.params[\"isFormContent\"]
                if(!request.params.containsKey("isFormContent")){
                return Result.resultErrorParams(-4,"isFormContent","Boolean")}
                val isFormContent: Boolean = try { request.params["isFormContent"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isFormContent","Boolean")}
                //参数val isCanGreate于Request：Request.params[\"isCanGreate\"]
                if(!request.params.containsKey("isCanGreate")){
                return Result.resultErrorParams(-4,"isCanGreate","Boolean")}
                val isCanGreate:Boolean  = try { request.params["isCanGreate"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isCanGreate","Boolean")}
                //参数val isShotScreen于Request：Request.params[\"isShotScreen\"]
                if(!request.params.containsKey("isShotScreen")){
                return Result.resultErrorParams(-4,"isShotScreen","Boolean")}
                val isShotScreen: Boolean = try { request.params["isShotScreen"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"isShotScreen","Boolean")}
                val imgUrl:String?= if(request.params.containsKey("imgUrl")) { try { request.params["imgUrl"] as String?} catch (e:Exception){return Result.resultErrorParams(-5,"imgUrl","String?")} }else{ null}
                //参数val fragmentManager于Request：Request.params[\"fragmentManager\"]
                if(!request.params.containsKey("fragmentManager")){
                return Result.resultErrorParams(-4,"fragmentManager","FragmentManager")}
                val fragmentManager: FragmentManager = try { request.params["fragmentManager"] as FragmentManager}catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager")}
                // The same erasure applies here: only the Function3 class is checked, never its
                // type arguments.
                val shareCallback:Function3<ApiResult<Unit>, String?, String?, Unit>?= if(request.params.containsKey("shareCallback")) { try { request.params["shareCallback"] as Function3<ApiResult<Unit>, String?, String?, Unit>?} catch (e:Exception){return Result.resultErrorParams(-5,"shareCallback","Function3<ApiResult<Unit>, String, String, Unit>?")} }else{ null}
                val shareJson:String?= if(request.params.containsKey("shareJson")) { try { request.params["shareJson"] as String?} catch (e:Exception){return Result.resultErrorParams(-5,"shareJson","String?")} }else{ null}
                val result =PosterComponent.generatePoster(id,sourceId,isRedpack,share_type,isFormContent,isCanGreate,isShotScreen,imgUrl,fragmentManager,shareCallback,shareJson)
                // A caller asking for a specific T gets the wrapped value without any type check,
                // so a mismatch shows only where the caller reads the payload.
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
        }
        return Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action ("+request.action+")")
    }
}
