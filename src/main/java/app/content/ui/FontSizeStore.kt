/*
 * Persists the font size level in KeyStore, defaulting to 1, and publishes each saved value
 * through fontSizeLive, posted to the main thread.
 */
package app.content.ui

import androidx.lifecycle.MutableLiveData
import app.util.KeyStore

object FontSizeStore {

    private const val KEY = "FONT_SIZE_KEY"

    val fontSizeLive = MutableLiveData<Int>(loadFontSize())

    fun loadFontSize(): Int {
        return KeyStore.getInt(KEY, 1)
    }

    fun saveFontSize(size: Int) {
        KeyStore.putInt(KEY, size)
        fontSizeLive.postValue(size)
    }
}
