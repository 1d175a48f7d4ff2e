/*
 * Provides string and byte helpers for AES and DES encryption with Base64 output, MD5 hex digests,
 * and Deflate-plus-Base64 compression. encrypt and decrypt pass through to the app.device
 * functions. The AES path runs aesEncryptBase64, then aesTransform, then createCipher. Errors are
 * logged and returned as null, never thrown. Base64.DEFAULT output includes line breaks, with a
 * trailing newline.
 */
package app.util

import android.util.Base64
import app.device.decrypt as decryptWithAppKey
import app.device.encrypt as encryptWithAppKey
import kotlin.stackTraceToString
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.zip.Deflater
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    @JvmField
    val instance: CryptoUtils = this

    fun encrypt(cleartext: String): String = encryptWithAppKey(cleartext)

    fun decrypt(message: String): String = decryptWithAppKey(message)

    fun md5(message: String) = md5OfString(message)

    /**
     * Returns null when createCipher fails or doFinal throws, for example on bad padding or a
     * wrong key size. Both cases are logged under the same tag.
     */
    fun aesTransform(
        src: ByteArray,
        key: ByteArray,
        mode: Int,
        transformation: String,
        zeroIv: String? = null,
    ): ByteArray? = try {
        createCipher(key, mode, transformation, zeroIv)?.doFinal(src)
    } catch (e: Exception) {
        Logger2.logTagged(e.stackTraceToString(), "UtilsEncryptAES")
        null
    }

    /**
     * Key bytes are the UTF-8 encoding of key. AES only accepts 16, 24 or 32 bytes, so any other
     * length yields null.
     */
    fun aesEncryptBase64(src: String, key: String): String? =
        aesTransform(src.toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8), Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding")
            ?.let { Base64.encodeToString(it, Base64.DEFAULT) }

    fun createCipher(
        key: ByteArray,
        cipherMode: Int,
        transformation: String,
        zeroIv: String?
    ): Cipher? {
        var cipher: Cipher? = null
        try {
            val secret = SecretKeySpec(key, "AES")
            cipher = Cipher.getInstance(transformation)
            if (zeroIv == null) {
                cipher.init(cipherMode, secret)
            } else {
                // The IV is the UTF-8 bytes of the string. For CBC these must be 16 bytes, or init
                // throws and the method returns null.
                val iv = IvParameterSpec(zeroIv.toByteArray(Charsets.UTF_8))
                cipher.init(cipherMode, secret, iv)
            }
        } catch (e: Exception) {
            cipher = null
            Logger2.logTagged(e.stackTraceToString(), "UtilsEncryptAES")
        }
        return cipher
    }

    /**
     * DES needs an 8-byte key. Extra seed bytes beyond 8 are ignored, and fewer than 8 throw. A
     * throw is caught and returns null.
     */
    fun desEncryptBase64(cleartext: String, seed: String) = try {
        val secret = SecretKeySpec(seed.toByteArray(Charsets.UTF_8), "DES")
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secret)
        Base64.encodeToString(cipher.doFinal(cleartext.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun md5OfString(message: String) =
        message.toByteArray(StandardCharsets.UTF_8).let(CryptoUtils::md5Bytes)

    /**
     * Produces 32 uppercase hex characters for any input, including empty input.
     */
    fun md5Bytes(message: ByteArray): String {
        val digester = MessageDigest.getInstance("MD5")
        val digest = digester.digest(message)
        return toHex(digest)
    }

    fun toHex(byteArray: ByteArray): String {
        val result = StringBuilder()
        for (aByte in byteArray) {
            // The mask makes the byte unsigned. For example, byte -1 becomes 255, which gives
            // "FF", and byte 10 gives "A", which is padded to "0A".
            val hex = Integer.toHexString(0xff and aByte.toInt()).uppercase()
            if (hex.length == 1) {
                result.append("0")
            }
            result.append(hex)
        }
        return result.toString()
    }

    fun compressBase64(str: String): String {
        // An empty string is returned as is, not as an encoded empty stream.
        if (str.isEmpty()) return str
        val deflater = Deflater(Deflater.BEST_COMPRESSION)
        val outputStream = ByteArrayOutputStream(256)
        var retStr = ""
        try {
            val byteSrc = str.toByteArray(Charsets.UTF_8)
            deflater.setInput(byteSrc)
            deflater.finish()
            val buffer = ByteArray(256)
            // Output is drained in 256-byte chunks until the deflater reports the stream is
            // complete.
            while (!deflater.finished()) {
                val count = deflater.deflate(buffer)
                outputStream.write(buffer, 0, count)
            }
            retStr = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the input comes back uncompressed, so callers cannot tell it apart from a
            // success.
            return str
        } finally {
            // This frees the deflater's native memory. It also runs on the early return from the
            // catch.
            deflater.end()
            outputStream.close()
        }
        return retStr
    }
}
