/*
 * Provider at HELP_CENTER_MENU_DELEGATE that builds a nullable list of menu views and receives
 * clicks by index.
 */
package com.pelberen.arouter

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface HelpCenterMenuDelegate : IProvider {

    fun providerMenuViews(context: Context?): MutableList<View?>?

    fun onMenuViewClick(context: Context?, index: Int)

}
