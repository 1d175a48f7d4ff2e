package app.util

import app.device.encrypt

/**
 * 请求头加密。
 */
object UtilsEncrypt {
    /**
     * DES with the app's key, as Base64; empty when encryption fails.
     */
    fun des(cleartext: String): String = CryptoUtils.encrypt(cleartext)
}
