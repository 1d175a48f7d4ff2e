package common

import app.storage.PreferenceStore

/**
 * Settings kept across starts (e.g. the channel chosen in the debug panel), in the app's store.
 */
object ConfigStore {
    val instance: PreferenceStore
        get() = PreferenceStore.instance
}
