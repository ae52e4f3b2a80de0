/*
 * Provider at HOME_DELEGATE that returns Int visibility values for five home sections, plus the
 * label and click handling for a video menu item.
 */
package com.pelberen.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface HomeDelegate : IProvider {

    fun provideStrategyVisibility(): Int

    fun provideHotVisibility(): Int

    fun provideInstantVisibility(): Int

    fun provideVideoVisibility(): Int

    fun provideMarqueeVisibility(): Int

    fun provideVideoMenuItemLabel(context: Context?): String?

    fun onVideoMenuItemClick(activity: Activity?)

}
