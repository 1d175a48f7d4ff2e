/*
 * Routes component-bus requests to the ad module by action name. Each of the ten action strings is
 * matched in a when, its parameters are read from request.params, checked and cast, and the
 * matching AdComponent function is called with them. onCall and onCallSync contain the same
 * branches, one suspending and one not, so any action added or changed must be edited in both.
 * Failures come back as Result errors with codes: -3 for an unknown action, -4 for a missing
 * required key and -5 for a value that cannot be cast to the expected type. The object keeps no
 * state of its own between calls.
 */
package cn.britelor.component_bus

import android.app.Activity
import android.view.View
import ad.AdComponent

/**
 * ad 组件通信协议中间件
 */
object AdComponentImpl : IComponent() {

	/**
	 * Every branch, else included, returns null, so no action here names any interceptors. The
	 * explicit cases only mirror the action strings handled in onCall and onCallSync.
	 */
	override fun getInterceptorNames(action: String): Array<String>? = when(action) {
	    "loadAdForMain" -> null
	    "loadAdForLauncher" -> null
	    "getHeadADHeightLiveData" -> null
	    "loadAdForContent" -> null
	    "loadAdForId" -> null
	    "loadAudioAdForId" -> null
	    "selectVideoAdId" -> null
	    "getAudioPreAdId" -> null
	    "showAdImage" -> null
	    "adViewRelease" -> null
		else -> null
	}

