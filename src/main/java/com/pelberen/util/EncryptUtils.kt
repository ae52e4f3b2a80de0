/*
 * Provides the encoding helpers: AES encryption and decryption with Base64 text, an MD5 hex digest
 * and URL form encoding. Each method is independent and keeps no state. Key material is passed in
 * by the caller on every call.
 */
package com.pelberen.util

import android.util.Base64
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Hex

object EncryptUtils {

    @JvmStatic
    fun encodeAesEcb(data: ByteArray, base64Key: String): String {
        val key = Base64.decode(base64Key, Base64.DEFAULT)
        val aes = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, aes)
        val encode = cipher.doFinal(data)
        val result = Base64.encodeToString(encode, Base64.NO_WRAP)
        return result
    }

    @JvmStatic
    fun encodeMD5(src: String): String {
        var messageDigest: MessageDigest? = null
        try {
            messageDigest = MessageDigest.getInstance("MD5") // Create MD5 Algorithm
            messageDigest.update(src.toByteArray(StandardCharsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val result = if (messageDigest != null) String(Hex.encodeHex(messageDigest.digest())) else ""
        return result
    }

    fun encodeURL(src: String): String {
        // Uses form encoding, so "a b&c" becomes "a+b%26c".
        val result = URLEncoder.encode(src, "UTF-8")
        return result
    }

    /**
     * The key bytes are the ASCII bytes of sKey and must number 16, 24 or 32. The IV uses the
     * default charset bytes of ivParameter and must be 16 bytes. Any exception, including a wrong
     * length or bad padding, yields null.
     */
    fun decryptAesCbc(sSrc: String?, sKey: String, ivParameter: String): String? {
        return try {
            val key: Key = SecretKeySpec(sKey.toByteArray(StandardCharsets.US_ASCII), "AES")

            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(ivParameter.toByteArray())

            instance.init(Cipher.DECRYPT_MODE, key, iv)
            val decode = Base64.decode(sSrc, Base64.DEFAULT)
            val decrypt = instance.doFinal(decode)
            String(decrypt, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            null
        }

    }
}
