/*
 * Reads an HTML template from assets, then fills its app and company name placeholders and shows
 * the result in a WebView. Callers read the text first and pass it to loadReplacedHtml.
 */
package com.pelberen.util

import android.content.Context
import android.webkit.WebView

object PrivacyUtils {
    /**
     * 从 assets 中读取 HTML
     */
    @JvmStatic
    fun loadHtmlFromAsset(context: Context, assetPath: String): String {
        return context.assets.open(assetPath)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    }

    /**
     * 在 WebView 中加载并替换模板
     */
    @JvmStatic
    fun loadReplacedHtml(
        webView: WebView,
        baseUrl: String,
        rawHtml: String,
        appName: String,
        companyName: String
    ) {
        // Every occurrence of each placeholder is replaced, and the names are inserted as given,
        // without HTML escaping.
        val finalHtml = rawHtml
            .replace("{{APP_NAME}}", appName)
            .replace("{{COMPANY_NAME}}", companyName)

        webView.loadDataWithBaseURL(baseUrl, finalHtml, "text/html", "utf-8", null)
    }
}
