/*
 * Dispatches the single showFeedbackPage action to FeedbackComponent, with identical logic in the
 * suspending onCall and the blocking onCallSync and no interceptors; any other action returns -3.
 */
package cn.britelor.component_bus

import android.graphics.Bitmap
import feedback.FeedbackComponent

internal object FeedbackComponentImpl : IComponent() {
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showFeedbackPage" -> null
            else -> null
        }
    }
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "showFeedbackPage" -> {
                val outsideImage: Bitmap?
                if (request.params.containsKey("outsideImage")) {
                    // outsideImage is optional: an absent key or an explicit null both pass null
                    // on, and only a value that is not a Bitmap returns -5.
                    try { outsideImage = request.params["outsideImage"] as Bitmap? } catch (e: Exception) { return Result.resultErrorParams(-5, "outsideImage", "Bitmap?") }
                } else { outsideImage = null }
                val result = FeedbackComponent.showFeedbackPage(outsideImage)
                // A Result from showFeedbackPage is forwarded as is, with an unchecked cast to T;
                // anything else is wrapped with resultSuccess.
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "showFeedbackPage" -> {
                val outsideImage: Bitmap?
                if (request.params.containsKey("outsideImage")) {
                    // Same rule as in onCall; both copies must change together.
                    try { outsideImage = request.params["outsideImage"] as Bitmap? } catch (e: Exception) { return Result.resultErrorParams(-5, "outsideImage", "Bitmap?") }
                } else { outsideImage = null }
                val result = FeedbackComponent.showFeedbackPage(outsideImage)
                if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
