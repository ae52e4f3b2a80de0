/*
 * XORs each character of a string with a cycled key and returns the low bytes as single-line
 * Base64. The file name override makes Java callers reach these functions through EncryptUtilsKt.
 */
@file:JvmName("EncryptUtilsKt")

package com.pelberen.util

import android.util.Base64

fun String.simpleXor(key: String): String? {

    return try {
        // An empty receiver or an empty key returns null, which also keeps the modulo below from
        // dividing by zero.
        if (this.isEmpty() || key.isEmpty()) null
        else {
            val split = this.toCharArray()
            val keys = key.toCharArray()
            val bytes = ByteArray(split.size)
            for (i in split.indices) {
                // Only the low 8 bits of each XOR are kept. Example: "AB" with key "k" gives
                // 0x41^0x6B=0x2A and 0x42^0x6B=0x29, which encode to "Kik=".
                bytes[i] = (xor(split[i], keys[i % keys.size]) and 0xFF).toByte()
            }
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        null
    }
}

fun xor(c1: Char, c2: Char): Int {
    return c1.toInt() xor c2.toInt()
}
