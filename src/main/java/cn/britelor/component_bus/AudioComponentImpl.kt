/*
 * Routes audio requests to the matching AudioComponent method and turns the outcome into a Result;
 * each request names an action as a string and carries its arguments in a parameter map.
 * AudioComponentImpl has one table of action names for interceptor lookup and two dispatchers:
 * onCall for coroutine callers and onCallSync for ordinary callers. The two dispatchers accept the
 * same actions, read the same parameter keys and forward to the same AudioComponent methods. For
 * each action, a dispatcher checks each required key, then casts its value to the exact expected
 * type, and stops at the first failure before any AudioComponent call is made. The object keeps no
 * state of its own, so the two dispatchers must be edited together when an action or parameter
 * changes.
 */
package cn.britelor.component_bus

import androidx.fragment.app.FragmentManager
import app.res2.AudioComponent

/**
 * As a Kotlin object there is a single shared instance, and it declares no fields, so nothing is
 * carried over from one request to the next.
 */
object AudioComponentImpl : IComponent() {

    /**
     * Every listed action and the else branch yield null, so no interceptor names are returned for
     * any action string, known or unknown. To give one action interceptors, its branch would
     * return an array of names instead. The names listed here are the same action strings the two
     * dispatchers below match on.
     */
    override fun getInterceptorNames(action: String): Array<String>? = when (action) {

        "addPlayAudioListToEnd" -> null

        "switchToCommonPlayList" -> null

        "setAudioTiming" -> null

        "getCurrentAudioIsPeopleVoice" -> null

        "addPlayAudioListToCommonAudioListEnd" -> null

        "getPlayState" -> null

        "playOrPause" -> null

        "getLatestAudioList" -> null

        "playSpecifiedAudio" -> null

        "playAudioListWeb" -> null

        "getCurrentIds" -> null

        "addPlayAudioListToEndForJS" -> null

        "updateCommonAudios" -> null

        "getCurrentAudioIsDefaultVoice" -> null

        "previous" -> null

        "getCurrentAudio" -> null

        "updateLatestAudios" -> null

        "getAudioPlayData" -> null

        "seekFixedPosition" -> null

        "getProgressCallback" -> null

        "getCurrentMediaId" -> null

        "reAuth" -> null

        "seekTo" -> null

        "getCurrentAudioForJS" -> null

        "getCurrentDuration" -> null

        "updateCommonAudiosForJS" -> null

        "addPlayAudioList" -> null

        "setPlaybackParams" -> null

        "getPlayStateCallback" -> null

        "playAudioList" -> null

        "next" -> null

        "play" -> null

        "stop" -> null

        "pause" -> null

        "getAudioList" -> null

        "getCurrentIndexInList" -> null

        "requestCurrentProgress" -> null

        "getCurrentIsLatestList" -> null

        "getCurrentListId" -> null

        "switchToLatestPlayList" -> null

        "changeVoiceSource" -> null

        "getCurrentPlayProgress" -> null

        "getAudioTimingLiveData" -> null

        "getAudioPositionInList" -> null

        "getCommonAudioList" -> null

        "setIsSequentialPlay" -> null

        else -> null
    }

