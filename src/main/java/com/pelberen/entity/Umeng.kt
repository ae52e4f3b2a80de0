/*
 * Holds an app key and a list of platforms. wxPlatform returns the first platform of type 1 and
 * qqPlatform the first of type 4, scanning the list on every access.
 */
package com.pelberen.entity

data class Umeng(val appKey: String, val platforms: List<SharePlatform>) {
    val wxPlatform: SharePlatform
        get() {
            var wxPlatform: SharePlatform? = null
            for (platform in platforms) {
                if (platform.type == 1) {
                    wxPlatform = platform
                    break
                }
            }
            // Throws NullPointerException when no platform has type 1, including when the list is
            // empty.
            return wxPlatform!!
        }

    val qqPlatform: SharePlatform
        get() {
            var qqPlatform: SharePlatform? = null
            for (platform in platforms) {
                if (platform.type == 4) {
                    qqPlatform = platform
                    break
                }
            }
            // Throws in the same way when no platform has type 4.
            return qqPlatform!!
        }
}
