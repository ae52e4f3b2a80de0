/*
 * Keeps the user's favourite codes as one ';'-joined string in its own preferences file. addSelf
 * and deleteSelf split the stored string into a list, change it and write the whole string back
 * through save.
 */
package com.pelberen.util

import android.content.Context
import androidx.core.content.edit
import com.pelberen.app.TheApplication

/**
 * 自选品种，以 ";" 连接存为一个字符串，例如 "XAUUSD;EURUSD;"
 */
object SelfSpUtil {

    private const val Name = "ProfitSelf"
    private const val SelfKey = "Self"

    @JvmStatic
    fun getSelf(): String {
        // The ?: turns a null from getString into an empty string.
        return TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).getString(SelfKey, "") ?: ""
    }

    @JvmStatic
    fun addSelf(code: String) {
        // A code already in the list is not added twice.
        val list = StringUtil.splitToList(getSelf(), ";")
        if (!list.contains(code)) {
            list.add(code)
        }
        save(list)
    }

    @JvmStatic
    fun deleteSelf(code: String) {
        val list = StringUtil.splitToList(getSelf(), ";")
        // A code not in the list leaves it unchanged, but it is still saved.
        list.remove(code)
        save(list)
    }

    private fun save(list: MutableList<String>) {
        // An empty list is stored as "" rather than ";"; otherwise the last code is also followed
        // by ';'.
        val value = if (list.isEmpty()) "" else StringUtil.joinToString(list, ";") + ";"
        TheApplication.instance.getSharedPreferences(Name, Context.MODE_PRIVATE).edit { putString(SelfKey, value) }
    }
}
