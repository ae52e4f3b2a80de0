/*
 * Top-level app configuration returned by the config request, nesting AppSettings.
 */
package com.pelberen.entity

data class AppConfig(
    val system: String,
    val bundleId: String,
    val appId: String,
    val version: String,
    val settings: AppSettings
)
