/*
 * Second-level configuration; only loginStatus may be absent, defaulting to null.
 */
package com.pelberen.entity

data class AppSettings(
    val channelId: String,
    val loginStatus: Int? = null,
    val shareLink: String,
    val domains: List<String>,
    val bugly: Sdk,
    val jpush: Sdk,
    val umeng: Umeng,
    val baidu: Baidu
)