    // Error codes: -4 parameter missing, -5 parameter of the wrong type, -3 unknown action.
    // A call result that already is a Result is passed through, anything else is wrapped as success.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> onCall(request: Request): Result<T> {
        // Matching is on the exact, case-sensitive action string: "Play" or "play " with a
        // trailing space falls to the else branch. Each branch returns on its own, so the first
        // failed check ends the call and later parameters are never read. The try blocks guard
        // only the casts, so an exception thrown inside an AudioComponent call is not caught here
        // and reaches whoever called onCall.
        return when (request.action) {

            "addPlayAudioListToEnd" -> {

                // containsKey is tested before the value is read so that an absent key can be told
                // apart from a key that is present but holds the wrong kind of value.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                // A key that is present but mapped to null also ends in the catch, because casting
                // null to the non-null String throws. A number such as 42 is not turned into text
                // either; it too fails the cast.
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // The String is passed on exactly as received: this branch neither parses it nor
                // checks that it is valid JSON, so an empty string reaches AudioComponent
                // unchanged.
                val result: Any? = AudioComponent.addPlayAudioListToEnd(audioJson)
                // Because T is erased, result as T checks nothing at runtime. If a caller expects
                // a different type, no error occurs here; instead a ClassCastException appears
                // where the caller uses the value. A null result is wrapped as a success that
                // holds null. A Result returned by AudioComponent keeps its own success or error
                // state, including its code.
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "switchToCommonPlayList" -> {

                // The index has to arrive boxed as an Int.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    // The as operator does no numeric conversion, so a Long such as 3L, a Short or
                    // a Double 3.0 all fail here, even though their value would fit an Int.
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                // Any Int passes this branch, negative values included; AudioComponent receives
                // the value unchanged.
                val result: Any? = AudioComponent.switchToCommonPlayList(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setAudioTiming" -> {

                // The time value must be supplied as a Float object.
                if (!request.params.containsKey("time")) {
                    return Result.resultErrorParams(-4,
                        "time",
                        "Float")
                }
                val time = try {
                    // A Kotlin decimal literal such as 1.5 is a Double, and that fails this cast;
                    // a caller has to put 1.5f into the map. An Int such as 30 fails as well.
                    request.params["time"] as Float
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "time",
                        "Float")
                }

                // The Float goes to setAudioTiming as received; this branch applies no unit or
                // range handling.
                val result: Any? = AudioComponent.setAudioTiming(time)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioIsPeopleVoice" -> {
                // This action reads no parameters, so any entries in request.params are ignored.
                // Its action string differs from the method it calls, so renaming
                // isCurrentAudioPeopleVoice does not change what callers must send.
                val result: Any? = AudioComponent.isCurrentAudioPeopleVoice()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioListToCommonAudioListEnd" -> {

                // This action uses the same audioJson key as addPlayAudioListToEnd, but it calls a
                // different AudioComponent method.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // As in the other JSON-taking branches, only the type is checked here; the content
                // of the string is left to AudioComponent to judge.
                val result: Any? = AudioComponent.addPlayAudioListToCommonAudioListEnd(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getPlayState" -> {
                // getPlayState takes no parameters. Whatever it returns, whether a plain value or
                // a Result, is handled by the return line below.
                val result: Any? = AudioComponent.getPlayState()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playOrPause" -> {
                // A single action serves both play and pause. The choice between them is made
                // inside playOrPause, not by any parameter.
                val result: Any? = AudioComponent.playOrPause()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getLatestAudioList" -> {
                // The action name drops the "Json" suffix that the called method has. Callers keep
                // using "getLatestAudioList" whatever the method is called.
                val result: Any? = AudioComponent.getLatestAudioListJson()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playSpecifiedAudio" -> {

                // Same Int rule as switchToCommonPlayList: the index 2 passes, but 2L is reported
                // as a wrong type.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                // The validated index is the only argument; other entries in the map are ignored.
                val result: Any? = AudioComponent.playSpecifiedAudio(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playAudioListWeb" -> {

                // Two parameters are checked in order, data first. For a request with neither key,
                // the -4 error names data, and fragmentManager is never looked at.
                if (!request.params.containsKey("data")) {
                    return Result.resultErrorParams(-4,
                        "data",
                        "String")
                }
                val data = try {
                    request.params["data"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "data",
                        "String")
                }

                // This check is reached only after data has passed both its checks.
                if (!request.params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4,
                        "fragmentManager",
                        "FragmentManager")
                }
                val fragmentManager = try {
                    // The value must be an androidx FragmentManager. The platform
                    // android.app.FragmentManager is an unrelated class, so passing one fails the
                    // cast.
                    request.params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "fragmentManager",
                        "FragmentManager")
                }

                // Arguments are forwarded in the order data, fragmentManager, matching the order
                // in which they were checked.
                val result: Any? = AudioComponent.playAudioListWeb(data, fragmentManager)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIds" -> {
                // getCurrentIds takes no parameters.
                val result: Any? = AudioComponent.getCurrentIds()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioListToEndForJS" -> {

                // This is the ForJS variant of addPlayAudioListToEnd. It reads the same audioJson
                // key, but it calls its own AudioComponent method.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // Which of the two variants runs depends only on the action string the caller
                // sends.
                val result: Any? = AudioComponent.addPlayAudioListToEndForJS(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateCommonAudios" -> {

                // updateCommonAudios and updateCommonAudiosForJS below validate identically and
                // differ only in the method they call.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // The value passed on is the same String object taken from the map.
                val result: Any? = AudioComponent.updateCommonAudios(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioIsDefaultVoice" -> {
                // The action string differs from the method name, isCurrentAudioDefaultVoice.
                // Callers depend on the string, not on the method name.
                val result: Any? = AudioComponent.isCurrentAudioDefaultVoice()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "previous" -> {
                // "previous" maps to playPrevious. No index or list parameter is read; moving
                // backwards is decided inside AudioComponent.
                val result: Any? = AudioComponent.playPrevious()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudio" -> {
                // getCurrentAudio and getCurrentAudioForJS are separate actions with separate
                // methods. Neither one takes parameters.
                val result: Any? = AudioComponent.getCurrentAudio()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateLatestAudios" -> {

                // The key is audioJson, the same key used by the common-list update. Only the
                // action string selects which list method runs.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // The JSON String reaches updateLatestAudios without being checked here.
                val result: Any? = AudioComponent.updateLatestAudios(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioPlayData" -> {
                // getAudioPlayData takes no parameters.
                val result: Any? = AudioComponent.getAudioPlayData()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "seekFixedPosition" -> {

                // seekFixedPosition takes an Int, while seekTo takes a Long. Sending seekPosition
                // as 5000L therefore gives -5 even though the number fits.
                if (!request.params.containsKey("seekPosition")) {
                    return Result.resultErrorParams(-4,
                        "seekPosition",
                        "Int")
                }
                val seekPosition = try {
                    request.params["seekPosition"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "seekPosition",
                        "Int")
                }

                // The Int is forwarded unchanged; 0 and negative values are not filtered here.
                val result: Any? = AudioComponent.seekFixedPosition(seekPosition)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getProgressCallback" -> {
                // This branch returns whatever getProgressCallback gives back. Like every other
                // value, that result is wrapped unless it is already a Result.
                val result: Any? = AudioComponent.getProgressCallback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentMediaId" -> {
                // getCurrentMediaId takes no parameters.
                val result: Any? = AudioComponent.getCurrentMediaId()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "reAuth" -> {
                // reAuth takes no parameters. Any Result it returns passes through with its own
                // code.
                val result: Any? = AudioComponent.reAuth()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "seekTo" -> {

                // Unlike seekFixedPosition, the position here must be a Long.
                if (!request.params.containsKey("position")) {
                    return Result.resultErrorParams(-4,
                        "position",
                        "Long")
                }
                val position = try {
                    // A boxed Int such as 30000 is not widened to Long, so it fails this cast; a
                    // caller has to put 30000L into the map.
                    request.params["position"] as Long
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "position",
                        "Long")
                }

                // The Long is handed to seekTo exactly as received.
                val result: Any? = AudioComponent.seekTo(position)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioForJS" -> {
                // This is the ForJS counterpart of getCurrentAudio and takes no parameters.
                val result: Any? = AudioComponent.getCurrentAudioForJS()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentDuration" -> {
                // getCurrentDuration takes no parameters. Its value is wrapped as success unless
                // it is already a Result.
                val result: Any? = AudioComponent.getCurrentDuration()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateCommonAudiosForJS" -> {

                // This uses the same checks as updateCommonAudios, on the same audioJson key.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // Only the method called differs from updateCommonAudios.
                val result: Any? = AudioComponent.updateCommonAudiosForJS(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioList" -> {

                // Two parameters are checked in the order index, then audioJson. If index is 1 and
                // audioJson is missing, the -4 error names audioJson; if both are missing, it
                // names index.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                // Reached only with a valid Int index in hand, so an audioJson error never hides
                // an index problem.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // The argument order is index first, then audioJson, which is the reverse of their
                // order in neither the checks nor the map. Keep it aligned with addPlayAudioList's
                // signature.
                val result: Any? = AudioComponent.addPlayAudioList(index, audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setPlaybackParams" -> {

                // The speed must be a boxed Float, such as 1.25f. A Double 1.25 gives -5.
                if (!request.params.containsKey("speed")) {
                    return Result.resultErrorParams(-4,
                        "speed",
                        "Float")
                }
                val speed = try {
                    request.params["speed"] as Float
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "speed",
                        "Float")
                }

                // Only speed is forwarded; setPlaybackParams receives no other playback setting
                // from this branch.
                val result: Any? = AudioComponent.setPlaybackParams(speed)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getPlayStateCallback" -> {
                // getPlayStateCallback takes no parameters.
                val result: Any? = AudioComponent.getPlayStateCallback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playAudioList" -> {

                // This action takes four parameters, checked in the fixed order index, listId,
                // audioJson, fragmentManager. The first one that fails is the only one reported.
                // For example, a valid index with listId set to 7 returns -5 naming listId.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                // listId must be a String; a numeric id fails the cast instead of being converted.
                if (!request.params.containsKey("listId")) {
                    return Result.resultErrorParams(-4,
                        "listId",
                        "String")
                }
                val listId = try {
                    request.params["listId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "listId",
                        "String")
                }

                // This check is reached only after index and listId have both passed.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // fragmentManager is checked last, so a request lacking it still has all three
                // earlier parameters validated first.
                if (!request.params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4,
                        "fragmentManager",
                        "FragmentManager")
                }
                val fragmentManager = try {
                    request.params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "fragmentManager",
                        "FragmentManager")
                }

                // All four values are passed positionally in the same order as they were checked.
                val result: Any? = AudioComponent.playAudioList(index, listId, audioJson, fragmentManager)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "next" -> {
                // "next" maps to playNext and reads no parameters.
                val result: Any? = AudioComponent.playNext()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "play" -> {
                // "play" maps to startPlayback. It takes no list or index; what gets played is
                // left to AudioComponent.
                val result: Any? = AudioComponent.startPlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "stop" -> {
                // "stop" maps to stopPlayback and reads no parameters.
                val result: Any? = AudioComponent.stopPlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "pause" -> {
                // "pause" maps to pausePlayback. It differs from playOrPause, which picks between
                // playing and pausing on its own.
                val result: Any? = AudioComponent.pausePlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioList" -> {
                // getAudioList takes no parameters.
                val result: Any? = AudioComponent.getAudioList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIndexInList" -> {
                // getCurrentIndexInList takes no parameters.
                val result: Any? = AudioComponent.getCurrentIndexInList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "requestCurrentProgress" -> {
                // requestCurrentProgress takes no parameters. Whatever it returns is wrapped like
                // any other result.
                val result: Any? = AudioComponent.requestCurrentProgress()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIsLatestList" -> {
                // The action string "getCurrentIsLatestList" maps to isLatestListPlaying; the two
                // names do not match.
                val result: Any? = AudioComponent.isLatestListPlaying()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentListId" -> {
                // getCurrentListId takes no parameters.
                val result: Any? = AudioComponent.getCurrentListId()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "switchToLatestPlayList" -> {

                // This uses the same Int index rule as switchToCommonPlayList. The two actions
                // differ only in the method they call.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                // The index is forwarded unchanged.
                val result: Any? = AudioComponent.switchToLatestPlayList(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "changeVoiceSource" -> {
                // changeVoiceSource takes no parameters. Which voice source is chosen is not
                // controlled from this branch.
                val result: Any? = AudioComponent.changeVoiceSource()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentPlayProgress" -> {
                // getCurrentPlayProgress takes no parameters. This is separate from
                // requestCurrentProgress, which calls a different method.
                val result: Any? = AudioComponent.getCurrentPlayProgress()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioTimingLiveData" -> {
                // getAudioTimingLiveData takes no parameters. Whatever object it returns is handed
                // back inside a success Result.
                val result: Any? = AudioComponent.getAudioTimingLiveData()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioPositionInList" -> {

                // Two String parameters are checked in order, articleId first, then audioUrl.
                if (!request.params.containsKey("articleId")) {
                    return Result.resultErrorParams(-4,
                        "articleId",
                        "String")
                }
                val articleId = try {
                    request.params["articleId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "articleId",
                        "String")
                }

                // Reached only once articleId is a String.
                if (!request.params.containsKey("audioUrl")) {
                    return Result.resultErrorParams(-4,
                        "audioUrl",
                        "String")
                }
                val audioUrl = try {
                    request.params["audioUrl"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioUrl",
                        "String")
                }

                // articleId and audioUrl are forwarded in that order. Both are passed on as
                // received, with no check for empty text.
                val result: Any? = AudioComponent.getAudioPositionInList(
                    articleId,
                    audioUrl)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCommonAudioList" -> {
                // getCommonAudioList takes no parameters.
                val result: Any? = AudioComponent.getCommonAudioList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setIsSequentialPlay" -> {

                // The flag must be a boxed Boolean.
                if (!request.params.containsKey("isSequentialPlay")) {
                    return Result.resultErrorParams(-4,
                        "isSequentialPlay",
                        "Boolean")
                }
                val isSequentialPlay = try {
                    // Text such as "true" and numbers such as 1 both fail this cast; only true or
                    // false are accepted.
                    request.params["isSequentialPlay"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "isSequentialPlay",
                        "Boolean")
                }

                // The Boolean is forwarded unchanged.
                val result: Any? = AudioComponent.setIsSequentialPlay(isSequentialPlay)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            else -> {
                // An unmatched action gets -3. The message text ends with the action in
                // parentheses, so a request for "foo" reports (foo).
                return Result.resultError(-3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }

    }

    // Same error codes and result wrapping as onCall.
    @Suppress("UNCHECKED_CAST")
    override fun <T> onCallSync(request: Request): Result<T> {
        // Matches onCall branch for branch, but it is not suspend, so ordinary code can call it.
        // It runs the AudioComponent call on the calling thread and returns only when that call
        // has finished.
        return when (request.action) {

            "addPlayAudioListToEnd" -> {

                // The missing-key check runs before the cast here too, so callers of both entry
                // points get the same codes for the same request.
                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                // A null value under audioJson ends in the catch, the same as in onCall.
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                val result: Any? = AudioComponent.addPlayAudioListToEnd(audioJson)
                // The same unchecked cast to T applies here; a mismatch shows up only where the
                // caller reads the value.
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "switchToCommonPlayList" -> {

                // Int only; Long and Double values are rejected, the same as in the async path.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                val result: Any? = AudioComponent.switchToCommonPlayList(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setAudioTiming" -> {

                if (!request.params.containsKey("time")) {
                    return Result.resultErrorParams(-4,
                        "time",
                        "Float")
                }
                val time = try {
                    // As in onCall, the time has to be a Float such as 10f; 10 as an Int is
                    // rejected.
                    request.params["time"] as Float
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "time",
                        "Float")
                }

                val result: Any? = AudioComponent.setAudioTiming(time)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioIsPeopleVoice" -> {

                // Reads no parameters. The action string stays the same even though the method is
                // named isCurrentAudioPeopleVoice.
                val result: Any? = AudioComponent.isCurrentAudioPeopleVoice()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioListToCommonAudioListEnd" -> {

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // Only the String type was checked; the JSON content is passed on unread.
                val result: Any? = AudioComponent.addPlayAudioListToCommonAudioListEnd(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getPlayState" -> {

                // getPlayState takes no parameters here either.
                val result: Any? = AudioComponent.getPlayState()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playOrPause" -> {

                val result: Any? = AudioComponent.playOrPause()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getLatestAudioList" -> {

                // The action name drops the "Json" suffix of the method, as in onCall.
                val result: Any? = AudioComponent.getLatestAudioListJson()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playSpecifiedAudio" -> {

                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    // The index has to be an Int; 4L is rejected.
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                val result: Any? = AudioComponent.playSpecifiedAudio(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playAudioListWeb" -> {

                // data is checked before fragmentManager, so a request missing both gets -4 naming
                // data.
                if (!request.params.containsKey("data")) {
                    return Result.resultErrorParams(-4,
                        "data",
                        "String")
                }
                val data = try {
                    request.params["data"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "data",
                        "String")
                }

                if (!request.params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4,
                        "fragmentManager",
                        "FragmentManager")
                }
                val fragmentManager = try {
                    // The same androidx FragmentManager requirement as in onCall.
                    request.params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "fragmentManager",
                        "FragmentManager")
                }

                // The arguments are forwarded in the order data, fragmentManager.
                val result: Any? = AudioComponent.playAudioListWeb(data, fragmentManager)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIds" -> {

                val result: Any? = AudioComponent.getCurrentIds()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioListToEndForJS" -> {

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                // The ForJS variant uses the same audioJson key and the same checks.
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                val result: Any? = AudioComponent.addPlayAudioListToEndForJS(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateCommonAudios" -> {

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                // This branch checks the same things as its onCall counterpart.
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                val result: Any? = AudioComponent.updateCommonAudios(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioIsDefaultVoice" -> {

                val result: Any? = AudioComponent.isCurrentAudioDefaultVoice()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "previous" -> {

                // "previous" maps to playPrevious, as in onCall.
                val result: Any? = AudioComponent.playPrevious()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudio" -> {

                val result: Any? = AudioComponent.getCurrentAudio()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateLatestAudios" -> {

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                // Same audioJson checks as the other update branches.
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                val result: Any? = AudioComponent.updateLatestAudios(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioPlayData" -> {

                val result: Any? = AudioComponent.getAudioPlayData()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "seekFixedPosition" -> {

                // An Int is required here, whereas seekTo below requires a Long.
                if (!request.params.containsKey("seekPosition")) {
                    return Result.resultErrorParams(-4,
                        "seekPosition",
                        "Int")
                }
                val seekPosition = try {
                    request.params["seekPosition"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "seekPosition",
                        "Int")
                }

                val result: Any? = AudioComponent.seekFixedPosition(seekPosition)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getProgressCallback" -> {

                val result: Any? = AudioComponent.getProgressCallback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentMediaId" -> {

                val result: Any? = AudioComponent.getCurrentMediaId()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "reAuth" -> {

                val result: Any? = AudioComponent.reAuth()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "seekTo" -> {

                if (!request.params.containsKey("position")) {
                    return Result.resultErrorParams(-4,
                        "position",
                        "Long")
                }
                val position = try {
                    // The position has to be a Long, such as 1500L; the Int 1500 gives -5.
                    request.params["position"] as Long
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "position",
                        "Long")
                }

                val result: Any? = AudioComponent.seekTo(position)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentAudioForJS" -> {

                val result: Any? = AudioComponent.getCurrentAudioForJS()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentDuration" -> {

                val result: Any? = AudioComponent.getCurrentDuration()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "updateCommonAudiosForJS" -> {

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                val result: Any? = AudioComponent.updateCommonAudiosForJS(audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "addPlayAudioList" -> {

                // index is checked before audioJson, the same order as in onCall.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                // The arguments are forwarded in the order index, then audioJson.
                val result: Any? = AudioComponent.addPlayAudioList(index, audioJson)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setPlaybackParams" -> {

                if (!request.params.containsKey("speed")) {
                    return Result.resultErrorParams(-4,
                        "speed",
                        "Float")
                }
                val speed = try {
                    // speed must be a Float here too; a Double is rejected.
                    request.params["speed"] as Float
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "speed",
                        "Float")
                }

                val result: Any? = AudioComponent.setPlaybackParams(speed)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getPlayStateCallback" -> {

                val result: Any? = AudioComponent.getPlayStateCallback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "playAudioList" -> {

                // The same four checks as in onCall, run in the same order: index, listId,
                // audioJson, fragmentManager.
                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                if (!request.params.containsKey("listId")) {
                    return Result.resultErrorParams(-4,
                        "listId",
                        "String")
                }
                // A non-String listId stops the call before audioJson is examined.
                val listId = try {
                    request.params["listId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "listId",
                        "String")
                }

                if (!request.params.containsKey("audioJson")) {
                    return Result.resultErrorParams(-4,
                        "audioJson",
                        "String")
                }
                val audioJson = try {
                    request.params["audioJson"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioJson",
                        "String")
                }

                if (!request.params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4,
                        "fragmentManager",
                        "FragmentManager")
                }
                // The androidx FragmentManager is cast last.
                val fragmentManager = try {
                    request.params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "fragmentManager",
                        "FragmentManager")
                }

                // All four values are forwarded positionally, in the order they were checked.
                val result: Any? = AudioComponent.playAudioList(
                    index, listId, audioJson, fragmentManager)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "next" -> {

                val result: Any? = AudioComponent.playNext()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "play" -> {

                // "play" maps to startPlayback, as in onCall.
                val result: Any? = AudioComponent.startPlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "stop" -> {

                val result: Any? = AudioComponent.stopPlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "pause" -> {

                val result: Any? = AudioComponent.pausePlayback()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioList" -> {

                val result: Any? = AudioComponent.getAudioList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIndexInList" -> {

                val result: Any? = AudioComponent.getCurrentIndexInList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "requestCurrentProgress" -> {

                val result: Any? = AudioComponent.requestCurrentProgress()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentIsLatestList" -> {

                // The action string "getCurrentIsLatestList" maps to isLatestListPlaying.
                val result: Any? = AudioComponent.isLatestListPlaying()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentListId" -> {

                val result: Any? = AudioComponent.getCurrentListId()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "switchToLatestPlayList" -> {

                if (!request.params.containsKey("index")) {
                    return Result.resultErrorParams(-4,
                        "index",
                        "Int")
                }
                // The Int index rule is the same as for switchToCommonPlayList.
                val index = try {
                    request.params["index"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "index",
                        "Int")
                }

                val result: Any? = AudioComponent.switchToLatestPlayList(index)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "changeVoiceSource" -> {

                val result: Any? = AudioComponent.changeVoiceSource()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCurrentPlayProgress" -> {

                val result: Any? = AudioComponent.getCurrentPlayProgress()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioTimingLiveData" -> {

                val result: Any? = AudioComponent.getAudioTimingLiveData()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getAudioPositionInList" -> {

                if (!request.params.containsKey("articleId")) {
                    return Result.resultErrorParams(-4,
                        "articleId",
                        "String")
                }
                // articleId is checked before audioUrl.
                val articleId = try {
                    request.params["articleId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "articleId",
                        "String")
                }

                if (!request.params.containsKey("audioUrl")) {
                    return Result.resultErrorParams(-4,
                        "audioUrl",
                        "String")
                }
                val audioUrl = try {
                    request.params["audioUrl"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "audioUrl",
                        "String")
                }

                // Both Strings are forwarded as received.
                val result: Any? = AudioComponent.getAudioPositionInList(articleId, audioUrl)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "getCommonAudioList" -> {

                val result: Any? = AudioComponent.getCommonAudioList()
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            "setIsSequentialPlay" -> {

                if (!request.params.containsKey("isSequentialPlay")) {
                    return Result.resultErrorParams(-4,
                        "isSequentialPlay",
                        "Boolean")
                }
                val isSequentialPlay = try {
                    // Only a Boolean value passes; "false" given as text is rejected.
                    request.params["isSequentialPlay"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5,
                        "isSequentialPlay",
                        "Boolean")
                }

                val result: Any? = AudioComponent.setIsSequentialPlay(isSequentialPlay)
                return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }

            else -> {
                // Unmatched actions get the same -3 result, with the action name in the message,
                // as in onCall.
                return Result.resultError(-3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

}
