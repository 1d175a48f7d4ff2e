/*
 * Exposes one PreferenceStore object through several aliases and getInstance, all returning that
 * same object.
 */
package app.util

import app.storage.PreferenceStore

object DefaultHandler : PreferenceStore() {
    @JvmField
    val instance: DefaultHandler = this
    val default: DefaultHandler get() = this
    val store: DefaultHandler get() = this
    val preferenceStore: DefaultHandler get() = this

    fun getInstance(): DefaultHandler = this
}
