/*
 * Routes component-bus requests to the topic detail screen. The single action "showTopicDetail"
 * reads its arguments from the request's parameter map, checks each one's type, and hands them to
 * TopicDetailRouter.openTopicDetail. The suspending onCall and the blocking onCallSync run the
 * same steps, so any change to parameter handling has to be made in both. Failures come back as
 * Result errors rather than exceptions: -4 for a missing required key, -5 for a value of the wrong
 * type, and -3 for an unknown action.
 */
package cn.britelor.component_bus

import topic.TopicDetailRouter

object TopicComponentImpl : IComponent() {
    // No action of this component declares interceptors.
    override fun getInterceptorNames(action: String): Array<String>? {
        // Every branch, including else, yields null, so a new action added here gets no
        // interceptors unless its branch is changed.
        return when (action) {
            "showTopicDetail" -> null
            else -> null
        }
    }

    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "showTopicDetail" -> {
                // containsKey separates an absent key, which returns -4, from a key that is
                // present with a wrong or null value, which fails the cast below and returns -5.
                if (!request.params.containsKey("topicId")) {
                    return Result.resultErrorParams(-4, "topicId", "String")
                }
                val topicId = try {
                    request.params["topicId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "topicId", "String")
                }
                // The optional flags work differently: a missing key reads as null and passes the
                // nullable cast. Only a value of another type returns -5, such as "true" given as
                // a String for one of the Boolean flags.
                val fromHeWechat = try {
                    request.params["is_from_relation"] as String?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_relation", "String?")
                }
                val fromPush = try {
                    request.params["is_from_push_j"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_push_j", "Boolean?")
                }
                val fromOnePush = try {
                    request.params["is_from_push_mi"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_push_mi", "Boolean?")
                }
                val fromHotsRecommand = try {
                    request.params["is_from_recommand"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_recommand", "Boolean?")
                }
                val result = TopicDetailRouter.openTopicDetail(topicId, fromHeWechat, fromPush, fromOnePush, fromHotsRecommand)
                // A router result that is already a Result is passed on as it is, and any other
                // value is wrapped by resultSuccess. The cast to T is unchecked, so a wrong T only
                // fails where the caller uses the value.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Same steps and error codes as onCall, for callers outside a coroutine.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "showTopicDetail" -> {
                if (!request.params.containsKey("topicId")) {
                    return Result.resultErrorParams(-4, "topicId", "String")
                }
                val topicId = try {
                    request.params["topicId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "topicId", "String")
                }
                val fromHeWechat = try {
                    request.params["is_from_relation"] as String?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_relation", "String?")
                }
                val fromPush = try {
                    request.params["is_from_push_j"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_push_j", "Boolean?")
                }
                val fromOnePush = try {
                    request.params["is_from_push_mi"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_push_mi", "Boolean?")
                }
                val fromHotsRecommand = try {
                    request.params["is_from_recommand"] as Boolean?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "is_from_recommand", "Boolean?")
                }
                val result = TopicDetailRouter.openTopicDetail(topicId, fromHeWechat, fromPush, fromOnePush, fromHotsRecommand)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