    /**
     * Gets its result in two steps. The when picks a branch by request.action and yields either an
     * AdComponent return value or a -4 error Result. The last line then passes any Result through
     * and wraps anything else as success. Cast failures (-5) and unknown actions (-3) skip that
     * last step by returning from inside the when.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
	// Typed Any? because branches yield different things: the AdComponent call's value on success,
	// or a Result from resultErrorParams when a key is missing. If an AdComponent call itself
	// returns a Result, the final check passes it on unchanged instead of wrapping it again.
	val result: Any? = when(request.action) {
	    "loadAdForMain" -> {
			// Keys are tested with containsKey, not by reading for null. A key present with a null
			// value therefore passes this test, then fails the non-null cast below and gives -5
			// rather than -4.
			if(request.params.containsKey("activity")) {
				// The return inside catch leaves onCall at once with code -5, naming the key and
				// the expected type. Both a wrong-type value and a null value for a non-null cast
				// end up here.
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
				AdComponent.loadMainAd(activity)
			} else {
				// This -4 Result is not returned here. It becomes the value of the when, and the
				// final line returns it as is because it is already a Result.
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAdForLauncher" -> {
			// Keys are checked in nesting order (activity, width, height), and each is cast before
			// the next key is looked at, so only the first problem is reported. With activity
			// present but width and height both absent, the reply is -4 for width. With activity
			// of the wrong type and width absent, it is -5 for activity.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				// The cast needs a boxed Integer. A number stored as Long or Double, such as width
				// = 720L, fails here with -5 for width; no numeric conversion is attempted.
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
				// Reached only when all three keys are present and cast; loadLauncherAd receives
				// them in the order activity, width, height.
				AdComponent.loadLauncherAd(activity, width, height)
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				// A missing width is reported only after activity has been found and cast, because
				// this else pairs with the width check.
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "getHeadADHeightLiveData" -> {
				// Takes no parameters, so any params in the request are ignored and this branch
				// cannot fail with -4 or -5.
				AdComponent.getHeadAdHeightLiveData()
		}
	    "loadAdForContent" -> {
			// Requires activity, channelId and width; adTag and referrer below are optional.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
				// Optional key: if absent, the value is null. If present with null, it is also
				// null, since the cast is to String?. If present with a non-String value, it still
				// fails with -5.
				val adTag = if(request.params.containsKey("adTag")) { try { request.params["adTag"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adTag", "String?") } } else null
				val referrer = if(request.params.containsKey("referrer")) { try { request.params["referrer"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "referrer", "String?") } } else null
				// Example: params activity=a, channelId=3, width=720 with no adTag or referrer
				// call loadContentAd(a, 3, 720, null, null).
				AdComponent.loadContentAd(activity, channelId, width, adTag, referrer)
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAdForId" -> {
			// Required keys, in order, are activity, width, height and id; slot and adTag are
			// optional.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
			if(request.params.containsKey("id")) {
				// id must be a String; an Int id fails with -5 for "id", "String".
				val id = try { request.params["id"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "id", "String") }
				// slot is read as Int?, so an absent key and a null value both pass null to
				// loadAdById.
				val slot = if(request.params.containsKey("slot")) { try { request.params["slot"] as Int?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "slot", "Int?") } } else null
				val adTag = if(request.params.containsKey("adTag")) { try { request.params["adTag"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adTag", "String?") } } else null
				// Example: activity=a, width=720, height=1280, id="x" with no slot or adTag call
				// loadAdById(a, 720, 1280, "x", null, null). The same map with height missing
				// instead returns -4 for height, before id is ever checked.
				AdComponent.loadAdById(activity, width, height, id, slot, adTag)
			} else {
				Result.resultErrorParams<T>(-4, "id", "String")
			}
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAudioAdForId" -> {
			// Eight required keys, checked in the order activity, width, height, categoryId,
			// channelId, mode, ad_position, ad_type. The last two keys use underscores while their
			// local names do not, so callers must send "ad_position" and "ad_type".
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "Int") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("mode")) {
				val mode = try { request.params["mode"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "mode", "Int") }
			if(request.params.containsKey("ad_position")) {
				val adPosition = try { request.params["ad_position"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_position", "Int") }
			if(request.params.containsKey("ad_type")) {
				val adType = try { request.params["ad_type"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_type", "Int") }
				// Arguments are passed in the same order in which the keys are checked.
				AdComponent.loadAudioAdById(activity, width, height, categoryId, channelId, mode, adPosition, adType)
			} else {
				// Each else closes the innermost open if, so the error for the last key appears
				// first and the error for activity appears last.
				Result.resultErrorParams<T>(-4, "ad_type", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "ad_position", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "mode", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "selectVideoAdId" -> {
			// Here categoryId and channelId must be Strings, while loadAudioAdForId and
			// getAudioPreAdId read the same keys as Int. A params map built for one of these
			// actions gets -5 on the other.
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "String") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "String") }
				AdComponent.selectVideoAdId(categoryId, channelId)
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "String")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "String")
			}
		}
	    "getAudioPreAdId" -> {
			// Uses the same five Int keys as the tail of loadAudioAdForId, without activity or
			// size. The values go to findAdId, and its return value is what the caller receives as
			// the success payload.
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "Int") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("mode")) {
				val mode = try { request.params["mode"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "mode", "Int") }
			if(request.params.containsKey("ad_position")) {
				val adPosition = try { request.params["ad_position"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_position", "Int") }
			if(request.params.containsKey("ad_type")) {
				val adType = try { request.params["ad_type"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_type", "Int") }
				AdComponent.findAdId(categoryId, channelId, mode, adPosition, adType)
			} else {
				Result.resultErrorParams<T>(-4, "ad_type", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "ad_position", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "mode", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "Int")
			}
		}
	    "showAdImage" -> {
			// The key is adView, not activity; the value must be a View or one of its subclasses.
			if(request.params.containsKey("adView")) {
				val adView = try { request.params["adView"] as View  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adView", "View") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
				// The action showAdImage maps to resizeAdView with the given width and height.
				AdComponent.resizeAdView(adView, width, height)
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "adView", "View")
			}
		}
	    "adViewRelease" -> {
			// A single required key; the view is handed to releaseAdView.
			if(request.params.containsKey("adView")) {
				val adView = try { request.params["adView"] as View  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adView", "View") }
				AdComponent.releaseAdView(adView)
			} else {
				Result.resultErrorParams<T>(-4, "adView", "View")
			}
		}
		else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
	}
	// 非 Result 的返回值包装为成功结果
	return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
	}

	/**
	 * Keeps the same action strings, key order, value types and error codes as onCall, without
	 * needing a coroutine. The -5 and -3 returns leave this function directly, as they do in
	 * onCall.
	 */
	override fun <T> onCallSync(request: Request): Result<T> {
	// The final line's result as T is unchecked because of type erasure, so a caller asking for
	// the wrong T fails only later, where it uses the value, not inside this method.
	val result: Any? = when(request.action) {
	    "loadAdForMain" -> {
			// Example: action "loadAdForMain" with empty params gets -4 for activity; with
			// activity mapped to a String it gets -5 for activity.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
				AdComponent.loadMainAd(activity)
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAdForLauncher" -> {
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
				// Reached only after activity, width and height have all been found and cast as
				// Activity, Int and Int.
				AdComponent.loadLauncherAd(activity, width, height)
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "getHeadADHeightLiveData" -> {
				// No keys are read, so this branch succeeds whatever params hold and returns
				// whatever getHeadAdHeightLiveData gives.
				AdComponent.getHeadAdHeightLiveData()
		}
	    "loadAdForContent" -> {
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
				// Absent, null or String all pass; any other type returns -5 for adTag before
				// referrer is read.
				val adTag = if(request.params.containsKey("adTag")) { try { request.params["adTag"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adTag", "String?") } } else null
				val referrer = if(request.params.containsKey("referrer")) { try { request.params["referrer"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "referrer", "String?") } } else null
				AdComponent.loadContentAd(activity, channelId, width, adTag, referrer)
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAdForId" -> {
			// A request missing several of activity, width, height and id gets -4 naming only the
			// first missing one in that order.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
			if(request.params.containsKey("id")) {
				val id = try { request.params["id"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "id", "String") }
				// Present with a value such as "2" (a String) fails the Int? cast with -5 for
				// slot, even though the key is optional.
				val slot = if(request.params.containsKey("slot")) { try { request.params["slot"] as Int?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "slot", "Int?") } } else null
				val adTag = if(request.params.containsKey("adTag")) { try { request.params["adTag"] as String?  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adTag", "String?") } } else null
				AdComponent.loadAdById(activity, width, height, id, slot, adTag)
			} else {
				Result.resultErrorParams<T>(-4, "id", "String")
			}
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "loadAudioAdForId" -> {
			// Required keys and their order match the loadAudioAdForId branch in onCall.
			if(request.params.containsKey("activity")) {
				val activity = try { request.params["activity"] as Activity  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "activity", "Activity") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "Int") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("mode")) {
				val mode = try { request.params["mode"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "mode", "Int") }
			if(request.params.containsKey("ad_position")) {
				val adPosition = try { request.params["ad_position"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_position", "Int") }
			if(request.params.containsKey("ad_type")) {
				val adType = try { request.params["ad_type"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_type", "Int") }
				// loadAudioAdById receives eight arguments in key-check order, with ad_position
				// and ad_type read into adPosition and adType.
				AdComponent.loadAudioAdById(activity, width, height, categoryId, channelId, mode, adPosition, adType)
			} else {
				Result.resultErrorParams<T>(-4, "ad_type", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "ad_position", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "mode", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "activity", "Activity")
			}
		}
	    "selectVideoAdId" -> {
			// String-typed, unlike the Int categoryId and channelId read by the audio branches of
			// this same method.
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "String") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as String  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "String") }
				AdComponent.selectVideoAdId(categoryId, channelId)
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "String")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "String")
			}
		}
	    "getAudioPreAdId" -> {
			if(request.params.containsKey("categoryId")) {
				val categoryId = try { request.params["categoryId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "categoryId", "Int") }
			if(request.params.containsKey("channelId")) {
				val channelId = try { request.params["channelId"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "channelId", "Int") }
			if(request.params.containsKey("mode")) {
				val mode = try { request.params["mode"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "mode", "Int") }
			if(request.params.containsKey("ad_position")) {
				val adPosition = try { request.params["ad_position"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_position", "Int") }
			if(request.params.containsKey("ad_type")) {
				val adType = try { request.params["ad_type"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "ad_type", "Int") }
				// findAdId's return value is wrapped as success unless it is already a Result.
				AdComponent.findAdId(categoryId, channelId, mode, adPosition, adType)
			} else {
				Result.resultErrorParams<T>(-4, "ad_type", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "ad_position", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "mode", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "channelId", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "categoryId", "Int")
			}
		}
	    "showAdImage" -> {
			// The same View, width, height checks as showAdImage in onCall, ending in
			// resizeAdView.
			if(request.params.containsKey("adView")) {
				val adView = try { request.params["adView"] as View  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adView", "View") }
			if(request.params.containsKey("width")) {
				val width = try { request.params["width"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "width", "Int") }
			if(request.params.containsKey("height")) {
				val height = try { request.params["height"] as Int  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "height", "Int") }
				AdComponent.resizeAdView(adView, width, height)
			} else {
				Result.resultErrorParams<T>(-4, "height", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "width", "Int")
			}
			} else {
				Result.resultErrorParams<T>(-4, "adView", "View")
			}
		}
	    "adViewRelease" -> {
			if(request.params.containsKey("adView")) {
				val adView = try { request.params["adView"] as View  } catch (e: Exception) { return Result.resultErrorParams<T>(-5, "adView", "View") }
				// Whatever releaseAdView returns becomes the success payload.
				AdComponent.releaseAdView(adView)
			} else {
				Result.resultErrorParams<T>(-4, "adView", "View")
			}
		}
		else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
	}
	// 非 Result 的返回值包装为成功结果
	return if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
	}
}
