/*
 * Pairs a tab's tag and title with the Fragment shown for it; NewsDelegate.provideTabItems returns
 * a list of these.
 */
package com.pelberen.app.news.fragment

import androidx.fragment.app.Fragment

data class NewsTabItem(
        val tag: String,
        val title: String,
        val fragment: Fragment
) {
    companion object {
        const val TAG_STRATEGY = "StrategyFragment"
        const val TAG_CALENDAR = "CalendarFragment"
        const val TAG_INSTA = "InstantInfoFragment"
        const val TAG_TOUHUANG = "TouhangFragment"
        const val TAG_HOT = "HotFragment"
    }
}
