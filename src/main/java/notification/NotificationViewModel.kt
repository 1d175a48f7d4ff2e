/*
 * Holds the text, dismiss callback and cancel flag for a notification dialog, and maps the current
 * DialogStyle to the confirm button's background and text color. Both derived values read style
 * together with themeColors() and are recomputed when style changes while observed. When the theme
 * colors have no value yet, the background emits nothing and the text color emits null.
 */
package notification

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    var callback: ((BaseDialog) -> Unit)? = null
    var cancelable: Boolean = true

    /**
     * Starts as Default, so until it is changed both button values take their else branches.
     */
    var style: MutableLiveData<DialogStyle> = MutableLiveData(DialogStyle.Default)
    val confirmButtonBg: LiveData<Drawable> = liveData {
        emitSource(
            style.switchMap {
                // Emits nothing while theme colors have no value yet.
                val colors = themeColors().value ?: return@switchMap MutableLiveData<Drawable>()
                // Only Emphasize gets the first gradient; Warning and Default share the else
                // gradient, so Warning differs only in text color.
                MutableLiveData(when (it) {
                    DialogStyle.Emphasize -> colors.gradient("#A6173FD7", "#CC1C369C")
                    else -> colors.gradient("#FFFFFFFF", "#FF1F1F1F")
                })
            })
    }
    val confirmButtonTextColor: LiveData<Int?> = liveData {
        emitSource(style.map {
            // Returns null rather than an empty source, so observers do receive a null color.
            val colors = themeColors().value ?: return@map null
            when (it) {
                DialogStyle.Emphasize -> colors.textColor("#FFFFFFFF", "#FFF6F6F6")
                DialogStyle.Warning -> colors.textColor("#BFE01D0F", "#B39A0000")
                else -> colors.textColor("#BF173FD7", "#FF1C369C")
            }
        })
    }

    /**
     * Lets Java callers see the function under the getter name getHasTitle.
     */
    @JvmName("getHasTitle")
    fun hasTitle(): Boolean {
        // An empty string still counts as having a title.
        return title != null
    }
}
