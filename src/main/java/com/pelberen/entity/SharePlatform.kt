/*
 * Describes one share platform by type, credentials, url and plugin names.
 */
package com.pelberen.entity

data class SharePlatform(
    val type: Int,
    val appKey: String,
    val appSecret: String,
    val url: String,
    val plugins: List<String>
)
