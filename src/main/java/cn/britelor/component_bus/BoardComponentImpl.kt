/*
 * Dispatches three actions to BoardComponent: fetching board data, and showing a board for a
 * position or for a channel inside a given Activity. onCall and onCallSync repeat one branch
 * table. Each branch reads its arguments from request.params and returns -4 for a missing required
 * key or -5 for a value of the wrong type. Otherwise it forwards the callee's Result or wraps its
 * plain return value as success. Unknown actions end in a -3 error that includes the action
 * string.
 */
package cn.britelor.component_bus

import android.app.Activity
import app.board.BoardComponent

object BoardComponentImpl : IComponent() {
    /**
     * Null comes back for every action.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getBoardDataSuspend" -> null
            "showPositionBoard" -> null
            "showChannelBoard" -> null
            else -> null
        }
    }

    /**
     * Despite the action name getBoardDataSuspend, getBoardData is also called from onCallSync, so
     * it does not suspend and this coroutine entry adds no suspension.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when(request.action){
            "getBoardDataSuspend" -> {
                val result: Any? = BoardComponent.getBoardData()
                // When getBoardData itself returns a Result it is returned unchanged through an
                // unchecked cast; any other value, null included, becomes the success payload.
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "showPositionBoard" -> {
                // activity is checked first in both show branches, so a request missing both
                // activity and showPosition reports only activity.
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val activityVar : Activity = try {
                    // A present key holding null, or an object that is not an Activity such as an
                    // application Context, fails the cast and returns -5.
                    request.params["activity"] as Activity
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                if (!request.params.containsKey("showPosition")) return Result.resultErrorParams(-4, "showPosition", "Int")
                val showPositionVar : Int = try {
                    // showPosition must be a boxed Int; a Long or a numeric string fails the cast
                    // and returns -5.
                    request.params["showPosition"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "showPosition", "Int")
                }
                val result: Any? = BoardComponent.showPositionBoard(activity = activityVar, position = showPositionVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "showChannelBoard" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val activityVar : Activity = try {
                    request.params["activity"] as Activity
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // channelId is optional: absent or null both reach showChannelBoard as null, and
                // only activity is required in this branch.
                val channelIdVar : String? = if(request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else null
                val result: Any? = BoardComponent.showChannelBoard(activity = activityVar, url = channelIdVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

    /**
     * Holds the same branches as onCall in the same order; edits to one copy must be repeated in
     * the other to keep both entry points consistent.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when(request.action){
            "getBoardDataSuspend" -> {
                val result: Any? = BoardComponent.getBoardData()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "showPositionBoard" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val activityVar : Activity = try {
                    request.params["activity"] as Activity
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                if (!request.params.containsKey("showPosition")) return Result.resultErrorParams(-4, "showPosition", "Int")
                val showPositionVar : Int = try {
                    request.params["showPosition"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "showPosition", "Int")
                }
                val result: Any? = BoardComponent.showPositionBoard(activity = activityVar, position = showPositionVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "showChannelBoard" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val activityVar : Activity = try {
                    request.params["activity"] as Activity
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                val channelIdVar : String? = if(request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else null
                val result: Any? = BoardComponent.showChannelBoard(activity = activityVar, url = channelIdVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

}
