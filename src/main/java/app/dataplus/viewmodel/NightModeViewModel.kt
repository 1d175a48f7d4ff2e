/*
 * Holds LiveData values for a night-mode page and adds an isNight query parameter to page URLs.
 */
package app.dataplus.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import model.BaseViewModel

class NightModeViewModel: BaseViewModel() {
    val progressVisibility: MutableLiveData<Int> = MutableLiveData(0)

    val fontSize = MutableLiveData(0)

    /**
     * progress returns the same LiveData object as fontSize, so a value posted through either one
     * reaches observers of both.
     */
    val progress: MutableLiveData<Int> get() = fontSize

    // Appends the isNight query parameter unless the url already carries a non-empty one
    fun appendNightMode(url:String?,isNight: String): String {
        if (url.isNullOrEmpty()) {
            return ""
        } else {
            val parse = Uri.parse(url)
            var result = url
            val param = parse.getQueryParameter("isNight")
            if (param.isNullOrEmpty()) {
                val builder = parse.buildUpon()
                builder.appendQueryParameter("isNight", isNight)
                result = builder.build().toString()
            }
            return result
        }
    }
}
