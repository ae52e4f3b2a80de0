/*
 * Stores two host strings in the "ProfitHosts" preferences file through the application instance,
 * so TheApplication.instance must exist before first use. The getters return "" rather than null
 * when nothing is stored. Setting null removes the key, so the next read gives "" again. The edit
 * block applies changes asynchronously.
 */
package com.pelberen.util

import android.content.Context
import androidx.core.content.edit
import com.pelberen.app.TheApplication

object HostsSpUtil {

    private const val Name = "ProfitHosts"
    private const val DomainKey = "FirstDomain"
    private const val ShareKey = "FirstShare"

    @JvmStatic
    var domain: String?
        get() = TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).getString(DomainKey, "") ?: ""
        set(host) = TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).edit { putString(DomainKey, host) }

    @JvmStatic
    var share: String?
        get() = TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).getString(ShareKey, "") ?: ""
        set(host) = TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).edit { putString(ShareKey, host) }
}
