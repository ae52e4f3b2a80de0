/*
 * Formats bytes as two lowercase hex digits each, joined by an optional separator.
 */
package com.pelberen.util

fun ByteArray.toHex(separator: String = ""): String {
    return joinToString(separator) { byte -> "%02x".format(byte) }
}
