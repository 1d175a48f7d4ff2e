/*
 * Routes five push-related actions to PushComponent. Two setters take a required Boolean "flag",
 * while the two getters and the initializer take no parameters. onCall and onCallSync hold the
 * same branches, and each passes back the component's value as is when it is already a Result,
 * otherwise wrapping it as a success. A missing flag gives -4, a null or non-Boolean flag gives
 * -5, and an unknown action gives -3 with the action name.
 */
package cn.britelor.component_bus

import app.push.PushComponent

/**
 * 对外指供 Object 属于单例提供
 */
@Suppress("UNCHECKED_CAST")
object PushComponentImpl: IComponent() {

    /**
     * All five listed actions, and any other action, return null, so no interceptor names are ever
     * reported.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when(action){
            "setPushOneLineFlag"->return null
            "setPushFlag"->return null
            "getPushFlag"->return null
            "initPush"->return null
            "getPushOneLineFlag"->return null
        }
        return null
    }


    /**
     * Suspending variant whose branches call the same PushComponent methods as onCallSync, with
     * identical checks and error codes.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        when(request.action){
            "setPushOneLineFlag"-> {
                //参数val flag于Request：Request.params[\"flag\"]
                if(!request.params.containsKey("flag")){
                return Result.resultErrorParams(-4,"flag","Boolean")}
                // A null or non-Boolean value, such as the String "true", fails the cast and
                // returns -5 instead of being parsed.
                val flag: Boolean = try { request.params["flag"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"flag","Boolean")}
                val result =PushComponent.setPushOneLineFlag(flag)
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "setPushFlag"-> {
                //参数val flag于Request：Request.params[\"flag\"]
                if(!request.params.containsKey("flag")){
                return Result.resultErrorParams(-4,"flag","Boolean")}
                val flag: Boolean = try { request.params["flag"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"flag","Boolean")}
                val result =PushComponent.setPushFlag(flag)
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "getPushFlag"-> {
                // The action getPushFlag maps to isPushFlag, and getPushOneLineFlag maps to
                // isPushOneLineFlag. Callers must send the action strings, not the method names.
                val result =PushComponent.isPushFlag()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "initPush"-> {
                // initPush takes no parameters, so any entries in request.params are ignored for
                // this action.
                val result =PushComponent.initPush()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "getPushOneLineFlag"-> {
                val result =PushComponent.isPushOneLineFlag()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
        }
        // Reached only when no branch returned. Action matching uses String equality, so it is
        // exact and case-sensitive.
        return Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action ("+request.action+")")
    }

    /**
     * Non-suspending twin of onCall. When an action is added or changed, both when blocks must be
     * kept in step.
     */
    override fun <T> onCallSync(request: Request): Result<T>  {
        when(request.action){
            "setPushOneLineFlag"-> {
                //参数val flag于Request：Request.params[\"flag\"]
                if(!request.params.containsKey("flag")){
                return Result.resultErrorParams(-4,"flag","Boolean")}
                // Same rule as in onCall: a stored null fails the non-null Boolean cast and yields
                // -5, not -4.
                val flag: Boolean = try { request.params["flag"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"flag","Boolean")}
                val result =PushComponent.setPushOneLineFlag(flag)
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "setPushFlag"-> {
                //参数val flag于Request：Request.params[\"flag\"]
                if(!request.params.containsKey("flag")){
                return Result.resultErrorParams(-4,"flag","Boolean")}
                val flag: Boolean = try { request.params["flag"] as Boolean}catch (e:Exception){ return Result.resultErrorParams(-5,"flag","Boolean")}
                val result =PushComponent.setPushFlag(flag)
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "getPushFlag"-> {
                val result =PushComponent.isPushFlag()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "initPush"-> {
                val result =PushComponent.initPush()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
            "getPushOneLineFlag"-> {
                val result =PushComponent.isPushOneLineFlag()
                return (if (result is Result<*>) result else Result.resultSuccess<T>(result)) as Result<T>
            }
        }
        return Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action ("+request.action+")")
    }
}
