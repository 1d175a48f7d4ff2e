/*
 * Adapts three WeeklyComponent calls to the component bus: opening a weekly detail screen for a
 * magazine, returning the weekly fragment, and opening the weekly activity. Each branch checks for
 * every required key, casts it to its expected type, and calls WeeklyComponent with the values in
 * declaration order; the callee's return value becomes the Result. Missing keys give -4, wrongly
 * typed or null values give -5, and unknown actions give -3. onCall and onCallSync hold identical
 * branches, the first suspending and the second not, so every change must be made twice.
 */
package cn.britelor.component_bus

import android.content.Context
import weekly.WeeklyComponent

object WeeklyComponentImpl : IComponent() {
    // No action of this component declares interceptors.
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "openWeeklyDetailActivity" -> null
    "getWeeklyFragment" -> null
    "openWeeklyActivity" -> null
            else -> null
        }
    }

    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "openWeeklyDetailActivity" -> {
                // All three arguments are required and are checked in the order context,
                // magazineId, isCatalogue. Only the first failure is reported: a request lacking
                // both magazineId and isCatalogue returns -4 naming magazineId.
                if (!request.params.containsKey("context")) {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                if (!request.params.containsKey("magazineId")) {
                    return Result.resultErrorParams(-4, "magazineId", "String")
                }
                val magazineId = try {
                    request.params["magazineId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "magazineId", "String")
                }
                if (!request.params.containsKey("isCatalogue")) {
                    return Result.resultErrorParams(-4, "isCatalogue", "Boolean")
                }
                // The cast is to a non-null Boolean, so a null value or a String such as "true"
                // fails with -5. No conversion from other types is attempted.
                val isCatalogue = try {
                    request.params["isCatalogue"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "isCatalogue", "Boolean")
                }
                val result = WeeklyComponent.openWeeklyDetailActivity(context, magazineId, isCatalogue)
                // A WeeklyComponent method that itself returns a Result has that Result passed
                // through unchanged rather than nested inside another success Result.
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "getWeeklyFragment" -> {
                // This branch takes no parameters, so any params in the request are ignored. The
                // returned fragment is wrapped by resultSuccess unless it is already a Result.
                val result = WeeklyComponent.getWeeklyFragment()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "openWeeklyActivity" -> {
                // Same context check as the detail branch; a missing key returns -4 before the
                // cast is tried.
                if (!request.params.containsKey("context")) {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                val result = WeeklyComponent.openWeeklyActivity(context)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Blocking twin of onCall; its branches and error codes match onCall's one for one.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "openWeeklyDetailActivity" -> {
                if (!request.params.containsKey("context")) {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                if (!request.params.containsKey("magazineId")) {
                    return Result.resultErrorParams(-4, "magazineId", "String")
                }
                val magazineId = try {
                    request.params["magazineId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "magazineId", "String")
                }
                if (!request.params.containsKey("isCatalogue")) {
                    return Result.resultErrorParams(-4, "isCatalogue", "Boolean")
                }
                val isCatalogue = try {
                    request.params["isCatalogue"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "isCatalogue", "Boolean")
                }
                val result = WeeklyComponent.openWeeklyDetailActivity(context, magazineId, isCatalogue)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "getWeeklyFragment" -> {
                val result = WeeklyComponent.getWeeklyFragment()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "openWeeklyActivity" -> {
                if (!request.params.containsKey("context")) {
                    return Result.resultErrorParams(-4, "context", "Context")
                }
                val context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                val result = WeeklyComponent.openWeeklyActivity(context)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
