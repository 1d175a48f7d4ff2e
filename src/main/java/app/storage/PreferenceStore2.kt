package app.storage

import android.content.Context
import app.util.DefaultHandler
import app.util.KeyStore
import com.tencent.mmkv.MMKV

/**
 * Opens the app's stores: the keyed store behind [KeyStore], encrypted with the app's key, and the
 * default store behind [DefaultHandler].
 */
class PreferenceStore2 {
    fun save(context: Context, key: String?) {
        MMKV.initialize(context)
        KeyStore.mmkv = MMKV.mmkvWithID(KEY_STORE_ID, MMKV.MULTI_PROCESS_MODE, key)
        DefaultHandler.mmkv = MMKV.defaultMMKV()
    }

    private companion object {
        const val KEY_STORE_ID = "app_key_store"
    }
}
