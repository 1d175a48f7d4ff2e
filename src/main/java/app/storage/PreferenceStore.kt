/*
 * Wraps an MMKV instance that may be unset with typed getters and setters that fall back quietly
 * while it is null. In that case, reads return the caller's default, or null for getNullableString
 * and false for containsKey, writes return false, and remove does nothing. Values persist only
 * once something assigns mmkv. The companion routes its calls to KeyStore, so callers can use the
 * shared store without holding a reference.
 */
package app.storage

import app.util.KeyStore
import com.tencent.mmkv.MMKV

abstract class PreferenceStore {

    /**
     * This stays null until it is assigned, and every accessor reaches it through ?. so an unset
     * store never throws.
     */
    var mmkv: MMKV? = null

    fun containsKey(key: String) = mmkv?.containsKey(key) ?: false

    fun getFloat(key: String, defaultValue: Float) = mmkv?.decodeFloat(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int) = mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long) = mmkv?.decodeLong(key, defaultValue) ?: defaultValue

    fun getString(key: String, defaultValue: String) = mmkv?.decodeString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean) = mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    /**
     * Unlike getString, this yields null both when the key is absent and when mmkv is unset.
     */
    fun getNullableString(key: String) = mmkv?.decodeString(key)

    fun putDouble(key: String, value: Double) = mmkv?.encode(key, value) ?: false

    fun putFloat(key: String, value: Float) = mmkv?.encode(key, value) ?: false

    fun putInt(key: String, value: Int) = mmkv?.encode(key, value) ?: false

    fun putLong(key: String, value: Long) = mmkv?.encode(key, value) ?: false

    fun putString(key: String, value: String) = mmkv?.encode(key, value) ?: false

    fun putBoolean(key: String, value: Boolean) = mmkv?.encode(key, value) ?: false

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    companion object {
        /** The app's keyed store. */
        val instance: PreferenceStore get() = KeyStore
        val store: PreferenceStore get() = KeyStore

        fun getBoolean(key: String, defaultValue: Boolean) = KeyStore.getBoolean(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) = KeyStore.putBoolean(key, value)

        fun putString(key: String, value: String) = KeyStore.putString(key, value)
    }
}
