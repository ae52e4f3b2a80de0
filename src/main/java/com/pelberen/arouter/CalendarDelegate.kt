/*
 * Provider at CALENDAR_DELEGATE that supplies tab titles and fragments, plus three
 * TodayDataFragment instances. Every fragment result is nullable, so callers must check each one.
 */
package com.pelberen.arouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.app.news.fragment.TodayDataFragment

interface CalendarDelegate : IProvider {

    fun provideTitles(context: Context): List<String?>

    fun provideFragments(): List<Fragment?>

    fun provideCalendarFragment(): TodayDataFragment?

    fun provideEventFragment(): TodayDataFragment?

    fun provideHolidayFragment(): TodayDataFragment?

}
