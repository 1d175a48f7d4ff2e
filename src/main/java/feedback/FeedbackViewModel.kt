/*
 * Holds the feedback form state and derives theme-colored drawables from it. Each edit to either
 * text input reaches backgroundDrawable as a MediatorLiveData source. The handler re-checks both
 * inputs and sets the background and progressVisible together. Separately, upLogCheck maps
 * visibleFlag to one of two gradient pairs.
 */
package feedback

import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import model.BaseViewModel

class FeedbackViewModel : BaseViewModel() {

    /**
     * Reads the theme colors once, when first observed. If none are set yet, it emits nothing;
     * otherwise each visibleFlag change yields the on or off gradient.
     */
    val upLogCheck=liveData{
        val colors=themeColors().value
        colors?.run {
            val resent=visibleFlag.map { ul ->
                if (ul) {
                    themeDrawable(UpLogGradientStops.onStart,
                            UpLogGradientStops.onEnd);

                } else {
                    themeDrawable(UpLogGradientStops.offStart,
                            UpLogGradientStops.offEnd);

                }
            }
            emitSource(resent)
        }
    }

    val backgroundDrawable = MediatorLiveData<Drawable>()

    val primaryInput = MutableLiveData("")
    val secondaryInput = MutableLiveData("")
    val progressVisible = MutableLiveData(false)
    val enabledFlag = MutableLiveData(true)
    val visibleFlag = MutableLiveData(true)

    init {
        backgroundDrawable.addSource(primaryInput) {
            onPrimaryChanged(it)
        }
        backgroundDrawable.addSource(secondaryInput) {
            onSecondaryChanged(it)
        }

    }

    /**
     * Only when both inputs are non-empty does it post the second gradient and set progressVisible
     * to true. For example, primary "abc" with secondary "" gives the first gradient and false. A
     * null secondary counts as filled here.
     */
    private fun onPrimaryChanged(it: String?) {


        if (it.isNullOrEmpty() || (secondaryInput.value != null && secondaryInput.value!!.isEmpty())) {
            backgroundDrawable.postValue(themeColors().value?.gradientDrawable("#994AB9FF", "#993679A2"))
            progressVisible.postValue(false)
        } else {
            backgroundDrawable.postValue(themeColors().value?.gradientDrawable("#FF2C96FF", "#FF2463A2"))
            progressVisible.postValue(true)

        }
    }

    /**
     * Mirrors onPrimaryChanged with the inputs swapped, so both sources reach the same result.
     */
    private fun onSecondaryChanged(it: String?) {


        if (it.isNullOrEmpty() || (primaryInput.value != null && primaryInput.value!!.isEmpty())) {
            backgroundDrawable.postValue(themeColors().value?.gradientDrawable("#994AB9FF", "#993679A2"))
            progressVisible.postValue(false)
        } else {
            backgroundDrawable.postValue(themeColors().value?.gradientDrawable("#FF2C96FF", "#FF2463A2"))
            progressVisible.postValue(true)

        }
    }

}
