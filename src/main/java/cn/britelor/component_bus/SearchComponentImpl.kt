/*
 * Handles the single showSearchPage action for the component bus by reading three parameters and
 * calling SearchComponent.showSearchPage. searchType is required, while hotData and isShowResult
 * may be absent or null. Parameters are checked in order, and the first failure returns -4 (key
 * absent) or -5 (bad type). Any other action returns -3. onCall and onCallSync share identical
 * logic and must change together.
 */
package cn.britelor.component_bus

import app.attrs.SearchComponent

/**
 * Stateless singleton shared by all callers.
 */
object SearchComponentImpl : IComponent() {

    /**
     * Returns null for showSearchPage and for every other action alike.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when (action) {
            "showSearchPage" -> {
            }
            else -> {
            }
        }
        return null
    }

    /**
     * Suspending dispatcher; it matches onCallSync branch for branch.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "showSearchPage" -> {
                // Optional: if the key is absent, or present with a null value, hotData is null. A
                // non-String value returns -5.
                val hotData = if (request.params.containsKey("hotData")) {
                    try {
                        request.params["hotData"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "hotData",
                            "String?"
                        )
                    }
                } else null
                // Required and non-null: a missing key returns -4. A null value or a non-String,
                // such as an Int, fails the cast and returns -5.
                val searchType = if (request.params.containsKey("searchType")) {
                    try {
                        request.params["searchType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "searchType",
                            "String"
                        )
                    }
                } else {
                    // Because hotData is read first, a request with a bad hotData and no
                    // searchType reports hotData (-5), not the missing searchType.
                    return Result.resultErrorParams(
                        -4,
                        "searchType",
                        "String"
                    )
                }
                // Optional flag; null covers both an absent key and an explicit null.
                val isShowResult = if (request.params.containsKey("isShowResult")) {
                    try {
                        request.params["isShowResult"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isShowResult",
                            "Boolean?"
                        )
                    }
                } else null


                // Arguments are positional, and hotData and isShowResult may still be null at this
                // point.
                val result = SearchComponent.showSearchPage(hotData, searchType, isShowResult)

                // A Result from the search component passes through as is. Any other value is
                // wrapped as a success.
                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                // Every action other than showSearchPage falls through to the -3 error.
                Result.resultError<T>(
                    -3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }

    /**
     * Blocking twin of onCall, with the same parameter rules and codes, running on the caller's
     * thread.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "showSearchPage" -> {
                val hotData = if (request.params.containsKey("hotData")) {
                    try {
                        request.params["hotData"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "hotData",
                            "String?"
                        )
                    }
                } else null
                // Required, as in onCall: -4 if the key is absent, and -5 if the value is null or
                // not a String.
                val searchType = if (request.params.containsKey("searchType")) {
                    try {
                        request.params["searchType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "searchType",
                            "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "searchType",
                        "String"
                    )
                }
                val isShowResult = if (request.params.containsKey("isShowResult")) {
                    try {
                        request.params["isShowResult"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isShowResult",
                            "Boolean?"
                        )
                    }
                } else null


                val result = SearchComponent.showSearchPage(hotData, searchType, isShowResult)

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                Result.resultError<T>(
                    -3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }


}
