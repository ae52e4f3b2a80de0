/*
 * Provider at NEWS_DELEGATE that supplies the news tabs as NewsTabItem entries. It also returns
 * non-null StrategyFragment and CalendarFragment instances.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.app.news.fragment.CalendarFragment
import com.pelberen.app.news.fragment.NewsTabItem
import com.pelberen.app.news.fragment.StrategyFragment

interface NewsDelegate : IProvider {

    fun provideTabItems(context: Context): MutableList<NewsTabItem>

    fun provideStrategyFragment(): StrategyFragment

    fun provideCalendarFragment(): CalendarFragment

}
