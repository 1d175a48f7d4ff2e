/*
 * Exposes a singleton preference store built on `PreferenceStore`. Several alias properties and
 * methods all lead to this same object and to the base getters and setters. `put` picks a setter
 * by the value's runtime type, and `getKey` picks a getter by the requested reified type.
 * `storeKey` saves through a fresh `PreferenceStore2` rather than this object.
 */
package app.util

import android.content.Context
import app.storage.PreferenceStore
import app.storage.PreferenceStore2

object KeyStore : PreferenceStore() {
    fun storeKey(context: Context, key: String?) {
        PreferenceStore2().save(context, key)
    }

    val instance: KeyStore get() = this
    val INSTANCE: KeyStore get() = this
    val store: KeyStore get() = this
    val kv: KeyStore get() = this
    val prefs: KeyStore get() = this
    val storage: KeyStore get() = this

    fun getString(key: String): String? = getNullableString(key)

    fun getStringOrDefault(key: String, defaultValue: String) = getString(key, defaultValue)

    fun getValue(key: String, defaultValue: String) = getString(key, defaultValue)

    fun putValue(key: String, value: String) = putString(key, value)

    fun setString(key: String, value: String) = putString(key, value)

    /**
     * Stores the value under the put of its type; other types are stored as their text.
     */
    fun put(key: String, value: Any?): Boolean = when (value) {
        // A null value removes the key and reports true without checking the removal. For example,
        // `put("n", 3.5f)` goes to `putFloat`.
        null -> { remove(key); true }
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        else -> putString(key, value.toString())
    }

    /**
     * The stored value read as [T], or null when nothing is stored under the key.
     */
    inline fun <reified T> getKey(key: String): T? {
        // Checking presence first keeps absent keys apart from stored zero or false, which the
        // getters below use as defaults.
        if (!containsKey(key)) return null
        // Types other than the four listed are read as a string. `as? T` then yields null instead
        // of throwing when that string is not a `T`.
        return when (T::class) {
            Boolean::class -> getBoolean(key, false)
            Int::class -> getInt(key, 0)
            Long::class -> getLong(key, 0L)
            Float::class -> getFloat(key, 0f)
            else -> getNullableString(key)
        } as? T
    }
}
