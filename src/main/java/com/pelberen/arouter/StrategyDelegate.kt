/*
 * Provider at STRATEGY_DELEGATE that supplies StrategyTabItem tabs and takes a callback with an
 * Int index.
 */
package com.pelberen.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.pelberen.app.news.fragment.StrategyTabItem

interface StrategyDelegate : IProvider {

    fun provideTabItems(context: Context): MutableList<StrategyTabItem>

    fun onItemClick(callback: (index: Int) -> Unit)

}
