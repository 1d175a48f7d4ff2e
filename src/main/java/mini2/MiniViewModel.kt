/*
 * Gathers login state, user info, avatar URL and channel values for the mini screen by requesting
 * LiveData owned by other components over ComponentBus and re-exposing it through liveData
 * builders. Each builder makes its bus call when it first becomes active, then forwards the
 * returned source with emitSource. avatarLiveData is derived from userInfoLiveData rather than
 * fetched on its own.
 */
package mini2

import android.content.res.ColorStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import model.BaseViewModel
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MiniViewModel : BaseViewModel() {

    /**
     * This forwards the Usercenter user map. If the call fails or returns no data, this LiveData
     * never emits, so observers get no value at all rather than null.
     */
    val userInfoLiveData : LiveData<Map<String, Any>?> = liveData {
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess) {
            result.data?.let {
                @Suppress("UNCHECKED_CAST")
                emitSource(it as LiveData<Map<String, Any>?>)
            }

        }
    }

    /**
     * Unlike the other lookups, a failed call emits false, so observers still receive a login
     * state. A successful call that returns null data emits nothing.
     */
    val isLoginLiveData: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (!result.isSuccess) {
            emit(false)
        } else {
            result.data?.let {
                @Suppress("UNCHECKED_CAST")
                emitSource(it as LiveData<Boolean>)
            }
        }
    }

    /**
     * Glide request options that crop a loaded avatar bitmap into a circle.
     */
    val circleAvatarOptions = RequestOptions.bitmapTransform(CircleCrop())

    /**
     * Each user map becomes its "avatar" entry, which is null when the map is null, the key is
     * missing or the value is not a String.
     */
    val avatarLiveData: LiveData<String?> = liveData {
        emitSource(userInfoLiveData.map {
            it?.get("avatar") as? String
        })
    }

     /**
      * This forwards the CustomChannel mini channel value and emits nothing when the call fails or
      * returns no data.
      */
     val miniChannelLiveData : LiveData<String?> = liveData {
        val result = ComponentBus.with("CustomChannel", "miniChannelLiveData").call()
        if (result.isSuccess) {
            result.data?.let {
                @Suppress("UNCHECKED_CAST")
                emitSource(it as LiveData<String?>)
            }
        }
    }

    /**
     * This forwards the CustomChannel position to switch to, and like miniChannelLiveData it emits
     * nothing on failure or null data.
     */
    val switchPositionLiveData : LiveData<Int?> = liveData {
        val result = ComponentBus.with("CustomChannel", "switchMiniChannelPosition").call()
        if (result.isSuccess) {
            result.data?.let {
                @Suppress("UNCHECKED_CAST")
                emitSource(it as LiveData<Int?>)
            }
        }
    }

    // Text colors for the selected and default states, chosen by the current theme
    fun buildTextColorList(): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        ),
        intArrayOf(
            themeLiveData().value!!.select(
                day = "#FF181818",
                night = "#FF999999"
            ),
            themeLiveData().value!!.select(
                day = "#FF999999",
                night = "#FF555555"
            )
        )
    )
}
