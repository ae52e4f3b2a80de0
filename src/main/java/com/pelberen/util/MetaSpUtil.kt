/*
 * Provides key-value string storage in the "ProfitMetas" preferences file through
 * TheApplication.instance. A missing key reads as "". Writes are applied asynchronously by the
 * edit block.
 */
package com.pelberen.util

import android.content.Context
import androidx.core.content.edit
import com.pelberen.app.TheApplication

object MetaSpUtil {

    private const val Name = "ProfitMetas"

    @JvmStatic
    fun getMeta(key: String): String {
        return TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).getString(key, "") ?: ""
    }

    @JvmStatic
    fun setMeta(key: String, value: String) {
        TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).edit { putString(key, value) }
    }
}
