/*
 * Supplies the onboarding guide screen with its page images and the state of a five-slot page
 * indicator. The image list is fixed once, when the view model is built: five Google images when
 * the channel is the Google market, four default images otherwise. The indicator is five separate
 * LiveData slots. selectSlot clears every slot and then gives only the chosen slot the selected
 * drawable, so observers see that drawable on one slot and null on the rest.
 */
package fm.guide

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.device.isGoogleMarket
import app.util.ChannelStore
import app.util.Utils
import component.launcher.R
import model.BaseViewModel

class GuideViewModel : BaseViewModel() {
    /**
     * The liveData builder emits the channel check once, when the value first gets an active
     * observer.
     */
    val isGoogleChannel: LiveData<Boolean> = liveData {
        emit(ChannelStore.instance.isGoogleMarket())
    }

    /**
     * Evaluated at construction, so the channel is read only once. The list has five entries on
     * the Google market and four otherwise.
     */
    val drawables = if (ChannelStore.instance.isGoogleMarket()) {
        arrayListOf(
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_google_1),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_google_2),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_google_3),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_google_4),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_google_5),
        )
    } else {
        arrayListOf(
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_1),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_2),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_3),
            ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_4),
        )
    }

    val slot0 = MutableLiveData<Drawable?>()
    val slot1 = MutableLiveData<Drawable?>()
    val slot2 = MutableLiveData<Drawable?>()
    val slot3 = MutableLiveData<Drawable?>()
    val slot4 = MutableLiveData<Drawable?>()

    val defaultDrawable = ContextCompat.getDrawable(Utils.appContext, R.drawable.guide_indicator_selected)

    /**
     * Example: selectSlot(2) posts null to slots 0, 1, 3 and 4 and posts defaultDrawable to slot2.
     * Any value outside 0..4 leaves every slot null.
     */
    fun selectSlot(s: Int) {
        slot0.postValue(null)
        slot1.postValue(null)
        slot2.postValue(null)
        slot3.postValue(null)
        slot4.postValue(null)
        val selected = when (s) {
            0 -> slot0
            1 -> slot1
            2 -> slot2
            3 -> slot3
            4 -> slot4
            else -> null
        }
        // Slot s has already had null posted above. LiveData delivers only the last value posted
        // before the main thread dispatches, so the selected slot ends up showing defaultDrawable.
        selected?.postValue(defaultDrawable)
    }

}
