/*
 * Routes component-bus requests to methods of the AuthorityComponent object, choosing the method
 * by the request's action string and wrapping the method's return value with asResult. onCall is
 * the suspending entry point and onCallSync the blocking one; both use the same action strings and
 * the same parameter rules. Each parameter is looked up in request.params by key and cast to the
 * type the target method expects. A missing required key or a failed cast returns an error Result
 * before the target method runs. The error codes used are -3 for an unknown action, -4 for a
 * missing required parameter, -5 for a parameter of the wrong type, and -6 for a suspend-only
 * action called through onCallSync.
 */
package cn.britelor.component_bus

import android.app.Activity
import app.authority.AuthorityComponent

/**
 * A stateless singleton: it holds no fields, and each call goes straight through to
 * AuthorityComponent, so requests share only whatever state that object keeps.
 */
object AuthorityComponentImpl : IComponent() {
    /**
     * Only getGoodsTypeListSuspend gets an interceptor list, holding the single name
     * LoadingDialogInterceptor. Every other action, including unknown ones, gets null rather than
     * an empty array. This table is kept by hand, apart from the dispatch tables in onCall and
     * onCallSync, so a new action that needs an interceptor has to be added here as well.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getGoodsTypeListSuspend" -> arrayOf("LoadingDialogInterceptor")
            else -> null
        }
    }

    /**
     * The value of the when expression is the Result returned, so every branch must yield a
     * Result<T>. Parameter errors leave through a return nested inside an argument expression,
     * which exits onCall at once, so the AuthorityComponent method is never called with some of
     * its arguments filled. Arguments are evaluated in the order written, so when several are bad,
     * the first one in that order is the one reported.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // A local alias for the AuthorityComponent object; no instance is created per request.
        val authorityComponent = AuthorityComponent
        // Action strings are matched exactly and are case-sensitive. They do not always equal the
        // target method's name: getIpIsHavePower calls requestIpPower and getAdCode calls
        // getAdCodeMap. Renaming a Kotlin method therefore must not change the string that callers
        // send.
        return when (request.action) {
            "init" -> {
                // Parameterless actions never read request.params, so extra keys in the request
                // are ignored and are not an error.
                authorityComponent.init().asResult()
            }
            "getAdParamsJson" -> {
                authorityComponent.getAdParamsJson().asResult()
            }
            "getPowerLiveData" -> {
                authorityComponent.getPowerLiveData().asResult()
            }
            "getIpIsHavePower" -> {
                authorityComponent.requestIpPower().asResult()
            }
            "getIsPayUser" -> {
                authorityComponent.getIsPayUser().asResult()
            }
            "getIpIsHaveEnterPriseAuth" -> {
                authorityComponent.hasEnterpriseAuth().asResult()
            }
            "getCensusId" -> {
                authorityComponent.getCensusId().asResult()
            }
            "getAdCode" -> {
                authorityComponent.getAdCodeMap().asResult()
            }
            "isHasProductPower" -> {
                // Both lists are optional. An absent key gives null, and because the cast target
                // is nullable, a key that is present with a null value also gives null. List type
                // arguments are erased at run time, so the cast only checks that the value is a
                // List; the element types are not checked in this method.
                authorityComponent.hasProductPower(
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as List<String>?
                        } catch (e: Exception) {
                            // Any exception from the cast, for example when a String[] or a single
                            // String is stored under codeList, becomes code -5 carrying the key
                            // and the expected type text.
                            return Result.resultErrorParams(-5, "codeList", "List<String>?")
                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as List<String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleTagList", "List<String>?")
                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "isHasSinglePower" -> {
                authorityComponent.hasSinglePower().asResult()
            }
            "isHasWeeklyPower" -> {
                authorityComponent.hasWeeklyPower().asResult()
            }
            "getWeeklyPowerList" -> {
                authorityComponent.getWeeklyPowerList().asResult()
            }
            "saveWeeklyPower" -> {
                // The presence check sits outside the call, so a missing list key makes -4 the
                // branch's value and saveWeeklyPower is not called. The cast is to a non-null
                // List<String>, so a key mapped to null fails the cast and gives -5, not -4.
                if (request.params.containsKey("list")) {
                    authorityComponent.saveWeeklyPower(
                        try {
                            request.params["list"] as List<String>
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "list", "List<String>")
                        }
                    ).asResult()
                } else {
                    Result.resultErrorParams(-4, "list", "List<String>")
                }
            }
            "isHasArticlePower" -> {
                // Each required parameter is checked for presence and then cast before the next one is looked at
                authorityComponent.hasArticlePower(
                    isFree = if (request.params.containsKey("isFree")) {
                        try {
                            // Worked case: with params {isFree: "1", id: 7}, the cast fails on
                            // isFree because a String is not an Int, so onCall returns -5 for
                            // isFree and never looks at id. A boxed Integer passes, but a Long or
                            // a Double holding the same number throws and also gives -5.
                            request.params["isFree"] as Int
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isFree", "Int")
                        }
                    } else {
                        // A missing required key returns -4 straight out of onCall, unlike the
                        // optional keys elsewhere, which fall back to null.
                        return Result.resultErrorParams(-4, "isFree", "Int")
                    },
                    id = if (request.params.containsKey("id")) {
                        try {
                            request.params["id"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "id", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "id", "String")
                    },
                    need_login = if (request.params.containsKey("need_login")) {
                        try {
                            request.params["need_login"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "need_login", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "need_login", "String")
                    },
                    product_code = if (request.params.containsKey("product_code")) {
                        try {
                            // This is required and non-null; an empty list passes the cast and is
                            // handed to hasArticlePower as it is.
                            request.params["product_code"] as List<String>
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "product_code", "List<String>")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "product_code", "List<String>")
                    },
                    fee_content_id = if (request.params.containsKey("fee_content_id")) {
                        try {
                            request.params["fee_content_id"] as List<String>
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "fee_content_id", "List<String>")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "fee_content_id", "List<String>")
                    }
                ).asResult()
            }
            "isHasDatabasePower" -> {
                authorityComponent.hasDatabasePower().asResult()
            }
            "isHasSubscribePower" -> {
                authorityComponent.hasSubscribePower().asResult()
            }
            "getGoodsType" -> {
                authorityComponent.getGoodsType().asResult()
            }
            "getGoodsTypeListSuspend" -> {
                // Only showUserRights is required here. channel, extData and activity become null
                // when absent or null. onCallSync refuses this action, and it is the only action
                // for which getInterceptorNames returns a name.
                if (request.params.containsKey("showUserRights")) {
                    authorityComponent.getGoodsTypeList(
                        showUserRights = try {
                            request.params["showUserRights"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "showUserRights", "String")
                        },
                        channel = if (request.params.containsKey("channel")) {
                            try {
                                request.params["channel"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "channel", "String?")
                            }
                        } else {
                            null
                        },
                        extData = if (request.params.containsKey("extData")) {
                            try {
                                request.params["extData"] as String?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "extData", "String?")
                            }
                        } else {
                            null
                        },
                        activity = if (request.params.containsKey("activity")) {
                            try {
                                // The Activity object travels through the params map by reference.
                                // A value of any other type gives -5 for activity.
                                request.params["activity"] as Activity?
                            } catch (e: Exception) {
                                return Result.resultErrorParams(-5, "activity", "Activity?")
                            }
                        } else {
                            null
                        }
                    ).asResult()
                } else {
                    Result.resultErrorParams(-4, "showUserRights", "String")
                }
            }
            "getJSSinglePermission" -> {
                // All three parameters are required and non-null, and they are checked in the
                // order isShowRedPackage, articlePower, uuid. The action string spells JS in
                // capitals while the method is getJsSinglePermission.
                authorityComponent.getJsSinglePermission(
                    isShowRedPackage = if (request.params.containsKey("isShowRedPackage")) {
                        try {
                            request.params["isShowRedPackage"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isShowRedPackage", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "isShowRedPackage", "String")
                    },
                    articlePower = if (request.params.containsKey("articlePower")) {
                        try {
                            request.params["articlePower"] as Int
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articlePower", "Int")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "articlePower", "Int")
                    },
                    uuid = if (request.params.containsKey("uuid")) {
                        try {
                            request.params["uuid"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "uuid", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "uuid", "String")
                    }
                ).asResult()
            }
            "getSinglePermissionSuspend" -> {
                // articleId is optional and may be null. sourceId, appId, rechargeable and uuid
                // are required non-null Strings, checked in that order, so a request missing both
                // sourceId and uuid reports -4 for sourceId. onCallSync refuses this action with
                // -6.
                authorityComponent.fetchSinglePermission(
                    articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else {
                        null
                    },
                    sourceId = if (request.params.containsKey("sourceId")) {
                        try {
                            request.params["sourceId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "sourceId", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "sourceId", "String")
                    },
                    appId = if (request.params.containsKey("appId")) {
                        try {
                            request.params["appId"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "appId", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "appId", "String")
                    },
                    rechargeable = if (request.params.containsKey("rechargeable")) {
                        try {
                            request.params["rechargeable"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "rechargeable", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "rechargeable", "String")
                    },
                    uuid = if (request.params.containsKey("uuid")) {
                        try {
                            request.params["uuid"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "uuid", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "uuid", "String")
                    }
                ).asResult()
            }
            "isHasProductListPower" -> {
                // The same optional-list handling as isHasProductPower, with an optional nullable
                // articleId added ahead of the two lists.
                authorityComponent.hasProductListPower(
                    articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else {
                        null
                    },
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as List<String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "codeList", "List<String>?")
                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as List<String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleTagList", "List<String>?")
                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "isHasProductArrayPower" -> {
                // This takes the same keys as isHasProductListPower, but codeList and
                // articleTagList must be arrays. A List stored under codeList fails the cast and
                // gives -5 with the type text Array<String>?. An array cast checks the runtime
                // array class, so an array created as Array<Any> fails even when every element is
                // a String.
                authorityComponent.hasProductArrayPower(
                    articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleId", "String?")
                        }
                    } else {
                        null
                    },
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as Array<String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "codeList", "Array<String>?")
                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as Array<String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "articleTagList", "Array<String>?")
                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "asyncPower" -> {
                // isDelay is optional: an absent key and an explicit null both pass null to
                // loadPowerAsync. A non-Boolean value, such as the String "true", gives -5.
                authorityComponent.loadPowerAsync(
                    isDelay = if (request.params.containsKey("isDelay")) {
                        try {
                            request.params["isDelay"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isDelay", "Boolean?")
                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "getBatchIds" -> {
                authorityComponent.getBatchIds().asResult()
            }
            "getPowerChangeLiveData" -> {
                authorityComponent.getPowerChangeLiveData().asResult()
            }
            "isIsHasVideoNewsListPower" -> {
                authorityComponent.hasVideoNewsListPower().asResult()
            }
            "getContractIds" -> {
                authorityComponent.getContractIds().asResult()
            }
            "isHaveDownloadPower" -> {
                authorityComponent.hasDownloadPower().asResult()
            }
            "getVideoListPowerCodeList" -> {
                authorityComponent.getVideoListPowerCodeList().asResult()
            }
            "saveVideoListPower" -> {
                // This mirrors saveWeeklyPower. A missing power key gives -4 without calling
                // saveVideoListPower, and a null or non-String value gives -5.
                if (request.params.containsKey("power")) {
                    authorityComponent.saveVideoListPower(
                        try {
                            request.params["power"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "power", "String")
                        }
                    ).asResult()
                } else {
                    Result.resultErrorParams(-4, "power", "String")
                }
            }
            "getProductJson" -> {
                // Both parameters are required. Worked cases: {productCode: "A"} gives -4 for all;
                // {productCode: 5, all: 1} gives -5 for productCode before all is read;
                // {productCode: "A", all: 1L} gives -5 for all, because a Long is not an Int.
                authorityComponent.getProductJson(
                    productCode = if (request.params.containsKey("productCode")) {
                        try {
                            request.params["productCode"] as String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "productCode", "String")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "productCode", "String")
                    },
                    all = if (request.params.containsKey("all")) {
                        try {
                            request.params["all"] as Int
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "all", "Int")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "all", "Int")
                    }
                ).asResult()
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * The blocking twin of onCall, with the same action strings, parameter rules and error codes.
     * Here when is a statement, so every branch returns explicitly. The two actions whose targets
     * must run in a coroutine are answered with -6 and are not run. An unknown action gives -3
     * with a message that includes the action name. An action added to onCall needs a matching
     * branch here, or synchronous callers get -3 for it.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val authorityComponent = AuthorityComponent
        when (request.action) {
            "init" -> {
                return authorityComponent.init().asResult()
            }
            "getAdParamsJson" -> {
                return authorityComponent.getAdParamsJson().asResult()
            }
            "getPowerLiveData" -> {
                return authorityComponent.getPowerLiveData().asResult()
            }
            "getIpIsHavePower" -> {
                return authorityComponent.requestIpPower().asResult()
            }
            "getIsPayUser" -> {
                return authorityComponent.getIsPayUser().asResult()
            }
            "getIpIsHaveEnterPriseAuth" -> {
                return authorityComponent.hasEnterpriseAuth().asResult()
            }
            "getCensusId" -> {
                return authorityComponent.getCensusId().asResult()
            }
            "getAdCode" -> {
                return authorityComponent.getAdCodeMap().asResult()
            }
            "isHasProductPower" -> {
                // The same handling as the suspending branch: an absent key or a null value gives
                // null, and the erased List cast does not check element types.
                return authorityComponent.hasProductPower(
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as List<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "codeList", "List<String>?")

                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as List<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articleTagList", "List<String>?")

                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "isHasSinglePower" -> {
                return authorityComponent.hasSinglePower().asResult()
            }
            "isHasWeeklyPower" -> {
                return authorityComponent.hasWeeklyPower().asResult()
            }
            "getWeeklyPowerList" -> {
                return authorityComponent.getWeeklyPowerList().asResult()
            }
            "saveWeeklyPower" -> {
                // Writing return if makes the -4 value the method's result when list is absent.
                // The -5 return inside the try exits before saveWeeklyPower is called.
                return if (request.params.containsKey("list")) {
                    authorityComponent.saveWeeklyPower(
                        try {
                            request.params["list"] as List<String>
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "list", "List<String>")

                        }
                    ).asResult()
                } else {
                    Result.resultErrorParams(-4, "list", "List<String>")

                }
            }
            "isHasArticlePower" -> {
                // Each required parameter is checked for presence and then cast before the next one is looked at
                return authorityComponent.hasArticlePower(
                    isFree = if (request.params.containsKey("isFree")) {
                        try {
                            // A key that is present but mapped to null makes this non-null cast
                            // throw, so it is reported as -5 rather than the -4 used for an absent
                            // key.
                            request.params["isFree"] as Int
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "isFree", "Int")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "isFree", "Int")

                    },
                    id = if (request.params.containsKey("id")) {
                        try {
                            request.params["id"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "id", "String")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "id", "String")

                    },
                    need_login = if (request.params.containsKey("need_login")) {
                        try {
                            request.params["need_login"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "need_login", "String")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "need_login", "String")

                    },
                    product_code = if (request.params.containsKey("product_code")) {
                        try {
                            request.params["product_code"] as List<String>
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "product_code", "List<String>")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "product_code", "List<String>")

                    },
                    fee_content_id = if (request.params.containsKey("fee_content_id")) {
                        try {
                            request.params["fee_content_id"] as List<String>
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "fee_content_id", "List<String>")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "fee_content_id", "List<String>")

                    }
                ).asResult()
            }
            "isHasDatabasePower" -> {
                return authorityComponent.hasDatabasePower().asResult()
            }
            "isHasSubscribePower" -> {
                return authorityComponent.hasSubscribePower().asResult()
            }
            "getGoodsType" -> {
                return authorityComponent.getGoodsType().asResult()
            }
            "getGoodsTypeListSuspend" -> {
                // The request is refused with -6 before any parameter is read, so even a
                // well-formed request fails on this path. Callers must go through onCall for this
                // action.
                return  Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "getJSSinglePermission" -> {
                // This runs synchronously with the same required-parameter order as in onCall:
                // isShowRedPackage, then articlePower, then uuid.
                return authorityComponent.getJsSinglePermission(
                    isShowRedPackage = if (request.params.containsKey("isShowRedPackage")) {
                        try {
                            request.params["isShowRedPackage"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "isShowRedPackage", "String")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "isShowRedPackage", "String")

                    },
                    articlePower = if (request.params.containsKey("articlePower")) {
                        try {
                            request.params["articlePower"] as Int
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articlePower", "Int")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "articlePower", "Int")

                    },
                    uuid = if (request.params.containsKey("uuid")) {
                        try {
                            request.params["uuid"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "uuid", "String")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "uuid", "String")

                    }
                ).asResult()
            }
            "getSinglePermissionSuspend" -> {
                // This is refused with -6 without reading params, just like
                // getGoodsTypeListSuspend. fetchSinglePermission is reached only through onCall.
                return  Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "isHasProductListPower" -> {
                // articleId, codeList and articleTagList are all optional. A present key with a
                // value of the wrong type still stops the call with -5 for that key.
                return authorityComponent.hasProductListPower(
                    articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articleId", "String?")

                        }
                    } else {
                        null
                    },
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as List<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "codeList", "List<String>?")

                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as List<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articleTagList", "List<String>?")

                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "isHasProductArrayPower" -> {
                // Here too codeList and articleTagList must be String arrays, not lists; a List
                // gives -5 with the type text Array<String>?.
                return authorityComponent.hasProductArrayPower(
                    articleId = if (request.params.containsKey("articleId")) {
                        try {
                            request.params["articleId"] as String?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articleId", "String?")

                        }
                    } else {
                        null
                    },
                    codeList = if (request.params.containsKey("codeList")) {
                        try {
                            request.params["codeList"] as Array<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "codeList", "Array<String>?")

                        }
                    } else {
                        null
                    },
                    articleTagList = if (request.params.containsKey("articleTagList")) {
                        try {
                            request.params["articleTagList"] as Array<String>?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "articleTagList", "Array<String>?")

                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "asyncPower" -> {
                // This is served on the blocking path as well, and the value loadPowerAsync
                // returns is wrapped by asResult at once.
                return authorityComponent.loadPowerAsync(
                    isDelay = if (request.params.containsKey("isDelay")) {
                        try {
                            request.params["isDelay"] as Boolean?
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "isDelay", "Boolean?")

                        }
                    } else {
                        null
                    }
                ).asResult()
            }
            "getBatchIds" -> {
                // These parameterless actions just forward the call and wrap its value; any params
                // in the request are ignored.
                return authorityComponent.getBatchIds().asResult()
            }
            "getPowerChangeLiveData" -> {
                return authorityComponent.getPowerChangeLiveData().asResult()
            }
            "isIsHasVideoNewsListPower" -> {
                return authorityComponent.hasVideoNewsListPower().asResult()
            }
            "getContractIds" -> {
                return authorityComponent.getContractIds().asResult()
            }
            "isHaveDownloadPower" -> {
                return authorityComponent.hasDownloadPower().asResult()
            }
            "getVideoListPowerCodeList" -> {
                return authorityComponent.getVideoListPowerCodeList().asResult()
            }
            "saveVideoListPower" -> {
                // This mirrors the synchronous saveWeeklyPower branch: -4 becomes the result when
                // power is absent, and a null or non-String value returns -5 from inside the try.
                return if (request.params.containsKey("power")) {
                    authorityComponent.saveVideoListPower(
                        try {
                            request.params["power"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "power", "String")

                        }
                    ).asResult()
                } else {
                    Result.resultErrorParams(-4, "power", "String")

                }
            }
            "getProductJson" -> {
                // Both keys are required and checked in the order productCode, then all. An Int
                // passed under productCode, or a Long passed under all, gives -5 for that key.
                return authorityComponent.getProductJson(
                    productCode = if (request.params.containsKey("productCode")) {
                        try {
                            request.params["productCode"] as String
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "productCode", "String")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "productCode", "String")

                    },
                    all = if (request.params.containsKey("all")) {
                        try {
                            request.params["all"] as Int
                        } catch (e: Exception) {
                            return    Result.resultErrorParams(-5, "all", "Int")

                        }
                    } else {
                        return    Result.resultErrorParams(-4, "all", "Int")

                    }
                ).asResult()
            }
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

}
