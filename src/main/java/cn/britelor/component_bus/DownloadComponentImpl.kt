/*
 * Exposes DownloadComponent through an action-name dispatch: getInterceptorNames names
 * interceptors per action, onCall serves every action from a suspending context, and onCallSync
 * serves only a subset. Parameters come from request.params; a missing required key gives -4 and a
 * value of the wrong type gives -5. Results are passed through when they are already a Result and
 * wrapped as a success otherwise. Action names do not always match the method called:
 * getOldDownloadData runs migrateOldDownloadData, and isDownloadSuspend runs isArticleDownloaded.
 */
package cn.britelor.component_bus

import app.download2.DownloadComponent

internal object DownloadComponentImpl : IComponent() {
    /**
     * Only showChooseDownloadPageSuspend gets an interceptor list, holding the single name
     * LoadingDialogInterceptor; every other action, and any unknown one, returns null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getDownloadSum" -> null
            "getOldDownloadData" -> null
            "MagaIndexFragmentSuspend" -> null
            "showChooseDownloadPageSuspend" -> arrayOf(
                "LoadingDialogInterceptor",
            )
            "isDownloadSuspend" -> null
            "showDownloadPage" -> null
            "updateArticleStatusSuspend" -> null
            "showOfflineContentPageSuspend" -> null
            "showTopicIndexPageSuspend" -> null
            else -> null
        }
    }
    /**
     * The value of each branch is itself the result, so only the early returns inside the cast
     * catch blocks exit before the when finishes; each of the nine actions maps to one
     * DownloadComponent call.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "getDownloadSum" -> {
                val result = DownloadComponent.getDownloadSum()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "getOldDownloadData" -> {
                val result = DownloadComponent.migrateOldDownloadData()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "MagaIndexFragmentSuspend" -> {
                if (request.params.containsKey("magazineId")) {
                    val magazineId: String
                    // A key that is present but holds null fails the non-null String cast and
                    // returns -5 rather than -4.
                    try { magazineId = request.params["magazineId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "magazineId", "String") }
                    val result = DownloadComponent.getMagaIndexFragment(magazineId)
                    if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    Result.resultErrorParams(-4, "magazineId", "String")
                }
            }
            "showChooseDownloadPageSuspend" -> {
                // Checks run in a fixed order, type and then id, so a request missing both reports
                // only type with -4; channelId and channelTitle are optional.
                if (request.params.containsKey("type")) {
                    val type: Int
                    // The cast to Int succeeds only for a boxed Int; another numeric type such as
                    // Long fails and returns -5.
                    try { type = request.params["type"] as Int } catch (e: Exception) { return Result.resultErrorParams(-5, "type", "Int") }
                    if (request.params.containsKey("id")) {
                         val id: String
                        try { id = request.params["id"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "id", "String") }
                        val channelId: String?
                        if (request.params.containsKey("channelId")) {
                            // The nullable target type accepts an explicit null, so only a
                            // non-String value returns -5; an absent key also yields null.
                            try { channelId = request.params["channelId"] as String? } catch (e: Exception) { return Result.resultErrorParams(-5, "channelId", "String?") }
                        } else { channelId = null }
                        val channelTitle: String?
                        if (request.params.containsKey("channelTitle")) {
                            try { channelTitle = request.params["channelTitle"] as String? } catch (e: Exception) { return Result.resultErrorParams(-5, "channelTitle", "String?") }
                        } else { channelTitle = null }
                        // orEmpty turns null or absent optional values into empty strings, so
                        // params holding only type=1 and id="a" produce the call
                        // showChooseDownloadPage(1, "a", "", "").
                        val result = DownloadComponent.showChooseDownloadPage(type, id, channelId.orEmpty(), channelTitle.orEmpty())
                        if (result is Result<*>) result as Result<T>
                        else Result.resultSuccess(result)
                    } else {
                        Result.resultErrorParams(-4, "id", "String")
                    }
                } else {
                    Result.resultErrorParams(-4, "type", "Int")
                }
            }
            "isDownloadSuspend" -> {
                if (request.params.containsKey("articleId")) {
                    val articleId: String
                    try { articleId = request.params["articleId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "articleId", "String") }
                    val result = DownloadComponent.isArticleDownloaded(articleId)
                    if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    Result.resultErrorParams(-4, "articleId", "String")
                }
            }
            "showDownloadPage" -> {
                // showDownloadPage takes no parameters and is the only page-opening action also
                // served by onCallSync.
                val result = DownloadComponent.showDownloadPage()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "updateArticleStatusSuspend" -> {
                val result = DownloadComponent.updateArticleStatus()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "showOfflineContentPageSuspend" -> {
                if (request.params.containsKey("articleId")) {
                    val articleId: String
                    try { articleId = request.params["articleId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "articleId", "String") }
                    val result = DownloadComponent.showOfflineContentPage(articleId)
                    if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    Result.resultErrorParams(-4, "articleId", "String")
                }
            }
            "showTopicIndexPageSuspend" -> {
                if (request.params.containsKey("topicId")) {
                    val topicId: String
                    try { topicId = request.params["topicId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "topicId", "String") }
                    val result = DownloadComponent.showTopicIndexPage(topicId)
                    if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    Result.resultErrorParams(-4, "topicId", "String")
                }
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
    /**
     * Runs DownloadComponent directly only for getDownloadSum, getOldDownloadData and
     * showDownloadPage. The other six known actions return -6 without calling anything, so they
     * can be served only through onCall. Unknown actions still get -3.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "getDownloadSum" -> {
                val result = DownloadComponent.getDownloadSum()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "getOldDownloadData" -> {
                val result = DownloadComponent.migrateOldDownloadData()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "MagaIndexFragmentSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showChooseDownloadPageSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "isDownloadSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showDownloadPage" -> {
                val result = DownloadComponent.showDownloadPage()
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "updateArticleStatusSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showOfflineContentPageSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showTopicIndexPageSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
