/*
 * Holds two string ids and a TextView; StrategyDelegate.provideTabItems returns a list of them.
 */
package com.pelberen.app.news.fragment

import android.widget.TextView

data class StrategyTabItem(
        val categoryId: String,
        val eventId: String,
        val tv: TextView
)
