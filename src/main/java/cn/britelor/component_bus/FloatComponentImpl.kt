/*
 * Exposes the floating-window operations of FloatComponent on the component bus as a singleton
 * IComponent that dispatches on a request's action string. getInterceptorNames reports no
 * interceptors for any action. onCall and onCallSync run the same branch table, so suspending and
 * blocking callers get identical results. restoreFloatWindow and showFloatWindow need a Context
 * under "context" and a FragmentManager under "fragmentManager"; the other three actions read no
 * params. Failures come back as Result error values rather than thrown exceptions: -3 for an
 * unknown action, -4 for a missing key and -5 for a value of the wrong type.
 */
package cn.britelor.component_bus

import android.content.Context
import androidx.fragment.app.FragmentManager
import floatwindow.FloatComponent

object FloatComponentImpl : IComponent()
{
    /**
     * Every branch, the else branch included, yields null, so no action of this component lists
     * interceptors; the named branches only mirror the actions that onCall and onCallSync handle.
     */
    override fun getInterceptorNames(action:String):Array<String>?
    {
        
        return when(action)
        {
            "restoreFloatWindow" -> {
                null
            }
            "showFloatWindow" -> {
                null
            }
            "hideBarFloatWindow" -> {
                null
            }
            "hideFloatWindow" -> {
                null
            }
            "dismissFloatWindow" -> {
                null
            }
            else -> null
        }
    }
    /**
     * Each branch builds its Result from the value the matching FloatComponent call returns. A
     * failed check uses an early return, which leaves onCall at once with an error and skips the
     * remaining checks and the FloatComponent call.
     */
    override suspend fun <T> onCall(request: Request):Result<T>
    {
        return when(request.action)
        {
                    "restoreFloatWindow" -> {
                        // Keys are checked in order, context first, so a request missing both keys
                        // reports -4 for context and never looks at fragmentManager.
                        if(!request.params.containsKey("context")) {
                            return Result.resultErrorParams(
                                -4,
                                "context",
                                "Context"
                            )
                        }
                        // The cast is wrapped in try so that a failed cast becomes a -5 result
                        // naming the key and the expected type instead of an exception. This
                        // covers a value of another type and also a key mapped to null, which
                        // cannot be cast to the non-null Context.
                        val context = try{ request.params["context"] as Context
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"context","Context") }
                        if(!request.params.containsKey("fragmentManager")) {
                            return Result.resultErrorParams(
                                -4,
                                "fragmentManager",
                                "FragmentManager"
                            )
                        }
                        val fragmentManager = try{ request.params["fragmentManager"] as FragmentManager
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager") }
                        // Reached only when both params have passed their presence and type
                        // checks.
                        Result.resultSuccess(FloatComponent.restore(context,fragmentManager))
                    }
                    "showFloatWindow" -> {
                        if(!request.params.containsKey("context")) {
                            return Result.resultErrorParams(
                                -4,
                                "context",
                                "Context"
                            )
                        }
                        val context = try{ request.params["context"] as Context
                    }catch (e:Exception){ return Result.resultErrorParams(-5,"context","Context") }
                        if(!request.params.containsKey("fragmentManager")) {
                            return Result.resultErrorParams(
                                -4,
                                "fragmentManager",
                                "FragmentManager"
                            )
                        }
                        val fragmentManager = try{ request.params["fragmentManager"] as FragmentManager
                    }catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager") }
                        Result.resultSuccess(FloatComponent.show(context,fragmentManager))
                    }
                    "hideBarFloatWindow" -> {
                        // The hide and dismiss actions ignore params entirely, so extra keys in
                        // the map have no effect on them.
                        Result.resultSuccess(FloatComponent.hideBar())
                    }
                    "hideFloatWindow" -> {
                        Result.resultSuccess(FloatComponent.hide())
                    }
                    "dismissFloatWindow" -> {
                        Result.resultSuccess(FloatComponent.dismiss())
                    }
            else -> Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
    /**
     * Same branches, keys, check order and error codes as onCall; a change to one action has to be
     * made in both methods to keep the two call paths in step.
     */
    override fun <T> onCallSync(request: Request):Result<T>
    {
        return when(request.action)
        {
                    "restoreFloatWindow" -> {
                        // As on the suspend path, a missing context gives -4 before
                        // fragmentManager is examined.
                        if(!request.params.containsKey("context")) {
                            return Result.resultErrorParams(
                                -4,
                                "context",
                                "Context"
                            )
                        }
                        val context = try{ request.params["context"] as Context
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"context","Context") }
                        if(!request.params.containsKey("fragmentManager")) {
                            return Result.resultErrorParams(
                                -4,
                                "fragmentManager",
                                "FragmentManager"
                            )
                        }
                        val fragmentManager = try{ request.params["fragmentManager"] as FragmentManager
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager") }
                        Result.resultSuccess(FloatComponent.restore(context,fragmentManager))
                    }
                    "showFloatWindow" -> {
                        if(!request.params.containsKey("context")) {
                            return Result.resultErrorParams(
                                -4,
                                "context",
                                "Context"
                            )
                        }
                        val context = try{ request.params["context"] as Context
                    }catch (e:Exception){ return Result.resultErrorParams(-5,"context","Context") }
                        if(!request.params.containsKey("fragmentManager")) {
                            return Result.resultErrorParams(
                                -4,
                                "fragmentManager",
                                "FragmentManager"
                            )
                        }
                        // Example: params {context: an Activity, fragmentManager: a String} pass
                        // both -4 checks and the Context cast, then fail this cast and return -5
                        // with "fragmentManager", so show is never called.
                        val fragmentManager = try{ request.params["fragmentManager"] as FragmentManager
                    }catch (e:Exception){ return Result.resultErrorParams(-5,"fragmentManager","FragmentManager") }
                        Result.resultSuccess(FloatComponent.show(context,fragmentManager))
                    }
                    "hideBarFloatWindow" -> {
                        Result.resultSuccess(FloatComponent.hideBar())
                    }
                    "hideFloatWindow" -> {
                        Result.resultSuccess(FloatComponent.hide())
                    }
                    "dismissFloatWindow" -> {
                        Result.resultSuccess(FloatComponent.dismiss())
                    }
            else -> Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
