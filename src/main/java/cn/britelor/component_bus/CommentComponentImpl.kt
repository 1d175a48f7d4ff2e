/*
 * Routes comment-feature requests, each made of an action string and a params map of named
 * arguments, to the matching CommentComponent call, and reports the outcome as a Result. onCall
 * and onCallSync share the same per-action branches. Each branch reads its required keys first,
 * then its optional ones, then any required UI handles. It returns at the first key that is absent
 * (-4) or holds a value of the wrong type (-5). An unknown action gives -3, and onCallSync answers
 * the two actions ending in Suspend with -6 instead of running them. getInterceptorNames
 * separately reports which interceptor names are attached to an action.
 */
package cn.britelor.component_bus

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.resources4.CommentComponent

/**
 * 将评论组件的各个 Action 分发到 CommentComponent
 */
object CommentComponentImpl : IComponent() {
    /**
     * Maps an action to the names of the interceptors attached to it. Only showCommentPage and
     * showCommentDetailPage get a one-element array naming LoginInterceptor. Every other action,
     * including showCommentDialog and closeShowing, yields null. An action that should share the
     * same gate must be added here as well as in both dispatch methods, because nothing links the
     * three lists.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        // Actions are compared as exact strings, case included, so ShowCommentPage with a capital
        // S falls to the null branch.
        return when (action) {
            "showCommentPage" -> arrayOf("LoginInterceptor")
            "showCommentDetailPage" -> arrayOf("LoginInterceptor")
            else -> null
        }
    }

    /**
     * Suspending entry point that handles every action, including the two ending in Suspend that
     * onCallSync refuses. The payload type T is chosen by the caller, but the UI branches always
     * carry Unit whatever T is. Each branch validates in a fixed order and returns at the first
     * problem, so a request with several faults reports only the earliest one in that order.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // Any action not listed below, including an empty string, reaches the -3 fallback, whose
        // message embeds the action name.
        return when (request.action) {
            "showCommentPage" -> {
                // This action takes no arguments, so params is never read and any keys in it are
                // ignored.
                CommentComponent.showCommentPage()
                // Whatever the call returns is discarded, and Unit is reported as the success
                // payload.
                Result.resultSuccess(Unit)
            }
            "showCommentDetailPage" -> {
                // Required key: if it is absent, the result is -4 naming the key and its expected
                // type. Presence is tested with containsKey rather than by reading the value, so a
                // key mapped to null counts as present and goes on to the cast.
                if (request.params.containsKey("appId")) {
                    // Declared outside the try so it stays in scope afterwards. The compiler
                    // treats it as definitely assigned because the catch always returns.
                    val appId: String
                    try {
                        // A cast with as String rejects both a value of another type and an
                        // explicit null, and either one lands in the catch below. For example,
                        // appId mapped to 42 or to null both yield -5, not -4.
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        // This return leaves onCall entirely, not just the when branch, so later
                        // keys such as sourceId are never examined. -5 means the key is present
                        // but its value has the wrong type, as distinct from -4 for an absent key.
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    // sourceId is required and is checked only after appId passes, so a request
                    // missing both keys reports appId.
                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        // Each optional key is a val assigned in both the if and the else branch.
                        // The compiler therefore guarantees it is set exactly once before the call
                        // below.
                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                // The cast to String? lets an explicit null through. For optional
                                // keys, an absent key and a key mapped to null both arrive as
                                // null. Only a non-null value of another type, such as an Int,
                                // produces -5.
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val articleType: String?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "String?")
                            }

                        } else {
                            articleType = null
                        }

                        val cxLogTabFrom: String?
                        if (request.params.containsKey("cxLogTabFrom")) {
                            try {
                                cxLogTabFrom = request.params["cxLogTabFrom"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogTabFrom", "String?")
                            }

                        } else {
                            cxLogTabFrom = null
                        }

                        val cxLogImpPosition: String?
                        if (request.params.containsKey("cxLogImpPosition")) {
                            try {
                                cxLogImpPosition = request.params["cxLogImpPosition"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogImpPosition", "String?")
                            }

                        } else {
                            cxLogImpPosition = null
                        }

                        // cxLogIndex must be a boxed Int. A Long such as 3L, or a String such as
                        // "3", fails the cast with -5, because as performs no numeric conversion.
                        val cxLogIndex: Int?
                        if (request.params.containsKey("cxLogIndex")) {
                            try {
                                cxLogIndex = request.params["cxLogIndex"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogIndex", "Int?")
                            }

                        } else {
                            cxLogIndex = null
                        }

                        val readSessionId: String?
                        if (request.params.containsKey("readSessionId")) {
                            try {
                                readSessionId = request.params["readSessionId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "readSessionId", "String?")
                            }

                        } else {
                            readSessionId = null
                        }

                        val cxLogAppChannel: String?
                        if (request.params.containsKey("cxLogAppChannel")) {
                            try {
                                cxLogAppChannel = request.params["cxLogAppChannel"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogAppChannel", "String?")
                            }

                        } else {
                            cxLogAppChannel = null
                        }

                        // Arguments are passed by position. Here cxLogImpPosition comes before
                        // cxLogIndex, and readSessionId before cxLogAppChannel, which differs from
                        // the showCommentListDialog call. Swapping two String? arguments would
                        // still compile, so check the order against the callee's parameter list.
                        CommentComponent.showCommentDetailPage(appId, sourceId, articleId, articleType, cxLogTabFrom, cxLogImpPosition, cxLogIndex, readSessionId, cxLogAppChannel)
                        Result.resultSuccess(Unit)
                    } else {
                        // Reached only when appId was valid. Together with the -4 for appId, this
                        // lets a caller tell which required key was absent.
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    // Because this branch is the value of the when expression, it becomes the
                    // method's result without an explicit return.
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "getCommentTipsSuspend" -> {
                // No params are read, and whatever getCommentTips returns becomes the payload.
                // Generic types are erased at runtime, so the check below uses a star projection
                // and the cast to Result<T> is unchecked. A payload that does not match the
                // caller's T shows up only where the value is used. A non-Result value, including
                // null, is wrapped as a success.
                val result = CommentComponent.getCommentTips()
                // 返回值本身已是 Result 时直接透传
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
            "showCommentDialog" -> {
                // Same required-then-optional pattern as showCommentDetailPage, plus a
                // FragmentManager that is checked last, after all optional keys. A wrongly typed
                // optional key is therefore reported with -5 even when fragmentManager is also
                // absent.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        // isWonderful has three states: true, false, or null when absent or
                        // explicitly null. All three are forwarded unchanged.
                        val isWonderful: Boolean?
                        if (request.params.containsKey("isWonderful")) {
                            try {
                                // Only a real Boolean passes. The string "true" or the number 1
                                // fails with -5.
                                isWonderful = request.params["isWonderful"] as Boolean?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "isWonderful", "Boolean?")
                            }

                        } else {
                            isWonderful = null
                        }

                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val channelId: String?
                        if (request.params.containsKey("channelId")) {
                            try {
                                channelId = request.params["channelId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "channelId", "String?")
                            }

                        } else {
                            channelId = null
                        }

                        val recordId: String?
                        if (request.params.containsKey("recordId")) {
                            try {
                                recordId = request.params["recordId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "recordId", "String?")
                            }

                        } else {
                            recordId = null
                        }

                        val expName: String?
                        if (request.params.containsKey("expName")) {
                            try {
                                expName = request.params["expName"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "expName", "String?")
                            }

                        } else {
                            expName = null
                        }

                        // Unlike the detail page and list dialog branches, articleType is read
                        // here as Int?. The same key sent as a String fails with -5, so callers
                        // must match the type to the action.
                        val articleType: Int?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "Int?")
                            }

                        } else {
                            articleType = null
                        }

                        val index: Int?
                        if (request.params.containsKey("index")) {
                            try {
                                // index is read as Int? with no range check, so negative or large
                                // values are forwarded as they are.
                                index = request.params["index"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "index", "Int?")
                            }

                        } else {
                            index = null
                        }

                        // fragmentManager is required and must be non-null. As with the other
                        // required keys, null under this key yields -5 rather than -4.
                        if (request.params.containsKey("fragmentManager")) {
                            val fragmentManager: FragmentManager
                            try {
                                fragmentManager = request.params["fragmentManager"] as FragmentManager
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                            }

                            // Ten arguments passed by position. isWonderful comes third, right
                            // after sourceId. articleType and index are adjacent Int? values, so
                            // swapping them would still compile.
                            CommentComponent.showCommentDialog(appId, sourceId, isWonderful, articleId, channelId, recordId, expName, articleType, index, fragmentManager)
                            Result.resultSuccess(Unit)
                        } else {
                            // Reached only after appId, sourceId and every optional key have
                            // passed validation.
                            Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                        }
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "showCommentListDialog" -> {
                // Reads the same keys as showCommentDetailPage, with articleType again as String?,
                // plus a required FragmentManager checked last. It does not read isWonderful,
                // channelId, recordId or expName.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val articleType: String?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "String?")
                            }

                        } else {
                            articleType = null
                        }

                        val cxLogTabFrom: String?
                        if (request.params.containsKey("cxLogTabFrom")) {
                            try {
                                cxLogTabFrom = request.params["cxLogTabFrom"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogTabFrom", "String?")
                            }

                        } else {
                            cxLogTabFrom = null
                        }

                        // cxLogAppChannel is read here before cxLogImpPosition, the reverse of the
                        // detail page branch. The read order only decides which bad key is
                        // reported first; the call below fixes the argument positions.
                        val cxLogAppChannel: String?
                        if (request.params.containsKey("cxLogAppChannel")) {
                            try {
                                cxLogAppChannel = request.params["cxLogAppChannel"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogAppChannel", "String?")
                            }

                        } else {
                            cxLogAppChannel = null
                        }

                        val cxLogImpPosition: String?
                        if (request.params.containsKey("cxLogImpPosition")) {
                            try {
                                cxLogImpPosition = request.params["cxLogImpPosition"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogImpPosition", "String?")
                            }

                        } else {
                            cxLogImpPosition = null
                        }

                        val cxLogIndex: Int?
                        if (request.params.containsKey("cxLogIndex")) {
                            try {
                                cxLogIndex = request.params["cxLogIndex"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogIndex", "Int?")
                            }

                        } else {
                            cxLogIndex = null
                        }

                        val readSessionId: String?
                        if (request.params.containsKey("readSessionId")) {
                            try {
                                readSessionId = request.params["readSessionId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "readSessionId", "String?")
                            }

                        } else {
                            readSessionId = null
                        }

                        if (request.params.containsKey("fragmentManager")) {
                            val fragmentManager: FragmentManager
                            try {
                                // Any FragmentManager subclass passes this cast. Any other object,
                                // or null, fails with -5.
                                fragmentManager = request.params["fragmentManager"] as FragmentManager
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                            }

                            // Argument order is articleType, cxLogTabFrom, cxLogAppChannel,
                            // cxLogImpPosition, cxLogIndex, readSessionId, then fragmentManager
                            // last. The four leading String? values compile in any order, so check
                            // them against the callee.
                            CommentComponent.showCommentListDialog(appId, sourceId, articleId, articleType, cxLogTabFrom, cxLogAppChannel, cxLogImpPosition, cxLogIndex, readSessionId, fragmentManager)
                            Result.resultSuccess(Unit)
                        } else {
                            Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                        }
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "getCommentCountSuspend" -> {
                // Requires appId and sourceId and nothing else. Any further keys in params are
                // ignored.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        // The action is named getCommentCountSuspend, but the method called is
                        // showCommentCount. Its return value is passed through or wrapped exactly
                        // as in getCommentTipsSuspend, so a null result becomes a success with a
                        // null payload.
                        val result = CommentComponent.showCommentCount(appId, sourceId)
                        // 返回值本身已是 Result 时直接透传
                        if (result is Result<*>) result as Result<T> else Result.resultSuccess(result)
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "closeShowing" -> {
                // Requires two UI handles, checked in the order fragmentManager, then
                // requireActivity.
                if (request.params.containsKey("fragmentManager")) {
                    val fragmentManager: FragmentManager
                    try {
                        fragmentManager = request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }

                    if (request.params.containsKey("requireActivity")) {
                        val requireActivity: FragmentActivity
                        try {
                            // The key is literally named requireActivity and must hold a
                            // FragmentActivity. A plain Activity, a Context or null fails the cast
                            // with -5.
                            requireActivity = request.params["requireActivity"] as FragmentActivity
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "requireActivity", "FragmentActivity")
                        }

                        // Both handles are passed on as given. No lifecycle or thread check is
                        // done on them before the call.
                        CommentComponent.closeShowing(fragmentManager, requireActivity)
                        Result.resultSuccess(Unit)
                    } else {
                        Result.resultErrorParams(-4, "requireActivity", "FragmentActivity")
                    }
                } else {
                    Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Non-suspending twin of onCall. Apart from the two Suspend actions, every branch repeats
     * onCall's validation and call line for line. A change to keys, types or argument order must
     * be made in both methods, or the two entry points will answer the same request differently.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        // Same exact-string dispatch and -3 fallback as onCall.
        return when (request.action) {
            "showCommentPage" -> {
                // Runs on whatever thread called onCallSync; nothing here switches threads.
                CommentComponent.showCommentPage()
                Result.resultSuccess(Unit)
            }
            "showCommentDetailPage" -> {
                // Same as the onCall branch: appId and sourceId are required, seven keys are
                // optional, articleType is String? and cxLogIndex is Int?.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val articleType: String?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "String?")
                            }

                        } else {
                            articleType = null
                        }

                        val cxLogTabFrom: String?
                        if (request.params.containsKey("cxLogTabFrom")) {
                            try {
                                cxLogTabFrom = request.params["cxLogTabFrom"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogTabFrom", "String?")
                            }

                        } else {
                            cxLogTabFrom = null
                        }

                        val cxLogImpPosition: String?
                        if (request.params.containsKey("cxLogImpPosition")) {
                            try {
                                cxLogImpPosition = request.params["cxLogImpPosition"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogImpPosition", "String?")
                            }

                        } else {
                            cxLogImpPosition = null
                        }

                        val cxLogIndex: Int?
                        if (request.params.containsKey("cxLogIndex")) {
                            try {
                                cxLogIndex = request.params["cxLogIndex"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogIndex", "Int?")
                            }

                        } else {
                            cxLogIndex = null
                        }

                        val readSessionId: String?
                        if (request.params.containsKey("readSessionId")) {
                            try {
                                readSessionId = request.params["readSessionId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "readSessionId", "String?")
                            }

                        } else {
                            readSessionId = null
                        }

                        val cxLogAppChannel: String?
                        if (request.params.containsKey("cxLogAppChannel")) {
                            try {
                                cxLogAppChannel = request.params["cxLogAppChannel"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogAppChannel", "String?")
                            }

                        } else {
                            cxLogAppChannel = null
                        }

                        // Same argument order as in onCall; keep both calls in step.
                        CommentComponent.showCommentDetailPage(appId, sourceId, articleId, articleType, cxLogTabFrom, cxLogImpPosition, cxLogIndex, readSessionId, cxLogAppChannel)
                        Result.resultSuccess(Unit)
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "getCommentTipsSuspend" -> {
                // Returned without touching params or CommentComponent, so getCommentTips is
                // invoked only from onCall. The -6 message tells the caller to use call instead.
                // For example, onCallSync with getCommentTipsSuspend always gets -6, even with
                // valid params.
                Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "showCommentDialog" -> {
                // Mirrors the showCommentDialog branch of onCall, including articleType read as
                // Int? and fragmentManager checked last.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        val isWonderful: Boolean?
                        if (request.params.containsKey("isWonderful")) {
                            try {
                                isWonderful = request.params["isWonderful"] as Boolean?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "isWonderful", "Boolean?")
                            }

                        } else {
                            isWonderful = null
                        }

                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val channelId: String?
                        if (request.params.containsKey("channelId")) {
                            try {
                                channelId = request.params["channelId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "channelId", "String?")
                            }

                        } else {
                            channelId = null
                        }

                        val recordId: String?
                        if (request.params.containsKey("recordId")) {
                            try {
                                recordId = request.params["recordId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "recordId", "String?")
                            }

                        } else {
                            recordId = null
                        }

                        val expName: String?
                        if (request.params.containsKey("expName")) {
                            try {
                                expName = request.params["expName"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "expName", "String?")
                            }

                        } else {
                            expName = null
                        }

                        // Int? here, matching the dialog branch of onCall and unlike the two
                        // String? readings of articleType elsewhere.
                        val articleType: Int?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "Int?")
                            }

                        } else {
                            articleType = null
                        }

                        val index: Int?
                        if (request.params.containsKey("index")) {
                            try {
                                index = request.params["index"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "index", "Int?")
                            }

                        } else {
                            index = null
                        }

                        if (request.params.containsKey("fragmentManager")) {
                            val fragmentManager: FragmentManager
                            try {
                                fragmentManager = request.params["fragmentManager"] as FragmentManager
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                            }

                            // Same ten-argument order as the matching call in onCall.
                            CommentComponent.showCommentDialog(appId, sourceId, isWonderful, articleId, channelId, recordId, expName, articleType, index, fragmentManager)
                            Result.resultSuccess(Unit)
                        } else {
                            Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                        }
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "showCommentListDialog" -> {
                // Mirrors the showCommentListDialog branch of onCall, including its read order and
                // argument positions.
                if (request.params.containsKey("appId")) {
                    val appId: String
                    try {
                        appId = request.params["appId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "appId", "String")
                    }

                    if (request.params.containsKey("sourceId")) {
                        val sourceId: String
                        try {
                            sourceId = request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }

                        val articleId: String?
                        if (request.params.containsKey("articleId")) {
                            try {
                                articleId = request.params["articleId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleId", "String?")
                            }

                        } else {
                            articleId = null
                        }

                        val articleType: String?
                        if (request.params.containsKey("articleType")) {
                            try {
                                articleType = request.params["articleType"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "articleType", "String?")
                            }

                        } else {
                            articleType = null
                        }

                        val cxLogTabFrom: String?
                        if (request.params.containsKey("cxLogTabFrom")) {
                            try {
                                cxLogTabFrom = request.params["cxLogTabFrom"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogTabFrom", "String?")
                            }

                        } else {
                            cxLogTabFrom = null
                        }

                        val cxLogAppChannel: String?
                        if (request.params.containsKey("cxLogAppChannel")) {
                            try {
                                cxLogAppChannel = request.params["cxLogAppChannel"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogAppChannel", "String?")
                            }

                        } else {
                            cxLogAppChannel = null
                        }

                        val cxLogImpPosition: String?
                        if (request.params.containsKey("cxLogImpPosition")) {
                            try {
                                cxLogImpPosition = request.params["cxLogImpPosition"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogImpPosition", "String?")
                            }

                        } else {
                            cxLogImpPosition = null
                        }

                        val cxLogIndex: Int?
                        if (request.params.containsKey("cxLogIndex")) {
                            try {
                                cxLogIndex = request.params["cxLogIndex"] as Int?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "cxLogIndex", "Int?")
                            }

                        } else {
                            cxLogIndex = null
                        }

                        val readSessionId: String?
                        if (request.params.containsKey("readSessionId")) {
                            try {
                                readSessionId = request.params["readSessionId"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "readSessionId", "String?")
                            }

                        } else {
                            readSessionId = null
                        }

                        if (request.params.containsKey("fragmentManager")) {
                            val fragmentManager: FragmentManager
                            try {
                                fragmentManager = request.params["fragmentManager"] as FragmentManager
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                            }

                            // Keep this argument order identical to the list dialog call in
                            // onCall.
                            CommentComponent.showCommentListDialog(appId, sourceId, articleId, articleType, cxLogTabFrom, cxLogAppChannel, cxLogImpPosition, cxLogIndex, readSessionId, fragmentManager)
                            Result.resultSuccess(Unit)
                        } else {
                            Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                        }
                    } else {
                        Result.resultErrorParams(-4, "sourceId", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "appId", "String")
                }
            }
            "getCommentCountSuspend" -> {
                // Refused with -6 for the same reason as getCommentTipsSuspend. appId and sourceId
                // are not validated first, so a request missing them still gets -6 rather than -4.
                Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "closeShowing" -> {
                // Same two required handles, in the same order, as the closeShowing branch of
                // onCall.
                if (request.params.containsKey("fragmentManager")) {
                    val fragmentManager: FragmentManager
                    try {
                        fragmentManager = request.params["fragmentManager"] as FragmentManager
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                    }

                    if (request.params.containsKey("requireActivity")) {
                        val requireActivity: FragmentActivity
                        try {
                            requireActivity = request.params["requireActivity"] as FragmentActivity
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "requireActivity", "FragmentActivity")
                        }

                        // The handles go to CommentComponent on the calling thread, with no
                        // further checks.
                        CommentComponent.closeShowing(fragmentManager, requireActivity)
                        Result.resultSuccess(Unit)
                    } else {
                        Result.resultErrorParams(-4, "requireActivity", "FragmentActivity")
                    }
                } else {
                    Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

}
