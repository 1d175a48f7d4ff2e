/*
 * Exposes the functions of StatisticsComponent through the component-bus interface: each Request
 * names an action and carries a params map, and the matching branch reads the named entries, casts
 * them to the types the target function takes, and forwards them. onCall is the suspending entry
 * point and dispatches every listed action. onCallSync dispatches the same actions except the
 * three whose names end in Suspend, which it refuses with error -6. Both methods return -4 when a
 * required key is absent, -5 when a present value fails its cast, and -3 when no branch matches
 * the action. The object keeps no fields, so calls share no state here beyond what
 * StatisticsComponent itself holds.
 */
package cn.britelor.component_bus

import app.statistics.StatisticsComponent

/**
 * Declared as an object, so all callers reach the same single instance; with no fields of its own
 * it can be called from any number of places without setup or ordering on this side.
 */
object StatisticsComponentImpl : IComponent() {
    /**
     * Returns null for every action string, known or unknown, because none of the branches returns
     * or assigns anything and control always reaches the final return null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when (action) {
            "init" -> {}
            "calculateRunningTime" -> {}
            "setUmCountEvent" -> {}
            "setCountEvent" -> {}
            "sendCensus" -> {}
            "signIn" -> {}
            "setData" -> {}
            "sendData" -> {}
            "pageStart" -> {}
            "event" -> {}
            "gioEvar" -> {}
            "gioEvarApp" -> {}
            "gioEvent" -> {}
            "gioNewIntent" -> {}
            "reportError" -> {}
            "trackFragment" -> {}
            "logCxtrackingAppOpen" -> {}
            "logCxtrackingAppClose" -> {}
            "sendCxTrackingData" -> {}
            "saveAudioCensus" -> {}
            "resetAudioCensus" -> {}
            "setAudioDragged" -> {}
            "saveCensusBean" -> {}
            "saveCensusList" -> {}
            "saveAppCensus" -> {}
            "saveCxTracking" -> {}
            "preInit" -> {}
            "umEvent" -> {}
            "setGioPage" -> {}
            "setGioPageVariable" -> {}
            "setGioEvar" -> {}
            "gioSubscriberEntry" -> {}
            "gioDeeplinkAnalysisSuspend" -> {}
            "sendWeBankCensusDataSuspend" -> {}
            "saveWeBankCensusSuspend" -> {}
        }
        return null
    }

    /**
     * Suspending dispatcher: matches request.action against a fixed set of names, reads and casts
     * the parameters for that action, calls StatisticsComponent, and wraps the outcome in a
     * Result. Every branch ends in a return, so exactly one Result is produced per call. T is
     * chosen by the caller and never checked here, so the Result is only as well-typed as the
     * caller's guess. Exceptions thrown by the StatisticsComponent calls are not caught anywhere
     * in this method and propagate to whoever invoked onCall. Only the casts are wrapped in try
     * blocks.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // Matching is exact, case-sensitive string equality, so an action such as "Init" or "init
        // " matches nothing and falls through to the -3 result at the end of the method.
        when(request.action) {
            "init" -> {
                // Takes no parameters, so any keys in request.params are ignored. The return value
                // of init is discarded and success always carries Unit.
                StatisticsComponent.init()
                return Result.resultSuccess(Unit)
            }
            "calculateRunningTime" -> {
                // Optional-parameter pattern: the local starts as null and is only overwritten
                // when the key exists. An absent key and a key mapped to null both reach
                // calculateRunningTime as null, because a null value passes a cast to a nullable
                // type. A present value of the wrong type throws inside the try and the branch
                // returns -5 naming the key and the expected type.
                var startTime:kotlin.Long? = null
                if(request.params.containsKey("startTime")) {
                    try {
                        // The cast is to boxed Long, so a number stored as Int does not convert.
                        // For example startTime = 1000 (an Int) fails with -5 "startTime", while
                        // 1000L passes.
                        startTime = request.params["startTime"] as kotlin.Long?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"startTime", "Long?")
                    }
                }
                var eventId:kotlin.String? = null
                if(request.params.containsKey("eventId")) {
                    try {
                        // A non-String value such as an Int event id fails here with -5; the later
                        // keys are not examined once this returns.
                        eventId = request.params["eventId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String?")
                    }
                }
                // The generic cast is checked at runtime only as a Map, because type arguments are
                // erased. A Map whose values are Int passes this line and any mismatch shows up
                // later, inside whatever code reads the entries as String.
                var data:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                if(request.params.containsKey("data")) {
                    try {
                        data = request.params["data"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"data", "Map<String, String>?")
                    }
                }
                // All three arguments may be null at this point, because each key is optional;
                // calculateRunningTime receives exactly what the params held or null for absent
                // keys.
                val result = StatisticsComponent.calculateRunningTime(startTime, eventId, data)
                // If the called function already produced a Result it is handed back unchanged, so
                // its own success or error code reaches the caller. Any other value, for example a
                // Long of 250, is wrapped as resultSuccess(250).
                return if(result is Result<*>) {
                    // Unchecked cast from Result<*> to Result<T>: nothing verifies that the
                    // payload matches the T the caller asked for, so a mismatch only fails when
                    // the caller reads the data.
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "setUmCountEvent" -> {
                // Required-parameter pattern: a missing key gives -4 before any cast. A key that
                // is present but mapped to null still enters this branch, and the cast to non-null
                // String then throws, so that case returns -5, not -4.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        // Declared as val outside the try and assigned inside it; this compiles
                        // because the catch always returns, so past the try the value is
                        // definitely assigned.
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    // The call sits outside the try, so an exception from setUmCountEvent is not
                    // turned into a -5 result and leaves onCall unhandled.
                    StatisticsComponent.setUmCountEvent(eventId)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "setCountEvent" -> {
                // The required eventId is validated before the optional map is read. For example,
                // with eventId missing and map holding a wrong type, the result is -4 for eventId
                // and the map is never inspected.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    // Only looked at after eventId has passed; an absent map key means
                    // setCountEvent is called with a null map.
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    // Whatever setCountEvent returns is discarded; the caller always sees success
                    // with Unit when the call completes without throwing.
                    StatisticsComponent.setCountEvent(eventId, map)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "sendCensus" -> {
                // No parameters are read; success is reported as soon as sendCensus returns,
                // whatever it did internally.
                StatisticsComponent.sendCensus()
                return Result.resultSuccess(Unit)
            }
            "signIn" -> {
                // uid must be present and a String; a numeric uid such as 42 fails the cast and
                // returns -5 naming uid.
                if(request.params.containsKey("uid")) {
                    val uid: kotlin.String
                    try {
                        uid = request.params["uid"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"uid", "String")
                    }
                    StatisticsComponent.signIn(uid)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"uid", "String")
                }
            }
            "setData" -> {
                // Cast to MutableMap rather than Map, matching the parameter type of setData. Like
                // the other map casts, the element types are not checked at runtime because of
                // erasure.
                var data:kotlin.collections.MutableMap<kotlin.String, kotlin.String>? = null
                if(request.params.containsKey("data")) {
                    try {
                        data = request.params["data"] as kotlin.collections.MutableMap<kotlin.String, kotlin.String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"data", "MutableMap<String, String>?")
                    }
                }
                // Read only after data has passed its cast, so a bad data value is reported first
                // even if transactionId is also wrong.
                var transactionId:kotlin.String? = null
                if(request.params.containsKey("transactionId")) {
                    try {
                        transactionId = request.params["transactionId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"transactionId", "String?")
                    }
                }
                // Both arguments may be null, since each key is optional. The same pass-through
                // rule as calculateRunningTime applies to the returned value.
                val result = StatisticsComponent.setData(data, transactionId)
                return if(result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "sendData" -> {
                // transactionId is read before eventId, so when both are the wrong type the -5
                // error names transactionId.
                var transactionId:kotlin.String? = null
                if(request.params.containsKey("transactionId")) {
                    try {
                        transactionId = request.params["transactionId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"transactionId", "String?")
                    }
                }
                var eventId:kotlin.String? = null
                if(request.params.containsKey("eventId")) {
                    try {
                        eventId = request.params["eventId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String?")
                    }
                }
                // The result is either forwarded as-is when it is already a Result or wrapped as a
                // success value.
                val result = StatisticsComponent.sendData(transactionId, eventId)
                return if(result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "pageStart" -> {
                // pageStart cannot tell an absent pageName from one explicitly set to null: both
                // arrive as null.
                var pageName:kotlin.String? = null
                if(request.params.containsKey("pageName")) {
                    try {
                        pageName = request.params["pageName"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"pageName", "String?")
                    }
                }
                StatisticsComponent.pageStart(pageName)
                return Result.resultSuccess(Unit)
            }
            "event" -> {
                // Only eventId is required; value, map and du are optional and each falls back to
                // null when its key is absent. Keys are checked in the order eventId, value, map,
                // du, and the first failing cast decides the -5 error.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var value:kotlin.String? = null
                    if(request.params.containsKey("value")) {
                        try {
                            value = request.params["value"] as kotlin.String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String?")
                        }
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    // du is cast to boxed Int, so a Long such as 30L fails with -5 "du", while 30
                    // passes. A present du mapped to null is forwarded as null.
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    // The four arguments go to event in the order they were read; the return value
                    // is discarded.
                    StatisticsComponent.event(eventId, value, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvar" -> {
                // Both keys are required and checked in nested order. Worked cases: no keys gives
                // -4 for eventId; eventId "a" with value missing gives -4 for value; eventId 7 (an
                // Int) gives -5 for eventId before value is looked at.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    // value is non-null String here, unlike the nullable value in the event
                    // branch, so a value key mapped to null returns -5.
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.gioEvar(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvarApp" -> {
                // Same validation shape as gioEvar, with the same nested eventId then value order
                // and the same -4/-5 outcomes; only the target function differs.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.gioEvarApp(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvent" -> {
                // Like event but without a value parameter: eventId is required, while map and du
                // are optional and default to null.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    // gioEvent receives the validated eventId plus possibly-null map and du; its
                    // return value is discarded.
                    StatisticsComponent.gioEvent(eventId, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioNewIntent" -> {
                // Activity and Intent are platform objects, so they must be placed in params as
                // live instances within the same process. Any subclass of Activity passes the
                // cast; a Context that is not an Activity does not and yields -5.
                if(request.params.containsKey("activity")) {
                    val activity: android.app.Activity
                    try {
                        activity = request.params["activity"] as android.app.Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity")
                    }
                    // Checked only after activity has passed; a missing intent with a valid
                    // activity gives -4 naming intent.
                    if(request.params.containsKey("intent")) {
                        val intent: android.content.Intent
                        try {
                            intent = request.params["intent"] as android.content.Intent
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"intent", "Intent")
                        }
                        StatisticsComponent.gioNewIntent(activity, intent)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"intent", "Intent")
                    }
                } else {
                    return Result.resultErrorParams(-4,"activity", "Activity")
                }
            }
            "reportError" -> {
                // error is passed as text; an exception object placed under this key fails the
                // String cast and returns -5.
                if(request.params.containsKey("error")) {
                    val error: kotlin.String
                    try {
                        error = request.params["error"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"error", "String")
                    }
                    StatisticsComponent.reportError(error)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"error", "String")
                }
            }
            "trackFragment" -> {
                // The fragment must be an androidx Fragment. A platform android.app.Fragment is a
                // different class, fails the cast, and returns -5 for fragment.
                if(request.params.containsKey("activity")) {
                    val activity: android.app.Activity
                    try {
                        activity = request.params["activity"] as android.app.Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity")
                    }
                    if(request.params.containsKey("fragment")) {
                        val fragment: androidx.fragment.app.Fragment
                        try {
                            fragment = request.params["fragment"] as androidx.fragment.app.Fragment
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"fragment", "Fragment")
                        }
                        StatisticsComponent.trackFragment(activity, fragment)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"fragment", "Fragment")
                    }
                } else {
                    return Result.resultErrorParams(-4,"activity", "Activity")
                }
            }
            "logCxtrackingAppOpen" -> {
                // No parameters; success with Unit once the call returns.
                StatisticsComponent.logCxtrackingAppOpen()
                return Result.resultSuccess(Unit)
            }
            "logCxtrackingAppClose" -> {
                // duration is expected as a String, not a number: "1200" passes, while 1200 or
                // 1200L fails with -5 naming duration.
                if(request.params.containsKey("duration")) {
                    val duration: kotlin.String
                    try {
                        duration = request.params["duration"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"duration", "String")
                    }
                    StatisticsComponent.logCxtrackingAppClose(duration)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"duration", "String")
                }
            }
            "sendCxTrackingData" -> {
                // No parameters; any keys in params are ignored.
                StatisticsComponent.sendCxTrackingData()
                return Result.resultSuccess(Unit)
            }
            "saveAudioCensus" -> {
                // Despite the key name, the value must be a String; an object of any other type
                // fails the cast with -5.
                if(request.params.containsKey("audioCensusBean")) {
                    val audioCensusBean: kotlin.String
                    try {
                        audioCensusBean = request.params["audioCensusBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"audioCensusBean", "String")
                    }
                    StatisticsComponent.saveAudioCensus(audioCensusBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"audioCensusBean", "String")
                }
            }
            "resetAudioCensus" -> {
                // No parameters; success is reported regardless of what resetAudioCensus returns.
                StatisticsComponent.resetAudioCensus()
                return Result.resultSuccess(Unit)
            }
            "setAudioDragged" -> {
                // Must be a boxed Boolean. The string "true" is not converted and returns -5
                // naming dragged; a missing key returns -4.
                if(request.params.containsKey("dragged")) {
                    val dragged: kotlin.Boolean
                    try {
                        dragged = request.params["dragged"] as kotlin.Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"dragged", "Boolean")
                    }
                    StatisticsComponent.setAudioDragged(dragged)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"dragged", "Boolean")
                }
            }
            "saveCensusBean" -> {
                // censusBean must be a String, present and non-null; otherwise -4 when absent or
                // -5 when the cast fails.
                if(request.params.containsKey("censusBean")) {
                    val censusBean: kotlin.String
                    try {
                        censusBean = request.params["censusBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"censusBean", "String")
                    }
                    StatisticsComponent.saveCensusBean(censusBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"censusBean", "String")
                }
            }
            "saveCensusList" -> {
                // censusList is cast to String, not to a List, so passing a List instance returns
                // -5.
                if(request.params.containsKey("censusList")) {
                    val censusList: kotlin.String
                    try {
                        censusList = request.params["censusList"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"censusList", "String")
                    }
                    StatisticsComponent.saveCensusList(censusList)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"censusList", "String")
                }
            }
            "saveAppCensus" -> {
                // visitType is required; the value is forwarded without any check of its content.
                if(request.params.containsKey("visitType")) {
                    val visitType: kotlin.String
                    try {
                        visitType = request.params["visitType"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"visitType", "String")
                    }
                    StatisticsComponent.saveAppCensus(visitType)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"visitType", "String")
                }
            }
            "saveCxTracking" -> {
                // Same required-String pattern; the returned value of saveCxTracking is not used.
                if(request.params.containsKey("cxTrackingBean")) {
                    val cxTrackingBean: kotlin.String
                    try {
                        cxTrackingBean = request.params["cxTrackingBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"cxTrackingBean", "String")
                    }
                    StatisticsComponent.saveCxTracking(cxTrackingBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"cxTrackingBean", "String")
                }
            }
            "preInit" -> {
                // Requires the Application instance itself; an Activity or other Context fails the
                // cast and returns -5 naming application.
                if(request.params.containsKey("application")) {
                    val application: android.app.Application
                    try {
                        application = request.params["application"] as android.app.Application
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"application", "Application")
                    }
                    StatisticsComponent.preInit(application)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"application", "Application")
                }
            }
            "umEvent" -> {
                // Same parameter set, order and defaults as the event branch: eventId required,
                // then value, map and du optional with null defaults.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var value:kotlin.String? = null
                    if(request.params.containsKey("value")) {
                        try {
                            value = request.params["value"] as kotlin.String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String?")
                        }
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    // umEvent receives eventId plus the three possibly-null optionals; the result
                    // is always Unit success when it returns normally.
                    StatisticsComponent.umEvent(eventId, value, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "setGioPage" -> {
                // fragment is checked before pageName, and here pageName is required and non-null,
                // unlike pageStart where it is optional. Both missing gives -4 naming fragment.
                if(request.params.containsKey("fragment")) {
                    val fragment: androidx.fragment.app.Fragment
                    try {
                        fragment = request.params["fragment"] as androidx.fragment.app.Fragment
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"fragment", "Fragment")
                    }
                    if(request.params.containsKey("pageName")) {
                        val pageName: kotlin.String
                        try {
                            pageName = request.params["pageName"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"pageName", "String")
                        }
                        StatisticsComponent.setGioPage(fragment, pageName)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"pageName", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"fragment", "Fragment")
                }
            }
            "setGioPageVariable" -> {
                // All three parameters are optional, so a request with empty params reaches
                // setGioPageVariable with activity, fragment and json all null.
                var activity:android.app.Activity? = null
                if(request.params.containsKey("activity")) {
                    try {
                        activity = request.params["activity"] as android.app.Activity?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity?")
                    }
                }
                var fragment:androidx.fragment.app.Fragment? = null
                if(request.params.containsKey("fragment")) {
                    try {
                        fragment = request.params["fragment"] as androidx.fragment.app.Fragment?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"fragment", "Fragment?")
                    }
                }
                // Must already be a JSONObject; a JSON text String fails the cast with -5 rather
                // than being parsed.
                var json:org.json.JSONObject? = null
                if(request.params.containsKey("json")) {
                    try {
                        json = request.params["json"] as org.json.JSONObject?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"json", "JSONObject?")
                    }
                }
                StatisticsComponent.setGioPageVariable(activity, fragment, json)
                return Result.resultSuccess(Unit)
            }
            "setGioEvar" -> {
                // Same nested eventId-then-value validation as gioEvar and gioEvarApp; both values
                // must be non-null Strings.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.setGioEvar(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioSubscriberEntry" -> {
                // Optional value; absent or null both forward null to gioSubscriberEntry.
                var value:kotlin.String? = null
                if(request.params.containsKey("value")) {
                    try {
                        value = request.params["value"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"value", "String?")
                    }
                }
                StatisticsComponent.gioSubscriberEntry(value)
                return Result.resultSuccess(Unit)
            }
            "gioDeeplinkAnalysisSuspend" -> {
                // onCall is a suspend function, so it can call this function directly; the
                // non-suspending onCallSync rejects the same action. url is required and must be a
                // String.
                if(request.params.containsKey("url")) {
                    val url: kotlin.String
                    try {
                        url = request.params["url"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"url", "String")
                    }
                    // Unlike the other two Suspend actions, the return value here is used: a
                    // Result is passed through unchanged, anything else is wrapped as success.
                    val value = StatisticsComponent.gioDeeplinkAnalysisSuspend(url)
                    return if (value is Result<*>) {
                        value as Result<T>
                    } else {
                        Result.resultSuccess(value)
                    }
                } else {
                    return Result.resultErrorParams(-4,"url", "String")
                }
            }
            "sendWeBankCensusDataSuspend" -> {
                // No parameters; the return value is discarded and success carries Unit.
                StatisticsComponent.sendWeBankCensusDataSuspend()
                return Result.resultSuccess(Unit)
            }
            "saveWeBankCensusSuspend" -> {
                // weBankBean is required as a String; the call is awaited before success is
                // returned.
                if(request.params.containsKey("weBankBean")) {
                    val weBankBean: kotlin.String
                    try {
                        weBankBean = request.params["weBankBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"weBankBean", "String")
                    }
                    StatisticsComponent.saveWeBankCensusSuspend(weBankBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"weBankBean", "String")
                }
            }
        }
        // Reached only when no branch matched, since every branch above returns. The message
        // embeds the action text, so an empty or misspelled action appears in it verbatim.
        return Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
    }

    /**
     * Non-suspending counterpart of onCall with the same branches, casts and error codes for every
     * action except the three ending in Suspend. A change to a branch in one method needs the
     * matching change in the other, or the two entry points will disagree for the same request.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        // Same exact string matching as onCall; unknown actions fall through to -3.
        when(request.action) {
            "init" -> {
                StatisticsComponent.init()
                return Result.resultSuccess(Unit)
            }
            "calculateRunningTime" -> {
                // Same optional Long handling as in onCall: an Int value fails the cast and
                // returns -5.
                var startTime:kotlin.Long? = null
                if(request.params.containsKey("startTime")) {
                    try {
                        startTime = request.params["startTime"] as kotlin.Long?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"startTime", "Long?")
                    }
                }
                var eventId:kotlin.String? = null
                if(request.params.containsKey("eventId")) {
                    try {
                        eventId = request.params["eventId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String?")
                    }
                }
                var data:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                if(request.params.containsKey("data")) {
                    try {
                        data = request.params["data"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"data", "Map<String, String>?")
                    }
                }
                // Same pass-through rule: an existing Result is returned as-is, any other value is
                // wrapped as success.
                val result = StatisticsComponent.calculateRunningTime(startTime, eventId, data)
                return if(result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "setUmCountEvent" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    StatisticsComponent.setUmCountEvent(eventId)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "setCountEvent" -> {
                // Same order as onCall: eventId must pass before map is considered.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    StatisticsComponent.setCountEvent(eventId, map)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "sendCensus" -> {
                StatisticsComponent.sendCensus()
                return Result.resultSuccess(Unit)
            }
            "signIn" -> {
                if(request.params.containsKey("uid")) {
                    val uid: kotlin.String
                    try {
                        uid = request.params["uid"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"uid", "String")
                    }
                    StatisticsComponent.signIn(uid)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"uid", "String")
                }
            }
            "setData" -> {
                // Same MutableMap cast as in onCall; element types are not checked at runtime.
                var data:kotlin.collections.MutableMap<kotlin.String, kotlin.String>? = null
                if(request.params.containsKey("data")) {
                    try {
                        data = request.params["data"] as kotlin.collections.MutableMap<kotlin.String, kotlin.String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"data", "MutableMap<String, String>?")
                    }
                }
                var transactionId:kotlin.String? = null
                if(request.params.containsKey("transactionId")) {
                    try {
                        transactionId = request.params["transactionId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"transactionId", "String?")
                    }
                }
                val result = StatisticsComponent.setData(data, transactionId)
                return if(result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "sendData" -> {
                var transactionId:kotlin.String? = null
                if(request.params.containsKey("transactionId")) {
                    try {
                        transactionId = request.params["transactionId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"transactionId", "String?")
                    }
                }
                var eventId:kotlin.String? = null
                if(request.params.containsKey("eventId")) {
                    try {
                        eventId = request.params["eventId"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String?")
                    }
                }
                val result = StatisticsComponent.sendData(transactionId, eventId)
                return if(result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "pageStart" -> {
                var pageName:kotlin.String? = null
                if(request.params.containsKey("pageName")) {
                    try {
                        pageName = request.params["pageName"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"pageName", "String?")
                    }
                }
                StatisticsComponent.pageStart(pageName)
                return Result.resultSuccess(Unit)
            }
            "event" -> {
                // Identical to the suspending event branch: eventId required, value, map and du
                // optional, checked in that order.
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var value:kotlin.String? = null
                    if(request.params.containsKey("value")) {
                        try {
                            value = request.params["value"] as kotlin.String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String?")
                        }
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    StatisticsComponent.event(eventId, value, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvar" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.gioEvar(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvarApp" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.gioEvarApp(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioEvent" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    StatisticsComponent.gioEvent(eventId, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioNewIntent" -> {
                // Activity is validated before intent, matching onCall, so errors are reported in
                // the same order on both paths.
                if(request.params.containsKey("activity")) {
                    val activity: android.app.Activity
                    try {
                        activity = request.params["activity"] as android.app.Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity")
                    }
                    if(request.params.containsKey("intent")) {
                        val intent: android.content.Intent
                        try {
                            intent = request.params["intent"] as android.content.Intent
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"intent", "Intent")
                        }
                        StatisticsComponent.gioNewIntent(activity, intent)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"intent", "Intent")
                    }
                } else {
                    return Result.resultErrorParams(-4,"activity", "Activity")
                }
            }
            "reportError" -> {
                if(request.params.containsKey("error")) {
                    val error: kotlin.String
                    try {
                        error = request.params["error"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"error", "String")
                    }
                    StatisticsComponent.reportError(error)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"error", "String")
                }
            }
            "trackFragment" -> {
                // Same androidx Fragment requirement as the suspending branch.
                if(request.params.containsKey("activity")) {
                    val activity: android.app.Activity
                    try {
                        activity = request.params["activity"] as android.app.Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity")
                    }
                    if(request.params.containsKey("fragment")) {
                        val fragment: androidx.fragment.app.Fragment
                        try {
                            fragment = request.params["fragment"] as androidx.fragment.app.Fragment
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"fragment", "Fragment")
                        }
                        StatisticsComponent.trackFragment(activity, fragment)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"fragment", "Fragment")
                    }
                } else {
                    return Result.resultErrorParams(-4,"activity", "Activity")
                }
            }
            "logCxtrackingAppOpen" -> {
                StatisticsComponent.logCxtrackingAppOpen()
                return Result.resultSuccess(Unit)
            }
            "logCxtrackingAppClose" -> {
                if(request.params.containsKey("duration")) {
                    val duration: kotlin.String
                    try {
                        duration = request.params["duration"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"duration", "String")
                    }
                    StatisticsComponent.logCxtrackingAppClose(duration)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"duration", "String")
                }
            }
            "sendCxTrackingData" -> {
                StatisticsComponent.sendCxTrackingData()
                return Result.resultSuccess(Unit)
            }
            "saveAudioCensus" -> {
                if(request.params.containsKey("audioCensusBean")) {
                    val audioCensusBean: kotlin.String
                    try {
                        audioCensusBean = request.params["audioCensusBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"audioCensusBean", "String")
                    }
                    StatisticsComponent.saveAudioCensus(audioCensusBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"audioCensusBean", "String")
                }
            }
            "resetAudioCensus" -> {
                StatisticsComponent.resetAudioCensus()
                return Result.resultSuccess(Unit)
            }
            "setAudioDragged" -> {
                // Same Boolean requirement; a String or number under dragged returns -5.
                if(request.params.containsKey("dragged")) {
                    val dragged: kotlin.Boolean
                    try {
                        dragged = request.params["dragged"] as kotlin.Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"dragged", "Boolean")
                    }
                    StatisticsComponent.setAudioDragged(dragged)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"dragged", "Boolean")
                }
            }
            "saveCensusBean" -> {
                if(request.params.containsKey("censusBean")) {
                    val censusBean: kotlin.String
                    try {
                        censusBean = request.params["censusBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"censusBean", "String")
                    }
                    StatisticsComponent.saveCensusBean(censusBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"censusBean", "String")
                }
            }
            "saveCensusList" -> {
                if(request.params.containsKey("censusList")) {
                    val censusList: kotlin.String
                    try {
                        censusList = request.params["censusList"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"censusList", "String")
                    }
                    StatisticsComponent.saveCensusList(censusList)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"censusList", "String")
                }
            }
            "saveAppCensus" -> {
                if(request.params.containsKey("visitType")) {
                    val visitType: kotlin.String
                    try {
                        visitType = request.params["visitType"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"visitType", "String")
                    }
                    StatisticsComponent.saveAppCensus(visitType)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"visitType", "String")
                }
            }
            "saveCxTracking" -> {
                if(request.params.containsKey("cxTrackingBean")) {
                    val cxTrackingBean: kotlin.String
                    try {
                        cxTrackingBean = request.params["cxTrackingBean"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"cxTrackingBean", "String")
                    }
                    StatisticsComponent.saveCxTracking(cxTrackingBean)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"cxTrackingBean", "String")
                }
            }
            "preInit" -> {
                // Same Application requirement as in onCall.
                if(request.params.containsKey("application")) {
                    val application: android.app.Application
                    try {
                        application = request.params["application"] as android.app.Application
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"application", "Application")
                    }
                    StatisticsComponent.preInit(application)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"application", "Application")
                }
            }
            "umEvent" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    var value:kotlin.String? = null
                    if(request.params.containsKey("value")) {
                        try {
                            value = request.params["value"] as kotlin.String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String?")
                        }
                    }
                    var map:kotlin.collections.Map<kotlin.String, kotlin.String>? = null
                    if(request.params.containsKey("map")) {
                        try {
                            map = request.params["map"] as kotlin.collections.Map<kotlin.String, kotlin.String>?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"map", "Map<String, String>?")
                        }
                    }
                    var du:kotlin.Int? = null
                    if(request.params.containsKey("du")) {
                        try {
                            du = request.params["du"] as kotlin.Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"du", "Int?")
                        }
                    }
                    StatisticsComponent.umEvent(eventId, value, map, du)
                    return Result.resultSuccess(Unit)
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "setGioPage" -> {
                // Same ordering as onCall: fragment first, then a required non-null pageName.
                if(request.params.containsKey("fragment")) {
                    val fragment: androidx.fragment.app.Fragment
                    try {
                        fragment = request.params["fragment"] as androidx.fragment.app.Fragment
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"fragment", "Fragment")
                    }
                    if(request.params.containsKey("pageName")) {
                        val pageName: kotlin.String
                        try {
                            pageName = request.params["pageName"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"pageName", "String")
                        }
                        StatisticsComponent.setGioPage(fragment, pageName)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"pageName", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"fragment", "Fragment")
                }
            }
            "setGioPageVariable" -> {
                // All optional, as in onCall; an empty params map gives a call with three nulls.
                var activity:android.app.Activity? = null
                if(request.params.containsKey("activity")) {
                    try {
                        activity = request.params["activity"] as android.app.Activity?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"activity", "Activity?")
                    }
                }
                var fragment:androidx.fragment.app.Fragment? = null
                if(request.params.containsKey("fragment")) {
                    try {
                        fragment = request.params["fragment"] as androidx.fragment.app.Fragment?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"fragment", "Fragment?")
                    }
                }
                var json:org.json.JSONObject? = null
                if(request.params.containsKey("json")) {
                    try {
                        json = request.params["json"] as org.json.JSONObject?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"json", "JSONObject?")
                    }
                }
                StatisticsComponent.setGioPageVariable(activity, fragment, json)
                return Result.resultSuccess(Unit)
            }
            "setGioEvar" -> {
                if(request.params.containsKey("eventId")) {
                    val eventId: kotlin.String
                    try {
                        eventId = request.params["eventId"] as kotlin.String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"eventId", "String")
                    }
                    if(request.params.containsKey("value")) {
                        val value: kotlin.String
                        try {
                            value = request.params["value"] as kotlin.String
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5,"value", "String")
                        }
                        StatisticsComponent.setGioEvar(eventId, value)
                        return Result.resultSuccess(Unit)
                    } else {
                        return Result.resultErrorParams(-4,"value", "String")
                    }
                } else {
                    return Result.resultErrorParams(-4,"eventId", "String")
                }
            }
            "gioSubscriberEntry" -> {
                var value:kotlin.String? = null
                if(request.params.containsKey("value")) {
                    try {
                        value = request.params["value"] as kotlin.String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5,"value", "String?")
                    }
                }
                StatisticsComponent.gioSubscriberEntry(value)
                return Result.resultSuccess(Unit)
            }
            "gioDeeplinkAnalysisSuspend" -> {
                // Refused before any parameter is read, so a missing or malformed url still yields
                // -6 here rather than -4 or -5; the caller has to use the suspending onCall path.
                return Result.resultError(-6,"请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "sendWeBankCensusDataSuspend" -> {
                // Same -6 refusal; nothing is sent on this path.
                return Result.resultError(-6,"请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "saveWeBankCensusSuspend" -> {
                // Same -6 refusal, returned before weBankBean is examined.
                return Result.resultError(-6,"请求的 Action 为挂起函数，请使用 call 函数调用")
            }
        }
        // Reached only for actions that match none of the branches above, the same -3 result as
        // the suspending path.
        return Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
