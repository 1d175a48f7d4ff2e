/*
 * Holds the share screen's save-font choice as two opposite LiveData flags, read once from the
 * "saveShareFont" key with a default of true. Each flag is mapped to an on or off drawable for the
 * current theme, so the two options always show opposite icons.
 */
package component.setting.option

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import model.BaseViewModel
import app.setting.DrawableIds
import app.util.KeyStore

class ShareSettingViewModel : BaseViewModel() {

    private val longWordSwitch: Boolean
    val saveFontEnabled: MutableLiveData<Boolean>
    val saveFontDisabled: MutableLiveData<Boolean>

    init {
        //true保存字体，false默认
        longWordSwitch = KeyStore.kv.getBoolean("saveShareFont", true)
        saveFontEnabled = MutableLiveData(longWordSwitch)
        saveFontDisabled = MutableLiveData(!longWordSwitch)
    }

    val uprightIcon = liveData {
        emitSource(
            saveFontEnabled.map {
                if (it) {
                    // The drawable comes from the theme value at the moment the flag is mapped.
                    // The `!!` needs themeLiveData to already hold a value.
                    themeLiveData.value?.toDrawable(DrawableIds.SAVE_FONT_ON_1, DrawableIds.SAVE_FONT_ON_2)
                } else {
                    themeLiveData.value?.toDrawable(DrawableIds.SAVE_FONT_OFF_1, DrawableIds.SAVE_FONT_OFF_2)
                }!!
            }
        )
    }

    val defaultIcon = liveData {
        emitSource(
            saveFontDisabled.map {
                // This uses the same icons as uprightIcon but follows the opposite flag, so when
                // saving fonts is enabled, this option shows the off icon.
                if (it) {
                    themeLiveData.value?.toDrawable(DrawableIds.SAVE_FONT_ON_1, DrawableIds.SAVE_FONT_ON_2)
                } else {
                    themeLiveData.value?.toDrawable(DrawableIds.SAVE_FONT_OFF_1, DrawableIds.SAVE_FONT_OFF_2)
                }!!
            }
        )
    }
}
