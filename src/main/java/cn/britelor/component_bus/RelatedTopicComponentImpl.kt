/*
 * Routes bus requests for the related-topic feature to RelatedTopicComponent by matching the
 * request's action string. Each branch reads parameters from request.params, checks their types by
 * casting, and returns an error Result at the first bad parameter, or a success Result wrapping
 * the feature call. The sync and suspend entry points share the same parameter handling for
 * "showRelatedTopicDetail". "followTopicSuspend" is served only by onCall, and getInterceptorNames
 * attaches the name "LoginInterceptor" to that action alone.
 */
package cn.britelor.component_bus

import app.relatedtopic.RelatedTopicComponent

/**
 * Stateless singleton, so the same instance serves concurrent calls without shared mutable data.
 */
object RelatedTopicComponentImpl : IComponent() {

    /**
     * 根据当前 action 获取该 action 的前置拦截过程
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        // Returns null both for "showRelatedTopicDetail" and for unknown actions, so callers
        // cannot tell "no interceptors" from "unknown action" here.
        return when(action) {
            "showRelatedTopicDetail" -> {
                null
            }
            "followTopicSuspend" -> {
                arrayOf("LoginInterceptor")
            }
            else -> null
        }
    }

    /**
     * Suspend entry point; it is the only path that reaches followTopic, which the sync path
     * refuses.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        when(request.action) {
            "showRelatedTopicDetail" -> {
                // Optional parameter pattern: an absent key and a key mapped to null both give
                // null, while a non-null value of another type, such as the Int 5, fails the cast
                // and returns -5 naming the key and the expected type.
                val topicId = if (request.params.containsKey("topicId")) {
                    try {
                        request.params["topicId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "topicId", "String?")
                    }
                } else null
                val isFromRelation = if (request.params.containsKey("is_from_relation")) {
                    try {
                        request.params["is_from_relation"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "is_from_relation", "String?")
                    }
                } else null
                // The Boolean flags must be real Boolean values: a String such as "true" fails the
                // cast and returns -5.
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
                val isFromRecommand = if (request.params.containsKey("is_from_recommand")) {
                    try {
                        request.params["is_from_recommand"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "is_from_recommand", "Boolean?")
                    }
                } else null
                // Only reached once every optional parameter has passed its cast; the value from
                // openTopicDetail is wrapped as the success payload.
                return Result.resultSuccess (
                    RelatedTopicComponent.openTopicDetail(
                        topicId = topicId,
                        is_from_relation = isFromRelation,
                        is_from_push_j = isFromPushJ,
                        is_from_push_mi = isFromPushMi,
                        is_from_recommand = isFromRecommand
                    )
                )
            }
            "followTopicSuspend" -> {
                // Required parameter: a missing key returns -4 before any cast is tried.
                if (!request.params.containsKey("topicId")) {
                    return Result.resultErrorParams(-4, "topicId", "String")
                }
                // The non-null cast means a key present but mapped to null also throws, so null
                // and wrong type both return -5, not -4.
                val topicId = try {
                    request.params["topicId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "topicId", "String")
                }
                if (!request.params.containsKey("type")) {
                    return Result.resultErrorParams(-4, "type", "String")
                }
                val type = try {
                    request.params["type"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "type", "String")
                }
                // followTopic runs only after both topicId and type have passed the presence and
                // type checks.
                return Result.resultSuccess (
                    RelatedTopicComponent.followTopic(
                        topicId = topicId,
                        type = type
                    )
                )
            }
        }
        // Fallback for any action matched by neither branch; the message includes the action
        // string to aid debugging.
        return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }

    /**
     * Duplicates the "showRelatedTopicDetail" parsing from onCall, so a change to one branch must
     * be mirrored in the other to keep both entry points consistent.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        when(request.action) {
            "showRelatedTopicDetail" -> {
                val topicId = if (request.params.containsKey("topicId")) {
                    try {
                        request.params["topicId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "topicId", "String?")
                    }
                } else null
                val isFromRelation = if (request.params.containsKey("is_from_relation")) {
                    try {
                        request.params["is_from_relation"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "is_from_relation", "String?")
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
                val isFromRecommand = if (request.params.containsKey("is_from_recommand")) {
                    try {
                        request.params["is_from_recommand"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "is_from_recommand", "Boolean?")
                    }
                } else null
                return Result.resultSuccess (
                    RelatedTopicComponent.openTopicDetail(
                        topicId = topicId,
                        is_from_relation = isFromRelation,
                        is_from_push_j = isFromPushJ,
                        is_from_push_mi = isFromPushMi,
                        is_from_recommand = isFromRecommand
                    )
                )
            }
            "followTopicSuspend" -> {
                // The suspend-only action is refused with -6, and the message directs the caller
                // to the call function instead of running it synchronously.
                return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
        }
        // Same -3 fallback as onCall for unmatched actions.
        return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
