/*
 * Provider at SETTINGS_DELEGATE that builds an extra settings View from a Context.
 */
package com.pelberen.arouter

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface SettingsDelegate : IProvider {

    fun provideExtraSettings(context: Context): View

}
