package app.util

import android.content.Context
import app.storage.PreferenceStore
import app.storage.PreferenceStore2

object KeyStore : PreferenceStore() {
    fun storeKey(context: Context, key: String?) {
        // Saves through a new PreferenceStore2 instance, not through this object.
        PreferenceStore2().save(context, key)
    }
}
